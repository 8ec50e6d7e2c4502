/*
 * Exposes methods that JavaScript in a WebView can call, each marked @JavascriptInterface, and
 * runs them against the Context given at construction. They open the login screen when the user is
 * not logged in, finish the hosting Activity, or open a purchase page for a URL.
 */
package com.zalrezo.gundam.mall.js;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.zalrezo.gundam.js.BaseJsCallAndroid;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.IntentUtil;

public class MallJsCallAndroid extends BaseJsCallAndroid {

    public final static String JS_CALL_ANDROID = "MallJsCallAndroid";
    private Context mContext;
    private int from;


    public MallJsCallAndroid(Context context, int from) {
        mContext = context;
        this.from = from;
    }

    @JavascriptInterface
    public void toLoginAndState() {
        // Any exception from the login check or navigation is caught and printed, so the
        // JavaScript caller never sees it.
        try {
            if (!LoginManager.getInstance().isLoginV70()) {
                IntentUtil.hookToLoginChangeActivity(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void closeActivity(){
        // Only an Activity can be finished; with a null or non-Activity Context the call does
        // nothing.
        if(mContext!=null&&mContext instanceof Activity){
            ((Activity)mContext).finish();
        }
    }


    @JavascriptInterface
    public  void mallToBuy(String url){
        if(mContext!=null){
            IntentUtil.toHookDredgeVsServiceActivity(mContext,"收银台",url,true);
        }
    }
}
