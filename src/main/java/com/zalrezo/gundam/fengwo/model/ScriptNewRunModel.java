/*
 * Fetches one page of the current user's list entries as TwitterInfo records. loadData(int,
 * IUIDataListener) builds a BaseIndexRequestInfo from the page and the user id, then sends a GET
 * through a lazily created helper. mJson parses the reply into a ResultForPageWrapper holding a
 * TwitterInfo array.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.model.inf.IScripttNewRunModel;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultForPageWrapper;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.model.request.BaseIndexRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * @说明 最新运行 model层
 */
public class ScriptNewRunModel implements IScripttNewRunModel {
    private ActivityHttpHelper mActivityHttpHelper;

    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String data) {
            // The array type argument means the wrapper's page data is read as a JSON array of
            // TwitterInfo; the TypeToken subclass keeps that generic type for Gson.
            return HttpUtil.dataSwitch(data, new TypeToken<ResultForPageWrapper<TwitterInfo[]>>() {
            });
        }
    };

    @Override
    public void loadData(int currentPage, IUIDataListener mListener, Object object) {

    }

    @Override
    public void loadData(int currentPage, IUIDataListener mListener) {
        try {
            String baseurl = "http://api.service.example/api/MyFavoriteListV5?";
            BaseIndexRequestInfo requestInfo = new BaseIndexRequestInfo();
            requestInfo.setCurrentPage(currentPage);
            requestInfo.setUserID(LoginManager.getInstance().getUid());
            String url = baseurl + requestInfo.toPrames();
            // Created once with the first listener; later calls reuse it unchanged.
            if (mActivityHttpHelper == null) {
                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }
            mActivityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
