package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseMapRequestInfo;

/**
 * Asks for a game's scripts of one hook type.
 */
public class SZScriptListRequestInfo extends BaseMapRequestInfo {
    public long UserId;
    public long GameId;
    public String HookType;
}
