/*
 * Carries one coupon list entry as a serializable event payload, set at construction and
 * replaceable through its setter.
 */
package com.norlaro.event;

import com.norlaro.bean.MyCouponBean;

import java.io.Serializable;

public class ChoiceCouPonEvent implements Serializable {
    private MyCouponBean.ListBean data = null;
    public ChoiceCouPonEvent(MyCouponBean.ListBean data){
        this.data = data;
    }

    public MyCouponBean.ListBean getData() {
        return data;
    }

    public void setData(MyCouponBean.ListBean data) {
        this.data = data;
    }
}
