/*
 * Immutable message carrying one int type, fixed when it is constructed.
 */
package com.norlaro.event;

public class ChoiceDataEvent {
    private final int type;

    public ChoiceDataEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
