/*
 * Loads one page of the current user's game vouchers. It sends a GET request with the page number,
 * user id and user name. The reply is parsed as ResultForPageWrapper<MyGameVoucherInfo[]> and
 * passed to the listener.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.MyGameVoucherInfo;
import com.zalrezo.gundam.fengwo.bean.request.GameVoucherRequestInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultForPageWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.model.inf.IHttpPageModel;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public class MyGameVoucherModel implements IHttpPageModel {

    private ActivityHttpHelper activityHttpHelper;

    @Override
    public void loadData(int page, IUIDataListener mListener, Object object) {

    }

    @Override
    public void loadData(int page, IUIDataListener mListener) {
        // The request fields are filled before the try block, so a failure reading them propagates
        // to the caller.
        GameVoucherRequestInfo gameVoucherRequestInfo = new GameVoucherRequestInfo();
        gameVoucherRequestInfo.setCurrentPage(page);
        gameVoucherRequestInfo.UserID = LoginManager.getInstance().getUid();
        gameVoucherRequestInfo.UserName = LoginManager.getInstance().getUserName();
        if (activityHttpHelper == null) {
            // The helper is built once, so it keeps the listener from the first call. Later
            // listeners are ignored.
            activityHttpHelper = new ActivityHttpHelper(mListener,
                    json);
        }
        try {
            // A failure in toPrames or the send is printed, and no request goes out.
            String url = "http://app.appserver.example/api/MyVouchers?"
                    + gameVoucherRequestInfo.toPrames();
            activityHttpHelper.sendGetRequest(this, url,
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IAnalysisJson json = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            // Parsing returns the page wrapper as produced by dataSwitch, with no further
            // processing.
            return HttpUtil.dataSwitch(json,
                    new TypeToken<ResultForPageWrapper<MyGameVoucherInfo[]>>() {
                    });
        }
    };
}
