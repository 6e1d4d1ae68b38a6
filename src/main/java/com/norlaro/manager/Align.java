package com.norlaro.manager;

/**
 * Side on which the cards behind the top card show.
 */
public enum Align {
    LEFT,
    RIGHT
}
