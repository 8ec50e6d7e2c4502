/*
 * Full-screen login chooser popup offering register, phone login, and QQ and WX login; each tap
 * logs analytics events before moving on. showPopupWindow keeps one shared instance in a static
 * field and shows it centered over the activity's decor view. The overridden dismiss clears that
 * field, so the next show after any dismissal builds a fresh popup. The third-party login options
 * pass a callback to UMmanagerThridLogin and close the popup at once. Those callbacks then use
 * only the stored context to show a wait popup, start LoginManager or report failure.
 */
package com.zalrezo.gundam.fengwo.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.PopupWindowManager;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.tools.umeng.bean.QQUserInfo;
import com.zalrezo.gundam.tools.umeng.bean.WXUserInfo;
import com.zalrezo.gundam.tools.umeng.inf.ThirdLoginCallback;
import com.zalrezo.gundam.tools.umeng.manager.UMmanagerThridLogin;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.util.ToastUtil;

public class LoginPopupwindow extends PopupWindow implements View.OnClickListener {
	private Context mContext;
	private TextView mTxtRegister, mTxtLogin;
	private TextView mTxtQQLogin, mTxtWXLogin;
	private LinearLayout mLlAll, mLlInside;//登陆页部分
	private View conentView;
	private View mOtherLogin;
	/**
	 * Holds the popup currently offered by showPopupWindow; dismiss sets it back to null.
	 */
	private static LoginPopupwindow mDialog;

	public LoginPopupwindow(Context context) {
		mContext = context;
		AddPopWindow();
		// The event is logged once per instance, when it is built, not each time it is shown.
		CollectDataManager.getInstance().onEvent(context, "-1", "-1", "1038");
	}

	public void AddPopWindow() {
		initBase();
		initComponent();
		initListener();
	}

	/**
	 * 初始化
	 */
	private void initBase() {
		LayoutInflater layoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conentView = layoutInflater.inflate(R.layout.login_popupwindow, null);
		setContentView(conentView);
		// 外部可获取焦点
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setOutsideTouchable(true);
		update();
		// 0xa0000000 is black at partial alpha, so the screen behind the login choices is dimmed,
		// since the popup fills the whole window.
		ColorDrawable dw = new ColorDrawable(0xa0000000);
		setBackgroundDrawable(dw);
	}

	private void initComponent() {
		mLlAll = (LinearLayout) conentView
				.findViewById(R.id.login_popupwindow_ll_all);
		mLlInside = (LinearLayout) conentView
				.findViewById(R.id.login_popupwindow_ll_inside);
		mTxtRegister = (TextView) conentView
				.findViewById(R.id.login_popupwindow_txt_register);
		mTxtLogin = (TextView) conentView
				.findViewById(R.id.login_popupwindow_txt_login);
		mOtherLogin = conentView.findViewById(R.id.otherLogin);
		mTxtQQLogin = (TextView) conentView
				.findViewById(R.id.login_popupwindow_txt_qq_login);

		mTxtWXLogin = (TextView) conentView
				.findViewById(R.id.login_register_activity_txt_wx_login);
	}

	private void initListener() {
		// The outer layout dismisses on tap. The inner layout gets a listener that falls to the
		// default branch, so taps on the panel stop there and do not reach the outer layout.
		mLlAll.setOnClickListener(this);
		mLlInside.setOnClickListener(this);
		mTxtRegister.setOnClickListener(this);
		mTxtLogin.setOnClickListener(this);
		mTxtQQLogin.setOnClickListener(this);
		mTxtWXLogin.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_popupwindow_ll_all:
			if (isShowing()) {
				dismiss();
			}
			break;

			case R.id.login_popupwindow_txt_register:
				UMManager.getInstance().onEvent(mContext, "注册页");//友盟统计
				CollectDataManager.getInstance().onEvent(mContext, "-1", "-1", "1041");
				IntentUtil.toLoginRegisterActivity(mContext, 1);
				// Dismissing after starting the next screen also clears mDialog through the
				// overridden dismiss.
				dismiss();
				break;

			case R.id.login_popupwindow_txt_login:
				UMManager.getInstance().onEvent(mContext, "登陆");//友盟统计
				CollectDataManager.getInstance().onEvent(mContext, "-1", "-1", "1042");
				IntentUtil.toLoginPhoneActivity(mContext, 2);
				dismiss();
				break;
			case R.id.login_popupwindow_txt_qq_login:
				CollectDataManager.getInstance().onEvent(mContext, "-1", "-1", "1043");
				// The popup is dismissed right after this call returns, before any callback runs,
				// so the callbacks rely only on mContext and the shared managers, not on this
				// popup's views.
				UMmanagerThridLogin.getInstance().loginThridQQ(mContext, new ThirdLoginCallback<QQUserInfo>(){

					@Override
					public void authSuccess() {
						// A centered wait popup covers the time between authorization and the user
						// info request finishing; getInfoFail closes it.
						PopupWindowManager.getInstance().getWaitPopForCenter(mContext, BaseApplication.getInstance().getString(R.string.login_ing),
								null);
					}

					@Override
					public void getInfoSuccess(QQUserInfo qqUserInfo) {
						// The QQ user info goes to LoginManager, which continues the login with
						// this context.
						LoginManager.getInstance().loginQQThirdStart(mContext, qqUserInfo);
					}

					@Override
					public void getInfoFail() {
						PopupWindowManager.getInstance().dismiss(); //关闭等待框
						ToastUtil.showToast(BaseApplication.getInstance(), mContext.getString(R.string.login_failure));
					}
				});
				dismiss();
				break;
			case R.id.login_register_activity_txt_wx_login:
				CollectDataManager.getInstance().onEvent(mContext, "-1", "-1", "1044");
				// Same flow as QQ, with the WX user info type and its own event id.
				UMmanagerThridLogin.getInstance().loginThridWX(mContext, new ThirdLoginCallback<WXUserInfo>(){

					@Override
					public void authSuccess() {
						PopupWindowManager.getInstance().getWaitPopForCenter(mContext, BaseApplication.getInstance().getString(R.string.login_ing),
								null);
					}

					@Override
					public void getInfoSuccess(WXUserInfo wxUserInfo) {
                        LoginManager.getInstance().loginWXThirdStart(mContext, wxUserInfo);
					}

					@Override
					public void getInfoFail() {
						PopupWindowManager.getInstance().dismiss(); //关闭等待框
						ToastUtil.showToast(BaseApplication.getInstance(), mContext.getString(R.string.login_failure));
					}
				});
				dismiss();
				break;
			default:
			break;
		}
	}

	/**
	 * The activity's decor view anchors the popup at the screen center, so the activity must still
	 * have a window.
	 */
	public  static void showPopupWindow(Activity activity) {
        // A new instance is built when none exists or the held one belongs to another activity
        // (one destroyed while it showed). Calling this while it is showing does nothing.
        if (mDialog == null || mDialog.mContext != activity) {
            mDialog = new LoginPopupwindow(activity);
        }
        if (!mDialog.isShowing()) {
            mDialog.showAtLocation(activity.getWindow().getDecorView(),
                    Gravity.CENTER, 0, 0);
        }
    }

	@Override
	public void dismiss() {
		super.dismiss();
        // Clearing the shared reference after every dismissal, whether from an outer tap or a
        // route tap, makes the next showPopupWindow build a new instance and log it again.
        mDialog = null;
	}
}
