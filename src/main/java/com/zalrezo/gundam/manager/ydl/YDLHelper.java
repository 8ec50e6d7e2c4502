package com.zalrezo.gundam.manager.ydl;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.CloudHookChooseGameInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderDetailInfo;
import com.zalrezo.gundam.fengwo.model.CloudHookCreateOrderModel;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.PopupWindowManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.ToastUtil;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

/**
 * Creates a cloud-hook (XTH) order for a chosen game and opens the cloud-hook page on it.
 */
public class YDLHelper {

    /** Shows a wait box over the screen while the order is created. */
    public static void loadDataYGJCreateOrder(Context context, CloudHookChooseGameInfo info) {
        if (loadPupDataYGJCreateOrder(context, info)) {
            PopupWindowManager.getInstance().getWaitPopForCenter(context, null, null);
        }
    }

    /**
     * Returns false, and asks the user to log in when the context can show it, if nobody is logged
     * in; otherwise sends the order request and returns true.
     */
    public static boolean loadPupDataYGJCreateOrder(final Context context, CloudHookChooseGameInfo info) {
        if (!LoginManager.getInstance().isLogin()) {
            if (context instanceof Activity) {
                IntentUtil.hookToLoginChangeActivity(context);
            }
            return false;
        }
        new CloudHookCreateOrderModel().sendYGJCreateOrderRequest(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                PopupWindowManager.getInstance().dismiss();
                ResultWrapper<YGJOrderDetailInfo> result = (ResultWrapper<YGJOrderDetailInfo>) object;
                YGJOrderDetailInfo detail = result == null ? null : result.getData();
                if (result != null && result.getCode() == 1 && detail != null && detail.OrderInfo != null) {
                    EventBus.getDefault().post(new VipEvent.HomeRefreshData());
                    IntentUtil.toCloudHookWebViewActivity(context, detail.OrderInfo.OrderID, "XTH", 1);
                } else {
                    ToastUtil.showToast(BaseApplication.getInstance(), result == null ? BaseApplication.getInstance()
                            .getString(R.string.network_fail) : result.getMsg());
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                PopupWindowManager.getInstance().dismiss();
                ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.network_fail));
            }
        }, info.ID, 0, null);
        return true;
    }
}
