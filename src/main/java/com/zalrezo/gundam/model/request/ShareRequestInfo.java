/*
 * Holds who shared a post (user id and nickname) and which post was shared; the constructor sets
 * all three, and nothing changes them later.
 */
package com.zalrezo.gundam.model.request;

/**
 * Reports that a user shared a post.
 */
public class ShareRequestInfo extends BaseRequestInfo {
    private long UserID;
    private long TwitterID;
    private String NickName;

    public ShareRequestInfo(long userID, long twitterID, String nickName) {
        UserID = userID;
        TwitterID = twitterID;
        NickName = nickName;
    }
}
