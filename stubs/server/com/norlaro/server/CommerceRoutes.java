// Replacement backend: the paths of commerce (points, goods, orders, coupons, VIP prices and paying, purchased books, collections).
package com.norlaro.server;

final class CommerceRoutes {
    private CommerceRoutes() {
    }

    static void register(ReplacementServer s) {
    }
}
