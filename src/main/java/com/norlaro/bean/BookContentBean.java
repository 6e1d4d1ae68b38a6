/*
 * Describes one piece of book content: text, an image, two child lists and a time range given as
 * separate minute and second ints. ChildContentItem repeats the same four time fields, so each
 * timed child entry carries its own range alongside the parent's.
 */
package com.norlaro.bean;

import java.io.Serializable;
import java.util.List;

public class BookContentBean implements Serializable {
    private String content;
    private String image;
    /**
     * childCountList holds plain strings while childNameCountList holds timed ChildContentItem
     * objects; nothing links their sizes or order, and either is null if never set.
     */
    private List<String> childCountList;
    private List<ChildContentItem> childNameCountList;
    /**
     * A point is split into minutes and seconds; a single count is startMin * 60 + startSecond,
     * for example 2 and 15 give 135. Nothing here keeps seconds below 60 or the end after the
     * start.
     */
    private int startMin;
    private int startSecond;
    private int endMin;
    private int endSecond;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getChildCountList() {
        return childCountList;
    }

    public void setChildCountList(List<String> childCountList) {
        this.childCountList = childCountList;
    }

    public List<ChildContentItem> getChildNameCountList() {
        return childNameCountList;
    }

    public void setChildNameCountList(List<ChildContentItem> childNameCountList) {
        this.childNameCountList = childNameCountList;
    }

    public int getStartMin() {
        return startMin;
    }

    public void setStartMin(int startMin) {
        this.startMin = startMin;
    }

    public int getStartSecond() {
        return startSecond;
    }

    public void setStartSecond(int startSecond) {
        this.startSecond = startSecond;
    }

    public int getEndMin() {
        return endMin;
    }

    public void setEndMin(int endMin) {
        this.endMin = endMin;
    }

    public int getEndSecond() {
        return endSecond;
    }

    public void setEndSecond(int endSecond) {
        this.endSecond = endSecond;
    }

    /**
     * Static and Serializable so items can sit in the outer bean's list and be serialized with it;
     * a non-serializable item in that list would make Java serialization of the whole bean fail.
     */
    public static class ChildContentItem implements Serializable {
        private int startMin;
        private int startSecond;
        private int endMin;
        private int endSecond;

        public int getStartMin() {
            return startMin;
        }

        public void setStartMin(int startMin) {
            this.startMin = startMin;
        }

        public int getStartSecond() {
            return startSecond;
        }

        public void setStartSecond(int startSecond) {
            this.startSecond = startSecond;
        }

        public int getEndMin() {
            return endMin;
        }

        public void setEndMin(int endMin) {
            this.endMin = endMin;
        }

        public int getEndSecond() {
            return endSecond;
        }

        public void setEndSecond(int endSecond) {
            this.endSecond = endSecond;
        }
    }
}
