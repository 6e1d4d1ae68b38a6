/*
 * Serializable summary of a goods item for a listing: id, name, image, an int goodsScore and an
 * int goodsType code.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class GoodsBean implements Serializable {
    private int id;
    private String goodsName;
    private String goodsImage;
    /**
     * goodsScore is an int with no range check; zero or negative values are stored as given.
     */
    private int goodsScore;
    private int goodsType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public int getGoodsScore() {
        return goodsScore;
    }

    public void setGoodsScore(int goodsScore) {
        this.goodsScore = goodsScore;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
