package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseMapRequestInfo;

/**
 * Asks for the ways a game can be hooked.
 */
public class YDLHookModeRequestInfo extends BaseMapRequestInfo {
    public long UserID;
    public long GameID;
}
