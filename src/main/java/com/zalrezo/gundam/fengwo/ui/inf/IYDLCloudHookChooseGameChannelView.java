/*
 * Channel chooser contract that hands a presenter its request info, its Context and the recycler
 * load view for results.
 */
package com.zalrezo.gundam.fengwo.ui.inf;

import android.content.Context;

import com.zalrezo.gundam.fengwo.bean.request.YDLChannelsRequestInfo;
import com.zalrezo.gundam.wight.base.ui.inf.IRecyclerLoadView;

/**
 * 类描述：易多联---托管频道
 */

public interface IYDLCloudHookChooseGameChannelView {
    YDLChannelsRequestInfo getRequestInfo();

    Context getCurrContext();

    IRecyclerLoadView getIRecyclerLoadView();
}
