/*
 * Generic serializable page of results holding two lists of the same element type, list and
 * list_c, plus totals for pages and elements.
 */
package com.norlaro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * T is erased at runtime, so whatever fills this class must be given the element type separately
 * to build correct list items.
 */
public class ListDataBean<T> implements Serializable {
    private List<T> list;
    private List<T> list_c;
    /**
     * The totals are stored as sent and are not derived from either list's size, so a list may
     * hold fewer items than totalElements.
     */
    private int totalPages;
    private int totalElements;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List<T> getList_c() {
        return list_c;
    }

    public void setList_c(List<T> list_c) {
        this.list_c = list_c;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }
}
