/*
 * Keeps the current login in one process-wide instance. The instance is restored from preferences
 * when first created and written back after each change. Phone, QQ and WeChat logins build a
 * request object, turn it into a query string and send it through one shared helper. They end in
 * loginSuccess or loginFailed, which store the result, close the wait popup and post an event.
 * Auto-login refreshes or drops the stored session at start, and logout clears local state whether
 * or not the server answers. Getters fall back to -1, 0 or empty strings when nobody is logged in.
 */
package com.zalrezo.gundam.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.constants.BroadcastActionConstants;
import com.zalrezo.gundam.constants.SharepreferenConstants;
import com.zalrezo.gundam.model.LoginResultInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.tools.push.manager.HookPushManager;
import com.zalrezo.gundam.tools.umeng.bean.QQUserInfo;
import com.zalrezo.gundam.tools.umeng.bean.WXUserInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.dialog.WaitPopView;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.gundam.wight.base.ui.MyToast;
import com.zalrezo.util.MD5Util;

import de.greenrobot.event.EventBus;

/**
 * The logged-in user. The login answer (a LoginResultInfo) is kept as JSON in the preferences
 * ("data_file" / "user_Info"), so the user stays logged in across starts. Every change posts a
 * VipEvent.LoginStatueEvent: type 1 login done, 2 login failed (go to phone login), 5 logged
 * out, 6 user info refreshed.
 */
public class LoginManager {

    /**
     * Values of the event's type field; 3 and 4 are not posted from here.
     */
    public static final int EVENT_LOGIN_SUCCESS = 1;
    public static final int EVENT_LOGIN_FAILED = 2;
    public static final int EVENT_LOGOUT = 5;
    public static final int EVENT_INFO_UPDATE = 6;

    /**
     * Each base ends in "?", so the string from toPrames is appended directly as the query.
     */
    private static final String API_AUTO_LOGIN = "http://app.example/api/AutoLogin?";
    private static final String API_THIRD_LOGIN = "http://app.example/api/ThirdLogin?";
    private static final String API_LOGOUT = "http://app.example/api/Logout?";
    private static final String MSG_NUM_KEY = "MsgNum";

    /**
     * Created lazily by getInstance; never reset, so logging out only clears mInfo.
     */
    private static LoginManager instance;

    /**
     * Null when nobody is logged in. A stored info whose UserID is -1 also counts as logged out.
     */
    private LoginResultInfo mInfo;
    /**
     * Separate lazily built helpers per request kind, so stopping a login request leaves
     * auto-login and logout requests untouched.
     */
    private ActivityHttpHelper mLoginHelper;
    private ActivityHttpHelper mAutoLoginHelper;
    private ActivityHttpHelper mLogoutHelper;

    /**
     * Turns the response body into a ResultWrapper<LoginResultInfo> for the login and auto-login
     * helpers. Their listeners cast the object they get back to that type.
     */
    private final IAnalysisJson mLoginJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<LoginResultInfo>>() {
            });
        }
    };

    /**
     * Synchronized so two threads cannot build two instances. The first call reads preferences on
     * the calling thread.
     */
    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    private LoginManager() {
        String json = BaseApplication.getInstance()
                .getSharedPreferences(SharepreferenConstants.DATA_FILE, Context.MODE_PRIVATE)
                .getString(SharepreferenConstants.USER_INFO_NODE, null);
        // With nothing stored, mInfo stays null and the user starts logged out.
        if (json != null) {
            try {
                // Unparsable JSON is only logged, leaving mInfo null, so the user counts as logged
                // out while the stored entry stays as it was.
                mInfo = new Gson().fromJson(json, LoginResultInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ------------------------------------------------------------------ state

    public boolean isLogin() {
        return mInfo != null && mInfo.UserID != -1;
    }

    /** Logged in with a full account, not a temporary one. */
    public boolean isLoginV70() {
        // A temporary account passes isLogin but not this check.
        return isLogin() && !mInfo.IsTmpAccount;
    }

    public long getUid() {
        // -1 doubles as "no user", matching the UserID value isLogin rejects.
        return isLogin() ? mInfo.UserID : -1;
    }

    public long getUCID() {
        return isLogin() ? mInfo.Ucid : -1;
    }

    public String getUserName() {
        return isLogin() && mInfo.UserName != null ? mInfo.UserName : "";
    }

    public String getNickName() {
        return isLogin() && mInfo.NickName != null ? mInfo.NickName : "";
    }

    public String getHeadImgPath() {
        return isLogin() && mInfo.HeadImgPath != null ? mInfo.HeadImgPath : "";
    }

    public String getPersonalInfo() {
        return isLogin() && mInfo.PersonalInfo != null ? mInfo.PersonalInfo : "";
    }

    /** 1 for a VIP, 0 otherwise. */
    public int isVip() {
        // Falls back to 0 when logged out, so callers compare against 1 rather than test for null.
        return isLogin() ? mInfo.IsVip : 0;
    }

    public String VIPExpireTime() {
        return isLogin() && mInfo.VIPExpireTime != null ? mInfo.VIPExpireTime : "";
    }

    /** Non-zero once the account has a phone bound. */
    public int getBindPhone() {
        return isLogin() ? mInfo.IsBindPhone : 0;
    }

    public boolean getIsExistYGJOrder() {
        return isLogin() && mInfo.IsExistYGJOrder;
    }

    /** Unread message count, as the drawer last stored it ("MsgNum"). */
    public String getMsgNum() {
        // Read from preferences, not from mInfo. clearUserInfo resets it to "0".
        return SharepreferenceUtils.getSharedPreferencesToString(MSG_NUM_KEY, "0");
    }

    /** Whether the current user's id is in userList (ids separated by commas, spaces or ;|). */
    public boolean isContainUserId(String userList) {
        // An empty or null list never matches, and neither does a logged-out user.
        if (!isLogin() || TextUtils.isEmpty(userList)) {
            return false;
        }
        String uid = String.valueOf(mInfo.UserID);
        // The list may come as JSON-like text. For example "[12, 34;56]" splits into "", "12",
        // "34", "56", and user 34 matches. The leading empty piece from "[" never equals a number.
        for (String id : userList.split("[,;| \\[\\]\"]+")) {
            if (uid.equals(id.trim())) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ updates

    /** Takes the fresh user info the drawer fetched (UserInfo endpoint). */
    public void updateUserInfo(Context context, UserInfo info) {
        // Identity fields (UserID, session, account type) are kept. Only the profile and VIP
        // fields below are replaced.
        if (!isLogin() || info == null) {
            return;
        }
        // An empty user name from the server keeps the stored one. The other fields are copied
        // even when null.
        if (!TextUtils.isEmpty(info.getUserName())) {
            mInfo.UserName = info.getUserName();
        }
        mInfo.NickName = info.getNickName();
        mInfo.HeadImgPath = info.getHeadImgPath();
        mInfo.PersonalInfo = info.getPersonalInfo();
        mInfo.MsgNum = info.getMsgNum();
        mInfo.GameNoticeNum = info.getGameNoticeNum();
        mInfo.IsVip = info.getIsVip();
        mInfo.VIPType = info.getVIPType();
        mInfo.VIPExpireTime = info.getVIPExpireTime();
        mInfo.SGCoin = info.getSGCoin();
        mInfo.Honey = info.getHoney();
        // Persisted immediately, but no event is posted, so screens see the change on their next
        // read.
        save();
    }

    /** After the user changed name or picture. */
    public void updateUserInfo(Context context, String nickName, long userID, String headImgPath) {
        if (!isLogin()) {
            return;
        }
        // Only name and picture change; the rest of the stored info is kept.
        mInfo.NickName = nickName;
        mInfo.HeadImgPath = headImgPath;
        save();
    }

    /**
     * Serializes the whole mInfo. apply() writes in the background, so the in-memory state is
     * current before the disk copy is.
     */
    private void save() {
        BaseApplication.getInstance().getSharedPreferences(SharepreferenConstants.DATA_FILE, Context.MODE_PRIVATE)
                .edit().putString(SharepreferenConstants.USER_INFO_NODE, new Gson().toJson(mInfo)).apply();
    }

    /** Forgets the user locally (also when the server signed the user out). */
    public void clearUserInfo() {
        // The push alias is removed only if someone was logged in, but the event below is posted
        // either way.
        if (isLogin()) {
            HookPushManager.removePushAlias();
        }
        mInfo = null;
        BaseApplication.getInstance().getSharedPreferences(SharepreferenConstants.DATA_FILE, Context.MODE_PRIVATE)
                .edit().remove(SharepreferenConstants.USER_INFO_NODE).apply();
        SharepreferenceUtils.setSharedPreferencesToString(MSG_NUM_KEY, "0");
        // The event carries no info object, so listeners must not read user data from it.
        EventBus.getDefault().post(new VipEvent.LoginStatueEvent(null, EVENT_LOGOUT));
    }

    /** Logs out: tells the server (answer ignored), then forgets the user. */
    public void exitLogin(Context context) {
        // The logout request is built first because it needs UserID and session, which
        // clearUserInfo wipes.
        if (isLogin()) {
            try {
                SessionRequestInfo info = new SessionRequestInfo();
                info.UserID = mInfo.UserID;
                info.UserSessionId = mInfo.UserSessionId;
                // The listener is empty, so neither answer nor error changes anything.
                if (mLogoutHelper == null) {
                    mLogoutHelper = new ActivityHttpHelper(new IUIDataListener() {
                        @Override
                        public void uiDataSuccess(Object object) {
                        }

                        @Override
                        public void uiDataError(VolleyError error) {
                        }
                    });
                }
                mLogoutHelper.sendGetRequest(this, API_LOGOUT + info.toPrames(), MyValues.getInstance().TIME_OUT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs right away, without waiting for the server, and also when building the request
        // threw.
        clearUserInfo();
    }

    // ------------------------------------------------------------------ login

    /**
     * At home start: binds push to the stored user and refreshes the login with its session
     * (AutoLogin). A refusal (code other than 1) logs the user out; a network error keeps it.
     */
    public void loginAutoLoadData() {
        if (!isLogin()) {
            return;
        }
        // Push is bound to the stored user before the network answer, so a later refusal leaves
        // push bound until clearUserInfo removes the alias.
        bindPush();
        try {
            SessionRequestInfo info = new SessionRequestInfo();
            info.UserID = mInfo.UserID;
            info.UserSessionId = mInfo.UserSessionId;
            if (mAutoLoginHelper == null) {
                mAutoLoginHelper = new ActivityHttpHelper(new IUIDataListener() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void uiDataSuccess(Object object) {
                        ResultWrapper<LoginResultInfo> result = (ResultWrapper<LoginResultInfo>) object;
                        // The user may have logged out while the request was in flight; the answer
                        // is then dropped instead of logging them back in.
                        if (result == null || !isLogin()) {
                            return;
                        }
                        // The code is null-checked before comparison so a missing code cannot
                        // throw while unboxing. Code 1 without data changes nothing.
                        if (result.getCode() != null && result.getCode() == 1) {
                            if (result.getData() != null) {
                                // The server's info replaces the stored one wholesale, then is
                                // saved and announced with type 6.
                                mInfo = result.getData();
                                save();
                                EventBus.getDefault().post(new VipEvent.LoginStatueEvent(mInfo, EVENT_INFO_UPDATE));
                            }
                        } else {
                            // A refusal goes through clearUserInfo, which posts type 5.
                            clearUserInfo();
                        }
                    }

                    @Override
                    public void uiDataError(VolleyError error) {
                    }
                }, mLoginJson);
            }
            mAutoLoginHelper.sendGetRequest(this, API_AUTO_LOGIN + info.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Phone/user-name login: GET url + UserName and the MD5 of the password. */
    public void loginPhoneStart(Context context, String userName, String pwd, WaitPopView.IWaitPopCallBack callBack, String url) {
        // The wait popup shows before the request. loginSuccess, loginFailed and cacelLoginDialog
        // dismiss it.
        PopupWindowManager.getInstance().getWaitPopForCenter(context, "登录中...", callBack);
        try {
            PhoneLoginRequestInfo info = new PhoneLoginRequestInfo();
            info.UserName = userName;
            // A null password is hashed as the empty string.
            info.PassWord = MD5Util.MD5(pwd == null ? "" : pwd);
            // The base URL comes from the caller here, unlike third-party login, which always uses
            // API_THIRD_LOGIN.
            sendLogin(url + info.toPrames());
        } catch (Exception e) {
            e.printStackTrace();
            // Building the query failed: treated like a refused login with the default message.
            loginFailed(null);
        }
    }

    public void loginQQThirdStart(Context context, QQUserInfo qqUserInfo) {
        ThirdLoginRequestInfo info = new ThirdLoginRequestInfo();
        // QQ gives sex as a string and no UnionID, so UnionID stays null.
        info.LoginType = 1;
        info.OpenID = qqUserInfo.openid;
        info.NickName = qqUserInfo.screen_name;
        info.HeadImgPath = qqUserInfo.profile_image_url;
        info.Sex = qqUserInfo.gender;
        info.AccessToken = qqUserInfo.access_token;
        sendThirdLogin(info);
    }

    public void loginWXThirdStart(Context context, WXUserInfo wxUserInfo) {
        ThirdLoginRequestInfo info = new ThirdLoginRequestInfo();
        info.LoginType = 2;
        info.OpenID = wxUserInfo.openid;
        info.UnionID = wxUserInfo.unionid;
        info.NickName = wxUserInfo.nickname;
        info.HeadImgPath = wxUserInfo.headimgurl;
        // WeChat gives sex as a number, turned into text for the request.
        info.Sex = String.valueOf(wxUserInfo.sex);
        info.AccessToken = wxUserInfo.access_token;
        sendThirdLogin(info);
    }

    /** The user cancelled the wait box: drop the login in progress. */
    public void cacelLoginDialog() {
        // Stops the shared login helper's request; auto-login and logout use other helpers.
        if (mLoginHelper != null) {
            mLoginHelper.stopRequest();
        }
        PopupWindowManager.getInstance().dismiss();
    }

    private void sendThirdLogin(ThirdLoginRequestInfo info) {
        try {
            sendLogin(API_THIRD_LOGIN + info.toPrames());
        } catch (Exception e) {
            e.printStackTrace();
            loginFailed(null);
        }
    }

    private void sendLogin(String url) {
        if (mLoginHelper == null) {
            mLoginHelper = new ActivityHttpHelper(new IUIDataListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void uiDataSuccess(Object object) {
                    ResultWrapper<LoginResultInfo> result = (ResultWrapper<LoginResultInfo>) object;
                    if (result != null && result.getCode() != null && result.getCode() == 1 && result.getData() != null) {
                        loginSuccess(result.getData());
                    } else {
                        loginFailed(result == null ? null : result.getMsg());
                    }
                }

                @Override
                public void uiDataError(VolleyError error) {
                    loginFailed("网络异常");
                }
            }, mLoginJson);
        }
        // Any earlier login request on this helper is stopped first, so a new login replaces the
        // one in flight.
        mLoginHelper.stopRequest();
        mLoginHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
    }

    private void loginSuccess(LoginResultInfo info) {
        // Memory and storage are updated before push, broadcast and event, so listeners reading
        // LoginManager see the new user.
        mInfo = info;
        save();
        // The login name is also stored separately, under USER_LOGIN_NAME.
        SharepreferenceUtils.setSharedPreferencesToString(MyValues.getInstance().USER_LOGIN_NAME, info.UserName);
        bindPush();
        PopupWindowManager.getInstance().dismiss();
        // Also broadcasts VIP_PAY_RESULT_RECEIVIER, for receivers of that action.
        BaseApplication.getInstance().sendBroadcast(new Intent(BroadcastActionConstants.VIP_PAY_RESULT_RECEIVIER));
        EventBus.getDefault().post(new VipEvent.LoginStatueEvent(info, EVENT_LOGIN_SUCCESS));
    }

    private void loginFailed(String msg) {
        PopupWindowManager.getInstance().dismiss();
        // A null or empty message, as from a failed query build, shows the default text.
        MyToast.showToast(BaseApplication.getInstance(), TextUtils.isEmpty(msg) ? "登录失败" : msg);
        EventBus.getDefault().post(new VipEvent.LoginStatueEvent(null, EVENT_LOGIN_FAILED));
    }

    private void bindPush() {
        // Dereferences mInfo, so it is called only after isLogin passed or mInfo was just set.
        HookPushManager.setPushAlias(mInfo.Ucid);
        HookPushManager.setYGJPushTag(mInfo.Ucid, mInfo.UserID);
    }

    // ------------------------------------------------------------------ requests

    private static class PhoneLoginRequestInfo extends BaseRequestInfo {
        String UserName;
        String PassWord;
    }

    private static class SessionRequestInfo extends BaseRequestInfo {
        long UserID;
        String UserSessionId;
    }

    /** LoginType 1 QQ, 2 WeChat. */
    private static class ThirdLoginRequestInfo extends BaseRequestInfo {
        int LoginType;
        String OpenID;
        String UnionID;
        String NickName;
        String HeadImgPath;
        String Sex;
        String AccessToken;
    }
}
