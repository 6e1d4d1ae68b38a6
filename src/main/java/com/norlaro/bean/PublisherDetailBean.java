/*
 * Pairs one publisher's info with a list of class-book entries under pageInfoDTO; both fields
 * start null and change only through the setters, which do no checks.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class PublisherDetailBean implements Serializable {

    private PublisherInfoBean publisherInfo;
    private PublisherListbean pageInfoDTO;

    public PublisherInfoBean getPublisherInfo() {
        return publisherInfo;
    }

    public void setPublisherInfo(PublisherInfoBean publisherInfo) {
        this.publisherInfo = publisherInfo;
    }

    public PublisherListbean getPageInfoDTO() {
        return pageInfoDTO;
    }

    public void setPageInfoDTO(PublisherListbean pageInfoDTO) {
        this.pageInfoDTO = pageInfoDTO;
    }

}
