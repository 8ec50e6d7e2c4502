package com.zalrezo.gundam.model;

import com.zalrezo.gundam.tools.ad.bean.AdBaseInfo;

/**
 * An ad: the page and slot it shows in, its date window and image. Its name and link are the
 * inherited Title and url (the server also calls them AdName and AdUrl).
 */
public class AdResultInfoItem extends AdBaseInfo {
    private static final long serialVersionUID = 1L;

    private int AdPage;
    private int AdType;
    private String AdImg;
    private String EffectTime;
    private String EndTime;
    private String UpdateTime;

    public int getAdPage() {
        return AdPage;
    }

    public int getAdType() {
        return AdType;
    }

    public String getAdImg() {
        return AdImg;
    }

    public void setAdImg(String adImg) {
        AdImg = adImg;
    }

    public String getEffectTime() {
        return EffectTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setAdName(String adName) {
        Title = adName;
    }

    public void setAdUrl(String adUrl) {
        url = adUrl;
    }
}
