package com.zalrezo.gundam.fengwo.bean;

/**
 * A way a game can be hooked ("XTH" or "XBY") and its name.
 */
public class YDLHookModeInfo {
    public String HookType;
    public String HookName;
}
