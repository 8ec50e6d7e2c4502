package com.zalrezo.gundam.fengwo.bean;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * Reads or saves one order's script settings; fromWhere is 0 when opened outside an order.
 */
public class CloudHookScriptRequestInfo extends BaseRequestInfo {
    public long GameID;
    public long ScriptID;
    public String OnlyID;
    public String OrderID;
    public String ScriptSettingInfo;
    public int fromWhere;
}
