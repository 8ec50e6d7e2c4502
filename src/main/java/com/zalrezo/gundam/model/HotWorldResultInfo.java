package com.zalrezo.gundam.model;

import java.util.List;

/**
 * The hot search keywords: the answer holds them in rdata, each row names one in KeyTitle.
 */
public class HotWorldResultInfo {
    private String KeyTitle;
    private List<HotWorldResultInfo> rdata;

    public String getKeyTitle() {
        return KeyTitle;
    }

    public List<HotWorldResultInfo> getRdata() {
        return rdata;
    }
}
