/*
 * Saves a cloud-hook script setting by POSTing a hand-built parameter map to
 * YGJUpdateScriptSetting. The reply is parsed as a ResultWrapper of CloudHookScriptInfo, the same
 * type the config model uses when reading settings. loadData(listener, object) casts to
 * CloudHookScriptRequestInfo and calls upload; the no-argument loadData does nothing.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.CloudHookScriptInfo;
import com.zalrezo.gundam.fengwo.bean.CloudHookScriptRequestInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.model.inf.IHttpModel;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.HashMap;
import java.util.Map;

public class CloudHookScriptSetModel implements IHttpModel {

    private IAnalysisJson json = new IAnalysisJson() {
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
        CloudHookScriptRequestInfo info = (CloudHookScriptRequestInfo) object;
        upload(mListener,info);
    }



    public void upload(IUIDataListener mListener,CloudHookScriptRequestInfo info) {

        // Built once from the first listener; later uploads reuse it.
        if (activityHttpHelper==null){
            activityHttpHelper=new ActivityHttpHelper(mListener,json);
        }
        String URL = "http://api.vendor.example/" + "api/YGJUpdateScriptSetting?";

        // Only the six fields put below are sent, and the user id comes from LoginManager rather
        // than from info.
        Map<String,String>params=new HashMap<>();

        // Numbers become strings by appending an empty string, so GameID 12 and ScriptID 3 are
        // sent as "12" and "3". A null String field such as OnlyID or OrderID goes in as a null
        // map value, which HashMap accepts.
        params.put("UserID",LoginManager.getInstance().getUid()+"");
        params.put("OnlyID",info.OnlyID);
        params.put("GameID",info.GameID+"");
        params.put("ScriptID",info.ScriptID+"");
        params.put("ScriptSettingInfo",info.ScriptSettingInfo);
        params.put("OrderID",info.OrderID);


        try {
            activityHttpHelper.sendPostRequest(this,URL,params, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
