package com.zalrezo.gundam.fengwo.ui.inf;

import com.zalrezo.gundam.wight.base.ui.inf.IRecyclerLoadView;

/**
 * 类描述：添加游戏
 */

public interface ICloudHookAddGameView extends IRecyclerLoadView {
}
