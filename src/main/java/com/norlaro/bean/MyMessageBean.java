/*
 * Wraps a list of message entries held in the static nested ListBean, each with an id, title,
 * content, creation time string and an int read flag; the list is null until set.
 */
package com.norlaro.bean;

import java.io.Serializable;
import java.util.List;

public class MyMessageBean implements Serializable {
    /**
     * The setter stores the given list itself, so later changes to that list show through getList.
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
        private String title;
        private String content;
        private String createTime;
        /**
         * An int, not a boolean, so an unset entry reads 0; nothing here limits it to particular
         * values.
         */
        private int isRead;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
