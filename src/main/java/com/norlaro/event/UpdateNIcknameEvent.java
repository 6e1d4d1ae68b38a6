/*
 * Immutable message carrying a text value and an int type that says which profile field the text
 * is for.
 */
package com.norlaro.event;

public class UpdateNIcknameEvent {
    private final String data;
    /**
     * 0 = nickname, otherwise the profile text.
     */
    private final int type;

    public UpdateNIcknameEvent(String data, int type) {
        this.data = data;
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
