package com.zalrezo.gundam.tools.preparadata.bean;

/**
 * A bottom tab the server configures: its text and its normal (Icon) and selected (Icon1) icons.
 */
public class HomeShortcuts {
    public String Name;
    public String Icon;
    public String Icon1;
}
