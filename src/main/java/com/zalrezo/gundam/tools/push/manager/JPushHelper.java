/*
 * Wraps JPushInterface in static calls, using the application instance as the Context for init,
 * alias and tag setup. Each alias or tag request runs JPushInterface on a new thread. When the
 * callback returns code 6002 it sends the same request again, up to three more times. Retries are
 * counted in one static field for aliases and one for tags. That count is shared by all requests
 * of that kind, so requests running at the same time use up each other's retries.
 */
package com.zalrezo.gundam.tools.push.manager;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zalrezo.gundam.application.BaseApplication;

import java.util.HashSet;
import java.util.Set;

class JPushHelper {
    /**
     * Both counters are shared by every call and are reset to 0 after a success or once the
     * retries are used up.
     */
    private static int reTry = 0;
    private static int tagReTry = 0;
    /**
     * The response code treated as a timeout that is worth retrying. Any other non-zero code is
     * only logged.
     */
    private static final int ERR_CODE = 6002;
    /**
     * Number of retries after the first attempt, so a request makes at most four attempts.
     */
    private static final int ERR_RETRY_TIMES = 3;

    protected JPushHelper() {
        throw new UnsupportedOperationException();
    }

    public static void init() {
        // False turns off the SDK's debug logging.
        JPushInterface.setDebugMode(false); // 设置开启日志,发布时请关闭日志
        JPushInterface.init(BaseApplication.getInstance());
    }

    public static void stopPush(Context context) {
        JPushInterface.stopPush(context);
    }

    public static void resumePush(Context context) {
        JPushInterface.resumePush(context);
    }

    public static boolean isPushStopped(Context context) {
        return JPushInterface.isPushStopped(context);
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.setAlias(context, alias, callback);
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.setTags(context, tags, callback);
    }

    public static void setAlias(long ucid) {
        // Example: ucid 42 gives the alias "42".
        String alias = ucid + "";
        setAliasWithAlias(alias);
    }

    public static void removeAlias() {
        // An empty alias goes through the same threaded retry path as a real one.
        String alias = "";
        setAliasWithAlias(alias);
    }

    /**
     * Each call, retries included, starts its own thread. Inside gotResult the name alias means
     * the callback's parameter, so a retry resends the alias value returned by the SDK.
     */
    private static void setAliasWithAlias(final String alias) {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                JPushHelper.setAlias(BaseApplication.getInstance(), alias, new TagAliasCallback() {
                    @Override
                    public void gotResult(int responseCode, String alias, Set<String> tags) {
                        Log.i("setAlias", "responseCode: " + responseCode);
                        switch (responseCode) {
                            case 0:
                                reTry = 0;
                                Log.i("setAlias", "alias: 成功");
                                break;
                            case ERR_CODE://6002超时retry，限定重试三次
                                Log.i("setAlias", "alias: 超时reTry:" + reTry);
                                // Trace: three timeouts in a row raise reTry to 1, 2, then 3. A
                                // fourth timeout finds 3, sets it back to 0 and stops.
                                if (reTry < ERR_RETRY_TIMES) {
                                    reTry++;
                                    setAliasWithAlias(alias);
                                } else {
                                    reTry = 0;
                                }
                                break;
                            // Other codes leave reTry unchanged and are not retried.
                            default:
                                Log.i("setAlias", "alias: 其他原因 responseCode= " + responseCode);
                        }
                    }
                });
            }
        };
        new Thread(runnable).start();
    }

    public static String getRegistrationID(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    public static void clearAllNotifications(Context context) {
        JPushInterface.clearAllNotifications(context);
    }

    public static void clearNotificationById(Context context, int notificationId) {
        JPushInterface.clearNotificationById(context, notificationId);
    }


    /**
     * 设置Tag值
     *
     * @param tags
     */
    public static void setPushTag(final Set<String> tags) {
        // The same Set instance is captured and resent on each retry, so its contents at retry
        // time are what get sent.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                JPushHelper.setTags(BaseApplication.getInstance(), tags, new TagAliasCallback() {

                    @Override
                    public void gotResult(int responseCode, String alias, Set<String> set) {
                        Log.i("setTags", "responseCode: " + responseCode);
                        switch (responseCode) {
                            case 0:
                                tagReTry = 0;
                                Log.i("setTags", "tag: 成功");
                                break;
                            case ERR_CODE:
                                Log.i("setTags", "tag: 超时reTry:" + tagReTry);
                                // Same counting as for aliases: up to three retries, then the
                                // counter goes back to 0.
                                if (tagReTry < ERR_RETRY_TIMES) {
                                    tagReTry++;
                                    setPushTag(tags);
                                } else {
                                    tagReTry = 0;
                                }
                                break;
                            default:
                                Log.i("setTags", "tag: 其他原因 responseCode= " + responseCode);
                                break;
                        }
                    }
                });
            }
        };
        new Thread(runnable).start();
    }

    public static void removePushTag() {
        // An empty set is sent through setPushTag with the same thread and retry handling.
        Set<String> tags = new HashSet<>();
        setPushTag(tags);
    }


}
