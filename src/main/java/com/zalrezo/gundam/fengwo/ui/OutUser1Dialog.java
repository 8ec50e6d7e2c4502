/*
 * Shows an OutUserView built from the LoginResultV1Info in the launching intent, inside a
 * full-screen, undimmed window that ignores outside touches and Back. Creating the activity clears
 * the stored user info through LoginManager, so the user is already signed out while the message
 * is on screen. This activity is passed to the view as a View.OnClickListener, and any click
 * routed to onClick closes it. Login-status events from EventBus also close it; on a failure the
 * phone login screen is opened first.
 */
package com.zalrezo.gundam.fengwo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.login.LoginPhoneActivity;
import com.zalrezo.gundam.fengwo.ui.widget.OutUserView;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.vip.bean.LoginResultV1Info;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.ScreenUtil;

import de.greenrobot.event.EventBus;

/**
 * 显示下线弹窗信息的activity
 * 
 */
public class OutUser1Dialog extends Activity implements View.OnClickListener {

	private OutUserView mView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 用户是否允许点击外部取消推屏
		setFinishOnTouchOutside(false);
		// The extra is looked up by the class's full name. If it is missing, info is null and is
		// passed on to the view unchanged.
		LoginResultV1Info info = (LoginResultV1Info) getIntent().getParcelableExtra(LoginResultV1Info.class.getName());

		// The view is built before setContentView and is added to background_ly only once the
		// layout exists.
		mView = new OutUserView(this, info, this);
		setContentView(R.layout.float_user_out_activity);

		LinearLayout l = (LinearLayout) findViewById(R.id.background_ly);
		// A fixed 298 by 256 dp box, converted to pixels for the screen's density.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(this, 298),
				ScreenUtil.dip2px(this, 256));
		l.addView(mView, layoutParams);

		setBlurEffect();
		setDialogSize();

		// Clears the stored user info as soon as the message is created, not when the user
		// dismisses it.
		LoginManager.getInstance().clearUserInfo();
		
		// Registered here and unregistered in onDestroy, so events arrive only while the activity
		// exists.
		EventBus.getDefault().register(this);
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
	 * Handles each LoginStatueEvent on the main thread. Success finishes the activity, failure
	 * sends the user to the phone login screen and then finishes, and logout does nothing.
	 */
	public void onEventMainThread(VipEvent.LoginStatueEvent event) {
		if (event.mType == LoginManager.EVENT_LOGIN_SUCCESS) {
			finish();
		} else if (event.mType == LoginManager.EVENT_LOGIN_FAILED) {
            IntentUtil.toHomeResutActivity(OutUser1Dialog.this, LoginPhoneActivity.class);
    		finish();
		} else if (event.mType == LoginManager.EVENT_LOGOUT) {
			
		}
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	/**
	 * Stretches the window to the current screen size reported by ScreenUtil.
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
		// 0 means nothing behind the window is darkened.
		lp.dimAmount = 0;
		window.setAttributes(lp);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is swallowed by returning true, so only the paths that call finish can close the
		// activity.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

}
