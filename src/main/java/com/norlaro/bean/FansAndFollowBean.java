/*
 * Serializable wrapper for a list of users; each ListBean carries id, head, nickName, profile, a
 * VIP flag and a relation code.
 */
package com.norlaro.bean;

import java.io.Serializable;
import java.util.List;

public class FansAndFollowBean implements Serializable {
    /**
     * The list is null until set, so callers looping over getList must check it first.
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
        private String head;
        private String nickName;
        private String profile;
        private int isVip;
        /**
         * relation is a bare int code whose values are not defined in this class, so whatever
         * reads it must agree with the data source on their meaning.
         */
        private int relation;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getRelation() {
            return relation;
        }

        public void setRelation(int relation) {
            this.relation = relation;
        }
    }
}
