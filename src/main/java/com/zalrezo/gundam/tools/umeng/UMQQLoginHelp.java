/*
 * Signs a user in with QQ through the Umeng SDK in two steps. The constructor starts authorization
 * at once. umAuthListener stores openid and access_token in qqUserInfo, then asks for the profile.
 * getUserInfoAuthListener adds name, avatar and gender to that same object and hands it to
 * getInfoSuccess. The second listener relies on qqUserInfo having been created by the first, so
 * the profile fetch is only started from there.
 */
package com.zalrezo.gundam.tools.umeng;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zalrezo.gundam.tools.umeng.bean.QQUserInfo;
import com.zalrezo.gundam.tools.umeng.inf.ThirdLoginCallback;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * QQ twin of UMWXLoginHelp: authorize, read openid and token, then fetch the profile. Every outcome
 * ends in mCallback.
 */
public class UMQQLoginHelp {
    private Context mContext;
    private UMShareAPI mShareAPI;
    private ThirdLoginCallback mCallback;
    private QQUserInfo qqUserInfo;
    /**
     * Set by the first completed authorization, so a repeated onComplete cannot report authSuccess
     * or start the profile fetch a second time.
     */
    private boolean isAuthSuccess = false;

    public UMQQLoginHelp(Context ctx, UMShareAPI shareAPI, ThirdLoginCallback callback) {
        this.mContext = ctx;
        this.mShareAPI = shareAPI;
        this.mCallback = callback;
        // Login starts while the constructor runs, so mCallback may receive calls from then on.
        login();
    }

    private void login() {
        // These are static SDK settings, so they also hold for any later Umeng call in the app.
        Config.IsToastTip = false;
        Config.dialogSwitch = false;
        // mContext is cast to Activity here and again for the profile fetch, so the helper needs
        // an Activity context or the cast throws.
        mShareAPI.doOauthVerify((Activity) mContext, SHARE_MEDIA.QQ, umAuthListener);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            // A null map, or a completion after the first, is ignored, and in that case mCallback
            // receives no call.
            if (map != null && !isAuthSuccess) {
                isAuthSuccess = true;
                qqUserInfo = new QQUserInfo();
                qqUserInfo.openid = map.get("openid");
                qqUserInfo.access_token = map.get("access_token");
                mCallback.authSuccess();
                mShareAPI.getPlatformInfo((Activity) mContext, platform, getUserInfoAuthListener);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
            Log.i(UMQQLoginHelp.class.getSimpleName(), "Authorize fail");
            mCallback.getInfoFail();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            mCallback.getInfoFail();
        }
    };

    private UMAuthListener getUserInfoAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data == null) {
                mCallback.getInfoFail();
                return;
            }
            qqUserInfo.screen_name = data.get("name");
            qqUserInfo.profile_image_url = data.get("iconurl");
            qqUserInfo.gender = data.get("gender");
            mCallback.getInfoSuccess(qqUserInfo);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            mCallback.getInfoFail();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            mCallback.getInfoFail();
        }
    };
}
