package com.zalrezo.gundam.model.request;

/**
 * Asks for one cloud-hook order's detail.
 */
public class YGJOrderDetailRequestInfo extends BaseRequestInfo {
    public long UserID;
    public long OrderID;
}
