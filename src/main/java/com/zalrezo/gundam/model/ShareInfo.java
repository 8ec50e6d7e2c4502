/*
 * One entry in the share panel: a drawable resource id, a label and the Umeng platform it stands
 * for. It has only getters and setters.
 */
package com.zalrezo.gundam.model;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * A share target in the share panel: its icon, name and platform.
 */
public class ShareInfo {
    private int icoId;
    private String name;
    private SHARE_MEDIA mShare_MEDIA;

    public int getIcoId() {
        return icoId;
    }

    public void setIcoId(int icoId) {
        this.icoId = icoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SHARE_MEDIA getmShare_MEDIA() {
        return mShare_MEDIA;
    }

    public void setmShare_MEDIA(SHARE_MEDIA mShare_MEDIA) {
        this.mShare_MEDIA = mShare_MEDIA;
    }
}
