/*
 * A two-step phone binding screen: a check view where the number is entered, and a bind view where
 * a verification code is entered and submitted. Every button hands off to
 * BindPhoneActivityPresenter, which reads input back through getPhoneNum and getVerifyCodeNum and
 * switches steps with toBindPhoneView and toCheckPhoneView. The presenter is created and
 * registered in initData and unregistered in onDestroy. isFromRegister decides whether the back
 * button or the skip button is offered.
 */
package com.zalrezo.gundam.vip.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.widget.IdentifyingCodeView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.view.login.TelView;
import com.zalrezo.gundam.vip.presenter.BindPhoneActivityPresenter;
import com.zalrezo.gundam.vip.view.inf.BindPhoneActivityView;

/**
 * 绑定手机号的页面
 */
public class BindPhoneActivity extends BaseLocalActionbarActivity implements BindPhoneActivityView {

    private View backBtn;
    private TelView phoneEdt;
    /**
     * 手机标题
     */
    private TextView phoneTV;
    private TextView checkPhoneBtn;
    private TextView bindPhoneBtn;
    private TextView skipBtn;
    /**
     * 验证手机号可用性的布局
     */
    private View checkPhoneView;
    private View bindPhoneView;

    /**
     * Created in initData. The click listeners only use it when tapped, so it just has to exist
     * before the first tap.
     */
    private BindPhoneActivityPresenter mPresenter;

    private EditText bindPhoneVerifyCodeEdt;
    private IdentifyingCodeView getVerifyCodeBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fw_new_bind_phone_activity);
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initData() {
        mPresenter = new BindPhoneActivityPresenter(this);
        mPresenter.register();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initData having run, since that is where the presenter was created and
        // registered.
        mPresenter.unRegister();
    }

    @Override
    public void initView() {
        backBtn = findViewById(R.id.backBtnIV);
        phoneEdt = (TelView) findViewById(R.id.phoneEdt);
        phoneTV = (TextView) findViewById(R.id.phoneTV);
        checkPhoneBtn = (TextView) findViewById(R.id.checkPhoneBtn);
        bindPhoneBtn = (TextView) findViewById(R.id.bindPhoneBtn);
        skipBtn = (TextView) findViewById(R.id.knowSkipBtn);
        checkPhoneView = findViewById(R.id.checkPhoneView);
        bindPhoneView = findViewById(R.id.bindPhoneView);
        bindPhoneVerifyCodeEdt = (EditText) findViewById(R.id.bindPhoneVerifyCodeEdt);
        getVerifyCodeBtn = (IdentifyingCodeView) findViewById(R.id.getVerifyCode);

    }


    @Override
    public void initListener() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed, so the on-screen back button and the system back
                // share the presenter's handling.
                onBackPressed();
            }
        });

        checkPhoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.requestPhoneUse();

            }
        });

        bindPhoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.requestBindPhone();
            }
        });

        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.skipBindPhone();
            }
        });

        getVerifyCodeBtn.setOnVerifyingCodeClickListener(new IdentifyingCodeView.OnVerifyingCodeClickListener() {
            @Override
            public boolean onVerifyingParams() {
                // Always lets the code request go ahead; this view does no input check of its own.
                return true;
            }

            @Override
            public void sendVerifyingMsg() {
                mPresenter.sendVerifyingCodeRequest();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // super is not called, so the screen only closes when the presenter calls closeActivity.
        mPresenter.backBtnDeal();
    }

    @Override
    public void toBindPhoneView() {
        checkPhoneView.setVisibility(View.GONE);
        bindPhoneView.setVisibility(View.VISIBLE);
        // The number is read from the field at the moment of switching and inserted into the
        // phone_holder format string.
        phoneTV.setText(String.format(getString(R.string.phone_holder), getPhoneNum()));
    }

    @Override
    public void toCheckPhoneView() {
        bindPhoneView.setVisibility(View.GONE);
        checkPhoneView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getPhoneNum() {
        // Trimmed, so spaces around the number are dropped before the presenter sees it.
        return phoneEdt.getText().toString().trim();
    }

    @Override
    public TelView getPhoneEt() {
        return phoneEdt;
    }

    @Override
    public void startCountDown() {
        // Guards against a call made before initView has found the button.
        if (getVerifyCodeBtn != null) {
            getVerifyCodeBtn.startCountDown();
        }
    }

    @Override
    public String getVerifyCodeNum() {
        return bindPhoneVerifyCodeEdt.getText().toString().trim();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public Context getCurrentContext() {
        return this;
    }

    @Override
    public Intent getCurrentIntent() {
        return this.getIntent();
    }

    @Override
    public void setSkipBtnText(String text) {
        if (skipBtn != null) {
            skipBtn.setText(text);
        }
    }

    /**
     * 显示隐藏，注册的与从我的返回的 显示跳过按钮
     */
    @Override
    public void isFromRegister(boolean isFromRegister) {
        // Coming from registration, only skip shows; otherwise only back shows. INVISIBLE keeps
        // each button's space in the layout, so the header does not shift when one is hidden.
        if (backBtn != null) {
            backBtn.setVisibility(isFromRegister ? View.INVISIBLE : View.VISIBLE);
        }
        if (skipBtn != null) {
            skipBtn.setVisibility(isFromRegister ? View.VISIBLE : View.INVISIBLE);
        }

    }
}
