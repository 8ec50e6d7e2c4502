/*
 * Collects static helpers that build Android Intents to open the app's screens, open web addresses
 * in an outside viewer and send app-wide broadcasts. It also holds the action strings, extra keys
 * and int codes those broadcasts carry. Most navigation helpers start an activity straight from
 * the caller's Context. Others first get an intent from toHomeResutIntent, which sets CLEAR_TOP,
 * RESET_TASK_IF_NEEDED and NEW_TASK and falls back to GunDamMainActivity if building it throws.
 * Broadcast helpers send through the given Context or through the BaseApplication singleton, and
 * receivers must read each payload back by the same key. Among the mutable statics, homeResutClass
 * picks the target of toHomeResutActivity, and mLoginSuccessIsToIndexView is written by the login
 * helpers just before they open the login popup or screen.
 */
package com.zalrezo.gundam.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.android.yxkaola.wxapi.HookDredgeVSServiceActivity;
import com.android.yxkaola.wxapi.WXPayEntryActivity;
import com.zalrezo.gundam.activity.FeedbackActivity;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.activity.HelpCenterActivity;
import com.zalrezo.gundam.activity.Html5PageActivity;
import com.zalrezo.gundam.activity.MakedActivity;
import com.zalrezo.gundam.activity.SummerWebActivity;
import com.zalrezo.gundam.activity.login.LoginPhoneActivity;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.cloudhook.ui.activity.YGJ3NoticeMsgActivity;
import com.zalrezo.gundam.fengwo.bean.ArticleItemInfo;
import com.zalrezo.gundam.fengwo.bean.CrackGameInfo;
import com.zalrezo.gundam.fengwo.bean.ReservationInfo;
import com.zalrezo.gundam.fengwo.bean.YGJ3NoticeInfo;
import com.zalrezo.gundam.fengwo.bean.request.YDLChannelsRequestInfo;
import com.zalrezo.gundam.fengwo.bean.respone.MessageNotificationInfo;
import com.zalrezo.gundam.fengwo.bean.respone.MessageNotificationItemInfo;
import com.zalrezo.gundam.fengwo.ui.activity.SearchActivity;
import com.zalrezo.gundam.fengwo.ui.activity.ArticleDetailActivity;
import com.zalrezo.gundam.fengwo.ui.activity.AssistantLibActivity;
import com.zalrezo.gundam.fengwo.ui.activity.SweepCodeActivity;
import com.zalrezo.gundam.fengwo.ui.activity.cloud.CloudHookChooseGameActivity;
import com.zalrezo.gundam.fengwo.ui.activity.cloud.CloudHookHomePage;
import com.zalrezo.gundam.fengwo.ui.activity.cloud.CloudHookScriptSetListActivity;
import com.zalrezo.gundam.fengwo.ui.activity.cloud.MyOrderActivity;
import com.zalrezo.gundam.fengwo.ui.activity.cloud.YDLCloudHookChooseGameChannelActivity;
import com.zalrezo.gundam.fengwo.ui.widget.LoginPopupwindow;
import com.zalrezo.gundam.mall.ui.activity.MallActivity;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.model.DownloadApkInfo;
import com.zalrezo.gundam.model.DownloadInfo;
import com.zalrezo.gundam.model.HookInfo;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.model.TopicsInfo;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.model.UserNameRegInfo;
import com.zalrezo.gundam.tools.ad.AdOnClick;
import com.zalrezo.gundam.tools.ad.bean.AdBaseInfo;
import com.zalrezo.gundam.tools.downloads.bean.ApkDownloadInfo;
import com.zalrezo.gundam.tools.downloads.bean.ScriptDownloadInfo;
import com.zalrezo.gundam.vip.view.activity.BindPhoneActivity;
import com.zalrezo.gundam.vip.view.activity.LoginRegisterWebActivity;
import com.zalrezo.gundam.vip.view.activity.MessageNoticeActivity;
import com.zalrezo.gundam.vip.view.activity.VipInsureScheduleActivity;
import com.kaopu.download.kernel.BaseDownloadInfo;

import java.util.List;

/**
 * Has only static members and keeps no state per instance. Every helper takes its Context from the
 * caller, so whether an activity start works without FLAG_ACTIVITY_NEW_TASK depends on that
 * Context being an Activity.
 */
public class IntentUtil {
    // 看到某个话题详情时的广播动作
    public final static String UPDATE_TOPIC_ACTION = "update_topic_action";
    public final static String ACTION_REFRESH_DELETE_RELEASED_TWITTER = "action_refresh_delete_released_twitter";
    // 关注用户时的广播动作
    public final static String SEND_ATTENTION_ACTION = "send_attention_action";
    /**
     * Action sent by toAttentionBroadcast(Context, TopicInfo), which puts the topic under the
     * literal key "topic_info_key" rather than USER_INFO_KEY.
     */
    public final static String SEND_ATTENTION_TOPIC_ACTION = "send_attention_topic_action";// 关注话题
    /**
     * Sent with no extras by sendNewRunBroadcast.
     */
    public final static String NEW_RUN_ACTION = "new_run_action"; // APP启动广播动作
    /**
     * Extra key for the UserInfo carried by the SEND_ATTENTION_ACTION broadcast.
     */
    public final static String USER_INFO_KEY = "user_info_key";// 关注用户信息资料KEY
    public final static String SEND_LOGIN_ACTION = "send_login_action";// 切换用户进入登录界面广播消息动作
    public final static String REFRESH_INDEX_DATA_KEY = "refresh_index_data_key";// 刷新首页数据
    public final static String WEIBO_INTO_KEY = "weibo_into_key";
    /**
     * Action of toUpdateUserBroadcast; its int payload goes under UPDATE_USER_KEY.
     */
    public final static String UPDATE_USER_ACTION = "update_user_action";// 更新个人中心资料广播
    public final static String UPDATE_USER_KEY = "update_user_key";
    /**
     * The two codes defined for the UPDATE_USER_KEY payload: 1 for the name, 2 for the picture.
     */
    public final static int UPDATE_USER_NAME_VALUE = 1;
    public final static int UPDATE_USER_PIC_VALUE = 2;
    public final static String SEND_COLLECT_ACTION = "send_collect_action";// 更新喜欢数量列表
    public static boolean mLoginStatus = false;
    public static Intent mLoginIntent;
    /**
     * Set true by toLoginChangeActivity and false by hookToLoginChangeActivity and
     * toLoginPhoneActivityKeepHere; because it is static, the latest write decides the value for
     * the whole process.
     */
    public static boolean mLoginSuccessIsToIndexView = true;// 用来判断登录活动时登录后是要回主页还是当前Activity，默认回主页面

    /**
     * Despite its name, this string is used as the broadcast action of
     * sendDownloadCompleteBroadcast, not as an extra key.
     */
    public final static String DOWNLOAD_COMPLETE_KEY = "script_down_action";// 给下载脚本添加的action

    /**
     * Action of toRootErrorBroadcast; the int status goes under ROOT_ERROR_KEY, and the three
     * codes below are the values defined for it.
     */
    public final static String ROOT_ERROR_ACTION = "root_error_action";// ROOT安装失败后发送的广播Action
    public final static String ROOT_ERROR_KEY = "root_error_key";// 广播对应的key
    public final static int ROOT_ERROR_KEY_START = 0;// 开始安装
    public final static int ROOT_ERROR_KEY_FAILE_OTHER = 1;// ROOT安装失败
    public final static int ROOT_ERROR_KEY_FAILE_NETWORK = 2;// 网络失败

    /**
     * Action of sendRootBarBroadcast, whose int progress value travels under ROOT_DOWN_BAR_KEY.
     */
    public final static String ROOT_DOWN_BAR_ACTION = "root_down_bar_action";// ROOT安装进度条
    public final static String ROOT_DOWN_BAR_KEY = "root_down_bar_key";// ROOT安装进度条

    /**
     * Used by sendDownload with a DownloadInfo under "dowdinfo_key". SEND_DOWN_ACTION,
     * DOWNLOAD_ROOT_APK_ACTION and DOWNLOAD_COMPLETE_KEY reuse that key for other payload types,
     * so receivers must rely on the action, not the key, to know which type to expect.
     */
    public final static String DOWNLOAD_ACTION = "download_action";// 脚本或APK下载广播
    /**
     * Unlike its neighbours the value is upper case. Intent action matching is case-sensitive, so
     * a receiver filtering on a lower-case form of it would never fire.
     */
    public final static String SEND_DOWN_ACTION = "SEND_DOWN_ACTION";// APK下载广播
    public final static String DOWNLOAD_ROOT_APK_ACTION = "download_root_apk_action";// ROOT APK下载广播
    /**
     * Sent with no extras by sendRootDialogBroadcast.
     */
    public final static String ROOT_DIALOG_CLOSE_ACTION = "root_download_dialog_close_action";// 关闭ROOT安装的对话框
    public final static String LOGIN_KEY = "login_key";// 登录key

    /**
     * 站点用户资料修改成功后通知界面的广播
     */
    public static final String ACTION_ADD_NEW_PRO_RESULT = "action_add_new_pro_result";

    /**
     * 发表信息成功后删除服务器上存储的信息
     */
    public static final String ACTION_AFTER_DELETE_SEND_GAME = "action_after_delete_send_game";
    public static final String ACTION_LOAD_MAKED_EMPTY_PAGE = "action_load_maked_empty_page";
    public static final String ACTION_LOAD_TOOL_EMPTY_PAGE = "action_load_tool_empty_page";
    public static final String ACTION_LOAD_EMPTY_RELEASE_PAGE = "action_load_empty_release_page";

    public static final String ACTION_UPDATE_INDEX_LIKES_NUM = "action_update_index_likes_num";
    public static final String ACTION_UPDATE_LIKES = "action_update_likes";

    /** 页面class的key，用户在activity记录要跳转的actividy的class类 ,在activity finish的时候得到class并跳转 */
    public static Class homeResutClass = GunDamMainActivity.class;


    /**
     * The count goes under the key held in the MyValues singleton's GAME_NOTICE_NUM field, so the
     * screen must read it through that same field. No NEW_TASK flag is set here.
     */
    public static void toMakedActivity(Context context, int GameNum) {
        Intent intent = new Intent(context, MakedActivity.class);
        intent.putExtra(MyValues.getInstance().GAME_NOTICE_NUM, GameNum);
        context.startActivity(intent);
    }


    /**
     * 跳至浏览器
     *
     * @param context
     * @param path
     */
    public static void toOutOfBrowser(Context context, String path) {
        // Trims the path for both the prefix test and the parse, so surrounding spaces are
        // accepted. The test is case-sensitive: "http…" and "HTTP…" pass (https too, since it
        // begins with http), while "Http…" and null are silently ignored. Android requires
        // NEW_TASK when starting from a non-Activity context, and none is added here.
        if (path != null && (path.trim().startsWith("http") || path.trim().startsWith("HTTP"))) {
            Uri uri = Uri.parse(path.trim());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            context.startActivity(intent);
        }
    }

    public static void toOutOfBrowser1(Context context, String path) {
        try {
            if (path != null && (path.startsWith("http") || path.startsWith("HTTP"))) {
                Uri uri = Uri.parse(path);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void toOutOfBrowser2(Context context, String path) {
        if (path != null && (path.startsWith("http") || path.startsWith("HTTP"))) {
            Uri uri = Uri.parse(path.trim());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 手机登录界面跳转
     *
     * @param context
     */
    public static void toLoginPhoneActivity(Context context, int i) {
        Intent intent;
        intent = new Intent(context, LoginPhoneActivity.class);
        try {
            // A null context stores 2, then fails at startActivity. The value is 1 only when the
            // caller is the login screen itself.
            if (context instanceof LoginPhoneActivity) {
                intent.putExtra(MyValues.getInstance().TO_OPEN_LOGINPHONE_PAGE, 1);
            } else {
                intent.putExtra(MyValues.getInstance().TO_OPEN_LOGINPHONE_PAGE, 2);
            }
        } catch (Exception e) {
            // The try covers the MyValues lookup and putExtra. On an exception the extra is
            // written again as 2, the value used for callers other than the login screen, so the
            // started screen still gets a page mode.
            intent.putExtra(MyValues.getInstance().TO_OPEN_LOGINPHONE_PAGE, 2);
        }
        context.startActivity(intent);
    }

    public static void toLoginPhoneActivity(Context context, int i, boolean isFengwoLogin) {
        Intent intent;
        intent = new Intent(context, LoginPhoneActivity.class);
        // The boolean goes under the literal key "isFengwoLogin", the same key the three-argument
        // toLoginRegisterActivity uses for LoginRegisterWebActivity.
        intent.putExtra("isFengwoLogin", isFengwoLogin);
        try {
            // Same page-mode rule as the two-argument overload: 1 from the login screen itself, 2 from anything else, including a non-Activity context.
            if (context instanceof LoginPhoneActivity) {
                intent.putExtra(MyValues.getInstance().TO_OPEN_LOGINPHONE_PAGE, 1);
            } else {
                intent.putExtra(MyValues.getInstance().TO_OPEN_LOGINPHONE_PAGE, 2);
            }
        } catch (Exception e) {
            intent.putExtra(MyValues.getInstance().TO_OPEN_LOGINPHONE_PAGE, 2);
        }
        context.startActivity(intent);
    }

    /**
     * 注册登录界面跳转
     *
     * @param context
     */
    public static void toLoginRegisterActivity(Context context, int mType) {
        // The int mode travels under "login_type_key" and no flags are set, so the Context should
        // be an Activity.
        Intent intent = new Intent(context, LoginRegisterWebActivity.class);
        intent.putExtra("login_type_key", mType);
        context.startActivity(intent);
    }

    public static void toLoginRegisterActivity(Context context, int mType, boolean isFengwoLogin) {
        Intent intent = new Intent(context, LoginRegisterWebActivity.class);
        intent.putExtra("login_type_key", mType);
        // Same key as the two-argument form, plus the boolean under "isFengwoLogin".
        // toLoginRegisterWebActivity sends a boolean to the same screen under a different key,
        // LoginRegisterWebActivity's simple class name.
        intent.putExtra("isFengwoLogin", isFengwoLogin);
        context.startActivity(intent);
    }

    /**
     * 弹出登录窗口，登录后回主页
     *
     * @param context
     */
    public static void toLoginChangeActivity(Context context) {
        // The flag is written before the popup opens, so it is already true when login completes.
        // The cast throws ClassCastException for a Service or application context, because
        // showPopupWindow takes an Activity.
        mLoginSuccessIsToIndexView = true;
        LoginPopupwindow.showPopupWindow((Activity) context);
    }

    /**
     * 弹出登录窗口，登录后留在原来的界面
     *
     * @param context
     */
    public static void hookToLoginChangeActivity(Context context) {
        // Identical to toLoginChangeActivity except that the shared flag is set to false.
        mLoginSuccessIsToIndexView = false;
        LoginPopupwindow.showPopupWindow((Activity) context);
    }

    public static void toLoginChangeActivityV70(Context context) {
        // Request code 1 is the value the calling Activity sees in onActivityResult for this
        // login. The cast makes a non-Activity context throw before anything starts.
        Intent intent = new Intent(context, LoginPhoneActivity.class);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * 切换用户界面跳转
     *
     * @param context
     */
    public static void toLoginChangeActivity(Context context, int index) {
        // The index goes under "login_change_type_key". Neither the page-mode extra nor the shared
        // login flag is touched here.
        Intent intent = new Intent(context, LoginPhoneActivity.class);
        intent.putExtra("login_change_type_key", index);
        context.startActivity(intent);
    }

    /**
     * 脚本、漫玩直播、快打等广播接收跳转
     *
     * @param context
     * @param index
     */

    public static void toGunDamMainActivity(Context context, String index) {
        // The right and bottom ad windows are hidden through the ADManager singleton before the
        // main screen starts. The string under "main_view_class_key" tells the main screen which
        // view to show.
        ADManager.getInstance().hiddenADPWinRight();
        ADManager.getInstance().hiddenADPWinBottom();
        Intent i = new Intent(context, GunDamMainActivity.class);
        i.putExtra("main_view_class_key", index);
        context.startActivity(i);
    }
    /**
     * 脚本、漫玩直播、快打等广播接收跳转
     *
     * @param context
     * @param index
     */
    public static void toGunDamMainActivityFromCloud(Context context, String index) {
        // Unlike toGunDamMainActivity, it leaves the ad windows alone and sets only NEW_TASK, so
        // it can be called from a non-Activity context.
        Intent i = new Intent(context, GunDamMainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("main_view_class_key", index);
        context.startActivity(i);
    }

    /**
     * 脚本、漫玩直播、快打等广播接收浮窗跳转
     *
     * @param context
     * @param index
     */

    public static void toGunDamMainActivityForFloat(Context context, String index) {
        // Takes the CLEAR_TOP | RESET_TASK_IF_NEEDED | NEW_TASK intent from toHomeResutIntent. If
        // GunDamMainActivity is already in the task, the activities above it are finished first.
        Intent i = toHomeResutIntent(context, GunDamMainActivity.class);
        i.putExtra("main_view_class_key", index);
        context.startActivity(i);

    }

    /**
     * 最新跳转界面，由homeResutClass控制，当跳转到登录界面结束后返回上次的界面
     *
     * @param context
     */
    public static void toHomeResutActivity(Context context) {
        // Reads the static homeResutClass at call time, so whichever class was last stored there
        // opens. If building or starting that intent throws, the same flags are applied to
        // GunDamMainActivity instead.
        try {
            Intent i = new Intent(context, homeResutClass);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Exception e) {
            Intent i = new Intent(context, GunDamMainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }

    }

    /**
     * The parameter shadows the static field, so this overload neither reads nor changes
     * homeResutClass.
     */
    public static void toHomeResutActivity(Context context, Class homeResutClass) {
        try {
            Intent i = new Intent(context, homeResutClass);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Exception e) {
            Intent i = new Intent(context, GunDamMainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }

    }

    /**
     * Only builds the intent; callers add extras and call startActivity themselves. Because
     * setFlags replaces earlier flags, a caller wanting more flags must add them after this
     * returns. For example, toVipHomeResultPayActivity gets this intent for WXPayEntryActivity and
     * then puts its extras on it.
     */
    public static Intent toHomeResutIntent(Context context, Class homeResutClass) {
        Intent i = null;
        try {
            i = new Intent(context, homeResutClass);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            return i;
        } catch (Exception e) {
            // If building the intent for the requested class throws, the caller silently gets one
            // for GunDamMainActivity with the same flags, and its extras then go to the main
            // screen.
            i = new Intent(context, GunDamMainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            return i;
        }

    }

    /**
     * 跳去作品详情界面
     *
     * @param context
     */
    public static void toTwitterContentActivity(Context context, long USTID, int index, boolean isScorll2Replay) {
    }

    /**
     * 跳去作品详情界面
     *
     * @param context
     */
    public static void toGameTwitterContentActivity(Context context, long USTID, int index, boolean isScorll2Replay) {
    }

    /**
     * 作品话题列表
     *
     * @param context
     * @param info
     */
    public static void toTwitterListActivity(Context context, UserInfo info) {
    }

    /**
     * 跳去话题搜索结果列表
     *
     * @param context
     * @param TPID
     */
    public static void toSearchForTopicResultActivity(Context context, long TPID, int from) {
    }

    /**
     * 广播已关注用户
     *
     * @param context
     */
    public static void toAttentionBroadcast(Context context, UserInfo info) {
        // The overload is chosen by the static type of info; this one sends SEND_ATTENTION_ACTION
        // with the user under USER_INFO_KEY.
        Intent intent = new Intent(IntentUtil.SEND_ATTENTION_ACTION);
        intent.putExtra(USER_INFO_KEY, info);
        context.sendBroadcast(intent);
    }

    /**
     * 广播已关注的话题
     *
     * @param context
     */
    public static void toAttentionBroadcast(Context context, TopicInfo info) {
        // The TopicInfo overload sends a different action and uses the literal key
        // "topic_info_key".
        Intent intent = new Intent(IntentUtil.SEND_ATTENTION_TOPIC_ACTION);
        intent.putExtra("topic_info_key", info);
        context.sendBroadcast(intent);
    }

    /**
     * 广播个人中心更新
     *
     * @param context
     */
    public static void toUpdateUserBroadcast(Context context, int index) {
        // index is forwarded unchecked, so any int, not just UPDATE_USER_NAME_VALUE (1) or
        // UPDATE_USER_PIC_VALUE (2), can reach a receiver.
        Intent intent = new Intent(IntentUtil.UPDATE_USER_ACTION);
        intent.putExtra(UPDATE_USER_KEY, index);
        context.sendBroadcast(intent);
    }

    /**
     * 广播存在话题编辑并且点击了关注
     *
     * @param context
     */
    public static void toUpdateTopicBroadcast(Context context) {
        // Carries no extras; receivers learn only that the action fired.
        Intent intent = new Intent(IntentUtil.UPDATE_TOPIC_ACTION);
        context.sendBroadcast(intent);
    }

    /**
     * run ROOT脚本安装后的错误处理
     *
     * @param context
     */
    public static void toRootErrorBroadcast(Context context, int i) {
        // i is passed through unchecked and is expected to be ROOT_ERROR_KEY_START (0),
        // ROOT_ERROR_KEY_FAILE_OTHER (1) or ROOT_ERROR_KEY_FAILE_NETWORK (2).
        Intent intent = new Intent(IntentUtil.ROOT_ERROR_ACTION);
        intent.putExtra(ROOT_ERROR_KEY, i);
        context.sendBroadcast(intent);
    }

    /**
     * 广播让ROOT脚本进度条动起来
     *
     * @param context
     */
    public static void sendRootBarBroadcast(Context context, int i) {
        // The int is sent as given; nothing here bounds its range.
        Intent intent = new Intent(IntentUtil.ROOT_DOWN_BAR_ACTION);
        intent.putExtra(IntentUtil.ROOT_DOWN_BAR_KEY, i);
        context.sendBroadcast(intent);
    }

    /**
     * 广播个动作
     *
     * @param context
     * @param ACTION
     */
    public static void sendBroadcast(Context context, String ACTION) {
        // Sends the given action with no extras, for actions whose receivers need no payload.
        Intent intent = new Intent(ACTION);
        context.sendBroadcast(intent);
    }

    /**
     * 广播脚本下载完成
     *
     * @param info
     */
    public static void sendDownloadCompleteBroadcast(Context context, BaseDownloadInfo info) {
        // DOWNLOAD_COMPLETE_KEY serves as the action, and the payload reuses "dowdinfo_key" like
        // the other download broadcasts.
        Intent intent = new Intent(IntentUtil.DOWNLOAD_COMPLETE_KEY);
        intent.putExtra("dowdinfo_key", info);
        context.sendBroadcast(intent);

    }

    /**
     * 广播关闭ROOT安装对话框
     */
    public static void sendRootDialogBroadcast(Context context) {
        Intent intent = new Intent(ROOT_DIALOG_CLOSE_ACTION);
        context.sendBroadcast(intent);
    }

    /**
     * 广播下载事件
     *
     * @param info
     * @param context
     */
    public static void sendDownload(Context context, DownloadInfo info) {
        Intent intent = new Intent(IntentUtil.DOWNLOAD_ACTION);
        intent.putExtra("dowdinfo_key", info);
        context.sendBroadcast(intent);
    }

    /**
     * 发送新APP运行广播
     *
     * @param context
     */
    public static void sendNewRunBroadcast(Context context) {
        Intent intent = new Intent(IntentUtil.NEW_RUN_ACTION);
        context.sendBroadcast(intent);
    }

    /**
     * 广播ROOT APK下载事件
     *
     * @param context
     */
    public static void sendRootApkBroadcast(Context context, DownloadApkInfo info) {
        // Sends a DownloadApkInfo under "dowdinfo_key". sendDownloadBroadcast sends the same type
        // under the same key with SEND_DOWN_ACTION, so the root-APK case is told apart only by its
        // action.
        Intent intent = new Intent(IntentUtil.DOWNLOAD_ROOT_APK_ACTION);
        intent.putExtra("dowdinfo_key", info);
        context.sendBroadcast(intent);
    }

    /**
     * 广播下载事件
     *
     * @param info
     * @param context
     */
    public static void sendDownloadBroadcast(Context context, DownloadApkInfo info) {
        Intent intent = new Intent(IntentUtil.SEND_DOWN_ACTION);
        intent.putExtra("dowdinfo_key", info);
        context.sendBroadcast(intent);
    }

    /**
     * 话题跳转页面
     *
     * @param context
     */
    public static void toSummerWebActivity(Context context) {
        // Builds a new TopicsInfo with a fixed title, a fixed URL and fromWhere 1 instead of
        // taking one from the caller. It then passes it the same way toActTopic does, under the
        // MyValues TOPIC_TO_HTML5_INTENT key.
        Intent toActivityTopics = new Intent(context, SummerWebActivity.class);
        Bundle b = new Bundle();
        TopicsInfo info = new TopicsInfo();
        info.setSTitle("临时标题");
        info.setUrl("http://www.baidu.com");
        info.setFromWhere(1);
        b.putSerializable(MyValues.getInstance().TOPIC_TO_HTML5_INTENT, info);
        toActivityTopics.putExtras(b);
        context.startActivity(toActivityTopics);
    }

    /**
     * 跳去话题的活动页面
     *
     * @param item
     * @param context
     */
    public static void toActTopic(TopicsInfo item, Context context, int comeFrom) {
        Intent toActivityTopics = new Intent(context, SummerWebActivity.class);
        Bundle b = new Bundle();
        // This changes the caller's own TopicsInfo before it goes in the bundle, so the caller's
        // object keeps comeFrom afterwards. A null item throws here, before anything starts.
        item.setFromWhere(comeFrom);
        b.putSerializable(MyValues.getInstance().TOPIC_TO_HTML5_INTENT, item);
        toActivityTopics.putExtras(b);
        context.startActivity(toActivityTopics);
    }

    public static void toTemporary(Context context, AdResultInfoItem mInfo, int ishome) {
        // The ad item goes in a Bundle under TOPIC_TO_HTML5_INTENT, the key the topic helpers use
        // for SummerWebActivity. ishome goes under TO_AD_FROM_WHERE. popToTemporary puts the same
        // extras on a toHomeResutIntent intent instead.
        Intent intent = new Intent(context, Html5PageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MyValues.getInstance().TOPIC_TO_HTML5_INTENT, mInfo);
        intent.putExtras(bundle);
        intent.putExtra(MyValues.getInstance().TO_AD_FROM_WHERE, ishome);
        context.startActivity(intent);

    }

    /**
     * 跳去专辑官方图文详情页面
     *
     * @param context
     * @param topicSTID
     */
    public static void toStidPage(Context context, long topicSTID, int comeFrom) {
    }

    /**
     * 发送广播区别安装应用
     */
    public static void sendBroadInstallApp(DownloadApkInfo item, Handler handler) {
        // Sent through the BaseApplication singleton, so no caller Context is needed.
        // sendBroadcast returns without waiting for receivers, and then message what=1 is queued
        // on the handler to run 300 ms later. A null handler throws only after the broadcast has
        // already gone out.
        Intent intent = new Intent(MyValues.getInstance().INSTALL_APP_RESULT);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MyValues.getInstance().INSTALL_APP_RESULT_DEMO, item);
        intent.putExtras(bundle);
        BaseApplication.getInstance().sendBroadcast(intent);
        handler.sendEmptyMessageDelayed(1, 300);
    }

    public static void toActivity(Context context, int from) {
    }

    /**
     * 跳到帮助中心
     *
     * @param context
     */
    public static void toHelpCenterActivity(Context context) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        context.startActivity(intent);
    }

    /**
     * 将隐式Intent转成指向唯一匹配Service的显式Intent
     *
     * @return 没有唯一匹配时返回null
     */
    public static Intent getExplicitIntent(Context context, Intent implicitIntent) {
        // Asks PackageManager for services matching the intent, with no flags. Any count other
        // than one returns null, so zero matches, or two apps exporting the same action, both give
        // null. With exactly one match, the copy keeps the original's action, data and extras, and
        // setComponent pins it to that service's package and class.
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
        Intent explicitIntent = null;
        if (resolveInfo == null || resolveInfo.size() != 1) {
            return null;
        } else {
            ResolveInfo serviceInfo = resolveInfo.get(0);
            String packageName = serviceInfo.serviceInfo.packageName;
            String className = serviceInfo.serviceInfo.name;
            ComponentName component = new ComponentName(packageName, className);
            explicitIntent = new Intent(implicitIntent);
            explicitIntent.setComponent(component);
        }
        return explicitIntent;
    }

    /**
     * 调到微信支付界面
     *
     * @param context
     * @param name
     */
    public static void toVipPayActivity(Context context, String name) {
        // The name goes under WXPayEntryActivity's simple class name; toVipHomeResultPayActivity
        // uses the same key on a toHomeResutIntent intent.
        Intent intent = new Intent(context, WXPayEntryActivity.class);
        intent.putExtra(WXPayEntryActivity.class.getSimpleName(), name);
        context.startActivity(intent);
    }

    public static void toVipHomeResultPayActivity(Context context, String name) {
        Intent intent = IntentUtil.toHomeResutIntent(context, WXPayEntryActivity.class);
        intent.putExtra(WXPayEntryActivity.class.getSimpleName(), name);
        context.startActivity(intent);
    }

    public static void toVipHomeResultPayActivity(Context context, String name, int i) {
        // Same as the two-argument form, plus i under "key_where".
        Intent intent = IntentUtil.toHomeResutIntent(context, WXPayEntryActivity.class);
        intent.putExtra(WXPayEntryActivity.class.getSimpleName(), name);
        intent.putExtra("key_where", i);
        context.startActivity(intent);
    }

    public static void toLoginRegisterWebActivity(Context context, boolean isFengwoLogin) {
        Intent intent = new Intent(context, LoginRegisterWebActivity.class);
        // Here the boolean's key is LoginRegisterWebActivity's simple class name, not
        // "isFengwoLogin".
        intent.putExtra(LoginRegisterWebActivity.class.getSimpleName(), isFengwoLogin);
        context.startActivity(intent);
    }

    public static void toVipInsureScheduleActivity(Context mContext) {

        Intent intent = new Intent(mContext, VipInsureScheduleActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 广播通知脚本下载完成
     *
     * @param info
     */
    public static void toScriptFileComplete(ScriptDownloadInfo info) {
        // Sent through the application, keyed by ScriptDownloadInfo's fully qualified class name
        // rather than the shared "dowdinfo_key".
        Intent intent = new Intent("yxkl_action_script_file_complete");
        intent.putExtra(ScriptDownloadInfo.class.getName(), info);
        BaseApplication.getInstance().sendBroadcast(intent);

    }

    /**
     * 广播下载进度
     *
     * @param info
     */
    public static void toDownNotificationReceiver(ApkDownloadInfo info) {
    }

    public static void toDownNotificationReceiver1(ApkDownloadInfo info) {
        // The action is a literal fully qualified string. This overload puts no remove flag, so
        // that extra is absent for receivers.
        Intent intent = new Intent("com.android.yxkaola.tools.downloads.receiver.DownloadNotificationReceiver");
        intent.putExtra(ApkDownloadInfo.class.getName(), info);
        BaseApplication.getInstance().sendBroadcast(intent);
    }

    public static void toDownNotificationReceiver1(ApkDownloadInfo info, boolean isRemove) {
        Intent intent = new Intent("com.android.yxkaola.tools.downloads.receiver.DownloadNotificationReceiver");
        // Same action and payload as the one-argument form, plus isRemove under
        // "key_is_remove_download_notification".
        intent.putExtra("key_is_remove_download_notification", isRemove);
        intent.putExtra(ApkDownloadInfo.class.getName(), info);
        BaseApplication.getInstance().sendBroadcast(intent);
    }

    /**
     * 跳去预约游戏链接页面
     *
     * @param context
     * @param item
     */
    public static void toOrderLinkActivity(Context context, ReservationInfo item) {
        Intent toActivityAd = new Intent(context, SummerWebActivity.class);
        Bundle b = new Bundle();
        // Uses "index_order_game_jump_link" rather than TOPIC_TO_HTML5_INTENT, so
        // SummerWebActivity receives one of two different keys depending on the caller.
        b.putSerializable("index_order_game_jump_link", item);
        toActivityAd.putExtras(b);
        context.startActivity(toActivityAd);
    }

    /**
     * 启动app：通过包名
     * @param context
     * @param packageName
     */
    public static void toLaunchApk(Context context, String packageName){
        PackageManager pm =context.getPackageManager();
        Intent intent =pm.getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry; the method then returns without starting anything.
        if (intent == null) {
            return;
        }
        Intent explicitIntent =getExplicitIntent(context, intent);
        // 没有唯一匹配的Service时直接使用启动Intent
        context.startActivity(explicitIntent != null ? explicitIntent : intent);

    }

    /**
     * 跳转到用户条款
     *
     * @param mContext
     * @param title
     * @param url
     * @param isSign
     */

    public static void toHookDredgeVsServiceActivity(Context mContext, String title, String url, boolean isSign) {
        Intent intent = new Intent(mContext, HookDredgeVSServiceActivity.class);
        // The URL, title and sign flag travel under the literal keys "url", "title" and "isSign".
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isSign", isSign);
        mContext.startActivity(intent);
    }

    /**
     * 到兔栏助手库页面
     *
     * @param context
     */
    public static void toAssistantLibActivity(Context context) {
        Intent intent = new Intent(context, AssistantLibActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到兔栏意见反馈界面（没有参数）（我的-意见反馈）
     * @param context
     */
    public static void toFeedbackActivity(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    /**
     * 宫格完整跳转
     *
     * @param context
     * @param mInfo
     */
    public static void toCrackGameDetailActivity(Context context, CrackGameInfo mInfo) {
    }

    /**
     * 到扫码界面
     *
     * @param context
     */
    public static void toSweepCodeActivity(Context context) {
        Intent intent = new Intent(context, SweepCodeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 到search界面
     *
     * @param context
     */
    public static void toSearchActivity(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    public static void toCloudHookGameChooseActivity(Context context, String chooseGame) {
        Intent intent = new Intent(context, CloudHookChooseGameActivity.class);
        // The source string goes under "ChooseGameSource"; toYDLGameChooseActivity opens the same
        // screen without it.
        intent.putExtra("ChooseGameSource", chooseGame);
        context.startActivity(intent);
    }
    public static void toYDLGameChooseActivity(Context context) {
        Intent intent = new Intent(context, CloudHookChooseGameActivity.class);
        context.startActivity(intent);
    }

    /**
     * 点脚本跳转到脚本列表
     *
     * @param context
     * @param id
     */
    public static void toScriptListFromHookTypeActivity(Context context, long id, String hookType) {
        Intent intent = new Intent(context, CloudHookScriptSetListActivity.class);
        // id is stored as a long under "GameId", so the receiver must read it as a long; hookType
        // goes under "HookType".
        intent.putExtra("GameId", id);
        intent.putExtra("HookType", hookType);

        context.startActivity(intent);
    }

    /**
     * 云游戏极速版-立即使用-跳转到云游戏极速版引导页
     *
     * @param mContext
     * @param gameId
     */
    public static void toCloudHookWebViewActivityForHome(Context mContext, long gameId, int index) {
        // Uses toHomeResutIntent, so unlike the other CloudHookHomePage helpers it also finishes
        // activities above an existing instance. Its "gameId" and "FROM" keys match those of the
        // other overloads.
        Intent intent = toHomeResutIntent(mContext, CloudHookHomePage.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("FROM", index);
        mContext.startActivity(intent);
    }

    /**
     * 云游戏极速版-立即使用-跳转到云游戏极速版引导页
     *
     * @param mContext
     * @param gameId
     */
    public static void toCloudHookWebViewActivity(Context mContext, long gameId, int index) {
        Intent intent = new Intent(mContext, CloudHookHomePage.class);
        // NEW_TASK only, so a non-Activity context can start it; it sends the same two extras as
        // the ForHome variant.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("gameId", gameId);
        intent.putExtra("FROM", index);
        mContext.startActivity(intent);
    }


    /**
     * 云游戏-跳转到引导页
     *
     * @param mContext
     * @param requestInfo YDLChannelsRequestInfo
     */
    public static void toCloudHookWebViewActivity(Context mContext, YDLChannelsRequestInfo requestInfo, int index) {
        Intent intent = new Intent(mContext, CloudHookHomePage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Copies GameId, ScriptID and OnlyID field by field from the request, so requestInfo must
        // not be null; the keys match the six-argument overload.
        intent.putExtra("gameId", requestInfo.GameId);
        intent.putExtra("ScriptID", requestInfo.ScriptID);
        intent.putExtra("OnlyID", requestInfo.OnlyID);
        intent.putExtra("FROM", index);
        mContext.startActivity(intent);
    }

    /**
     * 云游戏-立即续费-跳转到云游戏首页
     *
     * @param mContext
     * @param gameId
     * @param orderType
     */
    public static void toCloudHookWebViewActivity(Context mContext, long gameId, int index, long ScripId, String orderType, String OnlyID) {
        // Adds OrderType to the keys of the request-info overload; the ScripId argument is stored
        // under "ScriptID".
        Intent intent = new Intent(mContext, CloudHookHomePage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("gameId", gameId);
        intent.putExtra("ScriptID", ScripId);
        intent.putExtra("OnlyID", OnlyID);
        intent.putExtra("OrderType", orderType);
        intent.putExtra("FROM", index);
        mContext.startActivity(intent);
    }

    /**
     * 云游戏-单次使用-跳转到云游戏首页
     *
     * @param mContext
     * @param gameId
     * @param type
     */
    public static void toCloudHookWebViewActivity(Context mContext, long gameId, String type, int index) {
        // The overload is picked by argument types: (long, String, int) here, against (long, int)
        // and (long, int, long, String, String). This one sends only gameId, OrderType and FROM.
        Intent intent = new Intent(mContext, CloudHookHomePage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("gameId", gameId);
        intent.putExtra("OrderType", type);
        intent.putExtra("FROM", index);
        mContext.startActivity(intent);
    }

    /**
     * 获取跳转到只有页面H5的云游戏首页的Intent
     *
     * @param mContext
     * @param mInfo
     */
    public static Intent hookMsgToCloudHookHomePageIntent(Context mContext, HookInfo mInfo, int index) {
        // Returns without starting, leaving the caller to decide when to use the intent. NEW_TASK
        // is already set, and HookInfo is the only payload besides FROM.
        Intent intent = new Intent(mContext, CloudHookHomePage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("HookInfo", mInfo);
        intent.putExtra("FROM", index);

        return intent;
    }

    public static void messageJump(Context mContext, MessageNotificationItemInfo itemInfo,MessageNotificationInfo parent){
        // A null item does nothing. Otherwise parent is dereferenced for its Title, so it must be
        // non-null whenever itemInfo is. The item's Command and CommandArgs and the parent's title
        // go into a new AdBaseInfo, which is passed to AdOnClick with 2 as its third argument.
        if (itemInfo!=null){
            AdBaseInfo mAdBaseInfo=new AdBaseInfo();
            mAdBaseInfo.Command=itemInfo.Command;
            mAdBaseInfo.Title=parent.Title;
            mAdBaseInfo.CommandArgs=itemInfo.CommandArgs;
            new AdOnClick().adonClick(mContext,mAdBaseInfo,2);
        }
    }

    /**
     * 手机登录，登录后停留在当前界面
     *
     * @param context
     * @param i
     */
    public static void toLoginPhoneActivityKeepHere(Context context, int i) {
        // Clears the shared flag before starting and always sends page mode 1, the value
        // toLoginPhoneActivity uses only when called from the login screen itself.
        mLoginSuccessIsToIndexView=false;
        Intent intent;
        intent = new Intent(context, LoginPhoneActivity.class);
        intent.putExtra(MyValues.getInstance().TO_OPEN_LOGINPHONE_PAGE, 1);
        context.startActivity(intent);
    }

    /**
     * 更新资料
     */
    public static void updateUserInfo() {
        // No payload, so receivers of this literal action learn only that it fired; the
        // application context sends it, so no caller Context is needed.
        Intent intent = new Intent("yxkl_action_vip_pay_result_receivier");
        BaseApplication.getInstance().sendBroadcast(intent);

    }

    /**
     * 跳转商城
     *
     * @param context
     * @param url
     */
    public static void toMallActivity(Context context, String url, int index) {
        // url and index go under "url" and "from"; toGetFreeCardActivity opens the same screen
        // with neither.
        Intent intent = new Intent(context, MallActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("from", index);
        context.startActivity(intent);
    }


    /**
     * 跳转到云公告列表
     *
     * @param context
     */

    public static void toYGJNoticeMsgActivity(Context context) {
        Intent intent = new Intent(context, YGJ3NoticeMsgActivity.class);
        context.startActivity(intent);

    }

    /**
     * 跳转到云公告列表详情
     *
     * @param context
     */
    public static void toYGJ3NoticeMsgDetailActivity(Context context, YGJ3NoticeInfo info) {

        // Opens MessageNoticeActivity, not YGJ3NoticeMsgActivity, with the notice under "data" and
        // NEW_TASK set.
        Intent intent = new Intent(context, MessageNoticeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data", info);
        context.startActivity(intent);
    }

    public static void popToOutOfBrowser1(Context context, String path) {
        try {
            // Same prefix rule and untrimmed parse as toOutOfBrowser1, but with the CLEAR_TOP,
            // RESET_TASK_IF_NEEDED and NEW_TASK flags that toHomeResutIntent uses; failures are
            // printed, not thrown.
            if (path != null && (path.startsWith("http") || path.startsWith("HTTP"))) {
                Uri uri = Uri.parse(path);
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.intent.action.VIEW");
                intent.setData(uri);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void popToTemporary(Context context, AdResultInfoItem mInfo, int ishome) {
        // Same extras as toTemporary, but on the flagged intent from toHomeResutIntent.
        Intent intent = toHomeResutIntent(context, Html5PageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MyValues.getInstance().TOPIC_TO_HTML5_INTENT, mInfo);
        intent.putExtras(bundle);
        intent.putExtra(MyValues.getInstance().TO_AD_FROM_WHERE, ishome);
        context.startActivity(intent);

    }

    /**
     * 跳去专辑官方图文详情页面
     *
     * @param context
     * @param topicSTID
     */
    public static void popToStidPage(Context context, long topicSTID, int comeFrom) {
    }

    /**
     * 跳去话题搜索结果列表
     *
     * @param context
     * @param TPID
     */
    public static void popToSearchForTopicResultActivity(Context context, long TPID, int from) {
    }

    public static void toYDLCloudHookChooseGameChannelActivity(Context mContext, long gameID) {
        Intent intent = toHomeResutIntent(mContext, YDLCloudHookChooseGameChannelActivity.class);
        // The game id goes under "INTENT_KEY_GAME_ID", unlike the "gameId" key used for
        // CloudHookHomePage.
        intent.putExtra("INTENT_KEY_GAME_ID", gameID);
        mContext.startActivity(intent);

    }
    public static void toYDLCloudHookChooseGameChannelActivity(Context mContext, long gameID,long scriptId,String  onlyId) {
        Intent intent = toHomeResutIntent(mContext, YDLCloudHookChooseGameChannelActivity.class);
        // Adds ScriptID and OnlyID under the same keys the CloudHookHomePage helpers use.
        intent.putExtra("INTENT_KEY_GAME_ID", gameID);
        intent.putExtra("ScriptID", scriptId);
        intent.putExtra("OnlyID", onlyId);
        mContext.startActivity(intent);

    }

    /**
     * 绑定手机
     *
     * @param context
     * @param userInfo
     */
    public static void toBindPhoneActivity(Context context, UserNameRegInfo userInfo) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        // The registration info travels under "INTENT_KEY_USERINFO" and no flags are set, so the
        // Context should be an Activity.
        intent.putExtra("INTENT_KEY_USERINFO", userInfo);
        context.startActivity(intent);

    }

    /**
     * 点击免费游戏卡，去领取
     *
     * @param context
     */
    public static void toGetFreeCardActivity(Context context) {
        Intent intent = new Intent(context, MallActivity.class);
        context.startActivity(intent);
    }

    public static void toArticleDetailActivity(Context context, ArticleItemInfo data) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("data",data);
        context.startActivity(intent);
    }

    /**
     * 去我的订单页面
     * @param context
     */
    public static void toMyOrderActivity(Context context){
        Intent intent=new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

}
