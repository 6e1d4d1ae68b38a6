/*
 * Holds one publisher's id, name, head image string, introduction text and int total play count,
 * read and written through plain accessors.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class PublisherBean implements Serializable {
    private int id;
    private String publisherName;
    private String head;
    private String publisherIntroduce;
    /**
     * An int, so it reads 0 when unset; the class stores whatever count it is given and never
     * increments it.
     */
    private int totalPlay;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getPublisherIntroduce() {
        return publisherIntroduce;
    }

    public void setPublisherIntroduce(String publisherIntroduce) {
        this.publisherIntroduce = publisherIntroduce;
    }

    public int getTotalPlay() {
        return totalPlay;
    }

    public void setTotalPlay(int totalPlay) {
        this.totalPlay = totalPlay;
    }
}
