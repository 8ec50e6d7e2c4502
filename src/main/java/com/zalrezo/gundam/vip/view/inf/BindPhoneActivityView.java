/*
 * Declares what a phone-binding screen exposes to the code that drives it: switching between bind
 * and check views, starting the code countdown, reading the entered number and code, and closing.
 */
package com.zalrezo.gundam.vip.view.inf;

import android.content.Context;
import android.content.Intent;

import com.zalrezo.gundam.view.login.TelView;

/**
 * 绑定手机号码Activity对应的
 */
public interface BindPhoneActivityView {

    Context getCurrentContext();

    void toBindPhoneView();

    void toCheckPhoneView();


    void startCountDown();

    void setSkipBtnText(String text);

    TelView getPhoneEt();

    String getPhoneNum();

    String getVerifyCodeNum();

    Intent getCurrentIntent();

    /**
     * 设置为从注册来的标志
     */
    void isFromRegister(boolean isFrom);

    void closeActivity();


}
