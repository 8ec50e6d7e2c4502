/*
 * Fetches the saved setting for a cloud-hook script with a GET to YGJScriptSetting, using the
 * query string of a CloudHookScriptRequestInfo. The reply is parsed as a ResultWrapper of
 * CloudHookScriptInfo. Only the two-argument loadData is implemented, and its helper is built once
 * with the first listener.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.CloudHookScriptInfo;
import com.zalrezo.gundam.fengwo.bean.CloudHookScriptRequestInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.model.inf.IHttpModel;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public class CloudHookScriptConfigModel implements IHttpModel {
    private IAnalysisJson json= new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<CloudHookScriptInfo>>() {
            });
        }
    };

    private ActivityHttpHelper activityHttpHelper;

    @Override
    public void loadData(IUIDataListener mListener) {

    }

    @Override
    public void loadData(IUIDataListener mListener, Object object) {

        // The cast happens before the try, so a wrong object type throws to the caller instead of
        // being printed.
        CloudHookScriptRequestInfo info= (CloudHookScriptRequestInfo) object;
        if (activityHttpHelper==null){
            activityHttpHelper=new ActivityHttpHelper(mListener,json);
        }
        try {
            // Building the URL runs inside the try, so if toPrames throws, the exception is
            // printed and no request goes out.
            String URL= "http://api.vendor.example/"+"api/YGJScriptSetting?"+info.toPrames();
            activityHttpHelper.sendGetRequest(this,URL, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
