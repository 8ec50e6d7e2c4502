package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * Names the user in the signed URL of a hook web page.
 */
public class HookDetailInfo extends BaseRequestInfo {
    private long UserId;
    private String UserName;

    public void setUserId(long userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
