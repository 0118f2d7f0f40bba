/*
 * The same shape serves both as a message kind and as one message, so a given answer may leave
 * some fields unset. createTime is kept as a String, not a number, and nothing here converts it.
 */
package com.beldano.junan.bean;

/**
 * A message kind with its latest message and unread count; also one message.
 */
public class MessageCenterBean {

    private String title;
    private String msgContent;
    private int msgType;
    private String msgTypeName;
    private int notReadNum;
    private String icon;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsgTypeName() {
        return msgTypeName;
    }

    public int getNotReadNum() {
        return notReadNum;
    }

    public String getIcon() {
        return icon;
    }

    public String getCreateTime() {
        return createTime;
    }
}
