/*
 * Serializable holder filled in one step by its constructor from a type code, a thirdId, nickName,
 * head and gender; the setters allow later changes.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class BindUuserPhoneBean implements Serializable {
    private int type;
    private String thirdId;
    private String nickName;
    private String head;
    /**
     * Gender is a boxed Integer, unlike the int type field, so it may be null; unboxing it into an
     * int would then throw.
     */
    private Integer gender;

    /**
     * As the only constructor, it makes every instance start with all five values supplied by the
     * caller; nulls are stored as given.
     */
    public BindUuserPhoneBean(int type, String thirdId, String nickName, String head, Integer gender) {
        this.type = type;
        this.thirdId = thirdId;
        this.nickName = nickName;
        this.head = head;
        this.gender = gender;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }
}
