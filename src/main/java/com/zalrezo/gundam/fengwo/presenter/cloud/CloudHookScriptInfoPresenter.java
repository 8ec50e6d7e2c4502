package com.zalrezo.gundam.fengwo.presenter.cloud;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.fengwo.bean.CloudHookScriptInfo;
import com.zalrezo.gundam.fengwo.bean.CloudHookScriptRequestInfo;
import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.model.CloudHookScriptConfigModel;
import com.zalrezo.gundam.fengwo.ui.inf.ICloudHookScriptView;
import com.zalrezo.gundam.manager.ScriptManager;
import com.zalrezo.gundam.manager.ThreadPoolManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.script.model.ScriptFileModel;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

/**
 * Loads a script's saved settings (YGJScriptSetting), fetches and decodes the script's files and
 * hands the settings UI that ScriptManager builds to the view. A script without files or
 * without controls shows the empty state.
 */
public class CloudHookScriptInfoPresenter {

    private ICloudHookScriptView mView;
    private SZScriptInfo mScriptInfo;
    private CloudHookScriptRequestInfo mRequestInfo;
    private CloudHookScriptConfigModel mModel = new CloudHookScriptConfigModel();
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public CloudHookScriptInfoPresenter(ICloudHookScriptView view, SZScriptInfo scriptInfo, CloudHookScriptRequestInfo requestInfo) {
        mView = view;
        mScriptInfo = scriptInfo;
        mRequestInfo = requestInfo;
        if (mRequestInfo == null) {
            mRequestInfo = new CloudHookScriptRequestInfo();
            if (scriptInfo != null) {
                mRequestInfo.ScriptID = scriptInfo.ScriptID;
                mRequestInfo.OnlyID = scriptInfo.OnlyID;
            }
        }
    }

    public void load() {
        mView.onLoadStart();
        mModel.loadData(mListener, mRequestInfo);
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CloudHookEvent.CloudHookScriptReloadEvent event) {
        load();
    }

    private IUIDataListener mListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            ResultWrapper<CloudHookScriptInfo> result = (ResultWrapper<CloudHookScriptInfo>) object;
            if (result == null || result.getCode() == null || result.getCode() != 1) {
                mView.onLoadFailed();
            } else if (mScriptInfo == null || TextUtils.isEmpty(mScriptInfo.ScriptPath)) {
                mView.onLoadEmpty();
            } else {
                buildUi(result.getData() == null ? null : result.getData().ScriptSettingInfo);
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            mView.onLoadFailed();
        }
    };

    private void buildUi(final String config) {
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                boolean ready = false;
                try {
                    String root = ScriptFileModel.download(mScriptInfo);
                    ScriptManager.getInstance().setScriptPath(root, mScriptInfo.OnlyID);
                    ScriptManager.getInstance().decodeScript(root, mScriptInfo.IsEncrypt, mScriptInfo.EncryptKey);
                    ready = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean filesReady = ready;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showUi(filesReady, config);
                    }
                });
            }
        });
    }

    private void showUi(boolean filesReady, String config) {
        LinearLayout layout = null;
        try {
            if (filesReady) {
                layout = ScriptManager.getInstance().decodeUi(((View) mView).getContext(), config);
            }
        } catch (Exception e) {
            e.printStackTrace();
            filesReady = false;
        }
        if (!filesReady) {
            mView.onLoadFailed();
        } else if (layout == null) {
            mView.onLoadEmpty();
        } else {
            mView.onLoadSuccess();
            mView.refreshScriptView(layout);
        }
    }
}
