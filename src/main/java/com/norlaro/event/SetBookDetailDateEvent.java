/*
 * Carries one book detail bean as an event payload, given at construction and replaceable by its
 * setter.
 */
package com.norlaro.event;

import com.norlaro.bean.BookDetailBean;

public class SetBookDetailDateEvent {
    private BookDetailBean data;

    public SetBookDetailDateEvent(BookDetailBean data) {
        this.data = data;
    }

    public BookDetailBean getData() {
        return data;
    }

    public void setData(BookDetailBean data) {
        this.data = data;
    }
}
