/*
 * Carries a user's account, profile, membership and contact fields in a mutable serializable
 * holder, each read and written through its own getter and setter with no checks. The nested auth
 * details sit in a second serializable bean, so serializing this object serializes that one too.
 * No serialVersionUID is declared, so the serialization runtime derives one from the class shape,
 * and adding, removing or retyping a field changes it.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class LoginUserBean implements Serializable {
    /**
     * Boxed, so an absent id stays null instead of becoming 0; callers that unbox it into an int
     * must handle null first.
     */
    private Integer id;
    /**
     * Stored exactly as given; nothing here trims, checks or expires it.
     */
    private String token;
    private String account;
    private String nickName;
    private String head;
    /**
     * Boxed like id, so gender may be null, unlike the int fields further down, which default to
     * 0.
     */
    private Integer gender;
    /**
     * The dates in this class, birthday, memberEndTime and registerTime, are kept as text, so
     * their format is whatever the setter receives and nothing here parses or compares them.
     */
    private String birthday;
    private String province;
    private String city;
    private String profile;
    private String field;
    private String job;
    private String education;
    private String contacts;
    private String contactsPhone;
    private String contactsAddress;
    /**
     * Primitive int, so a missing value reads 0 and cannot be told apart from an explicit 0; the
     * same holds for score, isFrame and inviteCount.
     */
    private int isVip;
    private String memberEndTime;
    private String memberNo;
    private int score;
    private int isFrame;
    private int inviteCount;
    private String registerTime;
    /**
     * The three account id strings are independent and each may be null; the class does not
     * require any of them.
     */
    private String qqId;
    private String weixinId;
    private String sianWeiboId;
    private String userLevel;
    /**
     * setUserAuth stores the given object itself, not a copy, so changes made through either
     * reference are seen by both.
     */
    private UserAuthBean userAuth;
    /**
     * Defaults to false; its getter uses the is prefix, so JavaBeans tooling sees it as the
     * property jpush.
     */
    private boolean jpush;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getContactsAddress() {
        return contactsAddress;
    }

    public void setContactsAddress(String contactsAddress) {
        this.contactsAddress = contactsAddress;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getMemberEndTime() {
        return memberEndTime;
    }

    public void setMemberEndTime(String memberEndTime) {
        this.memberEndTime = memberEndTime;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getIsFrame() {
        return isFrame;
    }

    public void setIsFrame(int isFrame) {
        this.isFrame = isFrame;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getQqId() {
        return qqId;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public String getWeixinId() {
        return weixinId;
    }

    public void setWeixinId(String weixinId) {
        this.weixinId = weixinId;
    }

    public String getSianWeiboId() {
        return sianWeiboId;
    }

    public void setSianWeiboId(String sianWeiboId) {
        this.sianWeiboId = sianWeiboId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public UserAuthBean getUserAuth() {
        return userAuth;
    }

    public void setUserAuth(UserAuthBean userAuth) {
        this.userAuth = userAuth;
    }

    public boolean isJpush() {
        return jpush;
    }

    public void setJpush(boolean jpush) {
        this.jpush = jpush;
    }
}
