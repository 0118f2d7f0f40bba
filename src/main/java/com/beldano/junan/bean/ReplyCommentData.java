package com.beldano.junan.bean;

import java.io.Serializable;

/**
 * One reply to a comment.
 */
public class ReplyCommentData implements Serializable {

    public String userName;
    public String userHeader;
    public String content;
    public String time;
}
