package com.zalrezo.gundam.model;

/**
 * What a share sends: a post (by id, with its script and author game) or a web page.
 */
public class ShareItemInfo {
    private long TwitterID;
    private long AuthorShareGameID;
    private String ScriptName;
    private String ShareName;
    private String ContentStr;
    private String Url;

    public long getTwitterID() {
        return TwitterID;
    }

    public long getAuthorShareGameID() {
        return AuthorShareGameID;
    }

    public String getScriptName() {
        return ScriptName;
    }

    public String getShareName() {
        return ShareName;
    }

    public void setShareName(String shareName) {
        ShareName = shareName;
    }

    public String getContentStr() {
        return ContentStr;
    }

    public void setContentStr(String contentStr) {
        ContentStr = contentStr;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
