/*
 * Builds a signed one-key hosting URL and sends two POSTs with the same user fields to one
 * endpoint. loadUrl only does string work on the current user's id and name. sendHttpCheckRequest
 * (isSearch 0) and sendHttpRequest (isSearch 1) each use their own lazily created helper, so they
 * keep separate listeners while sharing analysisJson, which parses replies into a ResultWrapper of
 * FreeCardInfo.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.FreeCardInfo;
import com.zalrezo.gundam.fengwo.bean.request.ReceiveCardInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.OneKeyHookInfo;
import com.zalrezo.gundam.utils.HookSignUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public class OneKeyHookModel {

    private ActivityHttpHelper mHttpCheckHelper;
    private ActivityHttpHelper mHttpHelper;

    private IAnalysisJson analysisJson = new IAnalysisJson() {

        @Override
        public Object getData(String data) {
            return HttpUtil.dataSwitch(data, new TypeToken<ResultWrapper<FreeCardInfo>>() {
            });
        }
    };

    /**
     * 加载一键托管的URL
     */
    public String loadUrl(String platForm) {
        // Starts as the given platform string, so if building the parameters or the signature
        // throws, the caller gets that string back unchanged; the reassignment below only happens
        // once the whole expression succeeds.
        String baseUrl = platForm;
        OneKeyHookInfo requestInfo = new OneKeyHookInfo();
        try {
            requestInfo.setUserId(LoginManager.getInstance().getUid());
            requestInfo.setUserName(LoginManager.getInstance().getUserName());
            // Result has the form base&Sign=S&params, where S is what HookSignUtil.getAllMsgSigner
            // returns for base followed directly by the parameter string; toPrames is rendered
            // twice, so both renderings must match.
            baseUrl = baseUrl + "&Sign="+HookSignUtil.getAllMsgSigner(baseUrl + requestInfo.toPrames()) + "&" + requestInfo.toPrames();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseUrl;
    }

    /**
     * 领取免费卡点的时候发送Post请求
     */
    public void sendHttpRequest(IUIDataListener listener) {
        // Created on first use with that call's listener; later calls keep the first listener.
        if (mHttpHelper == null) {
            mHttpHelper = new ActivityHttpHelper(listener, analysisJson);
        }
        try {
            ReceiveCardInfo requestInfo = new ReceiveCardInfo();
            requestInfo.UserID = LoginManager.getInstance().getUid();
            requestInfo.UserName = LoginManager.getInstance().getUserName();
            // This value is the only difference from the request body in sendHttpCheckRequest,
            // which sends 0.
            requestInfo.isSearch = 1;
            String url = "http://cloud.service.example/app/ReceiveCard?";
            mHttpHelper.sendPostRequest(this, url, requestInfo.getParams(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 领取免费卡点的时候发送Post请求检查是否可以领取卡点
     */
    public void sendHttpCheckRequest(IUIDataListener listener) {
        if (mHttpCheckHelper == null) {
            mHttpCheckHelper = new ActivityHttpHelper(listener, analysisJson);
        }
        try {
            ReceiveCardInfo requestInfo = new ReceiveCardInfo();
            requestInfo.UserID = LoginManager.getInstance().getUid();
            requestInfo.UserName = LoginManager.getInstance().getUserName();
            requestInfo.isSearch = 0;
            String url = "http://cloud.service.example/app/ReceiveCard?";
            mHttpCheckHelper.sendPostRequest(this, url, requestInfo.getParams(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
