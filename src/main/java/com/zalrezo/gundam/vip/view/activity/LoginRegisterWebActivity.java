/*
 * A registration screen that collects a user name, a password and a verification code, exposing
 * those fields to its presenter through getters. Register hands off to LoginRegisterWebPresenter,
 * login opens the phone login screen, and back closes the page. The presenter is registered in
 * initData and unregistered in onDestroy.
 */
package com.zalrezo.gundam.vip.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.filter.EditTextInputChineseFilter;
import com.zalrezo.gundam.view.AuthCodeView;
import com.zalrezo.gundam.view.login.PwdView;
import com.zalrezo.gundam.vip.presenter.LoginRegisterWebPresenter;
import com.zalrezo.gundam.vip.view.inf.LoginRegisterWebView;

public class LoginRegisterWebActivity extends BaseLocalActionbarActivity implements LoginRegisterWebView {

    private EditText userNameEdt;
    private PwdView passwordEdt;
    private EditText verifyCodeEdt;
    private AuthCodeView verifyCodeTv;
    private ImageView backBtn;
    private TextView loginBtn;
    private TextView registerBtn;
    private LoginRegisterWebPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_activity_register_web);
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initView() {
        userNameEdt = (EditText) findViewById(R.id.userNameEdt);
        // setFilters replaces the field's existing input filters, so any filter declared in the
        // layout, such as a maximum length, no longer applies. The same holds for the password
        // field below.
        userNameEdt.setFilters(new InputFilter[]{new EditTextInputChineseFilter()});
        passwordEdt = (PwdView) findViewById(R.id.passwordEdt);
        passwordEdt.setFilters(new InputFilter[]{new EditTextInputChineseFilter()});
        verifyCodeEdt = (EditText) findViewById(R.id.verifyCodeEdt);
        verifyCodeTv = (AuthCodeView) findViewById(R.id.verifyCodeTv);
        backBtn = (ImageView) findViewById(R.id.backBtnIV);
        loginBtn = (TextView) findViewById(R.id.loginBtn);
        registerBtn = (TextView) findViewById(R.id.registerBtn);
    }

    @Override
    public void initData() {
        // The listeners only use the presenter when tapped, so creating it here is enough.
        presenter = new LoginRegisterWebPresenter(this);
        presenter.register();
    }

    @Override
    public void initListener() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backBtnEvent();
            }
        });

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginBtnEvent();
            }
        });

        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerBtnEvent();
            }
        });

    }

    private void backBtnEvent() {
        finish();
    }

    /**
     * 登录按钮点击
     */
    private void loginBtnEvent() {
        // Opens the phone login screen with 2 as its argument. finish is not called, so this
        // screen stays underneath.
        IntentUtil.toLoginPhoneActivity(this, 2);
    }

    /**
     * 注册按钮点击
     */
    private void registerBtnEvent() {
        // The presenter gets no arguments; it reaches the entered values through this view's
        // getters.
        presenter.registerDeal1();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        presenter.unRegister();
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public EditText getUserNameEt() {
        return userNameEdt;
    }

    @Override
    public PwdView getPwdEt() {
        return passwordEdt;
    }

    @Override
    public EditText getVerifyCodeEt() {
        return verifyCodeEdt;
    }

    @Override
    public AuthCodeView getVerifyCodeTv() {
        return verifyCodeTv;
    }

    @Override
    public void cloaseActivity() {
        // Used by the presenter to close the page.
        finish();
    }

    /**
     * 注册成功发送的通知
     */
    public static class RegisterSuccessEvent {

    }
}
