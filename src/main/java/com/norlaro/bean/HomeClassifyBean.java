/*
 * Serializable home category holding an id, a classifyName and an int typographyStyles code, the
 * same three fields that lead HomePageBookListBean.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class HomeClassifyBean implements Serializable {
    private int id;
    private String classifyName;
    /**
     * typographyStyles is a raw int layout code; unset, it reads 0.
     */
    private int typographyStyles;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public int getTypographyStyles() {
        return typographyStyles;
    }

    public void setTypographyStyles(int typographyStyles) {
        this.typographyStyles = typographyStyles;
    }
}
