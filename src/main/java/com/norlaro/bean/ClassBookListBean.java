/*
 * Serializable summary of one book in a category listing: id, name, picture, introduction, price,
 * VIP flag, publisher, play count, a list of content classify names, a single classifyName and an
 * item number. HomePageBookListBean holds a list of these as its bookList.
 */
package com.norlaro.bean;

import java.io.Serializable;
import java.util.List;

public class ClassBookListBean implements Serializable {
    private int id;
    private String bookName;
    private String bookPicture;
    private String bookIntroduce;
    /**
     * bookPrice is a boxed Double, so it is null when no price was given; unboxing it into a
     * double for display or arithmetic would then throw.
     */
    private Double bookPrice;
    /**
     * isVip is a plain int flag; nothing here restricts it to particular values.
     */
    private int isVip;
    private String publisherName;
    private int totalPlayCount;
    /**
     * A book carries several classify names in this list, kept apart from the single classifyName
     * string; either may be null if never set.
     */
    private List<String> bookContentClassifyName;
    private String classifyName;
    /**
     * item is boxed, so an absent value stays null instead of defaulting to 0 as the int fields
     * do.
     */
    private Integer item;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookPicture() {
        return bookPicture;
    }

    public void setBookPicture(String bookPicture) {
        this.bookPicture = bookPicture;
    }

    public String getBookIntroduce() {
        return bookIntroduce;
    }

    public void setBookIntroduce(String bookIntroduce) {
        this.bookIntroduce = bookIntroduce;
    }

    public Double getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(Double bookPrice) {
        this.bookPrice = bookPrice;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public int getTotalPlayCount() {
        return totalPlayCount;
    }

    public void setTotalPlayCount(int totalPlayCount) {
        this.totalPlayCount = totalPlayCount;
    }

    public List<String> getBookContentClassifyName() {
        return bookContentClassifyName;
    }

    public void setBookContentClassifyName(List<String> bookContentClassifyName) {
        this.bookContentClassifyName = bookContentClassifyName;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }
}
