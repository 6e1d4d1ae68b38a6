/*
 * Serializable record of progress on a book: its name and picture, the position reached as minutes
 * plus seconds, a total time, and a question and answer pair.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class BookPlayHistoryBean implements Serializable {
    /**
     * id is a boxed Integer and may be null when unset; unboxing it into an int would then throw
     * NullPointerException.
     */
    private Integer id;
    private String bookName;
    private String bookPicture;
    private int playMinute;
    private int playSecond;
    /**
     * Nothing here relates totalTime to the playMinute and playSecond pair or caps the position at
     * it; both are stored as given.
     */
    private int totalTime;
    private String question;
    private String answer;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookPicture() {
        return bookPicture;
    }

    public void setBookPicture(String bookPicture) {
        this.bookPicture = bookPicture;
    }

    public int getPlayMinute() {
        return playMinute;
    }

    public void setPlayMinute(int playMinute) {
        this.playMinute = playMinute;
    }

    public int getPlaySecond() {
        return playSecond;
    }

    public void setPlaySecond(int playSecond) {
        this.playSecond = playSecond;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
