package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.YDLOnHookRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * Puts a cloud-hook order on a cloud machine (XBY/OnHook); the answer is an untyped ResultWrapper.
 */
public class CloudHomePageXBYModel {

    private IAnalysisJson json = new IAnalysisJson() {
        @Override
        public Object getData(String data) {
            return HttpUtil.dataSwitch(data, new TypeToken<ResultWrapper>() {
            });
        }
    };

    public void requestOnHook(IUIDataListener listener, YDLOnHookRequestInfo info) {
        try {
            new ActivityHttpHelper(listener, json).sendPostRequest(this, HttpConstants.API_YGJ_YDL_ONHOOK,
                    info.getParams(), MyValues.getInstance().getPostTimeOut());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
