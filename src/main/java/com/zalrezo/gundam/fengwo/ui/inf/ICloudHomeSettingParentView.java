package com.zalrezo.gundam.fengwo.ui.inf;

/**
 * The frame around the script settings, told how their refresh went.
 */
public interface ICloudHomeSettingParentView {
    void startRefreshView();

    void refreshViewDone();

    void refreshViewEmpty();
}
