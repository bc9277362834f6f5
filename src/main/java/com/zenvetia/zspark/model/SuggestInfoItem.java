/*
 * Read-only view of one feedback entry: its id, text, images, when it was sent, and the reply with
 * its time, with times kept as display strings.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;
import java.util.List;

/**
 * A feedback of the user and its reply; suggeststate tells how far it got.
 */
public class SuggestInfoItem implements Serializable {
    private int pid;
    private String content;
    /**
     * getImglist returns this list itself, not a copy, so changing it changes the item; it is null
     * when the reply has no images field.
     */
    private List<String> imglist;
    private String inserttimestr;
    private String reply;
    private String replytimestr;
    /**
     * Held as a String, so compare it as text with equals.
     */
    private String suggeststate;

    public int getPid() {
        return pid;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImglist() {
        return imglist;
    }

    public String getInserttimestr() {
        return inserttimestr;
    }

    public String getReply() {
        return reply;
    }

    public String getReplytimestr() {
        return replytimestr;
    }

    public String getSuggeststate() {
        return suggeststate;
    }
}
