/*
 * Holds one order record as a flat set of fields covering the order itself, its prices, goods,
 * contact and delivery details, and status codes. Prices mix primitive doubles with a boxed
 * Double, and counts and codes mix int with Integer, so some fields can be null while the others
 * default to 0. No field is computed from another: the totals are stored as supplied, not summed
 * from price and count.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class OrderListBean implements Serializable {
    private int id;
    private String orderNum;
    private String createTime;
    /**
     * These amounts are binary floating point, so values such as 0.1 are not exact, and arithmetic
     * on them carries rounding error; for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double payPrice;
    private double totalPrice;
    /**
     * Boxed Double, so unlike payPrice and totalPrice it can be null, and unboxing a null one
     * throws NullPointerException.
     */
    private Double goodsPrice;
    /**
     * Boxed count, null when unset; nothing here multiplies it by goodsPrice or checks it against
     * totalPrice.
     */
    private Integer goodsCount;
    private String goodsName;
    private String goodsImage;
    private String goodsProfile;
    private String goodsSpecs;
    private String contacts;
    private String contactsPhone;
    private String contactsAddress;
    private String expressCompay;
    private String expressNum;
    /**
     * status and orderType are boxed and may be null; the codes they take are not defined in this
     * class.
     */
    private Integer status;
    private Integer orderType;
    /**
     * A plain int that defaults to 0 and is not tied in this class to goodsCount.
     */
    private int goodsize;
    /**
     * Free text stored as given; nothing here parses it.
     */
    private String goodsconetntdata;
    /**
     * Primitive type code defaulting to 0, unlike the boxed orderType above.
     */
    private int goodsType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Integer getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(Integer goodsCount) {
        this.goodsCount = goodsCount;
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

    public String getGoodsProfile() {
        return goodsProfile;
    }

    public void setGoodsProfile(String goodsProfile) {
        this.goodsProfile = goodsProfile;
    }

    public String getGoodsSpecs() {
        return goodsSpecs;
    }

    public void setGoodsSpecs(String goodsSpecs) {
        this.goodsSpecs = goodsSpecs;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getContactsAddress() {
        return contactsAddress;
    }

    public void setContactsAddress(String contactsAddress) {
        this.contactsAddress = contactsAddress;
    }

    public String getExpressCompay() {
        return expressCompay;
    }

    public void setExpressCompay(String expressCompay) {
        this.expressCompay = expressCompay;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public int getGoodsize() {
        return goodsize;
    }

    public void setGoodsize(int goodsize) {
        this.goodsize = goodsize;
    }

    public String getGoodsconetntdata() {
        return goodsconetntdata;
    }

    public void setGoodsconetntdata(String goodsconetntdata) {
        this.goodsconetntdata = goodsconetntdata;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
