package com.zalrezo.gundam.utils.pay;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.event.Event;
import com.zalrezo.gundam.js.BaseJsCallAndroid;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * Bridge of the VIP pay page, registered as "VipPayJsCallAndroid".
 */
public class VipPayJsCallAndroid extends BaseJsCallAndroid {

    private Activity mActivity;

    public VipPayJsCallAndroid(Activity activity) {
        mActivity = activity;
    }

    /** The page names its current step; VipPayPresenter shows it as the title. */
    @JavascriptInterface
    public void setTitle(String title) {
        EventBus.getDefault().post(new Event.VipPayTitleUpdate(title));
    }

    /** Pays the page's order with Alipay; on success the user info (VIP state) is fetched again. */
    @JavascriptInterface
    public void zfbPay(String orderInfo) {
        final boolean paid = ZfbPay.RESULT_PAID.equals(ZfbPay.pay(orderInfo));
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(mActivity, mActivity.getString(paid ? R.string.pay_success : R.string.pay_unpaid));
                if (paid) {
                    IntentUtil.updateUserInfo();
                }
            }
        });
    }
}
