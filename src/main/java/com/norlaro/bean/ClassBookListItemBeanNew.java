/*
 * Serializable book entry keyed by bookId rather than id, with name, picture, price, VIP flag, a
 * recommendReason text and a list of tag strings.
 */
package com.norlaro.bean;

import java.io.Serializable;
import java.util.List;

public class ClassBookListItemBeanNew implements Serializable {
    private int bookId;
    private String bookName;
    private String bookPicture;
    /**
     * Price is a nullable Double; callers must check for null before unboxing it.
     */
    private Double bookPrice;
    private int isVip;
    private String recommendReason;
    /**
     * The tag list is stored and returned by reference, so changes made through the getter's
     * result alter this bean's data.
     */
    private List<String> bookTagList;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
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

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public List<String> getBookTagList() {
        return bookTagList;
    }

    public void setBookTagList(List<String> bookTagList) {
        this.bookTagList = bookTagList;
    }
}
