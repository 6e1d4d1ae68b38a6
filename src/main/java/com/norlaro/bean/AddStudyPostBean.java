/*
 * Serializable holder for a study plan entry: an id, the plan text, int level and remind values,
 * and start and end times as strings, with no validation on any field.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class AddStudyPostBean implements Serializable {
    private int id;
    private String planContent;
    private int level;
    private int remind;
    /**
     * Times are raw strings with no format enforced; parsing them, or checking that the end
     * follows the start, falls to the caller.
     */
    private String startTime;
    private String endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlanContent() {
        return planContent;
    }

    public void setPlanContent(String planContent) {
        this.planContent = planContent;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
