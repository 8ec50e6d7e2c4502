/*
 * Holds the list of home-header shortcuts that a shortcuts answer returns.
 */
package com.zalrezo.gundam.fengwo.bean.respone;

import com.zalrezo.gundam.fengwo.bean.GetHomeShortcutsInfo;

import java.util.List;

/**
 * The home-header shortcuts.
 */
public class GetHomeShortcutsResultInfo {
    public List<GetHomeShortcutsInfo> Rdata;
}
