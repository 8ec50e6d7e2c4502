/*
 * Asks GuiActivityModel for the welcome-image ad list with a default BaseMapRequestInfo, passes
 * the caller's listener straight through, and can stop that request.
 */
package com.zalrezo.gundam.fengwo.presenter;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.fengwo.model.GuiActivityModel;
import com.zalrezo.gundam.model.request.BaseMapRequestInfo;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public class GuiActivityPresenter {
    private GuiActivityModel iModel;


    public GuiActivityPresenter(Activity context) {
        iModel = new GuiActivityModel();
    }


    public void getWelcomeImg(IUIDataListener mUIDataListener) {
        BaseMapRequestInfo baseMapRequestInfo = new BaseMapRequestInfo();
        iModel.requestGetAdlist(mUIDataListener, baseMapRequestInfo);

    }

    /**
     * Delegates to the model's stopRequest to stop the request started by getWelcomeImg.
     */
    public void stopGetRequest() {
        iModel.stopRequest();
    }

    private IUIDataListener getAdlistListener = new IUIDataListener() {

        @Override
        public void uiDataSuccess(Object obj) {

        }

        @Override
        public void uiDataError(VolleyError error) {
        }

    };

}
