package com.zalrezo.gundam.fengwo.ui.inf;

import com.zalrezo.gundam.fengwo.adapter.GetHomeShortcutsRecyclerAdapter;

/**
 * The home header, which shows the shortcuts.
 */
public interface IHomeHeaderView {
    GetHomeShortcutsRecyclerAdapter getGetHomeShortcutsRecyclerAdapter();
}
