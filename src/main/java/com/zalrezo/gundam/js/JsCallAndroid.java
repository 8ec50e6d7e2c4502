package com.zalrezo.gundam.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.IntentUtil;

/**
 * General bridge of the app's web pages, registered as "JsCallAndroid".
 */
public class JsCallAndroid extends BaseJsCallAndroid {

    private Activity mActivity;

    /** from names the hosting screen (0: VIP pay); no bridge method depends on it yet. */
    public JsCallAndroid(Activity activity, int from) {
        mActivity = activity;
    }

    /** Opens the login popup when no full account is logged in. */
    @JavascriptInterface
    public void toLogin() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!LoginManager.getInstance().isLoginV70()) {
                    IntentUtil.hookToLoginChangeActivity(mActivity);
                }
            }
        });
    }

    @JavascriptInterface
    public void closeActivity() {
        mActivity.finish();
    }
}
