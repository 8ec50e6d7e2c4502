package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseMapRequestInfo;

/**
 * Saves the game account (channel, login type, name, encrypted password) an order hooks with.
 */
public class YGJUpdateLoginInfo extends BaseMapRequestInfo {
    public long UserID;
    public long GameID;
    public long OrderID;
    public long ScriptID;
    public String OnlyID;
    public String LoginChannel;
    public String LoginType;
    public String LoginName;
    public String LoginPwd;
    public String ScriptSettingInfo;
}
