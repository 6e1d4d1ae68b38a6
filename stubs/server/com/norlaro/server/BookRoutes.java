// Replacement backend: the paths of books (detail, collect and praise, play time and history, downloads).
package com.norlaro.server;

final class BookRoutes {
    private BookRoutes() {
    }

    static void register(ReplacementServer s) {
    }
}
