/*
 * Recycler list view contract extended with adding a given header view and removing the header.
 */
package com.zalrezo.gundam.fengwo.ui.inf;

import android.view.View;

import com.zalrezo.gundam.wight.base.ui.inf.IRecyclerLoadView;

/**
 * 类描述：脚本
 */

public interface ICloudHookScriptListView extends IRecyclerLoadView {
    void iAddHeaderView(View view);
    void removeHeader();
}
