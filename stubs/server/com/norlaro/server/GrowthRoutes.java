// Replacement backend: the paths of growth (clock-in, activities, energy, meditation, study plans, study data).
package com.norlaro.server;

final class GrowthRoutes {
    private GrowthRoutes() {
    }

    static void register(ReplacementServer s) {
    }
}
