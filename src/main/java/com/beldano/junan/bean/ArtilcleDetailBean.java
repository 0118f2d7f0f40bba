/*
 * Carries several server shapes in one class: the article detail read through getters, and public
 * fields for sign-up form items, nested items in list, and the signUp flag. Among the private
 * fields, only content, isFavorite and hasThumsUp have setters, so these are the article values a
 * screen can change after loading.
 */
package com.beldano.junan.bean;

import java.util.List;
import com.lwkandroid.imagepicker.data.ImageBean;

/**
 * An article's detail; also one item of a certificate sign-up form (title, type 1 text,
 * 2 single choice, 3/4 tags, 5 images; options; the answer in content), a sign-up's detail
 * (its form items in list) and the is-signed-up answer (signUp).
 */
public class ArtilcleDetailBean {

    public String title;
    private String author;
    private String content;
    private long createTime;
    private int readedCount;
    private String isFavorite;
    private String hasThumsUp;
    public String hasContest;
    private String hasVideo;
    private String videoTitle;
    private String videoUrl;
    /**
     * type and isRequire are plain ints, so a value never filled in reads as 0, not null.
     */
    public int type;
    public int isRequire;
    public String name;
    public String selected;
    public List<String> options;
    public List<BaseType> tags;
    public List<ImageBean> resultList;
    public String img;
    public String payMoney;
    public String status;
    /**
     * Uses this same class for nesting, so each form item of a sign-up detail is read through the
     * same fields as the outer object.
     */
    public List<ArtilcleDetailBean> list;
    public int signUp;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getReadedCount() {
        return readedCount;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getHasThumsUp() {
        return hasThumsUp;
    }

    public void setHasThumsUp(String hasThumsUp) {
        this.hasThumsUp = hasThumsUp;
    }

    public String getHasContest() {
        return hasContest;
    }

    public String getHasVideo() {
        return hasVideo;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
