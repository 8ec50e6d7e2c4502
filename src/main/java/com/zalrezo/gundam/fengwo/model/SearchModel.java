/*
 * Runs paged keyword searches, loads hot search keys and reports search statistics. loadData
 * reuses one SearchRequestInfo across calls, overwriting its key and page, and stamps requestTime
 * just before sending. shuJuMaiDian later hands that same request and time to ShuJuMaiDianManager,
 * so it reflects the latest search. Searches and hot keys use separate helpers and parsers
 * (SearchResultTotalInfo and HotWorldResultInfo inside ResultWrapper), so their listeners stay
 * apart.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.model.inf.ISearchModel;
import com.zalrezo.gundam.manager.ShuJuMaiDianManager;
import com.zalrezo.gundam.model.HotWorldResultInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.SearchResultTotalInfo;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.model.request.SearchRequestInfo;
import com.zalrezo.gundam.model.request.StatisticsuInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.Date;

/**
 * @说明 搜索数据Model层
 */
public class SearchModel implements ISearchModel {

    private ActivityHttpHelper mActivityHttpHelper;
    /**
     * Shared between loadData and shuJuMaiDian; it is null until the first search, and
     * shuJuMaiDian passes it on as it is.
     */
    private SearchRequestInfo mRequestInfo;
    private ActivityHttpHelper mHotKeyActivityHttpHelper;
    /**
     * Time the last search was sent; null before any search.
     */
    private Date requestTime;


    private IAnalysisJson mHotKeyJson = new IAnalysisJson() {
        @Override
        public Object getData(String data) {
            return HttpUtil.dataSwitch(data, new TypeToken<ResultWrapper<HotWorldResultInfo>>() {
            });
        }
    };

    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String data) {
            return HttpUtil.dataSwitch(data, new TypeToken<ResultWrapper<SearchResultTotalInfo>>() {
            });
        }
    };

    @Override
    public void loadData(int currentPage, IUIDataListener mListener, Object object) {
        try {
            if (mRequestInfo == null) {
                mRequestInfo = new SearchRequestInfo();
            }
            if (mActivityHttpHelper == null) {
                mActivityHttpHelper = new ActivityHttpHelper(mListener, mJson);
            }
            // A non-String object makes this cast throw ClassCastException, which the catch
            // prints, so no request goes out; a null object sets a null key.
            mRequestInfo.setSearchKey((String) object);
            mRequestInfo.setCurrentPage(currentPage);
            // The query is the search parameters followed by the StatisticsuInfo parameters built
            // from fixed arguments; the two strings are joined with no separator added here.
            String url = "http://api.service.example/api/SearchV7?" + mRequestInfo.toPrames() + new StatisticsuInfo(1, 1002, 100201).toPrames();
            requestTime = new Date();
            mActivityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData(int currentPage, IUIDataListener mListener) {

        // Delegates with an empty search key, so that key replaces the one in the shared request.
        loadData(currentPage, mListener,"");
    }

    @Override
    public void loadDataHotKey(IUIDataListener mListener) {
        try {
            BaseRequestInfo requestInfo = new BaseRequestInfo();
            String params = requestInfo.toPrames();
            String baseurl = "http://api.service.example/api/GetSearchKey?";
            String url = baseurl + params;
            if (mHotKeyActivityHttpHelper == null) {
                mHotKeyActivityHttpHelper = new ActivityHttpHelper(mListener, mHotKeyJson);
            }
            mHotKeyActivityHttpHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shuJuMaiDian(int result) {
        ShuJuMaiDianManager.getInstance().ShuJuMaiDian_SSLS(BaseApplication.getInstance(), result, mRequestInfo, requestTime);
    }
}
