package com.zalrezo.gundam.fengwo.bean.request;

/**
 * Confirms a step of a cloud order to the server: OpType 3 after a start, 5 otherwise.
 */
public class YDLOrderReceiptRequestInfo extends YDLOrderRequesInfo {
    public long OrderId;
    public int OpType;
    public String XBYSessionId;
    public boolean IsTimeOut;
}
