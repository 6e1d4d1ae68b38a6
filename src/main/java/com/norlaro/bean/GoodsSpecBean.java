/*
 * Serializable variant of a goods item with its own id, name, image, score and stock count, held
 * in GoodsDetailBean's spec list.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class GoodsSpecBean implements Serializable {
    private int id;
    private String specName;
    private String specImage;
    private int score;
    /**
     * stock is a plain int with no lower bound; zero or below is not rejected here.
     */
    private int stock;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecImage() {
        return specImage;
    }

    public void setSpecImage(String specImage) {
        this.specImage = specImage;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
