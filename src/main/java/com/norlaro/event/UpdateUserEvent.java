/*
 * Carries a logged-in user bean as a serializable event payload.
 */
package com.norlaro.event;

import com.norlaro.bean.LoginUserBean;

import java.io.Serializable;

public class UpdateUserEvent implements Serializable {
    public LoginUserBean getMuser() {
        return muser;
    }

    public void setMuser(LoginUserBean muser) {
        this.muser = muser;
    }

    private LoginUserBean muser;
    public UpdateUserEvent(LoginUserBean bean){
        this.muser = bean;
    }
    /**
     * With no argument the user bean stays null until the setter assigns one.
     */
    public UpdateUserEvent(){}
    
}
