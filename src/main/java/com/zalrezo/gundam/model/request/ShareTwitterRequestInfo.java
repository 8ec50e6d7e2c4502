/*
 * Holds the fields of a quote share: the sharing user and the comment text, a user and post pair,
 * a second user and post pair marked as the ones being shared, and a script id. Each field has
 * only a setter, and this class never reads any of them back.
 */
package com.zalrezo.gundam.model.request;

/**
 * Shares (quotes) a post with a comment.
 */
public class ShareTwitterRequestInfo extends BaseRequestInfo {
    private long ShareUserID;
    private String ShareContent;
    private long UserID;
    private long TwitterID;
    private long BeShareUserID;
    private long BeShareTwitterID;
    private long ScriptID;

    public void setShareUserID(long shareUserID) {
        ShareUserID = shareUserID;
    }

    public void setShareContent(String shareContent) {
        ShareContent = shareContent;
    }

    public void setUserID(long userID) {
        UserID = userID;
    }

    public void setTwitterID(long twitterID) {
        TwitterID = twitterID;
    }

    public void setBeShareUserID(long beShareUserID) {
        BeShareUserID = beShareUserID;
    }

    public void setBeShareTwitterID(long beShareTwitterID) {
        BeShareTwitterID = beShareTwitterID;
    }

    public void setScriptID(long scriptID) {
        ScriptID = scriptID;
    }
}
