/*
 * Holds one note record: note and book ids, the book's name and picture, a creation time string,
 * two boxed flags and two blocks of text content. Every accessor reads or writes its field
 * directly, with no derived values or checks.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class NotesBean implements Serializable {
    private int id;
    /**
     * Primitive, so a record without a book id reads 0.
     */
    private int bookId;
    private String bookName;
    private String bookPicture;
    private String createTime;
    /**
     * isChoose and isOpen are boxed Integers, so either may be null, and unboxing a null one into
     * an int throws NullPointerException.
     */
    private Integer isChoose;
    private Integer isOpen;
    /**
     * Both text fields are stored as given, with no length limit or trimming here.
     */
    private String noteContent;
    private String sentimentContent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(Integer isChoose) {
        this.isChoose = isChoose;
    }

    public Integer getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(Integer isOpen) {
        this.isOpen = isOpen;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public String getSentimentContent() {
        return sentimentContent;
    }

    public void setSentimentContent(String sentimentContent) {
        this.sentimentContent = sentimentContent;
    }
}
