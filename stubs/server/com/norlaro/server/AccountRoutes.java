// Replacement backend: the paths of accounts (register, login, codes, passwords, profile, accreditation, third-party accounts).
package com.norlaro.server;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(ReplacementServer s) {
    }
}
