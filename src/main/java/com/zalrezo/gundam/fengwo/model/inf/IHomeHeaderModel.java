package com.zalrezo.gundam.fengwo.model.inf;

import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * Loads the home header's shortcuts.
 */
public interface IHomeHeaderModel {
    void loadGetHomeShortcutsData(IUIDataListener mListener);
}
