/*
 * Holds a result string and a zeroPay flag that reads false until set. Both are accessed only
 * through plain getters and setters.
 */
package com.norlaro.bean;

public class PayBean {
    private String result;
    private boolean zeroPay;

    public boolean isZeroPay() {
        return zeroPay;
    }

    public void setZeroPay(boolean zeroPay) {
        this.zeroPay = zeroPay;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
