/*
 * Requests the cloud-hook game list for the current user and parses each reply as a ResultWrapper
 * of CloudHookGameListResultInfo. Both loadData overloads call the same Game/Games path. The
 * no-argument form sends a GET with the base parameters plus the user id. The object form sends a
 * POST with the parameters of a YDLGameRequestInfo. Both share one helper, built lazily and bound
 * to the listener of whichever call runs first.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.CloudHookGameListResultInfo;
import com.zalrezo.gundam.fengwo.bean.request.YDLGameRequestInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.model.inf.IHttpModel;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public class CloudHookChooseGameModel implements IHttpModel {

    /**
     * Created on the first loadData call and reused afterwards, so listeners passed to later calls
     * are not wired in.
     */
    private ActivityHttpHelper activityHttpHelper;

    @Override
    public void loadData(IUIDataListener mListener) {
        String RequestURL = null;
        try {
            // The query string is the BaseRequestInfo parameters followed by UserID, taken from
            // LoginManager at the moment of the call.
            RequestURL = "http://games.vendor.example/Game/Games?" + new BaseRequestInfo().toPrames() + "&UserID=" + LoginManager.getInstance().getUid();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activityHttpHelper == null) {
            activityHttpHelper = new ActivityHttpHelper(mListener,analysisJson);
        }
        activityHttpHelper.sendGetRequest(this,RequestURL, MyValues.getInstance().TIME_OUT);
    }


    @Override
    public void loadData(IUIDataListener mListener, Object object) {
        if (activityHttpHelper == null) {
            activityHttpHelper = new ActivityHttpHelper(mListener,analysisJson);
        }
        String url = "http://games.vendor.example/Game/Games";
        // The object must be a YDLGameRequestInfo; any other type throws ClassCastException here,
        // before the try, so it reaches the caller.
        YDLGameRequestInfo requestInfo = (YDLGameRequestInfo) object;
        try {
            activityHttpHelper.sendPostRequest(this, url, requestInfo.getParams(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IAnalysisJson analysisJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {

            // The anonymous TypeToken subclass keeps the full generic type
            // ResultWrapper<CloudHookGameListResultInfo> at runtime, which a plain Class object
            // could not express.
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<CloudHookGameListResultInfo>>() {
            });
        }
    };
}
