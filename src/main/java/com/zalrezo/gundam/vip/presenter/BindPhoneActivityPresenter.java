/*
 * Drives a two-step phone-binding screen for the user passed in the launching intent.
 * requestPhoneUse checks the number, and checkPhoneUseListener chains into requestPhoneMsg.
 * getMsgListener then switches the view to code entry and sets curView to 1. requestBindPhone
 * sends the code, and bindPhoneListener moves on to requestLogin, which either closes the screen
 * or starts a phone login. The login result arrives as a VipEvent.LoginStatueEvent on
 * onEventMainThread, so register must be called first for a successful login to close the screen.
 */
package com.zalrezo.gundam.vip.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.request.BindPhoneMsgRequestInfo;
import com.zalrezo.gundam.fengwo.bean.request.BindPhoneRequestInfo;
import com.zalrezo.gundam.fengwo.model.BindPhoneModel;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.PopupWindowManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.UserNameRegInfo;
import com.zalrezo.gundam.model.request.LoginCheckRequestInfo;
import com.zalrezo.gundam.view.dialog.WaitPopView;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.gundam.vip.view.inf.BindPhoneActivityView;
import com.zalrezo.util.StringUtil;
import com.zalrezo.util.ToastUtil;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

/**
 * 绑定手机Presenter
 */
public class BindPhoneActivityPresenter {

    private final BindPhoneActivityView iView;

    private BindPhoneModel bindPhoneModel;

    //用户信息
    private UserNameRegInfo mUserInfo;

    /**
     * 0 is the phone-check page and 1 is the code-entry page. Only getMsgListener sets it to 1,
     * and only backBtnDeal resets it to 0.
     */
    private int curView = 0;//当前页面

    public BindPhoneActivityPresenter(BindPhoneActivityView bindPhoneActivityView) {
        this.iView = bindPhoneActivityView;
        bindPhoneModel = new BindPhoneModel();
        // May be null when the extra is absent. The request methods that read UserID expect it to
        // be present.
        mUserInfo = (UserNameRegInfo) iView.getCurrentIntent().getSerializableExtra("INTENT_KEY_USERINFO");
        if(mUserInfo != null ){
            // A from value of 1 reports false to isFromRegister; any other value, or missing info,
            // reports true. The same value 1 also makes requestLogin close the screen instead of
            // logging in.
            if(mUserInfo.from == 1) {
                iView.isFromRegister(false);
            }else{
                iView.isFromRegister(true);
            }
        }else{
            iView.isFromRegister(true);
        }
    }

    /**
     * 请求检查手机的可用性
     */
    public void requestPhoneUse() {

        final String phone = iView.getPhoneEt().getTel(true);

        // A null or empty number stops here, before any loading popup is shown or request is sent.
        if (phone == null || phone.equals("")) return;

        LoginCheckRequestInfo mInfo = new LoginCheckRequestInfo();

        mInfo.setUserName(phone);
        //检测手机号码
        mInfo.setOpType(1);

        // The popup stays up across this check and the SMS request that follows on success.
        // Whichever listener ends the chain dismisses it.
        showLoading("手机号检测中");

        bindPhoneModel.requestCheckCanUse(mInfo, checkPhoneUseListener);
    }

    /**
     * 请求验证码
     */
    public void requestPhoneMsg() {
        // Shows no popup of its own. When reached from checkPhoneUseListener, the popup opened by
        // requestPhoneUse is still showing.
        String phone = iView.getPhoneEt().getTel(true);
        if(phone == null || phone.equals("")) return;

        BindPhoneMsgRequestInfo requestInfo = new BindPhoneMsgRequestInfo();
        // The request carries getPhoneNum(), not the getTel value checked above.
        requestInfo.Tel = iView.getPhoneNum();
        requestInfo.setUserID(mUserInfo.UserID);
        bindPhoneModel.loadDataForMsg(requestInfo, getMsgListener);
    }

    /**
     * 发送验证码
     */
    public void sendVerifyingCodeRequest() {
        // Same request as requestPhoneMsg but without the empty-number check, so it can resend the
        // code from the code-entry page.
        BindPhoneMsgRequestInfo requestInfo = new BindPhoneMsgRequestInfo();
        requestInfo.Tel = iView.getPhoneNum();
        requestInfo.setUserID(mUserInfo.UserID);
        bindPhoneModel.loadDataForMsg(requestInfo, getMsgListener);
    }

    /**
     * 绑定手机
     */
    public void requestBindPhone() {
        String verifyCode = iView.getVerifyCodeNum();

        // Rejects a null, empty or shorter-than-4 code: "123" fails and "1234" passes. No upper
        // length is checked.
        if (StringUtil.isEmpty(verifyCode) || (!StringUtil.isEmpty(verifyCode) && verifyCode.length() < 4)) {
            ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.phone_msg_error));
            return;
        }

        BindPhoneRequestInfo requestInfo = new BindPhoneRequestInfo();
        requestInfo.Tel = iView.getPhoneNum();
        requestInfo.CheckCode = verifyCode;

        requestInfo.setUserID(mUserInfo.UserID);

        // bindPhoneListener dismisses the shared popup on every outcome, though none is opened
        // here.
        bindPhoneModel.loadData(requestInfo, bindPhoneListener);
    }

    /**
     * 跳过绑定手机点击事件：请求登录逻辑
     */
    public void skipBindPhone() {
        // Skipping logs in with the name and password already held in mUserInfo.
        requestLogin();
    }

    /**
     * 验证手机号码回调
     */
    private IUIDataListener checkPhoneUseListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object response) {
            try {
                // A wrong type or null response lands in the catch, which only hides the loading
                // popup.
                ResultWrapper<String> wrapper = (ResultWrapper<String>) response;

                // Code 1 means usable. On success the popup is kept open and the chain continues
                // to the SMS request; otherwise the server message is shown and the chain ends.
                if (wrapper.getCode() != 1) {
                    ToastUtil.showMidToast(BaseApplication.getInstance(), wrapper.getMsg());

                    dimissLoading();
                } else {
                    requestPhoneMsg();
                }

            } catch (Exception e) {
                e.printStackTrace();
                dimissLoading();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            error.printStackTrace();

            dimissLoading();
        }
    };

    private IUIDataListener getMsgListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            try {
                ResultWrapper wrapper = (ResultWrapper) object;

                // The return inside try still runs the finally, so the popup is dismissed on
                // server rejection too.
                if (wrapper.getCode() != 1) {
                    ToastUtil.showToast(BaseApplication.getInstance(), wrapper.getMsg());
                    return;
                }

                ToastUtil.showMidToast(BaseApplication.getInstance(), iView.getCurrentContext().getResources().getString(R.string.verifi_success));

                iView.toBindPhoneView();
                // Marks the code page so a back press returns to the phone-check page instead of
                // logging in.
                curView = 1;
                iView.startCountDown();
            } catch (Exception e) {
                ToastUtil.showToast(BaseApplication.getInstance(), "网络异常");
                e.printStackTrace();
            } finally {
                dimissLoading();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            error.printStackTrace();
            ToastUtil.showToast(BaseApplication.getInstance(), "网络异常");
            dimissLoading();
        }
    };

    private IUIDataListener bindPhoneListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            try {
                ResultWrapper wrapper = (ResultWrapper) object;

                if (wrapper.getCode() != 1) {
                    ToastUtil.showToast(BaseApplication.getInstance(), wrapper.getMsg());
                    return;
                }

                ToastUtil.showToast(BaseApplication.getInstance(), "绑定成功");
                // The bound phone number replaces UserName, so requestLogin logs in with the phone
                // and the stored pwd.
                mUserInfo.UserName = iView.getPhoneNum();
                requestLogin();
            } catch (Exception e) {
                ToastUtil.showToast(BaseApplication.getInstance(), "网络异常");
                e.printStackTrace();
            } finally {
                dimissLoading();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            error.printStackTrace();
            dimissLoading();
            ToastUtil.showToast(BaseApplication.getInstance(), "网络异常");
        }
    };

    /**
     * 请求登录逻辑
     */
    private void requestLogin() {

        // Without a user info there is no account to log in, so the screen just closes.
        if(mUserInfo == null || mUserInfo.from == 1){
            // A from value of 1 also ends here, so those users close without logging in.
            iView.closeActivity();
            return;
        }

        // Passed to the login call; when invoked it hides loading and cancels the login dialog.
        WaitPopView.IWaitPopCallBack mBack = new WaitPopView.IWaitPopCallBack() {
            @Override
            public void waitPopCallBack() {
                dimissLoading();

                LoginManager.getInstance().cacelLoginDialog();
            }
        };

        // The outcome comes back through EventBus to onEventMainThread, not through a return
        // value.
        LoginManager.getInstance().loginPhoneStart(iView.getCurrentContext(), mUserInfo.UserName, mUserInfo.pwd, mBack, "http://app.example/api/LoginV1?");
    }

    public void backBtnDeal() {
        // On the code page, back returns to the phone check; on the first page it behaves like
        // skipBindPhone.
        if (curView == 1) {
            curView = 0;
            iView.toCheckPhoneView();
        } else {
            requestLogin();
        }
    }

    /**
     * 显示Loadding
     */
    private void showLoading(String loadingStr) {
        // The callback body is empty, so firing it has no effect here.
        PopupWindowManager.getInstance().getWaitPopForCenter(
                iView.getCurrentContext(), loadingStr, new WaitPopView.IWaitPopCallBack() {
                    @Override
                    public void waitPopCallBack() {
                    }
                });
    }

    /**
     * 取消Loadding
     */
    private void dimissLoading() {
        // Dismisses whatever popup the shared manager currently holds, including one opened
        // elsewhere.
        PopupWindowManager.getInstance().dismiss();
    }

    /**
     * greenrobot EventBus calls this on the main thread by its name. Only a success event closes
     * the screen; any other type just hides loading.
     */
    public void onEventMainThread(final VipEvent.LoginStatueEvent event) {
        dimissLoading();

        if(event.mType == LoginManager.EVENT_LOGIN_SUCCESS){
            iView.closeActivity();
        }
    }

    public void register(){
        // Must run before requestLogin for the success event to reach this presenter; pair it with
        // unRegister.
        EventBus.getDefault().register(this);
    }

    public void unRegister(){
        EventBus.getDefault().unregister(this);
    }
}
