/*
 * Logs in with a user name or phone number plus a password. login checks both fields and hands
 * them, with the endpoint, to LoginManager.loginPhoneStart, whose wait pop calls cacelLoginDialog
 * when it is cancelled. The outcome does not come back as a callback but as a
 * VipEvent.LoginStatueEvent on EventBus; the activity registers in initData and unregisters in
 * onDestroy. On EVENT_LOGIN_SUCCESS it either opens home or just finishes, and the name field
 * starts with the saved USER_LOGIN_NAME.
 */
package com.zalrezo.gundam.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.view.dialog.WaitPopView;
import com.zalrezo.gundam.view.login.PwdView;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 登录：用户名或手机号 + 密码 (LoginV1). After a login it goes home when
 * IntentUtil.mLoginSuccessIsToIndexView is set, else back to the screen that opened it.
 * Extras: TO_OPEN_LOGINPHONE_PAGE 1 opens the phone page, 2 the account page (title and hint);
 * isFengwoLogin is passed on to registration.
 */
public class LoginPhoneActivity extends BaseLocalActionbarActivity {

    private static final String API_LOGIN = "http://app.example/api/LoginV1?";

    private View backBtn;
    private TextView titleTv;
    private TextView registerBtn;
    private EditText userNameEdt;
    private PwdView passwordEdt;
    private TextView loginBtn;
    private boolean isFengwoLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initView() {
        backBtn = findViewById(R.id.backBtnIV);
        titleTv = (TextView) findViewById(R.id.titleTv);
        registerBtn = (TextView) findViewById(R.id.registerBtn);
        userNameEdt = (EditText) findViewById(R.id.userNameEdt);
        passwordEdt = (PwdView) findViewById(R.id.passwordEdt);
        loginBtn = (TextView) findViewById(R.id.loginBtn);
    }

    @Override
    public void initData() {
        isFengwoLogin = getIntent().getBooleanExtra("isFengwoLogin", false);
        // The default 2 keeps the layout's account title and hint; only 1 switches them to the
        // phone texts.
        if (getIntent().getIntExtra(MyValues.getInstance().TO_OPEN_LOGINPHONE_PAGE, 2) == 1) {
            titleTv.setText(R.string.login_phone_title);
            userNameEdt.setHint(R.string.phone_hint);
        }
        userNameEdt.setText(SharepreferenceUtils.getSharedPreferencesToString(MyValues.getInstance().USER_LOGIN_NAME, ""));
        // Registration must happen before a login can finish, or the success event would not reach
        // this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFengwoLogin is passed on to the registration page unchanged.
                IntentUtil.toLoginRegisterWebActivity(LoginPhoneActivity.this, isFengwoLogin);
            }
        });
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        String userName = userNameEdt.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            // An empty or space-only name shows a toast and stops before the password is read.
            ToastUtil.showToast(BaseApplication.getInstance(), getString(R.string.hint_input_user_name));
            return;
        }
        String pwd = passwordEdt.getPwd();
        // An empty password returns without any message from this method.
        if (TextUtils.isEmpty(pwd)) {
            return;
        }
        LoginManager.getInstance().loginPhoneStart(this, userName, pwd, new WaitPopView.IWaitPopCallBack() {
            @Override
            public void waitPopCallBack() {
                LoginManager.getInstance().cacelLoginDialog();
            }
        }, API_LOGIN);
    }

    /**
     * EventBus delivers to this method on the main thread because of its name; events other than a
     * successful login are ignored.
     */
    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        if (event.mType == LoginManager.EVENT_LOGIN_SUCCESS) {
            // The flag is static in IntentUtil and set outside this class; either way the screen
            // then closes.
            if (IntentUtil.mLoginSuccessIsToIndexView) {
                IntentUtil.toHomeResutActivity(this, GunDamMainActivity.class);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
