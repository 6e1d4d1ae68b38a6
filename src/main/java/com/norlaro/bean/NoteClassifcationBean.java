/*
 * Combines an optional NoteClassBean with an int image, a data string and an int type; the
 * two-argument constructor fills only image and data.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class NoteClassifcationBean implements Serializable {
    private NoteClassBean classBean;
    private int image;
    /**
     * Starts as an empty string, so the no-argument constructor leaves data non-null, though the
     * two-argument constructor or setData can still store null.
     */
    private String data = "";
    private int type;

    public NoteClassifcationBean() {
    }

    public NoteClassifcationBean(int image, String data) {
        this.image = image;
        this.data = data;
    }

    public NoteClassBean getClassBean() {
        return classBean;
    }

    public void setClassBean(NoteClassBean classBean) {
        this.classBean = classBean;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
