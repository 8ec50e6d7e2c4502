package com.zalrezo.gundam.model.request;

/**
 * Tells the server the user closed a home module.
 */
public class HomeRequestInfo extends BaseRequestInfo {
    private long UserID;
    private String UserName;
    private int ModelID;

    public void setUserID(long userID) {
        UserID = userID;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setModelID(int modelID) {
        ModelID = modelID;
    }
}
