/*
 * Pairs a book detail bean with an integer type as a serializable event payload; the constructor
 * sets both and setters can replace them.
 */
package com.norlaro.event;

import com.norlaro.bean.BookDetailBean;

import java.io.Serializable;

public class MiderPlayerTypeEvent implements Serializable {
    private BookDetailBean besndata = null;
    /**
     * The -1 default is always overwritten by the only constructor.
     */
    private int type = -1;

    public MiderPlayerTypeEvent(BookDetailBean b, int type) {
        this.besndata = b;
        this.type = type;
    }

    public BookDetailBean getBesndata() {
        return besndata;
    }

    public void setBesndata(BookDetailBean besndata) {
        this.besndata = besndata;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
