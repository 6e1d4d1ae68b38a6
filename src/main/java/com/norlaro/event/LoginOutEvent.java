package com.norlaro.event;

public class LoginOutEvent {
    /**
     * 0 when the server ended the session (http/ApiException), 2 when the user signed out.
     */
    private final int type;

    public LoginOutEvent() {
        this(0);
    }

    public LoginOutEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
