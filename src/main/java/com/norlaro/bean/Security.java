/*
 * Holds token, appId and sign strings; this class neither computes nor checks the sign, so
 * whatever is set is returned unchanged.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class Security implements Serializable {
    private String token;
    private String appId;
    private String sign;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
