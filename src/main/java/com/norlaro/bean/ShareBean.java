/*
 * Carries a Long count and a Double amount, both null until set. Unboxing either before its setter
 * runs throws NullPointerException.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {

    private Long inviteeTotal;
    private Double voucherTotal;

    public Long getInviteeTotal() {
        return inviteeTotal;
    }

    public void setInviteeTotal(Long inviteeTotal) {
        this.inviteeTotal = inviteeTotal;
    }

    public Double getVoucherTotal() {
        return voucherTotal;
    }

    public void setVoucherTotal(Double voucherTotal) {
        this.voucherTotal = voucherTotal;
    }
}
