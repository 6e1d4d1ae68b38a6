/*
 * Wraps a single string that its one accessor pair stores and returns unchanged.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class MeditationBean implements Serializable {
    private String viodeUrl;

    public String getViodeUrl() {
        return viodeUrl;
    }

    public void setViodeUrl(String viodeUrl) {
        this.viodeUrl = viodeUrl;
    }
}
