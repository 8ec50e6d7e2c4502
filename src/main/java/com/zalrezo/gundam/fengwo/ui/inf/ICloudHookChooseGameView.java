/*
 * Recycler list view contract that also lets a presenter add or remove its header.
 */
package com.zalrezo.gundam.fengwo.ui.inf;

import com.zalrezo.gundam.wight.base.ui.inf.IRecyclerLoadView;

/**
 * 类描述：选择一键托管游戏
 */

public interface ICloudHookChooseGameView extends IRecyclerLoadView  {

    public void addHeader();

    public void removeHeader();
}
