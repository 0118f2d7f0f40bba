/*
 * Holds one comment: author name and avatar, time, text, reply count, like count, whether the
 * current user liked it, and its replies. Only the reply count, like count, like flag and reply
 * list have setters. The id, author, time and text can only be read.
 */
package com.beldano.junan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One comment on an article, with its replies.
 */
public class ArticleCommentData implements Serializable {

    private String id;
    private String userName;
    private String userHeader;
    private String time;
    private String content;
    /**
     * A separate counter, not worked out from replyList, so setting one leaves the other
     * unchanged.
     */
    private int replyNum;
    private int thumsUpNum;
    /**
     * A string flag rather than a boolean, so callers compare its text.
     */
    private String hasThumsUp;
    private List<ReplyCommentData> replyList;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public int getThumsUpNum() {
        return thumsUpNum;
    }

    public void setThumsUpNum(int thumsUpNum) {
        this.thumsUpNum = thumsUpNum;
    }

    public String getHasThumsUp() {
        return hasThumsUp;
    }

    public void setHasThumsUp(String hasThumsUp) {
        this.hasThumsUp = hasThumsUp;
    }

    public List<ReplyCommentData> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyCommentData> replyList) {
        this.replyList = replyList;
    }
}
