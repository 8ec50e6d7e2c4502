package com.zalrezo.gundam.fengwo.ui.inf;

import com.zalrezo.gundam.fengwo.bean.respone.YDLOrderResultInfo;
import com.kaopu.core.basecontent.loadstate.inf.IloadViewResult;

/**
 * The order list screen: load state and the loaded orders.
 */
public interface IYDLCloudOrderListView extends IloadViewResult {
    void addViewPagerChild(YDLOrderResultInfo orderInfo);
}
