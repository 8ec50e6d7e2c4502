/*
 * Loads one page of detail rows for the script identified by onlyID. loadData writes the page, a
 * page size of 15, the user id and onlyID directly into a LivingDetailV1RequestInfo. It appends
 * the rendered query to the endpoint and sends a GET; mJson parses the reply into a
 * ResultRdataWrapper of DataStatisticsScriptDetailResultInfo.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.request.LivingDetailV1RequestInfo;
import com.zalrezo.gundam.fengwo.bean.respone.DataStatisticsScriptDetailResultInfo;
import com.zalrezo.gundam.fengwo.model.inf.IScrpitStatisticsDetailModel;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.response.ResultRdataWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * @说明 数据统计实时数据详情
 */
public class ScriptStatisticsAllDataModel implements IScrpitStatisticsDetailModel {

    private ActivityHttpHelper mActivityHttpHelper;

    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String data) {
            return HttpUtil.dataSwitch(data,
                    new TypeToken<ResultRdataWrapper<DataStatisticsScriptDetailResultInfo>>() {
                    });
        }
    };

    @Override
    public void loadData(String onlyID, int currentPage, IUIDataListener mListener) {
        // Every step, including the user id lookup, is inside the try, so any failure is printed
        // and the send is never reached, leaving the listener without a callback from this call.
        try {
            LivingDetailV1RequestInfo requestInfo = new LivingDetailV1RequestInfo();
            requestInfo.CurrentPage = currentPage;
            requestInfo.PageSize = 15;
            requestInfo.UserID = LoginManager.getInstance().getUid();
            requestInfo.OnlyID = onlyID;
            String baseurl = "http://api.service.example/api/LivingDetailV1?";
            String url = baseurl + requestInfo.toPrames();
            // The first call's listener is kept for the helper's whole lifetime.
            if (mActivityHttpHelper == null) {
                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }
            mActivityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
