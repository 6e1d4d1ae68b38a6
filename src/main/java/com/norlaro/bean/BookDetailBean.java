/*
 * Carries one book's detail data: text fields, price, publisher, media links, play time, per-user
 * flags and totals, plus lists of recommendations, catalog sections, starred and regular content,
 * classify names and collected content. It implements CommentBeanInterface through getComments,
 * getId and isCard, so code written against that interface can read the comment count and id and
 * always gets false from isCard. Apart from those three overrides and the two setIsBuy overloads,
 * every method is a plain getter or setter on its own field.
 */
package com.norlaro.bean;

import com.norlaro.CommentBeanInterface;

import java.util.ArrayList;
import java.util.List;

public class BookDetailBean implements CommentBeanInterface {
    /**
     * Returned through the interface's getComments. It is a primitive, so it reads 0 until
     * setComments runs.
     */
    private int comments;
    private List<RecommendBookBean> recommendBookList;
    /**
     * Catalog sections, each a CatalogBean grouping a label with its BookContentBean entries. Like
     * the other lists except contentList, it stays null until set.
     */
    private List<CatalogBean> catalogBookContentDTOS;
    private List<BookContentBean> starContentList;
    private List<String> classifyNameList;
    private List<String> collectContent;
    /**
     * isVip and isBuy are primitive flags that read 0 until set. The Integer flags isPraise and
     * isCollect stay null instead, so callers that unbox those must check first.
     */
    private int isVip;
    private int isBuy;


    public List<RecommendBookBean> getRecommendBookList() {
        return recommendBookList;
    }

    public void setRecommendBookList(List<RecommendBookBean> recommendBookList) {
        this.recommendBookList = recommendBookList;
    }

    public List<CatalogBean> getCatalogBookContentDTOS() {
        return catalogBookContentDTOS;
    }

    public void setCatalogBookContentDTOS(List<CatalogBean> catalogBookContentDTOS) {
        this.catalogBookContentDTOS = catalogBookContentDTOS;
    }

    @Override
    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public List<String> getClassifyNameList() {
        return classifyNameList;
    }

    public void setClassifyNameList(List<String> classifyNameList) {
        this.classifyNameList = classifyNameList;
    }

    public List<BookContentBean> getStarContentList() {
        return starContentList;
    }

    public void setStarContentList(List<BookContentBean> starContentList) {
        this.starContentList = starContentList;
    }

    private String bookFor;

    public String getBookFor() {
        return bookFor;
    }

    public void setBookFor(String bookFor) {
        this.bookFor = bookFor;
    }

    /**
     * Starts at 0 rather than null, so getId returns null only after setId(null).
     */
    private Integer id = 0;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    private String bookName;

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    private String bookIntroduce;

    public String getBookIntroduce() {
        return bookIntroduce;
    }

    public void setBookIntroduce(String bookIntroduce) {
        this.bookIntroduce = bookIntroduce;
    }

    private Double bookPrice;

    public Double getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(Double bookPrice) {
        this.bookPrice = bookPrice;
    }

    private String bookClassifyName;

    public String getBookClassifyName() {
        return bookClassifyName;
    }

    public void setBookClassifyName(String bookClassifyName) {
        this.bookClassifyName = bookClassifyName;
    }

    private Integer publisherId;

    public Integer getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(Integer publisherId) {
        this.publisherId = publisherId;
    }

    private String publisherName;

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    private String bookPicture;

    public String getBookPicture() {
        return bookPicture;
    }

    public void setBookPicture(String bookPicture) {
        this.bookPicture = bookPicture;
    }

    private String bookAudio;

    public String getBookAudio() {
        return bookAudio;
    }

    public void setBookAudio(String bookAudio) {
        this.bookAudio = bookAudio;
    }

    private String bookSummary;

    public String getBookSummary() {
        return bookSummary;
    }

    public void setBookSummary(String bookSummary) {
        this.bookSummary = bookSummary;
    }

    private String mindMapping;

    public String getMindMapping() {
        return mindMapping;
    }

    public void setMindMapping(String mindMapping) {
        this.mindMapping = mindMapping;
    }

    /**
     * A nullable Integer. Unboxing it before setIsPraise runs throws NullPointerException.
     */
    private Integer isPraise;

    public Integer getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(Integer isPraise) {
        this.isPraise = isPraise;
    }

    private Integer isCollect;

    public Integer getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Integer isCollect) {
        this.isCollect = isCollect;
    }

    private Integer playMinute;

    public Integer getPlayMinute() {
        return playMinute;
    }

    public void setPlayMinute(Integer playMinute) {
        this.playMinute = playMinute;
    }

    private Integer playSecond;

    public Integer getPlaySecond() {
        return playSecond;
    }

    public void setPlaySecond(Integer playSecond) {
        this.playSecond = playSecond;
    }

    /**
     * Returns the primitive field, which either setIsBuy overload writes.
     */
    public int getIsBuy() {
        return isBuy;
    }

    /**
     * Unboxes its Integer argument, so passing null throws NullPointerException instead of storing
     * anything.
     */
    public void setIsBuy(Integer buy) {
        isBuy = buy;
    }

    /**
     * Starts as an empty ArrayList, so callers can iterate or add to it without a null check until
     * setContentList replaces it, possibly with null.
     */
    private List<BookContentBean> contentList = new ArrayList<>();
    /**
     * The three totals are Integer objects that stay null until set. Code that adds or compares
     * them must handle null first.
     */
    private Integer totalPlayCount;
    private Integer totalPriseCount;
    private Integer totalCollectCount;

    public List<BookContentBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<BookContentBean> contentList) {
        this.contentList = contentList;
    }

    public Integer getTotalPlayCount() {
        return totalPlayCount;
    }

    public void setTotalPlayCount(Integer totalPlayCount) {
        this.totalPlayCount = totalPlayCount;
    }

    public Integer getTotalPriseCount() {
        return totalPriseCount;
    }

    public void setTotalPriseCount(Integer totalPriseCount) {
        this.totalPriseCount = totalPriseCount;
    }

    public Integer getTotalCollectCount() {
        return totalCollectCount;
    }

    public void setTotalCollectCount(Integer totalCollectCount) {
        this.totalCollectCount = totalCollectCount;
    }


    /**
     * Always returns false for this type.
     */
    @Override
    public boolean isCard() {
        return false;
    }


    /**
     * The int overload. A call with an int argument resolves here rather than to
     * setIsBuy(Integer), so no boxing or unboxing happens.
     */
    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public List<String> getCollectContent() {
        return collectContent;
    }

    public void setCollectContent(List<String> collectContent) {
        this.collectContent = collectContent;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
}
