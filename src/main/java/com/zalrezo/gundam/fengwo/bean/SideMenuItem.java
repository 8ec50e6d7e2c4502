package com.zalrezo.gundam.fengwo.bean;

/**
 * A drawer row: its icon (also its item id), its text and whether it shows a red dot.
 */
public class SideMenuItem {
    public int iconRes;
    public int textRes;
    public boolean showRedPoint;

    public SideMenuItem(int iconRes, int textRes, boolean showRedPoint) {
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.showRedPoint = showRedPoint;
    }
}
