/*
 * Extends the base post with the fields a list row needs: a display type, a forwarded post, script
 * download data and link fields for an ad or topic. Most fields are read-only from outside.
 */
package com.zalrezo.gundam.model;

/**
 * A post in a list: its script, the ad or topic it may link to, and the post it forwards.
 */
public class TwitterInfo extends WeiBoContentInfo {
    /**
     * The class is serializable through WeiBoContentInfo. Keeping this id fixed lets stored
     * objects still load after fields are added.
     */
    private static final long serialVersionUID = 1L;

    public boolean SportYGJ;
    /** Set locally when the post was listed by a search. */
    public transient boolean fromSearchActivity;

    private int ShowType;
    private int Attention;
    private int IfReTrans;
    /**
     * Holds the same type, so a forwarded post can carry its own TranInfo in turn.
     */
    private TwitterInfo TranInfo;

    private String ScriptName;
    private String ScriptIco;
    private String ScriptPath;
    private String ScriptVersion;
    private String OnlyID;
    private String EncryptKey;
    private int IsEncrypt;

    private long STID;
    private String STitle;
    private String Url;
    private String AdName;
    private String AdAddUrl;
    private int AdObject;
    private int IfBrower;

    public int getShowType() {
        return ShowType;
    }

    /**
     * This is the only setter, so the follow state can be changed locally without parsing the post
     * again.
     */
    public void setAttention(int attention) {
        Attention = attention;
    }

    public int getIfReTrans() {
        return IfReTrans;
    }

    public TwitterInfo getTranInfo() {
        return TranInfo;
    }

    public String getScriptName() {
        return ScriptName;
    }

    public String getScriptIco() {
        return ScriptIco;
    }

    public String getScriptPath() {
        return ScriptPath;
    }

    public String getScriptVersion() {
        return ScriptVersion;
    }

    public String getOnlyID() {
        return OnlyID;
    }

    public String getEncryptKey() {
        return EncryptKey;
    }

    public int getIsEncrypt() {
        return IsEncrypt;
    }

    public long getSTID() {
        return STID;
    }

    public String getSTitle() {
        return STitle;
    }

    public String getUrl() {
        return Url;
    }

    public String getAdName() {
        return AdName;
    }

    public String getAdAddUrl() {
        return AdAddUrl;
    }

    public int getAdObject() {
        return AdObject;
    }

    public int getIfBrower() {
        return IfBrower;
    }
}
