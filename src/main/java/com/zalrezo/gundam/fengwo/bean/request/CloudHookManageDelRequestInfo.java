package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseMapRequestInfo;

/**
 * Deletes one of the user's cloud-hook orders.
 */
public class CloudHookManageDelRequestInfo extends BaseMapRequestInfo {
    public long UserID;
    public long OrderID;
}
