/*
 * Wraps a list of strings as an event payload; the only constructor stores the caller's list,
 * replacing the empty default list.
 */
package com.norlaro.event;

import java.util.ArrayList;
import java.util.List;

public class BookeShareEvent {
    private List<String> bendata = new ArrayList<>();

    public BookeShareEvent(List<String> data) {
        this.bendata = data;
    }

    public List<String> getBendata() {
        return bendata;
    }

    public void setBendata(List<String> bendata) {
        this.bendata = bendata;
    }

}
