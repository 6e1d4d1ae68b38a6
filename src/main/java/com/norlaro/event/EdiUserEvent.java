/*
 * Carries one logged-in user bean as a serializable event payload, given at construction and
 * replaceable through its setter.
 */
package com.norlaro.event;

import com.norlaro.bean.LoginUserBean;

import java.io.Serializable;

public class EdiUserEvent implements Serializable {
    private LoginUserBean beandata = null;

    public EdiUserEvent(LoginUserBean beandata) {
        this.beandata = beandata;
    }

    public LoginUserBean getBeandata() {
        return beandata;
    }

    public void setBeandata(LoginUserBean beandata) {
        this.beandata = beandata;
    }
}
