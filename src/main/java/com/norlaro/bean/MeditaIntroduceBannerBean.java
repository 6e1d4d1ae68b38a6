/*
 * Holds one banner entry's name, text content, image address and an int show flag, all read and
 * written through plain accessors.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class MeditaIntroduceBannerBean implements Serializable {
    private String name;
    private String content;
    private String imageUrl;
    /**
     * An int rather than a boolean, so it reads 0 when never set; nothing here limits it to
     * particular values.
     */
    private int is_show;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }
}
