/*
 * Serializable wrapper for a list of books, each ListBean holding id, name, picture and
 * introduction plus two booleans. select and showCheck are not book data: they let a list screen
 * show checkboxes and track which rows are ticked.
 */
package com.norlaro.bean;

import java.io.Serializable;
import java.util.List;

public class CollectionBean implements Serializable {
    /**
     * The list is null until set, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String bookName;
        private String bookPicture;
        private String bookIntroduce;
        /**
         * Both booleans default to false on a new instance, so rows start unticked and without
         * checkboxes; they are not transient, so they are serialized along with the book fields.
         */
        private boolean select;
        private boolean showCheck;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public String getBookIntroduce() {
            return bookIntroduce;
        }

        public void setBookIntroduce(String bookIntroduce) {
            this.bookIntroduce = bookIntroduce;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isShowCheck() {
            return showCheck;
        }

        public void setShowCheck(boolean showCheck) {
            this.showCheck = showCheck;
        }
    }
}
