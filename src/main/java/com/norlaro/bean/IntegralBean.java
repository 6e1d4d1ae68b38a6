/*
 * Serializable ledger line with a name, an int mathType code, an int number and a createTime kept
 * as a string.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class IntegralBean implements Serializable {
    private String name;
    /**
     * number is stored as given with no sign rule; mathType is a separate int code kept beside it,
     * and its values are not defined here.
     */
    private int mathType;
    private int number;
    private String createTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMathType() {
        return mathType;
    }

    public void setMathType(int mathType) {
        this.mathType = mathType;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
