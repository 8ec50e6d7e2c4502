package com.zalrezo.gundam.model.request;

/**
 * Asks whether a user name or phone number can be used; OpType 1 checks a phone number.
 */
public class LoginCheckRequestInfo extends BaseRequestInfo {
    private String UserName;
    private int OpType;

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setOpType(int opType) {
        OpType = opType;
    }
}
