package com.zalrezo.gundam.fengwo.bean;

import java.io.Serializable;

/**
 * What the account-setup screen needs to load a game's login options and save them.
 */
public class AccountSetupExtraInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public long GameID;
    public long OrderID;
    public long ScriptID;
    public String OnlyID;
    public String ScriptSettingInfo;
}
