/*
 * Bundles one user's profile with a paged list of entries, each carrying note text, sentiment text
 * and a book's id, picture and name. The outer bean holds a UserInfoBean and a PageInfoDTOBean,
 * and the page in turn holds a total page count and a list of ListBean entries. Every class in the
 * tree is Serializable, so the whole bundle can be serialized together, and each nested type is
 * static, so it can be created without an enclosing instance. Both references and the list start
 * null until their setters are called.
 */
package com.norlaro.bean;

import java.io.Serializable;
import java.util.List;

public class UserDetailsBean implements Serializable {
    /**
     * Null until setUserInfo is called, so readers must check it before dereferencing.
     */
    private UserInfoBean userInfo;
    private PageInfoDTOBean pageInfoDTO;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public PageInfoDTOBean getPageInfoDTO() {
        return pageInfoDTO;
    }

    public void setPageInfoDTO(PageInfoDTOBean pageInfoDTO) {
        this.pageInfoDTO = pageInfoDTO;
    }

    /**
     * Profile part of the bundle; its ids and counts mix primitive ints with boxed Integers.
     */
    public static class UserInfoBean implements Serializable {
        private int id;
        private String head;
        private String nickName;
        private int isVip;
        private String userLevel;
        /**
         * fansCount, followCount and relation are boxed, so each may be null, and unboxing a null
         * one into an int throws NullPointerException.
         */
        private Integer fansCount;
        private Integer followCount;
        private Integer relation;
        /**
         * A primitive int here that defaults to 0, whereas LoginUserBean keeps gender as a boxed
         * Integer that may be null.
         */
        private int gender;
        private String job;
        private String education;
        private String field;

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

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(String userLevel) {
            this.userLevel = userLevel;
        }

        public Integer getFansCount() {
            return fansCount;
        }

        public void setFansCount(Integer fansCount) {
            this.fansCount = fansCount;
        }

        public Integer getFollowCount() {
            return followCount;
        }

        public void setFollowCount(Integer followCount) {
            this.followCount = followCount;
        }

        public Integer getRelation() {
            return relation;
        }

        public void setRelation(Integer relation) {
            this.relation = relation;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }
    }

    /**
     * totalPages is stored as given and is not derived from the list's size; for example, a list
     * of 10 entries can sit next to a totalPages of 3.
     */
    public static class PageInfoDTOBean implements Serializable {
        private int totalPages;
        /**
         * No initializer, so getList returns null rather than an empty list until setList runs.
         */
        private List<ListBean> list;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Nested inside PageInfoDTOBean, so its full name is
         * UserDetailsBean.PageInfoDTOBean.ListBean, and it is distinct from the ListBean types in
         * MyCouponBean and MyMessageBean.
         */
        public static class ListBean implements Serializable {
            private String sentimentContent;
            private String noteContent;
            /**
             * A primitive, so it reads 0 when unset, while the text fields read null.
             */
            private int bookId;
            private String bookPicture;
            private String bookName;

            public String getSentimentContent() {
                return sentimentContent;
            }

            public void setSentimentContent(String sentimentContent) {
                this.sentimentContent = sentimentContent;
            }

            public String getNoteContent() {
                return noteContent;
            }

            public void setNoteContent(String noteContent) {
                this.noteContent = noteContent;
            }

            public int getBookId() {
                return bookId;
            }

            public void setBookId(int bookId) {
                this.bookId = bookId;
            }

            public String getBookPicture() {
                return bookPicture;
            }

            public void setBookPicture(String bookPicture) {
                this.bookPicture = bookPicture;
            }

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }
        }
    }
}
