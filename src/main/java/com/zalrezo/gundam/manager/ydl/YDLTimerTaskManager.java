package com.zalrezo.gundam.manager.ydl;

import android.os.Handler;
import android.os.Looper;

import com.zalrezo.gundam.fengwo.bean.XBYOrderInfo;
import com.zalrezo.gundam.tools.db.XBYOrderInfoDao;

/**
 * While home is alive, sends the receipts of the cloud (XBY) orders still kept on the device: at
 * once, then every minute. Each round has its own helper, so its failure count starts afresh.
 */
public class YDLTimerTaskManager {

    private static final long PERIOD = 60 * 1000;

    private static YDLTimerTaskManager instance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            YDLTimerTaskManagerHelper helper = new YDLTimerTaskManagerHelper();
            for (XBYOrderInfo info : XBYOrderInfoDao.getInstance().queryAll()) {
                helper.requestStartYDLOrderReceipt(info);
            }
            mHandler.postDelayed(this, PERIOD);
        }
    };

    public static synchronized YDLTimerTaskManager getInstance() {
        if (instance == null) {
            instance = new YDLTimerTaskManager();
        }
        return instance;
    }

    public void startTimer() {
        mHandler.removeCallbacks(mTask);
        YDLManager.getInstance().isInit = true;
        mHandler.post(mTask);
    }

    public void cancleTimer() {
        mHandler.removeCallbacks(mTask);
    }
}
