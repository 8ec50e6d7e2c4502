/*
 * Posts an order-list request and parses the reply into a ResultWrapper of YDLOrderResultInfo.
 * Only loadData(IUIDataListener, Object) sends anything: it expects a YDLOrderRequesInfo and posts
 * its parameters with the post timeout through a helper built on first use. json then decodes the
 * response.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.request.YDLOrderRequesInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YDLOrderResultInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.model.inf.IHttpModel;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * @描述 订单列表请求及返回数据解析
 */
public class YDLCloudOrderListModel implements IHttpModel {

    private ActivityHttpHelper activityHttpHelper;

    @Override
    public void loadData(IUIDataListener mListener) {

    }

    @Override
    public void loadData(IUIDataListener mListener, Object object) {

        if (activityHttpHelper == null) {
            activityHttpHelper = new ActivityHttpHelper(mListener, json);
        }
        // The cast is outside the try, so a wrong type throws to the caller, while a null object
        // fails at getParams inside the try and is printed.
        YDLOrderRequesInfo info = (YDLOrderRequesInfo) object;
        try {
            activityHttpHelper.sendPostRequest(this, "http://cloud.service.example/Order/OrderList", info.getParams(), MyValues.getInstance().getPostTimeOut());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Declared after loadData but initialized during construction, so it is set before any call
     * can use it.
     */
    private IAnalysisJson json = new IAnalysisJson() {

        @Override
        public Object getData(String data) {
            return HttpUtil.dataSwitch(data, new TypeToken<ResultWrapper<YDLOrderResultInfo>>() {
            });
        }
    };


}
