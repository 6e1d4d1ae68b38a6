/*
 * Carries no data; an instance itself serves as the signal.
 */
package com.norlaro.event;

public class ColoseTimerEvent {
    public ColoseTimerEvent() {
    }
}
