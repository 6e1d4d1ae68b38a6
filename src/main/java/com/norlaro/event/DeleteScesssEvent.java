/*
 * Has no fields; an instance carries no data beyond its type.
 */
package com.norlaro.event;

public class DeleteScesssEvent {
    public DeleteScesssEvent() {
    }
}
