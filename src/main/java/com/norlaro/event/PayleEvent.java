/*
 * Holds a boolean flag and a long value, set only through setters; until then they read false and
 * -1.
 */
package com.norlaro.event;

public class PayleEvent {
    private boolean ispalyer = false;
    private long nowtime = -1;

    public boolean isIspalyer() {
        return ispalyer;
    }

    public void setIspalyer(boolean ispalyer) {
        this.ispalyer = ispalyer;
    }

    public long getNowtime() {
        return nowtime;
    }

    public void setNowtime(long nowtime) {
        this.nowtime = nowtime;
    }
}
