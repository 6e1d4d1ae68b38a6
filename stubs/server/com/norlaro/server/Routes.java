// Replacement backend: every area's paths, registered on the server.
package com.norlaro.server;

final class Routes {
    private Routes() {
    }

    static void registerAll(ReplacementServer server) {
        AppRoutes.register(server);
    }
}
