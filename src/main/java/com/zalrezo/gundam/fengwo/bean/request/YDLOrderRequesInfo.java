package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseMapRequestInfo;

/**
 * A POST request that names the user: the base of the cloud order and article requests.
 */
public class YDLOrderRequesInfo extends BaseMapRequestInfo {
    public long UserID;
    public String UserName;
}
