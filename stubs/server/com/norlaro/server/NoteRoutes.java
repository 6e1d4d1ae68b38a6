// Replacement backend: the paths of notes and comments (note categories, notes, comments, likes, reports).
package com.norlaro.server;

final class NoteRoutes {
    private NoteRoutes() {
    }

    static void register(ReplacementServer s) {
    }
}
