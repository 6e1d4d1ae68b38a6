/*
 * Immutable message carrying one String, set once in the constructor; null is stored as given.
 */
package com.norlaro.event;

public class ChoiceFiledDataEvent {
    private final String data;

    public ChoiceFiledDataEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
