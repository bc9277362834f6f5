/*
 * Holds one news item: ids, a type, a display type, up to three icon urls, titles, a description,
 * a video url, a topic flag, read, like and share counts, a hot flag and a creation time. Two
 * constructors build an instance, one with the creation time and one without, and every field can
 * be replaced later through its setter. No method computes or validates anything, and the class is
 * Serializable so an item can be passed whole.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class NewInfo implements Serializable {
    private int newsid;
    private int newstype;
    /**
     * An int display type stored apart from newstype; this class ties neither value to which of
     * the three icon urls are filled.
     */
    private int show_type;
    /**
     * A numeric image id stored beside the icon url strings; nothing here derives one from the
     * other.
     */
    private int icon_sysimgid;
    private String icon_url;
    private String icon_url2;
    private String icon_url3;
    private String title;
    private String minititle;
    private String desprition;
    private String video_url;
    /**
     * Kept as a String while is_hot is an int, so the two flags are compared differently by
     * callers.
     */
    private String is_topic;
    /**
     * readnum, goodnum and sharenum are plain ints set once by the constructor and changed only
     * through their setters; nothing here increments them.
     */
    private int readnum;
    private int goodnum;
    private int sharenum;
    private int is_hot;
    private String createtime;

    /**
     * The seventeen-argument form sets every field, createtime included; for example, passing a
     * time string as the last argument makes getCreatetime return that same string.
     */
    public NewInfo(int newsid, int newstype, int show_type, int icon_sysimgid, String icon_url,
                   String icon_url2, String icon_url3, String title, String minititle,
                   String desprition, String video_url, String is_topic, int readnum, int goodnum,
                   int sharenum, int is_hot,String createtime) {
        this.newsid = newsid;
        this.newstype = newstype;
        this.show_type = show_type;
        this.icon_sysimgid = icon_sysimgid;
        this.icon_url = icon_url;
        this.icon_url2 = icon_url2;
        this.icon_url3 = icon_url3;
        this.title = title;
        this.minititle = minititle;
        this.desprition = desprition;
        this.video_url = video_url;
        this.is_topic = is_topic;
        this.readnum = readnum;
        this.goodnum = goodnum;
        this.sharenum = sharenum;
        this.is_hot = is_hot;
        this.createtime = createtime;
    }

    /**
     * The sixteen-argument form sets every field except createtime, which stays null until
     * setCreatetime is called, so a caller reading getCreatetime after this constructor must allow
     * for null.
     */
    public NewInfo(int newsid, int newstype, int show_type, int icon_sysimgid, String icon_url, String icon_url2, String icon_url3, String title, String minititle, String desprition, String video_url, String is_topic, int readnum, int goodnum, int sharenum, int is_hot) {
        this.newsid = newsid;
        this.newstype = newstype;
        this.show_type = show_type;
        this.icon_sysimgid = icon_sysimgid;
        this.icon_url = icon_url;
        this.icon_url2 = icon_url2;
        this.icon_url3 = icon_url3;
        this.title = title;
        this.minititle = minititle;
        this.desprition = desprition;
        this.video_url = video_url;
        this.is_topic = is_topic;
        this.readnum = readnum;
        this.goodnum = goodnum;
        this.sharenum = sharenum;
        this.is_hot = is_hot;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getIcon_url2() {
        return icon_url2;
    }

    public void setIcon_url2(String icon_url2) {
        this.icon_url2 = icon_url2;
    }

    public String getIcon_url3() {
        return icon_url3;
    }

    public void setIcon_url3(String icon_url3) {
        this.icon_url3 = icon_url3;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public int getNewsid() {
        return newsid;
    }

    public void setNewsid(int newsid) {
        this.newsid = newsid;
    }

    public int getNewstype() {
        return newstype;
    }

    public void setNewstype(int newstype) {
        this.newstype = newstype;
    }

    public int getIcon_sysimgid() {
        return icon_sysimgid;
    }

    public void setIcon_sysimgid(int icon_sysimgid) {
        this.icon_sysimgid = icon_sysimgid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMinititle() {
        return minititle;
    }

    public void setMinititle(String minititle) {
        this.minititle = minititle;
    }

    public String getDesprition() {
        return desprition;
    }

    public void setDesprition(String desprition) {
        this.desprition = desprition;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getIs_topic() {
        return is_topic;
    }

    public void setIs_topic(String is_topic) {
        this.is_topic = is_topic;
    }

    public int getReadnum() {
        return readnum;
    }

    public void setReadnum(int readnum) {
        this.readnum = readnum;
    }

    public int getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(int goodnum) {
        this.goodnum = goodnum;
    }

    public int getSharenum() {
        return sharenum;
    }

    public void setSharenum(int sharenum) {
        this.sharenum = sharenum;
    }
}
