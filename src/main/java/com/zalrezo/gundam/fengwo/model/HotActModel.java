/*
 * Fetches the topic list with a GET request carrying the base request parameters. It hands the
 * parsed ResultWrapper<TopicsResultTotalInfo> to the listener through ActivityHttpHelper. While
 * parsing, analysisJson also stores the notices' MaxTime in shared preferences under
 * "GetSTListNotice".
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.TopicsResultTotalInfo;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.model.inf.IHttpModel;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public class HotActModel implements IHttpModel {

    @Override
    public void loadData(IUIDataListener mListener) {
        String url = null;
        try {
            // If toPrames throws, url stays null and is still passed to sendGetRequest.
            url = "http://app.appserver.example/api/GetSTListV1?"
                    + new BaseRequestInfo().toPrames();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The helper is built on the first call only, so its listener is the one passed first.
        // Later calls reuse it.
        if (activityHttpHelper == null) {
            activityHttpHelper = new ActivityHttpHelper(mListener,
                    analysisJson);
        }
        try {
            activityHttpHelper.sendGetRequest(this, url,
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ActivityHttpHelper activityHttpHelper;
    private IAnalysisJson analysisJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            ResultWrapper<TopicsResultTotalInfo> mResult = HttpUtil.dataSwitch(json,
                    new TypeToken<ResultWrapper<TopicsResultTotalInfo>>() {
                    });
            // An error reply, or one without data or notices, is delivered as it is.
            if (mResult != null && mResult.getData() != null && mResult.getData().notices != null) {
                // Saving here runs for every parsed reply that carries notices, before the
                // listener sees the result.
                String maxTime = mResult.getData().notices.MaxTime;
                SharepreferenceUtils.setSharedPreferencesToString("GetSTListNotice", maxTime);
            }
            return mResult;
        }
    };
    @Override
    public void loadData(IUIDataListener mListener, Object object) {

    }
}
