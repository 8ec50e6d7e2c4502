/*
 * Holds app-wide names and codes: Intent extra keys and action strings, numeric codes for login
 * types, screen origins and login-state changes, validation patterns, and storage paths under
 * external storage. A key matches only when sender and reader use the same string, so changing a
 * value breaks any data already written under it. A static block fills three lists from string
 * resources. BaseApplication.getInstance() must therefore return a live instance before the class
 * initializes, which happens on first use of a member that is not a compile-time constant, such as
 * one of the lists or paths.
 */
package com.zalrezo.gundam.constants;

import android.os.Environment;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 常量
 * */

public class Constants {

    /**
     * Action string namespaced under the app package, used as an Intent action rather than as an
     * extra key.
     */
    public final static String SCRIPT_WEB_VIEW_ACTION = "com.zalrezo.gundam.POP_AD_CLICK";
    /**
     * Origin code 1, while WHERE_CLOSE is 2; the two must stay distinct so a reader can tell them
     * apart.
     */
    public final static int WHERE_INDEX = 1;
    public final static int WHERE_CLOSE = 2;
    /**
     * Intent extra keys are compared as plain text, so two keys with the same value would
     * overwrite each other in one Intent's extras.
     */
    public final static String SEARCH_RESULT_KEY = "search_result_key";
    public final static String PAGE_INFO_KEY = "page_info_key";
    public final static String TWITTER_ID_KEY = "twitter_id_key";
    public final static String USER_INFO_KEY = "user_info_key";
    public final static String INTENT_KEY_GAME_ID = "INTENT_KEY_GAME_ID";
    public final static String CLASS_KEY = "class_key";
    public final static String MAIN_VIEW_CLASS_KEY = "main_view_class_key";
    //微博信息
    public final static String WEIBO_CONTENT_INFO_KEY = "weibo_content_info_key";
    //TopicInfodetaile that topicID KEY
    public final static String TOPIC_ID_KEY = "topic_id_key";
    /**
     * 主题详情的信息
     */
    public final static String TOPIC_INFO_KEY = "topic_info_key";
    //UserID
    public final static String TWITTER_USER_ID_KEY = "twitter_user_id_key";
    /**
     * session
     */
    public final static String INTENT_KEY_SESSION_ID = "INTENT_KEY_SESSION_ID";
    /**
     * 图文精品给MainActivty 的登录KEY
     */
    public final static String LOGIN_REQUESTINFO_KEY = "login_requestinfo_key";

    /**
     * GameID
     * */
    public final static String GAMEID = "gameid";
    /**
     * OnlyID
     * */
    public final static String ONLYID = "onlyid";

    /**
     * ScrpitName
     * */
    public final static String SCRPITNAME = "scrpitname";

    /**
     * GameNam
     * */
    public final static String GAMENAME = "gamename";

    /** 脚本运行统计使用的请求信息 */
    public static final String SCRIPTRUNTJREQUEST_INFO_KEY = "scriptruntjrequest_info_key";

    /**
     * 单个页面的 DAU table 请求信息（或者说这个 key 对应的 value 是公共的）
     */
    public static final String SCRIPT_DAU_DETAIL_LIST_REQUEST_INFO = "scriptDAUDetailListRequestInfo";

    /** 用户信息 跳转登录OR注册 Key */
    public final static String LOGIN_CHECK_KEY = "login_check_key";
    /** 是否是登录 */
    public static final int SEARCH_RESULT_LOGIN_VALUE = 1;
    /** 是否是注册 */
    public static final int SEARCH_RESULT_REGISTER_VALUE = 2;
    /**
     * Third value after login 1 and register 2, which keeps all three distinct.
     */
    public static final int SEARCH_RESULT_VALUE = 3;

    /**
     * 下载信息
     */
    public final static String DOWDINFO_KEY = "dowdinfo_key";
    /**
     * 走马灯下载MD5
     */
    public final static String MD5_DOWN_URL_KEY = "md5_down_url_key";

    /** 登录类型－－新浪 */
    public final static int TYPE_SINA = 1;
    /** 登录类型－－用户密码登录 */
    public final static int TYPE_NAMEPWD = 2;
    /** 登录类型－－QQ登录 */
    public final static int TYPE_QQ_LOGIN = 3;
    /** 登录类型－－微信登录 */
    public final static int TYPE_WX_LOGIN = 4;

    /**
     * 来源－－首页快捷
     */
    public static final int MALL_FROM_HOME_SHORT_CUTS = 1;
    /**
     * 来源－－购买成功
     */
    public static final int MALL_FROM_BUY_SUCCESS = 2;


    public static final int SEARCH_LOAD_DEFAULT = 0;

    // 关注显示的内容
    public static List<String> attention_array = new ArrayList<String>();
    /**
     * Unlike attention_array, these two lists are created in the static block, so they stay null
     * until class initialization reaches them.
     */
    public static List<String> maked_finish_array;
    public static List<String> statistics_array;

    static {
        // Runs during class initialization and needs the application instance for getString; if it
        // throws, class initialization fails and the class is unusable for the rest of the
        // process.
        attention_array.add(BaseApplication.getInstance().getString(R.string.attention_topic));
        attention_array.add(BaseApplication.getInstance().getString(R.string.attention_person));
        // maked_finish_array and statistics_array receive the same two strings in the same order,
        // script then game, but as separate lists, so changing one leaves the other intact.
        maked_finish_array = new ArrayList<String>();
        maked_finish_array.add(BaseApplication.getInstance().getString(R.string.script));
        maked_finish_array.add(BaseApplication.getInstance().getString(R.string.game));
        statistics_array = new ArrayList<String>();
        statistics_array.add(BaseApplication.getInstance().getString(R.string.script));
        statistics_array.add(BaseApplication.getInstance().getString(R.string.game));
    }

    /**
     * Built during class initialization. KAOLA_PATH is declared below but is a compile-time
     * constant, so its text is inlined here instead of read from a field that is not yet set. With
     * a storage root of /storage/emulated/0, this gives /storage/emulated/0/yxkaola/, which ends
     * in a separator.
     */
    public static final String FENGWO_FILE = Environment.getExternalStorageDirectory()
            .getPath()
            + File.separatorChar
            + Constants.KAOLA_PATH
            + File.separatorChar;
    /**
     * Appends to FENGWO_FILE, so with the example above it is /storage/emulated/0/yxkaola/apk/. It
     * also ends in a separator, so file names can be appended directly.
     */
    public static final String APK_FILE = FENGWO_FILE + "apk"
            + File.separatorChar;
    /**
     * Same pattern with file, giving /storage/emulated/0/yxkaola/file/ in the same example.
     */
    public static final String APK_TXT_FILE = FENGWO_FILE + "file"
            + File.separatorChar;

    /**
     * Must stay a plain string literal: if it became a non-constant expression, FENGWO_FILE above
     * would read it before assignment and embed null.
     */
    public static final String KAOLA_PATH = "yxkaola";

    /**
     * 输入模式
     */
    public static final String SHOW_INPUT_MODE_KEY = "show_input_mode_key";
    /**
     * Custom result code 200 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so it can be
     * told apart from both.
     */
    public static final int ACTIVITY_RESULT_CODE = 200;
    public static final String FROM_WHERE = "FROM_WHERE";
    //关注
    public static final String ATTENTION_KEY = "attention_key";
    //添加评论数
    public static final String TWITTER_COMMENT_NUMS = "twitter_comment_nums";
    public static final String ACTION_REFRESH_COPMMENT = "action_refresh_comment";
    public static final String JS_CALL_RESULT = "JS_CALL_RESULT";
    /**
     * The three values stored under LOGIN_CHANGE_TYPE_KEY, numbered 1 to 3; they must stay
     * distinct.
     */
    public static final int LOGIN_CHANGE_TO_FIND_VALUE = 1; //修改密码
    public static final int LOGIN_CHANGE_EXIT_APP_VALUE = 2;//退出软件
    public static final int LOGIN_CHANGE_FINSH_VALUE = 3;  //关闭当前
    /**
     * UserInfo的变化类型
     */
    public final static String LOGIN_CHANGE_TYPE_KEY = "login_change_type_key";

    public final static String UMESSAGE_KEY = "umessage_key";

    //点赞红点显示
    public final static String ACTION_SHOW_POINT_RESULT = "action_show_point_result";
    //点赞红点消失
    public final static String ACTION_DELECT_RED_POINT_RESULT = "action_delect_red_point_result";
    //点赞红点显示(我的)
    public final static String ACTION_MY_SHOW_POINT_RESULT = "action_my_show_point_result";
    //点赞红点消失(我的)
    public final static String ACTION_MY_DELECT_RED_POINT_RESULT = "action_my_delect_red_point_result";
    public final static String TWITTER_INFOS_KEY = "twitter_infos_key";
    public final static String EVENT_ID = "event_id";
    /**
     * ScriptList GameStatus
     */
    public static final String INTENT_KEY_STATUE = "INTENT_KEY_STATUE";
    /**
     * Upper-case extra keys whose values repeat their own names, following the same pattern as
     * INTENT_KEY_GAME_ID above.
     */
    public static final String INTENT_KEY_SZSCRIPTIFNFO = "INTENT_KEY_SZSCRIPTIFNFO";
    public static final String INTENT_KEY_SERVICENAME = "INTENT_KEY_SERVICENAME";
    public static final String INTENT_KEY_SERVICEPACKAGENAME = "INTENT_KEY_SERVICEPACKAGENAME";
    //user_selected  打开那页面
    public static final String TWITTER_SHOW_TYPE = "twitter_show_type";
    public static final String SEND_TWITTER_ISSHARE_KEY = "send_twitter_isshare_key";


    /**
     * 密码验证字符串
     */
    public final static String PWD_MATCHING = "^[a-zA-Z0-9\\!\\@\\#\\￥\\%\\^\\&\\*\\(\\)\\_\\=\\+\\-\\?\\~\\.]+$";

    /**
     * 用户名验证字符串
     */
    public final static String USERNAME_MATCHING = "^[a-zA-Z0-9\\@\\.]+$";


    public static final String ANDROID_STATE="android_state";
    public static final String USER_TITLE_TYPE_KEY = "user_title_type_key";

    /**
     * --------------------------- 奇思妙想  订单摸下类型 --------------------------
     */
    public static final String CLOUD_HOOK_SCRIPT_LIST_INTENT = "cloudHookScriptListIntent";

    /**
     * --------------------------- 云挂机  友盟数据统计 --------------------------
     */
    public static final String CLOUD_HOOK_UMENG_EVENT = "cloudHookUMengOnEvent";

    /** --------------------------- 云挂机2.0摸下类型 --------------------------- */
    /** 订单详情 来自首页 ** */
    public static final int YGJ2_ORDER_DETAIL_HOME = 1;
    /** 订单详情 来自云点乐首页订单 ** */
    public static final int YGJ2_ORDER_DETAIL_ROOT = 2;
    /** 订单详情 来自游戏主题 ** */
    public static final int YGJ2_ORDER_DETAIL_GAME_TOPIC = 3;
    /** 订单详情 来自脚本列表 ** */
    public static final int YGJ2_ORDER_DETAIL_SCRIPT_LIST = 4;
    /** 创建订单 来自首页选游戏** */
    public static final int YGJ2_CREATE_ORDER_HOME_CHOOSE_GAME = 5;
    /** 创建订单 来自云点乐首页订单** */
    public static final int YGJ2_CREATE_ORDER_ROOT = 6;
    /** 创建订单 来自游戏主题** */
    public static final int YGJ2_CREATE_ORDER_GAME_TOPIC = 7;
    /** 创建订单 来自脚本列表** */
    public static final int YGJ2_CREATE_ORDER_SCRIPT_LIST = 8;
    /** 订单详情 来自订单推送** */
    public static final int YGJ2_ORDER_DETAIL_FROM_PUSH = 9;
    /** 创建订单 来自HomeFragment的上面 *** */
    public static final int YDL_CLOUD_HOME_ADD_GAME = 11;
    /** 创建订单 来自精选分包游戏列表** */
    public static final int YGJ2_CREATE_ORDER_XBY_CHANNELS_GAME = 10;

    //统计点击模块
    public static final String AD_CLICK_APP= "APP";
    /**
     * Module codes sent with click statistics; each must stay unique so that clicks are not
     * counted under the wrong module.
     */
    public static final String AD_CLICK_HB= "HB";
    public static final String AD_CLICK_NL= "NL";
    public static final String AD_CLICK_WL= "WL";
    public static final String AD_CLICK_ZQ= "ZQ";
    public static final String AD_CLICK_ZT= "ZT";

    public static final String PAY_HELP_URL = "http://mp.weixin.qq.com/s/n-0fRM9ERjgGcJg8Bi-jTA";
    //---------------------- 微信支付 ---------------------------------
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final String ROO_TOOL_PACK_NAME = "com.zhiqupk.root";

    /**
     * Extra keys for the voucher screens and the card group adapter; a reader finds a value only
     * with the same string.
     */
    public static final String VOUCHER_LIST_TO_DETAIL = "voucherListToDetail";
    public static final String VOUCHER_LIST_TO_DETAIL_BATCH_INFO = "voucherListToDetailBatchInfo";
    public static final String CARD_GROUP_ADAPTER_DECKIDLISTBEAN = "deckIDListBean";
    /**
     * Another group of upper-case keys whose values equal their own names.
     */
    public final static String INTENT_KEY_ORDER_ID = "INTENT_KEY_ORDER_ID";
    public final static String INTENT_KEY_SECONDS_MILLONS = "INTENT_KEY_SECONDS_MILLONS";
    public final static String INTENT_KEY_USERINFO = "INTENT_KEY_USERINFO";
    public final static String INTENT_KEY_GAME_PACKAGE = "INTENT_KEY_GAME_PACKAGE";
}
