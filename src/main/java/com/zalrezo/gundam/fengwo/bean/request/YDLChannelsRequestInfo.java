package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseMapRequestInfo;

/**
 * Asks which hook channels a game's script offers.
 */
public class YDLChannelsRequestInfo extends BaseMapRequestInfo {
    public long UserID;
    public long GameId;
    public long ScriptID;
    public String OnlyID;
}
