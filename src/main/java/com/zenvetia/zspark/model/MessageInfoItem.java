/*
 * Holds one message row as mutable fields: ids, type, text, phone number, link, image, read mark
 * and time, each with a plain getter and setter. No method checks or converts values, so whatever
 * a caller sets is exactly what it reads back.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * A push message as the message table stores it.
 */
public class MessageInfoItem implements Serializable {
    private String msgId;
    /**
     * Defaults to 0 when unset.
     */
    private int sessionId;
    private String msgtype;
    private String text;
    private String phoneNumber;
    private String msgUrl;
    private String msgImage;
    /**
     * An int rather than a boolean, so values other than 0 and 1 are stored as given; it defaults
     * to 0.
     */
    private int isRead;
    /**
     * Kept as text, with no parsing or format check here.
     */
    private String msgTime;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    public void setMsgUrl(String msgUrl) {
        this.msgUrl = msgUrl;
    }

    public String getMsgImage() {
        return msgImage;
    }

    public void setMsgImage(String msgImage) {
        this.msgImage = msgImage;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }
}
