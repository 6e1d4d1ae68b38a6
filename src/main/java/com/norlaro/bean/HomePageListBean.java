/*
 * Holds a home page book list and card list in two package-private fields. Neither is initialized,
 * so both are null until set.
 */
package com.norlaro.bean;

import java.util.List;

public class HomePageListBean {
    List<HomePageBookListBean> bookList;
    List<CardContentBean> cardList;

    public List<CardContentBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardContentBean> cardList) {
        this.cardList = cardList;
    }

    public List<HomePageBookListBean> getBookList() {
        return bookList;
    }

    public void setBookList(List<HomePageBookListBean> bookList) {
        this.bookList = bookList;
    }
}
