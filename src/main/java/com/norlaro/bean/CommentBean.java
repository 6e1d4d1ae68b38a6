/*
 * Serializable comment record: id, the author's userId, head and nickName, the comment text, a
 * creation time, a praise count, a type code and a VIP flag.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class CommentBean implements Serializable {
    private int id;
    /**
     * userId is boxed and may be null, while the primitive id reads 0 when unset.
     */
    private Integer userId;
    private String head;
    private String nickName;
    private String commentContent;
    /**
     * createTime is a long, so values beyond int range, such as a millisecond count, are kept
     * without overflow; IntegralBean by contrast stores its createTime as a string.
     */
    private long createTime;
    /**
     * The count is only stored here; raising it after a praise is the caller's job.
     */
    private int praiseCount;
    private int type;
    private int isVip;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
}
