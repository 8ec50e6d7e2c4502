/*
 * Runs a two-step WeChat login through Umeng's UMShareAPI as soon as the object is constructed.
 * OAuth verification puts the tokens into a WXUserInfo, then a platform-info request fills in the
 * profile. The caller hears only through ThirdLoginCallback: authSuccess once tokens arrive,
 * getInfoSuccess with the filled object, and getInfoFail on an error, a cancel or a parse failure
 * in either step. The context must be an Activity, because both requests cast it.
 */
package com.zalrezo.gundam.tools.umeng;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zalrezo.gundam.tools.umeng.bean.WXUserInfo;
import com.zalrezo.gundam.tools.umeng.inf.ThirdLoginCallback;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMWXLoginHelp {
	private Context mContext;
	private UMShareAPI mShareAPI;
	private ThirdLoginCallback mCallback;
	private WXUserInfo wxUserInfo;
	/**
	 * Lets the token step proceed only once per helper; it stays true even if parsing fails
	 * afterwards, so a later onComplete is ignored.
	 */
	private boolean isAuthSuccess = false;

	public UMWXLoginHelp(Context ctx, UMShareAPI shareAPI, ThirdLoginCallback callback) {
		this.mContext = ctx;
		this.mShareAPI = shareAPI;
		this.mCallback = callback;
		// Field initializers run before the constructor body, so both listeners already exist when
		// login() passes umAuthListener on.
		login();
	}

	/**
	 * 第一步：去授权
	 */
	private void login() {
		// These are static flags on Config, so they stay off for later Umeng share calls in the
		// same process.
		Config.IsToastTip = false;
		Config.dialogSwitch = false;
		mShareAPI.doOauthVerify((Activity) mContext, SHARE_MEDIA.WEIXIN, umAuthListener);
	}

	/**
	 * 第二步：授权之后，拿到了access_Token, and openID
	 */
	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
			Log.i(UMWXLoginHelp.class.getSimpleName(), "Authorize succeed");
			if (map != null) {
				try {
					if (!isAuthSuccess) {
						isAuthSuccess = true;
						wxUserInfo = new WXUserInfo();
						// Parsing comes first: "7200" gives 7200, while a missing value throws
						// NumberFormatException, so getInfoFail is called and authSuccess is not.
						wxUserInfo.expires_in = Integer.parseInt(map.get("expires_in"));
						wxUserInfo.openid = map.get("openid");
						wxUserInfo.refresh_token = map.get("refresh_token");
						wxUserInfo.scope = map.get("scope");
						wxUserInfo.access_token = map.get("access_token");
						wxUserInfo.unionid = map.get("unionid");
						mCallback.authSuccess();
						// The profile request is chained only after authSuccess, which makes
						// wxUserInfo non-null by the time the second listener fills it.
						mShareAPI.getPlatformInfo((Activity) mContext, platform, getUserInfoAuthListener);
					}

				} catch (Exception e) {
					mCallback.getInfoFail();
				}

			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
			Log.i(UMWXLoginHelp.class.getSimpleName(), "Authorize fail");
			mCallback.getInfoFail();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			Log.i(UMWXLoginHelp.class.getSimpleName(), "Authorize cancel");
			mCallback.getInfoFail();
		}
	};

	/**
	 * 第三步：拿到了access_Token, and openID之后，再去获取用户信息
	 */
	private UMAuthListener getUserInfoAuthListener = new UMAuthListener() {
		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			Log.d(UMWXLoginHelp.class.getSimpleName(), "getting data" + data.toString());
			try {
				// A missing or non-numeric sex fails the whole profile step; openid and unionid
				// from the token step are overwritten with the profile's values.
				wxUserInfo.sex = Integer.parseInt(data.get("sex"));
				wxUserInfo.nickname = data.get("nickname");
				wxUserInfo.unionid = data.get("unionid");
				wxUserInfo.province = data.get("province");
				wxUserInfo.openid = data.get("openid");
				wxUserInfo.language = data.get("language");
				wxUserInfo.headimgurl = data.get("headimgurl");
				wxUserInfo.country = data.get("country");
				wxUserInfo.city = data.get("city");
				mCallback.getInfoSuccess(wxUserInfo);
			} catch (Exception e) {
				mCallback.getInfoFail();
			}

		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			Log.d(UMWXLoginHelp.class.getSimpleName(), "get fail");
			mCallback.getInfoFail();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			Log.d(UMWXLoginHelp.class.getSimpleName(), "get cancel");
			mCallback.getInfoFail();
		}
	};

}
