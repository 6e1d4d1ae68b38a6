/*
 * Immutable message carrying one int type that cannot change after construction.
 */
package com.norlaro.event;

public class LoginEvent {
    private final int type;

    public LoginEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
