/*
 * Records one download's data: id, book name, image, path, two Long size counters, a transfer
 * percentage, an object name, two boolean flags and a BookDetailBean reference. Every method is a
 * plain getter or setter.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class DownLoadbean implements Serializable {
    /**
     * A fresh bean has id 0 and both flags false.
     */
    private Integer id = 0;
    /**
     * The flag fields are capitalized. setDownload and setDownloadSecess assign them without
     * this., which works because the lowercase parameters do not shadow them.
     */
    private boolean Download = false;
    private  boolean DownloadSecess=false;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {

        this.id = id;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    private String bookname;

    public String getBookimage() {
        return bookimage;
    }

    public void setBookimage(String bookimage) {
        this.bookimage = bookimage;
    }

    private String bookimage;

    public String getDownloadpath() {
        return downloadpath;
    }

    public void setDownloadpath(String downloadpath) {
        this.downloadpath = downloadpath;
    }

    private String downloadpath;

    public boolean isDownload() {
        return Download;
    }

    public void setDownload(boolean download) {
        Download = download;
    }

    /**
     * downloadsize and filesize are Long objects that stay null until set. Unboxing either one
     * earlier throws NullPointerException.
     */
    private Long downloadsize;

    public Long getDownloadsize() {
        return downloadsize;
    }

    public void setDownloadsize(Long downloadsize) {
        this.downloadsize = downloadsize;
    }

    public Long getFilesize() {
        return filesize;
    }

    public void setFilesize(Long filesize) {
        this.filesize = filesize;
    }

    private Long filesize;

    public boolean isDownloadSecess() {
        return DownloadSecess;
    }

    public void setDownloadSecess(boolean downloadSecess) {
        DownloadSecess = downloadSecess;
    }
    private String objectname;

    public String getObjectname() {
        return objectname;
    }

    public void setObjectname(String objectname) {
        this.objectname = objectname;
    }
    /**
     * A plain int with no range check, so the setter stores any value it is given.
     */
    private int transferPercentage;

    public int getTransferPercentage() {
        return transferPercentage;
    }

    public void setTransferPercentage(int transferPercentage) {
        this.transferPercentage = transferPercentage;
    }

    /**
     * Holds a reference to a BookDetailBean, null until setMbean runs.
     */
    private BookDetailBean mbean;

    public BookDetailBean getMbean() {
        return mbean;
    }

    public void setMbean(BookDetailBean mbean) {
        this.mbean = mbean;
    }
}
