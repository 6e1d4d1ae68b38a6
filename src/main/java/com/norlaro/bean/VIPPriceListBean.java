/*
 * Serializable holder for one price-list entry: an id and a name, three prices and two flags. Each
 * field is only stored and read back through its own getter and setter, with no checks, no
 * defaults beyond Java's and nothing derived from the others.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class VIPPriceListBean implements Serializable {
    private int id;
    private String name;
    private double originalPrice;
    private double discountPrice;
    private double firstPrice;
    /**
     * An int rather than a boolean; this class gives its values no meaning and it starts at 0.
     */
    private int enableFirstPrice;
    /**
     * Starts false, and nothing here ties it to the prices; only setSelect changes it.
     */
    private boolean select;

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

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(double firstPrice) {
        this.firstPrice = firstPrice;
    }

    public int getEnableFirstPrice() {
        return enableFirstPrice;
    }

    public void setEnableFirstPrice(int enableFirstPrice) {
        this.enableFirstPrice = enableFirstPrice;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
