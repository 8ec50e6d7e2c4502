package com.zalrezo.gundam.model.request;

/**
 * Starts hooking a cloud order (OpType 2003 restarts it) with the script's saved settings.
 */
public class YDLOnHookRequestInfo extends BaseMapRequestInfo {
    public int OpType;
    public long OrderID;
    public long GameID;
    public long UserId;
    public long ScriptId;
    public String HookType;
    public int AgreeSGBPay;
    public int isTry;
    public String ScriptSettingInfo;
}
