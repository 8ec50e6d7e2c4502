/*
 * Loads one page of fifteen per-channel DAU list items for the logged-in user. The three-argument
 * loadData expects the channel as an Integer in object and fills a ScriptDAUListRequestInfo with
 * the page, the size, the user id and the channel. It then sends a GET whose reply mJson parses
 * into a ResultForPageListWrapper of ScriptDAUItemInfo.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.ScriptDAUItemInfo;
import com.zalrezo.gundam.fengwo.bean.request.ScriptDAUListRequestInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultForPageListWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.model.inf.IHttpPageModel;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * @说明 我的脚本--数据据统计--数据详情--列表--model
 */
public class ScriptDAUAllDataModel implements IHttpPageModel {

    private ActivityHttpHelper mActivityHttpHelper;

    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String data) {
            return HttpUtil.dataSwitch(data,
                    new TypeToken<ResultForPageListWrapper<ScriptDAUItemInfo>>() {
                    });
        }
    };

    @Override
    public void loadData(int currentPage, IUIDataListener mListener, Object object) {
        // Unboxed before the try block: a null object throws NullPointerException and a
        // non-Integer throws ClassCastException straight to the caller instead of being printed.
        int channel = (Integer) object;
        try {
            ScriptDAUListRequestInfo requestInfo = new ScriptDAUListRequestInfo();
            requestInfo.setCurrentPage(currentPage);
            requestInfo.setPageSize(15);
            requestInfo.UserID = LoginManager.getInstance().getUid();
            requestInfo.DAUChannel = channel;
            String baseurl = "http://api.service.example/api/UserDAUList?";
            String url = baseurl + requestInfo.toPrames();
            // The helper is made once with the first listener; later calls reuse it.
            if (mActivityHttpHelper == null) {
                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }
            mActivityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData(int currentPage, IUIDataListener mListener) {

    }
}
