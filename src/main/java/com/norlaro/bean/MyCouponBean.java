/*
 * Wraps a list of coupon entries, each an inner static ListBean with an id, name, denomination,
 * expiry text, state and type. The list field has no initializer, so getList returns null until
 * setList is called, and the setter keeps the caller's list rather than a copy.
 */
package com.norlaro.bean;

import java.io.Serializable;
import java.util.List;

public class MyCouponBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so an entry can be created and serialized without an enclosing MyCouponBean
     * instance.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String couponName;
        private int denomination;
        private String expireTime;
        /**
         * State is boxed and may be null, while type and denomination are ints that default to 0.
         */
        private Integer state;
        private int type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public int getDenomination() {
            return denomination;
        }

        public void setDenomination(int denomination) {
            this.denomination = denomination;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
