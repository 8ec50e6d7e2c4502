/*
 * Loads the help-center common-problem content into the given WebView and reports progress through
 * ILoadViewState. loadCommonData posts the request through one lazily built ActivityHttpHelper.
 * The reply is parsed as a ResultWrapper of YGJ3NoticeInfo, and showNotice renders it when it
 * carries content; otherwise the view is put in its empty or failed state.
 */
package com.zalrezo.gundam.fengwo.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.android.volley.VolleyError;
import com.zalrezo.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.fengwo.bean.YGJ3NoticeInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseMapRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.Map;

public class HelpCenterPresenter {

    private ActivityHttpHelper commonProblemHttpHelper;
    private final Activity activity;
    private final ILoadViewState iLoadViewState;
    private WebView helpWebView;

    public HelpCenterPresenter(Activity activity, ILoadViewState iLoadViewState, WebView helpWebView) {
        this.activity = activity;
        this.iLoadViewState = iLoadViewState;
        this.helpWebView = helpWebView;
    }

    public void loadCommonData() {
        // The helper and its callbacks are created once and reused on later calls.
        if (commonProblemHttpHelper == null) {
            commonProblemHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
                @Override
                public void uiDataSuccess(Object object) {
                    try {
                       // Success is reported before the content is checked, so an empty or bad
                       // reply moves the view on to the empty state right afterwards.
                       iLoadViewState.onLoadSuccess();
                        ResultWrapper<YGJ3NoticeInfo> resultWrapper = (ResultWrapper<YGJ3NoticeInfo>) object;
                        if (resultWrapper != null) {
                            int code = resultWrapper.getCode();
                            YGJ3NoticeInfo info = resultWrapper.getData();
                            // Content is shown only for code 1 with non-empty BulletinContent; a
                            // null wrapper leaves the view as onLoadSuccess set it.
                            if (code == 1 && info != null && !TextUtils.isEmpty(info.BulletinContent)) {
                                showNotice(info);
                            } else {
                                iLoadViewState.onLoadEmpty();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A cast or parse failure is shown as empty, not as failed.
                        iLoadViewState.onLoadEmpty();
                    }
                }

                @Override
                public void uiDataError(VolleyError volleyError) {
                    volleyError.printStackTrace();
                    // In this class, only an error delivered here marks the load as failed.
                    iLoadViewState.onLoadFailed();
                }
            }, new IAnalysisJson() {
                @Override
                public Object getData(String resultJson) {
                    return HttpUtil.dataSwitch(resultJson, new TypeToken<ResultWrapper<YGJ3NoticeInfo>>() {
                    });
                }
            });
        }
        // A failure while building or sending the request is printed, and the load view keeps
        // whatever state it had.
        try {
            BaseMapRequestInfo baseMapRequestInfo = new BaseMapRequestInfo();
            Map<String, String> params = baseMapRequestInfo.getParams();
            String url = "http://api.example/app/CommonProblem?";
            commonProblemHttpHelper.sendPostRequest(this, url,params, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNotice(YGJ3NoticeInfo info) {
        // The HTML is loaded with a null base URL, so relative links and resources in it are not
        // resolved against any site.
        helpWebView.loadDataWithBaseURL(null, info.BulletinContent, "text/html", "UTF-8", null);
    }

}
