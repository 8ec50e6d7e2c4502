package com.zalrezo.gundam.model.request;

/**
 * Names the user in the version check.
 */
public class OneKeyHookPostInfo extends BaseMapRequestInfo {
    private long UserId;
    private String UserName;

    public void setUserId(long userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
