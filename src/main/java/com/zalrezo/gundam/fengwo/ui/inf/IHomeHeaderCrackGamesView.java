/*
 * Header list of recent order games that can be refreshed, optionally hidden, and given or
 * stripped of a hide/open layout.
 */
package com.zalrezo.gundam.fengwo.ui.inf;

import com.zalrezo.gundam.fengwo.bean.RecentOrderGameInfo;

import java.util.List;

public interface IHomeHeaderCrackGamesView {
    void refreshAdapter(List<RecentOrderGameInfo> data);
    void refreshAdapter(List<RecentOrderGameInfo> data, boolean isHide);
    void addHideOrOpenLayout();
    void removeHideOrOpenLayout();
}
