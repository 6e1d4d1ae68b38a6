/*
 * Holds a single int check_status, which reads 0 until setCheck_status is called.
 */
package com.norlaro.bean;

public class CheckLockInBean {
    private  int  check_status;

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }
}
