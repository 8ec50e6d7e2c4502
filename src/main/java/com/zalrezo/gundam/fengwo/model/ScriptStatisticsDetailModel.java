/*
 * Loads header detail data for the statistics screen from a request the caller builds.
 * loadData(IUIDataListener, Object) takes a ready ScriptDAUDetailListRequestInfo in object, so the
 * caller chooses every query field. The method appends the rendered parameters to the endpoint and
 * sends a GET; mJson parses the reply into a ResultRdataWrapper of ScriptDAUDetailListInfo.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.ScriptDAUDetailListInfo;
import com.zalrezo.gundam.fengwo.bean.request.ScriptDAUDetailListRequestInfo;
import com.zalrezo.gundam.model.response.ResultRdataWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.model.inf.IHttpModel;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * @说明 数据统计下面头部详情
 */
public class ScriptStatisticsDetailModel implements IHttpModel {

    private ActivityHttpHelper activityHttpHelper;
    private IAnalysisJson mJson = new IAnalysisJson() {

        @Override
        public Object getData(String data) {
            return HttpUtil.dataSwitch(data, new TypeToken<ResultRdataWrapper<ScriptDAUDetailListInfo>>() {
            });
        }
    };

    @Override
    public void loadData(IUIDataListener mListener, Object object) {
        // The cast sits outside the try, so a wrong type throws ClassCastException to the caller;
        // a null object passes the cast and then fails at toPrames inside the try, where it is
        // only printed.
        ScriptDAUDetailListRequestInfo requestInfo = (ScriptDAUDetailListRequestInfo) object;
        try {
            String baseurl = "http://api.service.example/api/UserDAUDetail?";
            String params = requestInfo.toPrames();
            String url = baseurl + params;
            if (activityHttpHelper == null) {
                activityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }
            activityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData(IUIDataListener mListener) {
    }
}
