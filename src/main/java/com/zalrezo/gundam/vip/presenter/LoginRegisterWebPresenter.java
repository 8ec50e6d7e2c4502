/*
 * Handles username-and-password registration. registerDeal1 checks the name, password and a code
 * compared locally against the code view. requestUserNameReg then MD5-hashes the password, adds
 * the device model and a URL-encoded device id, and sends the request through
 * LoginRegisterWebModel. On code 1, userNameReqListener opens the bind-phone screen with the
 * returned user info and closes this one. On failure it shows a toast and calls updateText on the
 * code view. registerDeal runs a separate username availability check.
 */
package com.zalrezo.gundam.vip.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.request.UserNameRegRequestInfo;
import com.zalrezo.gundam.fengwo.bean.respone.UserNameRegResultInfo;
import com.zalrezo.gundam.manager.PopupWindowManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.vip.model.LoginRegisterWebModel;
import com.zalrezo.gundam.vip.view.inf.LoginRegisterWebView;
import com.zalrezo.gundam.wight.base.ui.MyToast;
import com.zalrezo.util.MD5Util;
import com.zalrezo.util.RegexUtil;
import com.zalrezo.util.StringUtil;
import com.zalrezo.util.ToastUtil;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * 账号登录注册
 */
public class LoginRegisterWebPresenter {

    private LoginRegisterWebView iView;

    private LoginRegisterWebModel mModel;

    public LoginRegisterWebPresenter(LoginRegisterWebView loginRegisterView) {
        this.iView = loginRegisterView;
        // The view's context must be an Activity, or this cast throws during construction.
        mModel = new LoginRegisterWebModel((Activity) iView.getCurrentContext());
    }

    private IUIDataListener userNameReqListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            try {
                ResultWrapper<UserNameRegResultInfo> resultWrapper = (ResultWrapper<UserNameRegResultInfo>) object;
                if (resultWrapper.getCode() == 1) {
                    UserNameRegResultInfo resultInfo = resultWrapper.getData();
                    // Stores the password as typed and trimmed, not the MD5 sent to the server.
                    // The bind-phone screen receives this user info and uses pwd for its login.
                    resultInfo.UserInfo.pwd = iView.getPwdEt().getText().toString().trim();
                    IntentUtil.toBindPhoneActivity(iView.getCurrentContext(), resultInfo.UserInfo);
                    iView.cloaseActivity();

                } else {
                    ToastUtil.showToast(BaseApplication.getInstance(), resultWrapper.getMsg());
                    // Every failure path, here and in the catch and uiDataError, calls updateText
                    // on the code view, just as registerDeal1 does on a bad code.
                    iView.getVerifyCodeTv().updateText();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(BaseApplication.getInstance(), "网络错误");
                iView.getVerifyCodeTv().updateText();
            } finally {
                // Dismisses the shared popup on both outcomes, though this presenter opens none
                // itself.
                PopupWindowManager.getInstance().dismiss();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            ToastUtil.showToast(BaseApplication.getInstance(), "网络错误");
            iView.getVerifyCodeTv().updateText();
            PopupWindowManager.getInstance().dismiss();
        }
    };

    public void requestUserNameReg(String userName, String password) {
        UserNameRegRequestInfo requestInfo = new UserNameRegRequestInfo();
        requestInfo.Username = userName;
        // The server receives only the MD5 of the raw password.
        requestInfo.Password = MD5Util.MD5(password);
        requestInfo.DeviceModel = Util.getDeviceModel();
        try {
            // If encoding fails, DeviceCode stays unset and the request is still sent.
            requestInfo.DeviceCode = URLEncoder.encode(Util.getUUID(), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }

        mModel.userNameRegRequest(userNameReqListener, requestInfo);
    }


    /**
     * Empty: this presenter subscribes to no events.
     */
    public void register() {
    }

    public void unRegister() {

    }

    public void registerDeal1() {
        // Also strips inner spaces after trimming, so " ab c " becomes "abc".
        String userName = iView.getUserNameEt().getText().toString().trim().replace(" ", "");
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showToast(BaseApplication.getInstance(), "请输入用户名");
            iView.getVerifyCodeTv().updateText();
            return;
        }
        // Allows only letters, digits, '@' and '.'; for example "a_b" is rejected. This branch
        // does not call updateText.
        if (!RegexUtil.match("^[a-zA-Z0-9\\@\\.]+$", userName)) {
            ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.ydl_sensitive_char));
            return;
        }

        String password = iView.getPwdEt().getPwd();
        // An empty password returns silently, with no toast.
        if (TextUtils.isEmpty(password)) {

            return;
        }

        String verifyCode = iView.getVerifyCodeEt().getText().toString().trim();
        // The code needs at least 4 characters and must equal getAuthCode exactly,
        // case-sensitively. "abcd" against "ABCD" fails.
        if (TextUtils.isEmpty(verifyCode) || (!TextUtils.isEmpty(verifyCode) && verifyCode.length() < 4) || !verifyCode.equals(iView.getVerifyCodeTv().getAuthCode())) {
            ToastUtil.showToast(BaseApplication.getInstance(),
                    BaseApplication.getInstance().getString(R.string.phone_msg_error));
            iView.getVerifyCodeTv().updateText();
            return;
        }
        requestUserNameReg(userName, password);

    }


    public void registerDeal(final String userName, final String password, final String verifyCode) {

        // A non-1 code shows the server message. After a non-empty password from the field, a code
        // shorter than 4 characters shows the code error toast.
        mModel.checkUserName(userName, new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object response) {
                try {
                    ResultWrapper<String> wrapper = (ResultWrapper<String>) response;

                    if (wrapper.getCode() != 1) {
                        ToastUtil.showToast(BaseApplication.getInstance(), wrapper.getMsg());
                        return;
                    }

                    String pwd = iView.getPwdEt().getPwd();
                    if (pwd == null || pwd.equals("")) return;

                    if (!StringUtil.isEmpty(verifyCode) && verifyCode.length() >= 4) {

                    } else {
                        MyToast.showToast(BaseApplication.getInstance(),
                                BaseApplication.getInstance().getString(R.string.phone_msg_error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Dismisses the popup on every success path, including the early returns.
                    PopupWindowManager.getInstance().dismiss();
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                error.printStackTrace();
                PopupWindowManager.getInstance().dismiss();
            }
        });
    }
}
