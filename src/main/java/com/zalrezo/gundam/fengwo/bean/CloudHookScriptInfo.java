package com.zalrezo.gundam.fengwo.bean;

/**
 * A script's saved settings as the script-setting answers give them.
 */
public class CloudHookScriptInfo {
    public long ScriptID;
    public String OnlyID;
    public String ScriptSettingInfo;
}
