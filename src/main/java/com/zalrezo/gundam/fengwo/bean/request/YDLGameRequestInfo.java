package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseMapRequestInfo;

/**
 * Asks for the games that can be cloud-hooked.
 */
public class YDLGameRequestInfo extends BaseMapRequestInfo {
    public long UserID;
}
