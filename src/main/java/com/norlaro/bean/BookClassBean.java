/*
 * Serializable holder for a book category: id, classifyName, title, an int imagepath and five icon
 * strings, one per colour name, exposed through plain accessors.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class BookClassBean implements Serializable {
    private int id;
    private String classifyName;
    private String title;
    /**
     * Unlike the icon fields, imagepath is an int, so it cannot carry a path string; when never
     * set it reads as 0.
     */
    private int imagepath;
    /**
     * The five icons are separate fields rather than a map, so picking one by colour means the
     * caller chooses among the five getters; any icon left unset is null.
     */
    private String colorPurpleIcon;
    private String colorYellowIcon;
    private String colorBlackIcon;
    private String colorPinkIcon;
    private String colorGreenIcon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImagepath() {
        return imagepath;
    }

    public void setImagepath(int imagepath) {
        this.imagepath = imagepath;
    }

    public String getColorPurpleIcon() {
        return colorPurpleIcon;
    }

    public void setColorPurpleIcon(String colorPurpleIcon) {
        this.colorPurpleIcon = colorPurpleIcon;
    }

    public String getColorYellowIcon() {
        return colorYellowIcon;
    }

    public void setColorYellowIcon(String colorYellowIcon) {
        this.colorYellowIcon = colorYellowIcon;
    }

    public String getColorBlackIcon() {
        return colorBlackIcon;
    }

    public void setColorBlackIcon(String colorBlackIcon) {
        this.colorBlackIcon = colorBlackIcon;
    }

    public String getColorPinkIcon() {
        return colorPinkIcon;
    }

    public void setColorPinkIcon(String colorPinkIcon) {
        this.colorPinkIcon = colorPinkIcon;
    }

    public String getColorGreenIcon() {
        return colorGreenIcon;
    }

    public void setColorGreenIcon(String colorGreenIcon) {
        this.colorGreenIcon = colorGreenIcon;
    }
}
