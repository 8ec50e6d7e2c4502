/*
 * Fetches the detail of one article from the server and reports the result to an
 * ArticleDetailView. sendDetailRequest builds a POST with the logged-in user's id and name, a
 * URL-encoded device code and the article id, then sends it through a single ActivityHttpHelper.
 * That helper parses the response body with analysisJson into a ResultWrapper and calls back
 * uiDataSuccess or uiDataError. A wrapper with code 1 hands its data to setDetailInfo. A null
 * wrapper, any other code, an exception while handling the result, or a network error ends in
 * onLoadFailed.
 */
package com.zalrezo.gundam.fengwo.presenter.home;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.fengwo.bean.ArticleDetailInfo;
import com.zalrezo.gundam.fengwo.bean.request.ArticleDetailRequesInfo;
import com.zalrezo.gundam.fengwo.ui.view.ArticleDetailView;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.tendcloud.tenddata.TalkingDataSMS;

import java.net.URLEncoder;

public class ArticleDetailPresenter {

    private ArticleDetailView articleDetailView;

    public ArticleDetailPresenter(ArticleDetailView articleDetailView) {
        this.articleDetailView = articleDetailView;
    }

    private ActivityHttpHelper mHttpHelper;

    public void sendDetailRequest(int articleId) {
        // The helper is created on the first call and then reused, so every later request reports
        // to the same listener and parser.
        if (mHttpHelper == null) {
            mHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
                @Override
                public void uiDataSuccess(Object object) {
                    try {
                        // onLoadSuccess is reported as soon as any response arrives, before the
                        // code is checked. A non-1 code or a null wrapper then also reports
                        // onLoadFailed.
                        articleDetailView.onLoadSuccess();
                        ResultWrapper<ArticleDetailInfo> resultWrapper = (ResultWrapper<ArticleDetailInfo>) object;
                        if (resultWrapper != null) {
                            if (resultWrapper.getCode() == 1) {
                                ArticleDetailInfo articleDetailInfo = resultWrapper.getData();
                                articleDetailView.setDetailInfo(articleDetailInfo);
                            } else {
                                articleDetailView.onLoadFailed();
                            }
                        } else {
                            articleDetailView.onLoadFailed();
                        }
                    } catch (Exception e) {
                        articleDetailView.onLoadFailed();
                        e.printStackTrace();
                    }
                }

                @Override
                public void uiDataError(VolleyError volleyError) {
                    articleDetailView.onLoadFailed();
                    volleyError.printStackTrace();
                }
            }, analysisJson);
        }
        // If building the parameters throws, the exception is only printed. No request is sent and
        // the view gets no callback from this method.
        try {
            ArticleDetailRequesInfo articleDetailRequesInfo = new ArticleDetailRequesInfo();
            articleDetailRequesInfo.UserID = LoginManager.getInstance().getUid();
            articleDetailRequesInfo.UserName = LoginManager.getInstance().getUserName();
            // The device id is URL-encoded as UTF-8 before it is put in the parameters.
            // URLEncoder.encode declares a checked exception, which is caught below.
            articleDetailRequesInfo.DeviceCode = URLEncoder.encode(Util.getUUID(), "UTF-8");
            articleDetailRequesInfo.ITID = articleId;
            String url = "http://api.example/app/ArticleDetail?";
            mHttpHelper.sendPostRequest(TalkingDataSMS.mContext, url, articleDetailRequesInfo.getParams(), MyValues
                    .getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the raw JSON body into ResultWrapper<ArticleDetailInfo>. The anonymous TypeToken
     * subclass keeps the generic type available at run time. The object it returns is the one
     * uiDataSuccess casts.
     */
    private IAnalysisJson analysisJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<ArticleDetailInfo>>() {
            });
        }
    };
}
