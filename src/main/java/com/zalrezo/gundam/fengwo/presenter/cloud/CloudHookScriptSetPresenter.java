/*
 * Sends a script's settings through the model and turns the answer into UI: a code of 1 passes the
 * returned ScriptSettingInfo to the view's configScriptUI, or null when the data is null; any
 * other non-null result shows its own message as a toast; a null result or a network error shows
 * the network-failure string.
 */
package com.zalrezo.gundam.fengwo.presenter.cloud;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.CloudHookScriptInfo;
import com.zalrezo.gundam.fengwo.bean.CloudHookScriptRequestInfo;
import com.zalrezo.gundam.fengwo.model.CloudHookScriptSetModel;
import com.zalrezo.gundam.fengwo.ui.inf.ICloudHookScriptSetActivity;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.wight.base.ui.MyToast;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * Saves a script's settings to the server (YGJUpdateScriptSetting); the saved settings go back
 * to the screen, a refusal or failure is shown as a toast.
 */
public class CloudHookScriptSetPresenter {

    private ICloudHookScriptSetActivity mView;
    private CloudHookScriptSetModel mModel = new CloudHookScriptSetModel();

    public CloudHookScriptSetPresenter(ICloudHookScriptSetActivity view) {
        mView = view;
    }

    /**
     * The answer arrives later on mListener, so the caller gets nothing back here.
     */
    public void upload(CloudHookScriptRequestInfo info) {
        mModel.upload(mListener, info);
    }

    private IUIDataListener mListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            ResultWrapper<CloudHookScriptInfo> result = (ResultWrapper<CloudHookScriptInfo>) object;
            // getCode() is null-checked first because comparing a null Integer with 1 would unbox
            // it and throw.
            if (result != null && result.getCode() != null && result.getCode() == 1) {
                mView.configScriptUI(result.getData() == null ? null : result.getData().ScriptSettingInfo);
            } else if (result != null) {
                MyToast.showToast(BaseApplication.getInstance(), result.getMsg());
            } else {
                // A null result goes through the error path so it gets the same network-failure
                // toast.
                uiDataError(null);
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            MyToast.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.network_fail));
        }
    };
}
