/*
 * Serializable wrapper around a single code string, read and written through its getter and
 * setter.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class CodeBean implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
