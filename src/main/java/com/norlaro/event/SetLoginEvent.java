/*
 * Immutable message pairing a username with a password. Both are fixed at construction and
 * returned as given, with no checks on either.
 */
package com.norlaro.event;

public class SetLoginEvent {
    private final String username;
    private final String password;

    public SetLoginEvent(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
