/*
 * Holds a type, a todayClockIn flag and an overall score. For login, note, meditation and voice it
 * holds a score and count each, plus totals for note, voice and meditation and a meditation
 * minutes value. Every value except todayClockIn is an Integer that reads null until set, so
 * callers that unbox them must check first. Every method is a plain getter or setter.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class OrderNumberBean implements Serializable {

    private Integer type;
    /**
     * Each of login, note, meditation and voice has a Score and Count pair. Only note, voice and
     * meditation also have a Total field.
     */
    private Integer loginScore;
    private Integer loginCount;
    private Integer noteScore;
    private Integer noteCount;

    private Integer meditationScore;
    private Integer meditationCount;
    private Integer voiceScore;
    private Integer voiceCount;
    /**
     * The only primitive field. It reads false until setTodayClockIn(true).
     */
    private boolean todayClockIn;
    /**
     * The overall score is stored on its own and is not computed from the per-activity scores.
     */
    private Integer score;

    private Integer noteTotal;
    private Integer voiceTotal;
    private Integer meditationTotal;

    public boolean isTodayClockIn() {
        return todayClockIn;
    }

    public void setTodayClockIn(boolean todayClockIn) {
        this.todayClockIn = todayClockIn;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(Integer loginCount) {
        this.loginCount = loginCount;
    }

    public Integer getNoteCount() {
        return noteCount;
    }

    public void setNoteCount(Integer noteCount) {
        this.noteCount = noteCount;
    }

    public Integer getVoiceCount() {
        return voiceCount;
    }

    public void setVoiceCount(Integer voiceCount) {
        this.voiceCount = voiceCount;
    }

    public Integer getMeditationCount() {
        return meditationCount;
    }

    public void setMeditationCount(Integer meditationCount) {
        this.meditationCount = meditationCount;
    }
//========Score==================

    public Integer getNoteScore() {
        return noteScore;
    }

    public void setNoteScore(Integer noteScore) {
        this.noteScore = noteScore;
    }

    public Integer getVoiceScore() {
        return voiceScore;
    }

    public void setVoiceScore(Integer voiceScore) {
        this.voiceScore = voiceScore;
    }

    public Integer getMeditationScore() {
        return meditationScore;
    }

    public void setMeditationScore(Integer meditationScore) {
        this.meditationScore = meditationScore;
    }

    /**
     * Another nullable Integer. Its accessors appear near the end of the class, next to the
     * loginScore accessors.
     */
    private Integer metitationMins;

    public Integer getNoteTotal() {
        return noteTotal;
    }

    public void setNoteTotal(Integer noteTotal) {
        this.noteTotal = noteTotal;
    }

    public Integer getVoiceTotal() {
        return voiceTotal;
    }

    public void setVoiceTotal(Integer voiceTotal) {
        this.voiceTotal = voiceTotal;
    }

    public Integer getMeditationTotal() {
        return meditationTotal;
    }

    public void setMeditationTotal(Integer meditationTotal) {
        this.meditationTotal = meditationTotal;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getMetitationMins() {
        return metitationMins;
    }

    public void setMetitationMins(Integer metitationMins) {
        this.metitationMins = metitationMins;
    }

    /**
     * loginScore's accessors come last, apart from the other score accessors after the Score
     * marker.
     */
    public Integer getLoginScore() {
        return loginScore;
    }

    public void setLoginScore(Integer loginScore) {
        this.loginScore = loginScore;
    }
}
