/*
 * Sends two requests through ActivityHttpHelper: a POST registering a user name and a GET checking
 * one. Each request's helper is built on first use with a parser that turns the JSON into a
 * ResultWrapper, with UserNameRegResultInfo for registration and String for the check. Results
 * reach the caller through the IUIDataListener given on that first call.
 */
package com.zalrezo.gundam.vip.model;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.fengwo.bean.request.UserNameRegRequestInfo;
import com.zalrezo.gundam.fengwo.bean.respone.UserNameRegResultInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.LoginCheckRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;

/**
 * User-name registration (POST UserNameReg) and the user-name check (GET CheckUserName).
 */
public class LoginRegisterWebModel {

    private Activity mActivity;
    /**
     * Created lazily and then reused, so the listener passed to the first userNameRegRequest call
     * receives the results of every later registration.
     */
    private ActivityHttpHelper mRegHelper;
    private ActivityHttpHelper mCheckHelper;

    public LoginRegisterWebModel(Activity activity) {
        mActivity = activity;
    }

    public void userNameRegRequest(IUIDataListener listener, UserNameRegRequestInfo requestInfo) {
        if (mRegHelper == null) {
            // The anonymous TypeToken subclass keeps the generic
            // ResultWrapper<UserNameRegResultInfo> type for HttpUtil.dataSwitch.
            mRegHelper = new ActivityHttpHelper(listener, new IAnalysisJson() {
                @Override
                public Object getData(String json) {
                    return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<UserNameRegResultInfo>>() {
                    });
                }
            });
        }
        // Exceptions from building or sending the request are printed, not rethrown, so the call
        // returns normally either way.
        try {
            mRegHelper.sendPostRequest(mActivity, "http://app.example/api/UserNameReg?", requestInfo.getParams(),
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkUserName(String userName, IUIDataListener listener) {
        if (mCheckHelper == null) {
            // As with registration, the first listener stays bound to this helper for later
            // checks.
            mCheckHelper = new ActivityHttpHelper(listener, new IAnalysisJson() {
                @Override
                public Object getData(String json) {
                    return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<String>>() {
                    });
                }
            });
        }
        try {
            LoginCheckRequestInfo info = new LoginCheckRequestInfo();
            info.setUserName(userName);
            // toPrames supplies the query string appended after "?", carrying the user name set
            // above.
            mCheckHelper.sendGetRequest(mActivity, "http://app.example/api/CheckUserName?" + info.toPrames(),
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
