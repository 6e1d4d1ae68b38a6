/*
 * Holds a version name and a url as plain strings; nothing here compares versions or checks that
 * the url is well formed.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {
    private String versionName;
    private String url;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
