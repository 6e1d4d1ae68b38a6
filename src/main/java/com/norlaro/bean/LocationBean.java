/*
 * Holds a mutable pair of float coordinates, set together by the constructor and then changed one
 * at a time through the setters.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class LocationBean implements Serializable {
    private float x;
    private float y;

    public LocationBean(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
