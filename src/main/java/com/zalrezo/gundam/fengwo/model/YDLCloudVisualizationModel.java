/*
 * Sends an order-receipt POST for the given request info and hands the parsed reply to the
 * caller's listener. Each call builds a new ActivityHttpHelper around that listener and the shared
 * orderReceiptJson parser, so no helper is reused between calls.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.request.YDLOrderReceiptRequestInfo;
import com.zalrezo.gundam.fengwo.model.inf.IYDLCloudVisualizationModel;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public class YDLCloudVisualizationModel implements IYDLCloudVisualizationModel {
    private ActivityHttpHelper orderReceiptHelper;

    private IAnalysisJson orderReceiptJson = new IAnalysisJson() {

        @Override
        public Object getData(String resultJson) {
            // Parses the reply body into a ResultWrapper with no declared data type.
            return HttpUtil.dataSwitch(resultJson, new TypeToken<ResultWrapper>() {
            });
        }
    };

    @Override
    public void requestOrderReceipt(IUIDataListener mUiDataListener, YDLOrderReceiptRequestInfo mReceiptRequestInfo) {
        orderReceiptHelper = new ActivityHttpHelper(mUiDataListener, orderReceiptJson);
        try {
            orderReceiptHelper.sendPostRequest(this, "http://api.example/XBY/OrderReceipt", mReceiptRequestInfo.getParams(), MyValues.getInstance().getPostTimeOut());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
