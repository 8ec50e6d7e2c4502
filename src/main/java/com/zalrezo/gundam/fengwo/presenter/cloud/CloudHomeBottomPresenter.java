package com.zalrezo.gundam.fengwo.presenter.cloud;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.AccountSetupExtraInfo;
import com.zalrezo.gundam.fengwo.bean.request.YGJUpdateLoginInfo;
import com.zalrezo.gundam.fengwo.bean.respone.AccountSetupResultInfo;
import com.zalrezo.gundam.fengwo.bean.respone.GameInfo;
import com.zalrezo.gundam.fengwo.bean.respone.UserGameInfoBean;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.model.CloudHookAccountSetupModel;
import com.zalrezo.gundam.fengwo.ui.inf.ICloudHomeBottomView;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.PopupWindowManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.NetworkUtils;
import com.zalrezo.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Presenter for the cloud-hook bottom panel. It loads the account setup options for a game and
 * checks and submits the login details.
 */
public class CloudHomeBottomPresenter {

    private Context activity;
    private ICloudHomeBottomView view;
    private CloudHookAccountSetupModel model;
    private ArrayList<GameInfo> gameInfoList;

    @SuppressWarnings("unchecked")
    private IUIDataListener mGameInfoListListener = new IUIDataListener() {

        @Override
        public void uiDataSuccess(Object object) {
            // Only a non-null wrapper with code 1 and non-null data replaces gameInfoList and
            // updates the view. Any other reply is dropped and the previous list stays.
            ResultWrapper<AccountSetupResultInfo> wrapperResult = (ResultWrapper<AccountSetupResultInfo>) object;
            if (wrapperResult != null) {
                int code = wrapperResult.getCode();
                if (code == 1) {
                    AccountSetupResultInfo info = wrapperResult.getData();
                    if (info != null) {
                        gameInfoList = info.rData;
                        view.setGameInfoList(gameInfoList);
                    }
                }
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            error.printStackTrace();
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
            }
        }
    };
    private IAnalysisJson mGameInfoListJSON = new IAnalysisJson() {

        @Override
        public Object getData(String jsonStr) {
            // This TypeToken must match the ResultWrapper<AccountSetupResultInfo> cast in
            // mGameInfoListListener, or that cast fails.
            return HttpUtil
                    .dataSwitch(
                            jsonStr,
                            new TypeToken<ResultWrapper<AccountSetupResultInfo>>() {
                            });
        }
    };

    public CloudHomeBottomPresenter(Context activity, ICloudHomeBottomView view) {
        this.activity = activity;
        this.view = view;
        model = new CloudHookAccountSetupModel();
    }

    public void loadData(AccountSetupExtraInfo accountSetupExtraInfo) {
        model.loadData(mGameInfoListListener, mGameInfoListJSON,
                accountSetupExtraInfo);
    }

    /**
     * 隐藏提示框布局
     */
    public void hideNoticeLayout() {
        // This closes the remind first, then stores View.GONE under "cloudHookTipHint", the same
        // key checkIsShowNotice reads.
        EventBus.getDefault().post(new CloudHookEvent.CloseRemind());
        SharepreferenceUtils.setSharePreferencesToInt(
                "cloudHookTipHint", View.GONE);
    }

    /**
     * 检查是否显示提示框布局
     */
    public void checkIsShowNotice() {
        // View.VISIBLE is the default when "cloudHookTipHint" was never written.
        SharepreferenceUtils.getSharedPreferencesToInt(
                "cloudHookTipHint", View.VISIBLE);
    }

    /*
     * 跳转到账号设置之前需要传递的参数
     */
    public void toChooseLoginMethodActivity(long gameId, long orderId, long scriptID, String OnlyID) {
        // The four ids are copied as given and the options load at once, so OnlyID may be null
        // here.
        AccountSetupExtraInfo accountSetupExtraInfo = new AccountSetupExtraInfo();
        accountSetupExtraInfo.GameID = gameId;
        accountSetupExtraInfo.OrderID = orderId;
        accountSetupExtraInfo.ScriptID = scriptID;
        accountSetupExtraInfo.OnlyID = OnlyID;
        loadData(accountSetupExtraInfo);
    }

    private boolean isEmail(String email) {
        String str = "(?:\\w[-._\\w]*\\w@\\w[-._\\w]*\\w\\.\\w{2,3}$)";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        // matches() needs the whole string to fit the pattern, not just a part of it.
        return m.matches();
    }

    private void requiredToast(String message) {
        ToastUtil.showToast(BaseApplication.getInstance(), message);
    }

    /**
     * 提交后台
     */
    public void commitUserInfo(String loginLimit, String LoginName,
                               String pwd, String confirmPwd) {

        // Checks run in this order and stop at the first failure, with one toast each. A user who
        // is not logged in goes to the login screen and no field is checked.
        if (!LoginManager.getInstance().isLogin()) {
            IntentUtil.hookToLoginChangeActivity(activity);
        } else if (TextUtils.isEmpty(loginLimit)) {
            requiredToast(BaseApplication.getInstance().getString(
                    R.string.cloud_default_login_method));
        } else if (TextUtils.isEmpty(LoginName)) {
            requiredToast(BaseApplication.getInstance().getString(
                    R.string.hint_input_user_name));
        } else if (loginLimit.contains(BaseApplication.getInstance()
                .getString(R.string.email)) && !isEmail(LoginName)) {
            requiredToast(BaseApplication.getInstance().getString(
                    R.string.input_correct_user_name));
        } else if (TextUtils.isEmpty(pwd)) {
            requiredToast(BaseApplication.getInstance().getString(
                    R.string.login_pwd_empty));
        } else if (TextUtils.isEmpty(confirmPwd)) {
            requiredToast(BaseApplication.getInstance().getString(
                    R.string.login_comfirm_pwd_empty));
        } else if (!TextUtils.equals(pwd, confirmPwd)) {
            requiredToast(BaseApplication.getInstance().getString(
                    R.string.two_pwd_no_equal_error));
        } else {
            // The wait popup opens before the request, and both mCommitListener callbacks dismiss
            // it.
            PopupWindowManager.getInstance().getWaitPopForCenter(activity, null,
                    null);
            // The request and the event bean take their values from the view's YGJUpdateLoginInfo,
            // not from the parameters checked above.
            YGJUpdateLoginInfo ygjUpdateLoginInfo = view.getYGJUpdateLoginInfo();
            userGameInfoBean = view.getUserGameInfoBean();
            // UTF-8 is always supported, so the catch is not expected to run. If it did, LoginName
            // would keep the value the view set.
            try {
                userGameInfoBean.LoginName = URLEncoder.encode(ygjUpdateLoginInfo.LoginName,
                        "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            userGameInfoBean.LoginPassword = ygjUpdateLoginInfo.LoginPwd;
            model.commitUserInfo(mCommitListener, mCommitAnalysisJson, ygjUpdateLoginInfo);
        }
    }

    public void seePassword(EditText pswEdt, boolean isSelected) {
        if (isSelected) {
            pswEdt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                    | InputType.TYPE_NUMBER_VARIATION_NORMAL);
        } else {
            pswEdt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                    | InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * This is set in commitUserInfo just before the request and read in mCommitListener. A second
     * submit before the reply replaces it.
     */
    UserGameInfoBean userGameInfoBean = null;
    @SuppressWarnings("unchecked")
    private IUIDataListener mCommitListener = new IUIDataListener() {

        @Override
        public void uiDataSuccess(Object object) {
            PopupWindowManager.getInstance().dismiss();
            ResultWrapper<YGJOrderInfo> result =
                    (ResultWrapper<YGJOrderInfo>) object;
            if (result != null) {
                // The server message is shown for any code. Only code 1 sets
                // "cloudHookAlreadyHas", posts both events and closes the popup.
                ToastUtil.showToast(BaseApplication.getInstance(), result.getMsg());
                if (result.getCode() == 1) {
                    SharepreferenceUtils.setSharePreferencesToBoolean("cloudHookAlreadyHas", true);
                    YGJOrderInfo ygjOrderInfo = result.getData();
                    EventBus.getDefault().post(new CloudHookEvent.ShowAccountInfo(userGameInfoBean, ygjOrderInfo));
                    EventBus.getDefault().post(new VipEvent.HomeRefreshData());
                    view.dismissPop();
                }
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            PopupWindowManager.getInstance().dismiss();
            // With no network this shows sweep_code_error3, otherwise network_fail.
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                ToastUtil.showToast(BaseApplication.getInstance(),
                        BaseApplication.getInstance().getString(R.string.sweep_code_error3));
            } else {
                ToastUtil.showToast(BaseApplication.getInstance(),
                        BaseApplication.getInstance().getString(R.string.network_fail));
            }
        }
    };
    private IAnalysisJson mCommitAnalysisJson = new IAnalysisJson() {

        @Override
        public Object getData(String jsonStr) {
            return HttpUtil.dataSwitch(jsonStr,
                    new TypeToken<ResultWrapper<YGJOrderInfo>>() {
                    });
        }
    };

    public void init() {
        // Views are set up before their listeners are attached.
        view.initView();
        view.initListener();
    }
}
