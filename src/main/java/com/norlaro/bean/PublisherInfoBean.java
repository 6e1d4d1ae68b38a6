/*
 * Holds one publisher's descriptive fields as nullable boxed numbers and strings, each with a
 * plain getter and setter and no validation.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class PublisherInfoBean implements Serializable {

    /**
     * Boxed Integer rather than int, so an unset id reads as null, and unboxing it (for example
     * comparing it with an int) throws NullPointerException.
     */
    private Integer id;
    private String head;
    private String publisherName;
    private String recommendContent;
    private String publisherIntroduce;
    /**
     * Nothing here fixes which numbers status may take, so readers must handle null as well as any
     * Integer value.
     */
    private Integer status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getRecommendContent() {
        return recommendContent;
    }

    public void setRecommendContent(String recommendContent) {
        this.recommendContent = recommendContent;
    }

    public String getPublisherIntroduce() {
        return publisherIntroduce;
    }

    public void setPublisherIntroduce(String publisherIntroduce) {
        this.publisherIntroduce = publisherIntroduce;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
