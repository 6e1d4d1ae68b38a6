/*
 * Serializable home section combining a category's id, name and typographyStyles with the books
 * and cards it shows, plus a collect flag. It nests ClassBookListBean items in bookList and
 * CardContentBean items in cardList, so one section can carry either kind or both.
 */
package com.norlaro.bean;

import java.io.Serializable;
import java.util.List;

public class HomePageBookListBean implements Serializable {
    private int id;
    private String classifyName;
    private int typographyStyles;
    private List<ClassBookListBean> bookList;
    /**
     * bookList and cardList are independent and either may be null, so code choosing a layout from
     * typographyStyles must still check which list is filled.
     */
    private List<CardContentBean> cardList;
    private int collect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public int getTypographyStyles() {
        return typographyStyles;
    }

    public void setTypographyStyles(int typographyStyles) {
        this.typographyStyles = typographyStyles;
    }

    public List<ClassBookListBean> getBookList() {
        return bookList;
    }

    public void setBookList(List<ClassBookListBean> bookList) {
        this.bookList = bookList;
    }

    public List<CardContentBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardContentBean> cardList) {
        this.cardList = cardList;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }
}
