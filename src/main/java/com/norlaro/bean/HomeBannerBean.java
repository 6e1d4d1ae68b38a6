/*
 * Serializable banner entry: an id, an image URL, a linkContent string and three int codes for
 * type, linkTyp and isPresent.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class HomeBannerBean implements Serializable {
    private int id;
    private String imageUrl;
    private String linkContent;
    private int type;
    /**
     * The field, getter and setter are all spelled linkTyp; renaming one without the others breaks
     * binding by name, which would leave the value at 0.
     */
    private int linkTyp;
    /**
     * isPresent is an int rather than a boolean, so every value is stored as given, not just 0 and
     * 1.
     */
    private int isPresent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLinkTyp() {
        return linkTyp;
    }

    public void setLinkTyp(int linkTyp) {
        this.linkTyp = linkTyp;
    }

    public int getIsPresent() {
        return isPresent;
    }

    public void setIsPresent(int isPresent) {
        this.isPresent = isPresent;
    }
}
