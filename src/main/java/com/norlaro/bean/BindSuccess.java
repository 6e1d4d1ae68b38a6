/*
 * Holds a name string and a LoginUserBean. The only constructor takes the LoginUserBean, so name
 * stays null until setName is called.
 */
package com.norlaro.bean;

public class BindSuccess {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LoginUserBean getLoginuserbean() {
        return loginuserbean;
    }

    public void setLoginuserbean(LoginUserBean loginuserbean) {
        this.loginuserbean = loginuserbean;
    }

    private LoginUserBean loginuserbean;

    public BindSuccess(LoginUserBean loginuserbean) {
        this.loginuserbean=loginuserbean;
    }
}
