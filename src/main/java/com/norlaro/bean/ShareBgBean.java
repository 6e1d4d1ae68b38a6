/*
 * Holds a single image address string that its accessors store and return unchanged.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class ShareBgBean implements Serializable {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
