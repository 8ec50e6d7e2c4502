package com.zalrezo.gundam.fengwo.bean;

/**
 * A bottom tab's default icons and text.
 */
public class TabInfo {
    public int normalRes;
    public int pressRes;
    public String text;
}
