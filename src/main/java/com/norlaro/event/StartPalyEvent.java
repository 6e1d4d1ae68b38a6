/*
 * Immutable message carrying a single boolean, fixed at construction and read through isType.
 */
package com.norlaro.event;

public class StartPalyEvent {
    private final boolean type;

    public StartPalyEvent(boolean type) {
        this.type = type;
    }

    public boolean isType() {
        return type;
    }
}
