/*
 * Immutable message carrying one int error code, fixed at construction and read through
 * getErrCode.
 */
package com.norlaro.event;

public class WeChartPayEvent {
    private final int errCode;

    public WeChartPayEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
