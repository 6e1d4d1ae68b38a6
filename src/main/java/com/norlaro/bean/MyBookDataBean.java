/*
 * Holds one record made of a book classification id and name, two int time counts and a date
 * string, with no logic beyond getters and setters.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class MyBookDataBean implements Serializable {
    private int bookClassifyId;
    private String bookClassifyName;
    /**
     * Both time counts are plain ints that default to 0; this class neither compares them nor
     * checks that one stays at or below the other.
     */
    private int userTime;
    private int totalTime;
    private String date;

    public int getBookClassifyId() {
        return bookClassifyId;
    }

    public void setBookClassifyId(int bookClassifyId) {
        this.bookClassifyId = bookClassifyId;
    }

    public String getBookClassifyName() {
        return bookClassifyName;
    }

    public void setBookClassifyName(String bookClassifyName) {
        this.bookClassifyName = bookClassifyName;
    }

    public int getUserTime() {
        return userTime;
    }

    public void setUserTime(int userTime) {
        this.userTime = userTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
