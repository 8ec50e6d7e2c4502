package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * A topic or activity page; SType says what it is, IfBrower 1 opens it in the browser and
 * fromWhere tells which screen opened it.
 */
public class TopicsInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private long ID;
    private String STitle;
    private String Url;
    private int SType;
    private int IfBrower;
    private int fromWhere;

    public long getID() {
        return ID;
    }

    public String getSTitle() {
        return STitle;
    }

    public void setSTitle(String sTitle) {
        STitle = sTitle;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getSType() {
        return SType;
    }

    public int getIfBrower() {
        return IfBrower;
    }

    public int getFromWhere() {
        return fromWhere;
    }

    public void setFromWhere(int fromWhere) {
        this.fromWhere = fromWhere;
    }
}
