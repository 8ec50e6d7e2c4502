/*
 * Fetches hook-mode entries for a request object and delivers the reply to a UI data listener,
 * parsed as a ResultWrapper holding a list of YDLHookModeInfo. The two-argument loadData is the
 * entry point: it casts its argument and calls hookModeRequest, which reuses one
 * ActivityHttpHelper across calls.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.YDLHookModeInfo;
import com.zalrezo.gundam.fengwo.bean.request.YDLHookModeRequestInfo;
import com.zalrezo.gundam.fengwo.model.inf.ICloudWhereasMethodModel;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.List;

public class YDLCloudWhereasMethodModel implements ICloudWhereasMethodModel {

    private ActivityHttpHelper mActivityHttpHelper;

    private IAnalysisJson json = new IAnalysisJson() {
        @Override
        public Object getData(String resultJson) {
            return HttpUtil.dataSwitch(resultJson, new TypeToken<ResultWrapper<List<YDLHookModeInfo>>>() {
            });
        }
    };

    @Override
    public void loadData(IUIDataListener mListener) {

    }

    @Override
    public void loadData(IUIDataListener mListener, Object object) {
        // The object must be a YDLHookModeRequestInfo; any other type throws ClassCastException
        // here, outside the try in hookModeRequest.
        hookModeRequest(mListener, (YDLHookModeRequestInfo) object);
    }


    private void hookModeRequest(IUIDataListener mListener, YDLHookModeRequestInfo mInfo) {
        // The helper is made on the first request and then kept, so the listener given on that
        // first call stays bound to it for later requests.
        if (mActivityHttpHelper == null)
            mActivityHttpHelper = new ActivityHttpHelper(mListener, json);
        try {
            mActivityHttpHelper.sendPostRequest(this, "http://api.example/Game/HookMode", mInfo.getParams(), MyValues.getInstance().getPostTimeOut());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
