/*
 * Generic response wrapper with an int status, two separate text fields msg and message, and a
 * payload of type T. Status reads 0 when unset, and data stays null until set.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class StatusCode<T> implements Serializable {
    private int status;
    private String msg;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
