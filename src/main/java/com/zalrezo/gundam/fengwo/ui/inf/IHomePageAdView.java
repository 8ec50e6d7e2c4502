package com.zalrezo.gundam.fengwo.ui.inf;

import com.zalrezo.gundam.model.AdResultInfoItem;

import java.util.List;

/**
 * The home banner: its pages, page dots and current page.
 */
public interface IHomePageAdView {
    void refreshDataUI(List<AdResultInfoItem> list);

    void addSelectPointUI(int count, int selected);

    void setViewPagerForIndex(int index);

    int getCurrentItemIndex();
}
