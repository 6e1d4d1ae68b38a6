/*
 * Wraps a list of ClassBookListBean entries that starts empty, so getList returns null only after
 * setList(null). getList hands back the same list object, so callers' edits change this bean.
 */
package com.norlaro.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublisherListbean implements Serializable {

    private List<ClassBookListBean> list = new ArrayList<>();

    public List<ClassBookListBean> getList() {
        return list;
    }

    public void setList(List<ClassBookListBean> list) {
        this.list = list;
    }

}
