/*
 * Exposes a login record as public fields with no accessors. Most fields are strings. id and
 * balance are Integer and can be null, while isMember is an int that defaults to 0.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {
    public String registrationTime;
    public String orignalImage;
    public String userStatus;
    public String headSmallImage;
    public String phone;
    public String memberBeginTime;
    public String loginTime;
    public String headBigImage;
    public String buyTime;
    public Integer id;
    public String qqOpenid;
    public String nickName;
    public Integer balance;
    public String memberMonth;
    public String age;
    public String updateTime;
    public String weixinOpenid;
    public String  memberEndTime;
    public String education;

    public String sex;
    public int isMember;
}
