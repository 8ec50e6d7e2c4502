/*
 * Loads the home page data and topic article lists over POST through ActivityHttpHelper. Each
 * request uses its own helper, created on first use. mActivityHttpHelper posts the user id to the
 * default page and delivers through the listener and parser given to the constructor. mHttpHelper
 * posts paged article requests, parses them as ResultWrapper<ArticleListResultInfo> and delivers
 * to the listener passed on its first call.
 */
package com.zalrezo.gundam.fengwo.model;

import android.content.Context;

import com.zalrezo.gundam.fengwo.bean.ArticleListResultInfo;
import com.zalrezo.gundam.fengwo.bean.request.ArticleListRequesInfo;
import com.zalrezo.gundam.fengwo.ui.inf.IIndexListModel;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.ReservationRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public class IndexListModel implements IIndexListModel {

    private IUIDataListener dataListener;
    private IAnalysisJson analysisJson;
    /**
     * Serves only sendRequest. It is bound to the constructor's listener and parser.
     */
    private ActivityHttpHelper mActivityHttpHelper;
    /**
     * Serves only getArticleList. It is bound to the first listener given there.
     */
    private ActivityHttpHelper mHttpHelper;

    public IndexListModel(IUIDataListener dataListener, IAnalysisJson analysisJson) {
        this.dataListener = dataListener;
        this.analysisJson = analysisJson;
    }

    @Override
    public void sendRequest(Context mContext) {
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(
                    dataListener, analysisJson);
        }
        try {
            ReservationRequestInfo reservationRequestInfo = new ReservationRequestInfo();
            reservationRequestInfo.setUserID(LoginManager.getInstance()
                    .getUid());
            String url = "http://portal.appserver.example/app/DefaultPage?";
            // The Context is passed as the request's owner. getArticleList passes the model itself
            // instead.
            mActivityHttpHelper.sendPostRequest(mContext, url, reservationRequestInfo.getParams(),
                    MyValues.getInstance().TIME_OUT);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTopicInfoList() {

    }

    private IAnalysisJson getArticleListJSON = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json,
                    new TypeToken<ResultWrapper<ArticleListResultInfo>>() {
                    });
        }
    };

    /**
     * 专题文章列表
     *
     * @param dataListener
     * @param currentPage
     */
    public void getArticleList(IUIDataListener dataListener, int currentPage) {
        if (mHttpHelper == null) {
            // Later calls keep this first listener, even when a different dataListener is passed.
            mHttpHelper = new ActivityHttpHelper(
                    dataListener, getArticleListJSON);
        }
        try {
            ArticleListRequesInfo mArticleList = new ArticleListRequesInfo();
            mArticleList.UserID = LoginManager.getInstance().getUid();
            mArticleList.UserName = LoginManager.getInstance().getUserName();
            mArticleList.CurrentPage = currentPage;
            // Each page holds 20 articles. Page numbers come straight from the caller.
            mArticleList.PageSize = 20;
            String url = "http://portal.appserver.example/app/ArticleList?";
            mHttpHelper.sendPostRequest(this, url, mArticleList.getParams(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
