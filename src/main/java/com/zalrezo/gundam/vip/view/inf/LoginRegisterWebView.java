/*
 * Declares what a login or register screen exposes to its controller: a context, the username,
 * password and verification-code fields, the code-sending view, and closing.
 */
package com.zalrezo.gundam.vip.view.inf;

import android.content.Context;
import android.widget.EditText;

import com.zalrezo.gundam.view.AuthCodeView;
import com.zalrezo.gundam.view.login.PwdView;

public interface LoginRegisterWebView {
    Context getCurrentContext();

    EditText getUserNameEt();

    PwdView getPwdEt();

    EditText getVerifyCodeEt();

    AuthCodeView getVerifyCodeTv();

    /**
     * 关闭Activity
     */
    void cloaseActivity();

}
