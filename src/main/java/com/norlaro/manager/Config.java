/*
 * Settings holder. The annotations declare ranges for lint, such as a space of at least 2, but
 * nothing checks them at runtime.
 */
package com.norlaro.manager;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

public class Config {

    @IntRange(from = 2)
    public int space = 60;

    public int maxStackCount = 3;
    public int initialStackCount = 0;

    @FloatRange(from = 0, to = 1)
    public float scaleRatio;

    @FloatRange(from = 0, to = 1)
    public float secondaryScale;

    @FloatRange(from = 1.0, to = 2.0)
    public float parallex = 1.0f;

    public Align align;
}
