/*
 * Immutable message carrying a single boolean, fixed at construction and read through isType.
 */
package com.norlaro.event;

public class EventBookShowXIndEvent {
    private final boolean type;

    public EventBookShowXIndEvent(boolean type) {
        this.type = type;
    }

    public boolean isType() {
        return type;
    }
}
