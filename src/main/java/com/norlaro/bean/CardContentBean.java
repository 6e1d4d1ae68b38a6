/*
 * A card that implements CommentBeanInterface, reporting itself as a card and exposing its id and
 * comment count through that interface. It also holds display content (title, text, image,
 * resource, colours) plus int values for VIP, the collected flag, a collection count and comments.
 */
package com.norlaro.bean;

import com.norlaro.CommentBeanInterface;

public class CardContentBean implements CommentBeanInterface {
    private Integer id;
    private String title;
    private String content;
    private String imageUrl;
    private String knowledgeResource;
    /**
     * Colours are strings with no format check; parsing them is left to whatever renders the card.
     */
    private String bgColor;
    private String textColor;
    private int isVip;
    private int collect;
    /**
     * collect is the flag read by isCollect, while collects is a separate count; nothing here
     * keeps the two in step.
     */
    private int collects;
    private int comments;

    @Override
    public boolean isCard() {
        return true;
    }

    /**
     * Only the value 1 counts as collected; 0, 2 or any other value reads false, while getCollect
     * still returns the raw int.
     */
    public boolean isCollect() {
        return collect == 1;
    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getKnowledgeResource() {
        return knowledgeResource;
    }

    public void setKnowledgeResource(String knowledgeResource) {
        this.knowledgeResource = knowledgeResource;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getCollects() {
        return collects;
    }

    public void setCollects(int collects) {
        this.collects = collects;
    }

    @Override
    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }
}
