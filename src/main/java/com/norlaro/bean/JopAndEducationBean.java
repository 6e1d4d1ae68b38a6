/*
 * Serializable id-and-name option that implements the wheel library's IWheelEntity, so a wheel
 * picker can list it directly.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class JopAndEducationBean implements Serializable, com.zyyoona7.wheel.IWheelEntity {
    private int id;
    private String name;

    /**
     * The wheel shows name as each row's text; a null name gives the picker a null label.
     */
    public String getWheelText() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
