/*
 * Request fields for a hook-check call, each sent by getParams under its lowercased name, such as
 * scriptid.
 */
package com.zalrezo.gundam.model.request;

/**
 * 检测是否挂存活请求参数
 */
public class HookCheckRequestInfo extends BaseMapRequestInfo {
    public long ScriptID;

    public String OnlyID;

    public long UserId;

    public String UserName;

    public long OrderId;

    public int AgreeSGBPay;

    public String ScriptSettingInfo;
}
