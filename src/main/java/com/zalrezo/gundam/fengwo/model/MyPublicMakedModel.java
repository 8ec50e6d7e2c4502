/*
 * Fetches one page of the logged-in user's published scripts. loadData(int, IUIDataListener)
 * builds a request from the page number and the current user id taken from LoginManager, appends
 * its query string to the endpoint, and sends a GET through a lazily created ActivityHttpHelper.
 * mJson parses the reply into a ResultRdataWrapper of MyPublicMakedResultInfo.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.respone.MyPublicMakedResultInfo;
import com.zalrezo.gundam.fengwo.model.inf.IMyPublicMakedModel;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.request.BaseIndexRequestInfo;
import com.zalrezo.gundam.model.response.ResultRdataWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * @说明  我的脚本--已发布的脚本--Model
 */
public class MyPublicMakedModel implements IMyPublicMakedModel {

    private ActivityHttpHelper mActivityHttpHelper;

    /**
     * The anonymous TypeToken subclass keeps the full generic type at runtime, which Gson needs to
     * build the nested wrapper; a plain class literal would lose the type argument.
     */
    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String data) {
            return HttpUtil.dataSwitch(data, new TypeToken<ResultRdataWrapper<MyPublicMakedResultInfo>>() {
            });
        }
    };

    @Override
    public void loadData(int page, IUIDataListener mListener, Object object) {
    }

    @Override
    public void loadData(int currentPage, IUIDataListener mListener) {
        try {
            BaseIndexRequestInfo requestInfo = new BaseIndexRequestInfo();
            requestInfo.setCurrentPage(currentPage);
            requestInfo.setUserID(LoginManager.getInstance().getUid());
            String baseurl = "http://api.service.example/api/MyScriptListV1?";
            String url = baseurl + requestInfo.toPrames();
            // The helper is built once, bound to the listener and parser of the first call; later
            // calls reuse it and do not rebind the listener they pass.
            if (mActivityHttpHelper == null) {
                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }
            mActivityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
