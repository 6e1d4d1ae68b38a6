// Replacement backend: the paths of home and discovery (home feed, categories, search, publishers, cards, activities by id, texts).
package com.norlaro.server;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(ReplacementServer s) {
    }
}
