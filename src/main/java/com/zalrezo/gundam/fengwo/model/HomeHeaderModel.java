/*
 * Loads the home page shortcut entries with a GET to the HttpConstants.GETHOME_SHORTCUTS address
 * followed by the base request parameters. The reply is parsed as a ResultRdataWrapper of
 * GetHomeShortcutsResultInfo. The class implements IHomeHeaderModel rather than IHttpModel. Its
 * single helper is built on the first call, with that call's listener.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.respone.GetHomeShortcutsResultInfo;
import com.zalrezo.gundam.fengwo.model.inf.IHomeHeaderModel;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.model.response.ResultRdataWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.download.util.Log;

/**
 * @Content: 首页header获取数据
 */
public class HomeHeaderModel implements IHomeHeaderModel {

    private ActivityHttpHelper mGetHomeShortcutsHttpHelper;

    @Override
    public void loadGetHomeShortcutsData(IUIDataListener mListener) {
        if (mGetHomeShortcutsHttpHelper == null) {
            mGetHomeShortcutsHttpHelper = new ActivityHttpHelper(mListener, mGetHomeShortcutsJson);
        }
        try {
            // No separator is added between the constant and the parameters, so the constant
            // itself must supply any '?' before them.
            String url = HttpConstants.GETHOME_SHORTCUTS + new BaseRequestInfo().toPrames();
            mGetHomeShortcutsHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IAnalysisJson mGetHomeShortcutsJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            // Every raw reply is logged at info level under the class's simple name before it is
            // converted.
            Log.i(HomeHeaderModel.class.getSimpleName(), "json:" + json);
            return HttpUtil.dataSwitch(json, new TypeToken<ResultRdataWrapper<GetHomeShortcutsResultInfo>>() {
            });
        }
    };
}
