/*
 * A plain holder for a push payload's fields. It is filled from outside and read through getters,
 * and nothing is checked or parsed here.
 */
package com.zalrezo.gundam.model;

/**
 * A push message's payload. ifTest 1 marks a test push; userlist is a comma-separated list of
 * user ids.
 */
public class JPushModeInfo {
    private String title;
    private String content;
    private String ico;
    private String url;
    private int ifTest;
    private String version;
    /**
     * Kept as the raw comma-separated string, so whoever reads it has to split it into ids and
     * parse them.
     */
    private String userlist;
    private long twitterid;
    private long userid;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIco() {
        return ico;
    }

    public String getUrl() {
        return url;
    }

    public int getIfTest() {
        return ifTest;
    }

    public String getVersion() {
        return version;
    }

    public String getUserlist() {
        return userlist;
    }

    public long getTwitterid() {
        return twitterid;
    }

    public long getUserid() {
        return userid;
    }
}
