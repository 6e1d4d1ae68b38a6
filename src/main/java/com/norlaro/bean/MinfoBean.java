/*
 * Serializable holder with Integer fields for play time, energy, present-book, used-energy, follow
 * and fans counts, plus a list of bookPresentInfo records. Unset Integer fields are null, so
 * callers that unbox them must check first. setBookPresentInfoList is the only setter with logic:
 * it replaces an empty incoming list with a new ArrayList.
 */
package com.norlaro.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MinfoBean implements Serializable {
    /**
     * The Integer counterparts of MineInfoBean's int fields. Here null marks a value that was
     * never set, instead of 0.
     */
    private Integer playHour;
    private Integer playMin;
    private Integer playSecond;
    private Integer energy;
    private Integer presentBookEnergy;
    private Integer presentBookCount;
    private Integer usedEnergy;
    /**
     * Null until setBookPresentInfoList runs. After that it is never null, because that setter
     * stores either the given non-empty list or a new ArrayList.
     */
    private List<bookPresentInfo> bookPresentInfoList;
    private Integer followCount;
    private Integer fansCount;

    public Integer getFollowCount() {
        return followCount;
    }

    public void setFollowCount(Integer followCount) {
        this.followCount = followCount;
    }

    public Integer getFansCount() {
        return fansCount;
    }

    public void setFansCount(Integer fansCount) {
        this.fansCount = fansCount;
    }

    public List<bookPresentInfo> getBookPresentInfoList() {
        return bookPresentInfoList;
    }

    /**
     * Calls size() on its argument, so a null list throws NullPointerException. A non-empty list
     * is stored as given, so the caller's later changes show through. An empty one is swapped for
     * a fresh ArrayList; for example, passing Collections.emptyList() stores a new modifiable
     * list.
     */
    public void setBookPresentInfoList(List<bookPresentInfo> bookPresentInfoList) {
        if (bookPresentInfoList.size()> 0) {
            this.bookPresentInfoList = bookPresentInfoList;
        }else{
            this.bookPresentInfoList =new ArrayList<>();
        }
    }

    public Integer getPlayHour() {
        return playHour;
    }

    public void setPlayHour(Integer playHour) {
        this.playHour = playHour;
    }

    public Integer getPlayMin() {
        return playMin;
    }

    public void setPlayMin(Integer playMin) {
        this.playMin = playMin;
    }

    public Integer getEnergy() {
        return energy;
    }

    public void setEnergy(Integer energy) {
        this.energy = energy;
    }

    public Integer getPlaySecond() {
        return playSecond;
    }

    public void setPlaySecond(Integer playSecond) {
        this.playSecond = playSecond;
    }

    public Integer getPresentBookCount() {
        return presentBookCount;
    }

    public void setPresentBookCount(Integer presentBookCount) {
        this.presentBookCount = presentBookCount;
    }

    public Integer getPresentBookEnergy() {
        return presentBookEnergy;
    }

    public void setPresentBookEnergy(Integer presentBookEnergy) {
        this.presentBookEnergy = presentBookEnergy;
    }

    public Integer getUsedEnergy() {
        return usedEnergy;
    }

    public void setUsedEnergy(Integer usedEnergy) {
        this.usedEnergy = usedEnergy;
    }
    /**
     * One present record: id, code, count, user id, present id and a time string, each null until
     * set. Because the class is static, instances can be created without an enclosing MinfoBean.
     */
    public static class bookPresentInfo{
        private Integer id;
        private String presentCode;
        private Integer presentCount;
        private Integer userId;
        private Integer presentId;
        /**
         * Kept as a String, with no parsing or format check here.
         */
        private String presentTime;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getPresentCode() {
            return presentCode;
        }

        public void setPresentCode(String presentCode) {
            this.presentCode = presentCode;
        }

        public Integer getPresentCount() {
            return presentCount;
        }

        public void setPresentCount(Integer presentCount) {
            this.presentCount = presentCount;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public Integer getPresentId() {
            return presentId;
        }

        public void setPresentId(Integer presentId) {
            this.presentId = presentId;
        }

        public String getPresentTime() {
            return presentTime;
        }

        public void setPresentTime(String presentTime) {
            this.presentTime = presentTime;
        }
    }
}
