// Replacement backend: every area's paths, registered on the server.
package com.norlaro.server;

final class Routes {
    private Routes() {
    }

    static void registerAll(ReplacementServer server) {
        AppRoutes.register(server);
        AccountRoutes.register(server);
        HomeRoutes.register(server);
        BookRoutes.register(server);
        NoteRoutes.register(server);
        GrowthRoutes.register(server);
        CommerceRoutes.register(server);
        SocialRoutes.register(server);
    }
}
