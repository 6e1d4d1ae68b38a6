/*
 * Holds the id, name, picture string and int vip flag of one recommended book, with no logic
 * beyond its accessors.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class RecommendBookBean implements Serializable {
    private int bookId;
    private String bookName;
    private String bookPicture;
    /**
     * An int flag that reads 0 when unset; the class places no range on it.
     */
    private int isVip;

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

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
}
