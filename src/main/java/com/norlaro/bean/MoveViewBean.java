/*
 * Ties an Android View to a book content bean, a list of child views and a selection flag; unlike
 * the other beans in this package it does not implement Serializable.
 */
package com.norlaro.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MoveViewBean {
    private View view;
    private BookContentBean bendata;
    /**
     * Starts as an empty ArrayList, so the getter returns null only after setChildViewList is
     * given null; the getter hands out the live list, so a caller that adds to it changes this
     * bean.
     */
    private List<View> childViewList = new ArrayList<>();
    private boolean ischoice;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public BookContentBean getBendata() {
        return bendata;
    }

    public void setBendata(BookContentBean bendata) {
        this.bendata = bendata;
    }

    public List<View> getChildViewList() {
        return childViewList;
    }

    public void setChildViewList(List<View> childViewList) {
        this.childViewList = childViewList;
    }

    public boolean isIschoice() {
        return ischoice;
    }

    public void setIschoice(boolean ischoice) {
        this.ischoice = ischoice;
    }
}
