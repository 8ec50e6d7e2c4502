/*
 * Shows a banner for each push message not seen before and stores it in the local push table. It
 * also drops stored pushes older than three days and passes alias and tag setup to two push
 * services. toPushShowActivity holds the class lock while it checks, notifies, saves and posts the
 * red-dot event, so two calls here for the same push can't both pass the existence check.
 * clearExpiredMessages prunes at most once per three days, using a last-check time in seconds kept
 * in shared preferences. Alias and tag calls go to both UMMpushManager and JPushHelper.
 */
package com.zalrezo.gundam.tools.push.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.model.HookInfo;
import com.zalrezo.gundam.model.PushInfo;
import com.zalrezo.gundam.model.UmmPushResultInfo;
import com.zalrezo.gundam.tools.db.PushDao;
import com.zalrezo.gundam.tools.umeng.UMMpushManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.NotificationUtil;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.kaopu.core.utils.jsons.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 处理推送消息的Manager
 *
 */
public class HookPushManager {
    private static final long ONE_SECONDS = 1000L;
    /**
     * Three days in seconds. Every time it is compared with is also in seconds, not milliseconds.
     */
    private static final long THREE_DAYS_SECOND = 259200L;// 3天的秒数 60*60*24*3
    /**
     * Read once, when the class loads, from the application's resources, so
     * BaseApplication.getInstance() must already work the first time this class is used.
     */
    public static final String NOTIFICATION_TITLE = BaseApplication.getInstance().getResources().getString(R.string.app_my_name);
    /**
     * One DAO shared by all the static methods, for the lookup, save, query and delete steps.
     */
    private static PushDao pushDao = new PushDao();

    /**
     * Throws so that the class is used only through its static methods.
     */
    protected HookPushManager() {
        throw new UnsupportedOperationException();
    }

    /**
     * showNotification runs before save. If it throws, the catch skips the save, so the same push
     * will be shown again if it is delivered again.
     */
    public static void toPushShowActivity(Context context, PushInfo pushInfo) {
        synchronized (HookPushManager.class) {
            try {
                boolean isExist = pushDao.isExist(pushInfo);
                if (!isExist) {
                    showNotification(context, pushInfo);
                    pushDao.save(pushInfo);
                    Log.e("ShowRedPoint", "ShowRedPoint: " + pushInfo.ShowRedPoint);
                    //ShowRedPoint 为 1 时显示小红点
                    if (TextUtils.equals(pushInfo.ShowRedPoint, "1")) {
                        // Only new pushes post this event. A duplicate push never reaches here.
                        EventBus.getDefault().post(new GunDamMainActivity.PushEvent(true));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 弹出横幅通知
     *
     */
    private static void showNotification(Context context, PushInfo pushInfo) {
        // Lights, vibration and sound are switched on, and both ad windows are hidden, for every
        // push, including ones that end up with no banner.
        UmmPushResultInfo info = new UmmPushResultInfo();
        info.setPlayLights(true);
        info.setPlayVibrate(true);
        info.setPlaySound(true);
        NotificationUtil.setNotificationConfig(context, info);
        ADManager.getInstance().hiddenADPWinRight();
        ADManager.getInstance().hiddenADPWinBottom();
        String type = pushInfo.type;
        // A banner is shown only when type is "2001", data parses to a HookInfo, and its appId
        // equals the fixed constant. Any other push is still saved by the caller but shows
        // nothing.
        if (!TextUtils.isEmpty(type) && TextUtils.equals(type, "2001")) {
            String data = pushInfo.data;
            if (!TextUtils.isEmpty(data)) {
                HookInfo hookInfo = (HookInfo) JsonUtil.parsData(data, HookInfo.class);
                if (null != hookInfo && "bf44a6421280485189c702eed03cc8c6".equals(hookInfo.appId)) {
                    // The intent is built before the event is posted, and it becomes the banner's
                    // tap action.
                    Intent intent = IntentUtil.hookMsgToCloudHookHomePageIntent(context, hookInfo, 9);
                    EventBus.getDefault().post(new CloudHookEvent.PushEvent(hookInfo));
                    NotificationUtil.showNotification(context, pushInfo.pushTitle, pushInfo.pushContent, NOTIFICATION_TITLE, intent);
                }
            }
        }
    }

    /**
     * A failure while pruning is logged and swallowed, so the caller goes on.
     */
    public static void clearExpiredMessages() {
        Log.e("GunDamMainActivity", "clearExpiredMessages: 0");
        if (isCheckPushExpire()) {
            try {
                delOldPushByTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private static void delOldPushByTime() {
        Log.e("GunDamMainActivity", "clearExpiredMessages: 1");
        List<PushInfo> pushInfos = pushDao.queryAll();
        // Example: with now at 1,000,000 s the cutoff is 740,800. A push with messageTime 740,800
        // gives 0 and is deleted; one at 740,801 is kept.
        long cutoffTime = get3DaysAgoTime();
        for (PushInfo pushInfo : pushInfos) {
            // messageTime must be numeric seconds. A push without one is skipped, so the rest
            // are still checked and lastCheckPushTime is saved.
            long oldTime;
            try {
                oldTime = Long.parseLong(pushInfo.messageTime);
            } catch (NumberFormatException e) {
                continue;
            }
            long timeAfterCutoff = oldTime - cutoffTime;
            if (timeAfterCutoff <= 0) {
                pushDao.deletePushInfo(pushInfo);
            }
        }
        // Saved only after the loop ends. If queryAll or a delete throws, the time is not updated,
        // so the next call tries again.
        SharepreferenceUtils.setSharedPreferencesToLong("lastCheckPushTime", (System.currentTimeMillis() / ONE_SECONDS));
        Log.e("GunDamMainActivity", "clearExpiredMessages: 2");
    }

    private static long get3DaysAgoTime() {
        return (System.currentTimeMillis() / ONE_SECONDS) - THREE_DAYS_SECOND;
    }

    private static boolean isCheckPushExpire() {
        long lastCheckPushTIme = SharepreferenceUtils.getSharedPreferencesToLong("lastCheckPushTime", 0L);
        // True when the last check was at or before the cutoff. The default of 0 makes the first
        // run always prune.
        return lastCheckPushTIme <= get3DaysAgoTime();
    }

    public static void initPush() {
        // The Umeng-side manager is started before JPush.
        UMMpushManager.getInstance().initPush();
        JPushHelper.init();
    }

    public static void removePushAlias() {
        UMMpushManager.getInstance().removePushAgentByUCID();
        // Clearing the alias also clears the tags on both services.
        JPushHelper.removeAlias();
        //同时清除推送Tag
        removeYGJPushTag();
    }

    private static void removeYGJPushTag() {
        JPushHelper.removePushTag();
        UMMpushManager.getInstance().removePushTag();
    }

    public static void setPushAlias(long ucid) {
        // The same numeric ucid is set as the alias on both services.
        UMMpushManager.getInstance().setAlias(ucid);
        JPushHelper.setAlias(ucid);
    }

    public static void setYGJPushTag(long ucid, long userID) {
        // Example: ucid 42 gives the tags "YGJ42" and "YDL42".
        String ygjUcid = "YGJ" + ucid;
        String ydlUcid = "YDL" + ucid;
        Set<String> tags = new HashSet<String>();
        tags.add(ygjUcid);
        tags.add(ydlUcid);
        JPushHelper.setPushTag(tags);
        UMMpushManager.getInstance().setPushTag(ygjUcid, ydlUcid);
    }

}
