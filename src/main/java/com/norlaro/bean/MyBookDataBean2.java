/*
 * Holds a user's reading statistics: a day count, per-classify note counts, per-classify collect
 * counts and a list of MyBookDataBean entries. NoteData and CollectData have the same shape, a
 * classify id and name plus one count, and differ only in which count they carry. bookStatistics
 * is public and also has accessors, so code can read or replace it directly.
 */
package com.norlaro.bean;

import java.io.Serializable;
import java.util.List;

public class MyBookDataBean2 implements Serializable {
    /**
     * A primitive that reads 0 until set. The three lists stay null until their setters run.
     */
    private int userDay;
    private List<NoteData> userNoteData;
    private List<CollectData> userCollectData;
    public List<MyBookDataBean> bookStatistics;

    public int getUserDay() {
        return userDay;
    }

    public void setUserDay(int userDay) {
        this.userDay = userDay;
    }

    public List<MyBookDataBean> getBookStatistics() {
        return bookStatistics;
    }

    public void setBookStatistics(List<MyBookDataBean> bookStatistics) {
        this.bookStatistics = bookStatistics;
    }

    public List<NoteData> getUserNoteData() {
        return userNoteData;
    }

    public void setUserNoteData(List<NoteData> userNoteData) {
        this.userNoteData = userNoteData;
    }

    public List<CollectData> getUserCollectData() {
        return userCollectData;
    }

    public void setUserCollectData(List<CollectData> userCollectData) {
        this.userCollectData = userCollectData;
    }

    /**
     * Static nested class, so items can be built without an outer instance.
     */
    public static class NoteData {
        private int bookClassifyId;
        private String bookClassifyName;
        /**
         * The note count for the classify given by bookClassifyId and bookClassifyName in the same
         * object. It reads 0 until set.
         */
        private int userNote;

        public int getUserNote() {
            return userNote;
        }

        public void setUserNote(int userNote) {
            this.userNote = userNote;
        }

        public String getBookClassifyName() {
            return bookClassifyName;
        }

        public void setBookClassifyName(String bookClassifyName) {
            this.bookClassifyName = bookClassifyName;
        }

        public int getBookClassifyId() {
            return bookClassifyId;
        }

        public void setBookClassifyId(int bookClassifyId) {
            this.bookClassifyId = bookClassifyId;
        }
    }

    public static class CollectData {
        private int bookClassifyId;
        private String bookClassifyName;
        /**
         * The collect count for the classify given by this object's bookClassifyId and
         * bookClassifyName. It reads 0 until set.
         */
        private int userCollect;

        public int getUserCollect() {
            return userCollect;
        }

        public void setUserCollect(int userCollect) {
            this.userCollect = userCollect;
        }

        public String getBookClassifyName() {
            return bookClassifyName;
        }

        public void setBookClassifyName(String bookClassifyName) {
            this.bookClassifyName = bookClassifyName;
        }

        public int getBookClassifyId() {
            return bookClassifyId;
        }

        public void setBookClassifyId(int bookClassifyId) {
            this.bookClassifyId = bookClassifyId;
        }
    }
}
