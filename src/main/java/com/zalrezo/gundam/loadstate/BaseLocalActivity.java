/*
 * Base activity that does the same lifecycle work as the action-bar base, without any result
 * handling. It sets up application parameters again when recreated from saved state and registers
 * with the push manager. It reports page start and end to ClickAgentManager, and reports to
 * RYManager once on each resume that follows a background stop.
 */
package com.zalrezo.gundam.loadstate;

import android.os.Bundle;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.tools.reyun.RYManager;
import com.zalrezo.gundam.tools.statistics.ClickAgentManager;
import com.zalrezo.gundam.tools.umeng.UMMpushManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.kaopu.core.basecontent.base.BaseActivity;

public abstract class BaseLocalActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            BaseApplication.getInstance().initParams();
        }
        UMMpushManager.getInstance().addActivityPush(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        IntentUtil.homeResutClass = getClass();
        ClickAgentManager.onPageStart(this, getClass().getSimpleName());
        // The flag is true from construction, so only a resume that follows onStop while the app
        // was in the background sends a report.
        if (!isActive) {
            RYManager.statistActivity(getApplicationContext());
            isActive = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ClickAgentManager.onPageEnd(this, getClass().getSimpleName());
    }

    boolean isActive = true;

    @Override
    protected void onStop() {
        super.onStop();
        // isActive is cleared only when the app is no longer in the foreground.
        if (!RYManager.isAppOnForeground()) {
            isActive = false;
        }
    }


}
