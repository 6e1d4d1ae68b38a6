/*
 * Holds an int is_give, which reads 0 until set, and an image URL string. The snake_case field
 * names are matched by their getters and setters.
 */
package com.norlaro.bean;

public class EnergyBooksBean {
    private int is_give;
    private String img_url;

    public int getIs_give() {
        return is_give;
    }

    public void setIs_give(int is_give) {
        this.is_give = is_give;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
