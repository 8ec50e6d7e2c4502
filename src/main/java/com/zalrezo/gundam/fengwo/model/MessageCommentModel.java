/*
 * Loads one page of the current user's message box with a GET request. It sends the page number
 * and user id, and delivers the reply parsed as ResultWrapper<MyMsgBoxResultInfo>. The HTTP helper
 * is created on the first call and reused afterwards.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.MyMsgBoxResultInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.MyMessageRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.model.inf.IHttpPageModel;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public class MessageCommentModel implements IHttpPageModel {

    private ActivityHttpHelper mActivityHttpHelper;

    @Override
    public void loadData(int page, IUIDataListener mListener, Object object) {

    }

    @Override
    public void loadData(int pageNum, IUIDataListener mListener) {
        try {
            if (mActivityHttpHelper == null) {
                // The helper keeps the listener from the first call. Later listeners are ignored.
                mActivityHttpHelper = new ActivityHttpHelper(mListener,
                        mJson);
            }
            MyMessageRequestInfo myMessageRequestInfo = new MyMessageRequestInfo();
            // pageNum is sent unchanged. No range check is made here.
            myMessageRequestInfo.setCurrentPage(pageNum);
            myMessageRequestInfo.setUserID(LoginManager.getInstance().getUid());
            String url = null;
            try {
                // If building or sending the URL fails, the inner catch prints the error and no
                // request is made.
                url = "http://app.appserver.example/api/GetMsgBoxV4?"
                        + myMessageRequestInfo.toPrames();
                mActivityHttpHelper.sendGetRequest(this, url,
                        MyValues.getInstance().TIME_OUT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parser returns the wrapper as dataSwitch gives it, with no filtering.
     */
    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json,
                    new TypeToken<ResultWrapper<MyMsgBoxResultInfo>>() {
                    });
        }
    };
}
