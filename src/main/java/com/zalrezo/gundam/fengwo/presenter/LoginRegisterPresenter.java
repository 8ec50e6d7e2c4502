/*
 * Sends a registration GET request built from LoginRegisterRequestInfo, choosing between two
 * routes by login type, and parses the reply as ResultWrapper<String> through a lazily created
 * helper.
 */
package com.zalrezo.gundam.fengwo.presenter;

import android.content.Context;

import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.LoginRegisterRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public class LoginRegisterPresenter {

    private Context context;
    private ActivityHttpHelper mActivityHttpHelper;

    public LoginRegisterPresenter(Context context) {
        this.context = context;
    }

    /**
     * 验证手机号邀请码
     */
    public void validatePhoneAndInvite(LoginRegisterRequestInfo requestInfo, IUIDataListener listener) {
        // The helper is created on the first call and keeps that call's listener; listeners passed
        // on later calls are not used.
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(listener, new IAnalysisJson() {
                @Override
                public Object getData(String ret) {
                    return HttpUtil.dataSwitch(ret,
                            new TypeToken<ResultWrapper<String>>() {
                            });
                }
            });
        }
        try {
            // isFengwoLogin selects the V1 route, and toPrames supplies the query string appended
            // to it.
            String route = requestInfo.isFengwoLogin() ? "http://app.example/api/SendRegMsgV1?" : "http://app.example/api/SendRegMsg?";
            String url = route + requestInfo.toPrames();
            mActivityHttpHelper.sendGetRequest(context, url, MyValues.getInstance().TIME_OUT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
