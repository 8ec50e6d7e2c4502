package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * An app version the server offers. The answer's top level holds the three kinds of update:
 * FUpdate (forced), OUpdate (optional) and ZUpdate (shown in a dialog).
 */
public class UpdateInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int VersionCode;
    private String AppName;
    private String Url;
    private int IsCompulsory;
    private UpdateInfo FUpdate;
    private UpdateInfo OUpdate;
    private UpdateInfo ZUpdate;

    public int getVersionCode() {
        return VersionCode;
    }

    public String getAppName() {
        return AppName;
    }

    public String getUrl() {
        return Url;
    }

    public int getIsCompulsory() {
        return IsCompulsory;
    }

    public void setIsCompulsory(int isCompulsory) {
        IsCompulsory = isCompulsory;
    }

    public UpdateInfo getFUpdate() {
        return FUpdate;
    }

    public UpdateInfo getOUpdate() {
        return OUpdate;
    }

    public UpdateInfo getZUpdate() {
        return ZUpdate;
    }
}
