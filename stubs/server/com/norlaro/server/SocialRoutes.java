// Replacement backend: the paths of social, settings and services (messages, follows, user pages, help, feedback).
package com.norlaro.server;

final class SocialRoutes {
    private SocialRoutes() {
    }

    static void register(ReplacementServer s) {
    }
}
