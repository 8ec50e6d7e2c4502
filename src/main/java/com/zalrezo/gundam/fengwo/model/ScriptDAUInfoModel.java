/*
 * Loads the header DAU summary for the logged-in user with a single GET. loadData(IUIDataListener)
 * puts the user id from LoginManager into a ScriptDAUInfoRequestInfo and lazily builds the helper
 * with json. json parses the reply into a ResultWrapper of ScriptDAUInfo.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.ScriptDAUInfo;
import com.zalrezo.gundam.fengwo.bean.request.ScriptDAUInfoRequestInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.model.inf.IHttpModel;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * @说明 数据统计头部数据
 */
public class ScriptDAUInfoModel implements IHttpModel {

    private ActivityHttpHelper activityHttpHelper;

    private IAnalysisJson json = new IAnalysisJson() {
        @Override
        public Object getData(String data) {
            return HttpUtil.dataSwitch(data, new TypeToken<ResultWrapper<ScriptDAUInfo>>() {
            });
        }
    };

    @Override
    public void loadData(IUIDataListener mListener, Object object) {
    }

    @Override
    public void loadData(IUIDataListener mListener) {
        // The user id lookup, the request object and the helper are built outside the try block,
        // so a failure there reaches the caller; only the send is wrapped.
        long UserID = LoginManager.getInstance().getUid();
        ScriptDAUInfoRequestInfo requestInfo = new ScriptDAUInfoRequestInfo();
        requestInfo.UserID = UserID;
        // Bound to the first caller's listener and reused afterwards.
        if (activityHttpHelper == null) {
            activityHttpHelper = new ActivityHttpHelper(mListener, json);
        }
        try {
            activityHttpHelper.sendGetRequest(this, "http://api.service.example/api/UserDAU?" + requestInfo.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
