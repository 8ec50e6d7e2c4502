package com.zalrezo.gundam.manager;

import android.app.Activity;
import android.content.Context;

import com.zalrezo.gundam.view.dialog.WaitPopView;

/**
 * Holds the one wait box the app shows at a time.
 */
public class PopupWindowManager {

    private static PopupWindowManager instance;
    private WaitPopView mWaitPop;

    public static synchronized PopupWindowManager getInstance() {
        if (instance == null) {
            instance = new PopupWindowManager();
        }
        return instance;
    }

    /**
     * Replaces any wait box with a new one over the given activity. A context that is not a live
     * activity cannot host a window, and then nothing is shown.
     */
    public WaitPopView getWaitPopForCenter(Context context, String msg, WaitPopView.IWaitPopCallBack callBack) {
        dismiss();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        mWaitPop = new WaitPopView(context, msg, callBack);
        mWaitPop.show();
        return mWaitPop;
    }

    public void dismiss() {
        if (mWaitPop != null) {
            try {
                if (mWaitPop.isShowing()) {
                    mWaitPop.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWaitPop = null;
        }
    }
}
