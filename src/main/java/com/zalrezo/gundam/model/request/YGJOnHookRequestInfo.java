/*
 * Adds an operation type and a game ID to the request fields of YGJOrderDetailRequestInfo.
 */
package com.zalrezo.gundam.model.request;

public class YGJOnHookRequestInfo extends YGJOrderDetailRequestInfo {
    public int OpType;

    public long GameID;
}
