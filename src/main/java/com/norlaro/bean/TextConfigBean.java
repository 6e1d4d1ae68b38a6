/*
 * Holds one content string, read and written unchanged through its single accessor pair.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class TextConfigBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
