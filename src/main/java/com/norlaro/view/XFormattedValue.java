/*
 * Formats chart values as the number followed by the 分钟 (minutes) suffix.
 */
package com.norlaro.view;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XFormattedValue extends ValueFormatter {
    @Override
    public String getFormattedValue(float v) {
        return v+"分钟";
    }
}
