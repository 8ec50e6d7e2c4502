package com.zalrezo.gundam.model.request;

/**
 * Query-string request that also names the user.
 */
public class BaseRequestInfoData extends BaseRequestInfo {
    private long UserID;

    public long getUserID() {
        return UserID;
    }

    public void setUserID(long userID) {
        UserID = userID;
    }
}
