package com.zalrezo.gundam.fengwo.bean;

/**
 * A home-header shortcut: its name, icon and where it leads.
 */
public class GetHomeShortcutsInfo {
    public String Name;
    public String Icon;
    public String Url;
}
