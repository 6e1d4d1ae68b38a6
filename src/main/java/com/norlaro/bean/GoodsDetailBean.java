/*
 * Serializable detail of a goods item: name, image, score, profile and description text, and a
 * list of GoodsSpecBean variants. Unlike GoodsBean it has no id field, so whoever requested the
 * detail must keep track of which item it belongs to.
 */
package com.norlaro.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailBean implements Serializable {
    private String goodsName;
    private String goodsImage;
    private int goodsScore;
    private String goodsProfile;
    private String goodsDescribe;
    /**
     * Each GoodsSpecBean carries its own score and stock, so a chosen spec can differ from the
     * item-level goodsScore; the list is null until set.
     */
    private List<GoodsSpecBean> goodsSpecList;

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

    public String getGoodsProfile() {
        return goodsProfile;
    }

    public void setGoodsProfile(String goodsProfile) {
        this.goodsProfile = goodsProfile;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        this.goodsDescribe = goodsDescribe;
    }

    public List<GoodsSpecBean> getGoodsSpecList() {
        return goodsSpecList;
    }

    public void setGoodsSpecList(List<GoodsSpecBean> goodsSpecList) {
        this.goodsSpecList = goodsSpecList;
    }
}
