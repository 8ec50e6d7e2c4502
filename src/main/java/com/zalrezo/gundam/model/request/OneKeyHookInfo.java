package com.zalrezo.gundam.model.request;

/**
 * Names the user in the signed one-key-hook page URL.
 */
public class OneKeyHookInfo extends BaseRequestInfo {
    private long UserId;
    private String UserName;

    public void setUserId(long userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
