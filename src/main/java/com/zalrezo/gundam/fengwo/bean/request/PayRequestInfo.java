package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * Opens the VIP pay page; PayBusType says which screen asked for it.
 */
public class PayRequestInfo extends BaseRequestInfo {
    public int PayBusType;
}
