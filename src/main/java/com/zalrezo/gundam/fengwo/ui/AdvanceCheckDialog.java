/*
 * A full-screen activity shown as a dialog, with no dimming, that cannot be closed by touching
 * outside it or by pressing Back. Its okAndQuit button sets a flag on the application, calls
 * ShuJuMaiDian_RJQD with 0, stores "end" under "uploadStatus" and then calls onKillProcess. While
 * the activity is open it receives login-status events from EventBus. Login success closes it.
 * Login failure opens the phone login screen first and then closes it. Registering in onCreate and
 * unregistering in onDestroy bounds that subscription to the activity's lifetime.
 */
package com.zalrezo.gundam.fengwo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.login.LoginPhoneActivity;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.ShuJuMaiDianManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.ScreenUtil;

import de.greenrobot.event.EventBus;

public class AdvanceCheckDialog extends Activity implements View.OnClickListener {
    private View mOkAndQuitBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 用户是否允许点击外部取消推屏
        setFinishOnTouchOutside(false);
        // The layout is set before initView, which looks up okAndQuit in it.
        setContentView(R.layout.pop_advance_check);
        initView();
        setBlurEffect();
        setDialogSize();
        // Subscribes to EventBus so onEventMainThread receives login-status events. The matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        mOkAndQuitBtn = findViewById(R.id.okAndQuit);
        mOkAndQuitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag and the stored "end" status are written before onKillProcess is called,
                // so they are already in place when it runs.
                BaseApplication.getInstance().currentIsTempRoot = true;
                ShuJuMaiDianManager.getInstance().ShuJuMaiDian_RJQD(view.getContext(), 0);
                SharepreferenceUtils.setSharedPreferencesToString("uploadStatus", "end");
                BaseApplication.getInstance().onKillProcess();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each LoginStatueEvent. Logout events are accepted
     * but change nothing.
     */
    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        if (event.mType == LoginManager.EVENT_LOGIN_SUCCESS) {
            finish();
        } else if (event.mType == LoginManager.EVENT_LOGIN_FAILED) {
            IntentUtil.toHomeResutActivity(AdvanceCheckDialog.this, LoginPhoneActivity.class);
            finish();
        } else if (event.mType == LoginManager.EVENT_LOGOUT) {

        }
    }

    /**
     * Finishes the activity. okAndQuit does not use this handler, because it has its own listener.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Sets the window to the width and height ScreenUtil reports for the current screen, so the
     * dialog fills it.
     */
    public void setDialogSize() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtil.getCurrentScreenWidth1(this);
        lp.height = ScreenUtil.getCurrentScreenHeight1(this);
        getWindow().setAttributes(lp);
    }

    public void setBlurEffect() {
        // 去掉背景变暗
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A dimAmount of 0 leaves the content behind the window undarkened.
        lp.dimAmount = 0;
        window.setAttributes(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for Back consumes the key, so the dialog cannot be left that way. Every
        // other key gets the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
