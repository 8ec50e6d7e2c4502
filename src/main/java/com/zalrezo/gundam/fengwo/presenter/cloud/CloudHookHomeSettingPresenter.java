package com.zalrezo.gundam.fengwo.presenter.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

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
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.util.MD5Util;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * The script settings of the order on the cloud-hook page: loads the order's saved settings
 * (YGJScriptSetting), fetches the script's files when the device lacks them and shows the settings
 * UI they describe, or "empty" when the order has no script or the script has no UI.
 */
public class CloudHookHomeSettingPresenter {

    private ICloudHookScriptView view;
    private Context context;
    private CloudHookScriptConfigModel model = new CloudHookScriptConfigModel();
    private SZScriptInfo info;
    private String scriptSettingInfo;
    private long orderID;
    private boolean onlyDown;
    private final Handler main = new Handler(Looper.getMainLooper());

    public CloudHookHomeSettingPresenter(ICloudHookScriptView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * onlyDown true loads the settings without building their UI. While registered, a new script
     * is loaded at once.
     */
    public void setScriptInfo(SZScriptInfo info, String scriptSettingInfo, long orderID, boolean onlyDown) {
        this.info = info;
        this.scriptSettingInfo = scriptSettingInfo;
        this.orderID = orderID;
        this.onlyDown = onlyDown;
        if (EventBus.getDefault().isRegistered(this)) {
            view.onLoadStart();
            load();
        }
    }

    public void load() {
        if (info == null || info.ScriptID <= 0) {
            view.onLoadEmpty();
            return;
        }
        CloudHookScriptRequestInfo request = new CloudHookScriptRequestInfo();
        request.ScriptID = info.ScriptID;
        request.OnlyID = info.OnlyID;
        request.OrderID = String.valueOf(orderID);
        request.ScriptSettingInfo = scriptSettingInfo;
        request.fromWhere = 1;
        model.loadData(listener, request);
    }

    private IUIDataListener listener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            ResultWrapper<CloudHookScriptInfo> result = (ResultWrapper<CloudHookScriptInfo>) object;
            if (result == null || result.getCode() != 1) {
                view.onLoadFailed();
                return;
            }
            final String config = result.getData() == null || TextUtils.isEmpty(result.getData().ScriptSettingInfo)
                    ? scriptSettingInfo : result.getData().ScriptSettingInfo;
            if (onlyDown || TextUtils.isEmpty(info.ScriptPath)) {
                view.onLoadEmpty();
                return;
            }
            // the script's files are fetched once (ScriptFileModel), off the main thread
            ThreadPoolManager.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        ScriptFileModel.download(info);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            View ui = buildUi(config);
                            if (ui == null) {
                                view.onLoadEmpty();
                            } else {
                                view.refreshScriptView(ui);
                                view.onLoadSuccess();
                            }
                        }
                    });
                }
            });
        }

        @Override
        public void uiDataError(VolleyError error) {
            view.onLoadFailed();
        }
    };

    /** The settings UI of the script's files on the device, or null when there is none. */
    private View buildUi(String config) {
        if (TextUtils.isEmpty(info.ScriptPath) || !ScriptManager.getInstance().uiFileExist(info)) {
            return null;
        }
        try {
            ScriptManager.getInstance().setScriptPath(MyValues.SCRIPT_FILE_PATH + MD5Util.MD5(info.ScriptPath)
                    + File.separatorChar, info.OnlyID);
            return ScriptManager.getInstance().decodeUi(context, config);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CloudHookEvent.CloudHookScriptReloadEvent event) {
        view.onLoadStart();
        load();
    }
}
