/* Stand-in for the Umeng share SDK's UMShareAPI: QQ/WeChat sign-in as the account named by the
   System property umeng.signin.account (read at call time); onError when it is not set. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (DeviceConfig.context == null) {
            Context app = context.getApplicationContext();
            DeviceConfig.context = app != null ? app : context;
        }
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * This stub ignores the activity and opens no QQ or WeChat client, unlike the real SDK, which
     * authorises through the platform; here the result is posted to the main thread from the
     * umeng.signin.account System property.
     */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, ACTION_GET_PROFILE, listener);
    }

    /** Sign-in needs no other activity here, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void signIn(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final String account = System.getProperty("umeng.signin.account");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (account == null || account.trim().isEmpty()) {
                    listener.onError(platform, action,
                            new IllegalStateException("no " + platform + " account signed in"));
                } else {
                    listener.onComplete(platform, action, profile(platform, account.trim()));
                }
            }
        });
    }

    /** The account's id is derived from its name, so the same account always signs in as the same user. */
    private static Map<String, String> profile(SHARE_MEDIA platform, String account) {
        String uid = UUID.nameUUIDFromBytes((platform + ":" + account).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        String icon = System.getProperty("umeng.signin.iconurl", "");
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        map.put("openid", uid);
        map.put("unionid", uid);
        // These tokens are random on each sign-in, not issued by a platform.
        map.put("access_token", UUID.randomUUID().toString().replace("-", ""));
        map.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        map.put("expires_in", "7200");
        map.put("scope", "userinfo");
        map.put("name", account);
        map.put("nickname", account);
        map.put("iconurl", icon);
        map.put("headimgurl", icon);
        map.put("gender", "");
        map.put("sex", "0");
        map.put("province", "");
        map.put("city", "");
        map.put("country", "");
        map.put("language", "");
        return map;
    }
}
