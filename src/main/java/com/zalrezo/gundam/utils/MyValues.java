/*
 * Holds app-wide keys, paths and numeric codes. Static fields are read directly, while the
 * instance fields are reached through the lazily created singleton from getInstance. Two static
 * maps act as shared download registries keyed by String: one holds GetPopAppListResultItem
 * entries and the other NotifitionApkManager entries. msg_notification_id is a mutable static int
 * starting at 0, and nothing in this class synchronizes access to any of these.
 */
package com.zalrezo.gundam.utils;

import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.manager.NotifitionApkManager;
import com.zalrezo.gundam.model.GetPopAppListResultItem;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MyValues
{
    private static MyValues instance = null;

    private MyValues()
    {
    }

    /**
     * The instance is created on the first call and reused afterwards; because the constructor is
     * private, this is the only way to obtain one.
     */
    public static MyValues getInstance()
    {
        if (instance == null)
        {
            instance = new MyValues();
        }
        return instance;
    }

    /**
     * Both maps are static and exist apart from the singleton, so all code in the process sees one
     * shared copy of each.
     */
    public static Map<String, GetPopAppListResultItem> downMap = new HashMap<String, GetPopAppListResultItem>();
    public static Map<String, NotifitionApkManager> downingAppMap = new HashMap<String, NotifitionApkManager>();

    public int getPostTimeOut()
    {
        // Returns the instance field TIME_OUT4, which is 30000 unless a caller has reassigned that
        // public non-final field on the singleton.
        return TIME_OUT4;
    }

    /** 资源目录 */
    public static final String SOURCES_PATH = Constants.FENGWO_FILE + "sources" + File.separatorChar;
    /** 脚本相关目录 */
    public static final String SCRIPT_PATH = Constants.FENGWO_FILE + "script" + File.separatorChar;
    /** 脚本解压，二次更新用 */
    public static final String SCRIPT_ZIP_PATH = SCRIPT_PATH + "zip" + File.separatorChar;
    /** 脚本地址 */
    public static final String SCRIPT_FILE_PATH = SCRIPT_PATH + "file" + File.separatorChar;
    /** 脚本界面配置 */
    public static final String SCRIPT_UICONFIG_PATH = SCRIPT_PATH + "uiconfig" + File.separatorChar;
    /** 脚本界面配置 后缀 */
    public static final String SCRIPT_UICONFIG_SUFFIX = ".uicfg";
    /** 脚本界面配置 解压 后文件名称 */
    public static final String SCRIPT_UICONFIG_UNZIP = "a" + SCRIPT_UICONFIG_SUFFIX;

    /**
     * UPLOAD_PROGRESS and the other non-static fields are plain mutable instance fields, so they
     * can only be read through getInstance(), unlike the static constants.
     */
    public String UPLOAD_PROGRESS = "upload_progress";
    /** 下载的游戏本地id */
    public static int msg_notification_id = 0;

    /**
     * Instance initializers run in declaration order, so IMG_WELCOME, ERROR_LOG and CACHE_PATH
     * must stay below FENGWO; each yields a relative path such as "/yxkaola/welImg".
     */
    public String FENGWO = "/yxkaola";
    public String IMG_WELCOME = FENGWO + "/welImg";
    public String ERROR_LOG = FENGWO + "/Crash";
    public String CACHE_PATH = FENGWO + "/Cache";

    /** SCREEN OFF 时间 */
    public String TIME1 = "23:00:00";
    public String TIME2 = "8:00:00";
    /** 欢迎图 开始时间 */
    public String SPF_IMG_WELCOME_BEG = "welcomeImg_begin_time";
    /** 欢迎图 结束时间 */
    public String SPF_IMG_WELCOME_END = "welcomeImg_end_time";
    /** 欢迎图 拉取时间 */
    public String SPF_IMG_WELCOME_UPD = "welcomeImg_update_time";
    /** 欢迎图 拉取链接 */
    public String SPF_IMG_WELCOME_URL = "welcomeImg_update_url";
    public String SPF_H5_PAGE_URL = "h5_page_url";
    public String SPF_H5_PAGE_NAME = "h5_page_name";
    public String SPF_TYPE_IS_TOPIC = "SPF_TYPE_IS_TOPIC";
    public String SPF_TOPIC_STID = "SPF_TOPIC_NAME";

    /**
     * The four timeouts are plain ints with no unit stated here, and getPostTimeOut exposes only
     * TIME_OUT4.
     */
    public int TIME_OUT = 10000;
    public int TIME_OUT2 = 10000;
    public int TIME_OUT3 = 15000;
    public int TIME_OUT4 = 30000;

    /** 热搜词 */
    public String HOT_SEARCH_WORLD = "HOT_SEARCH_WORLD";
    /** 首次运行程序 */
    public String WELCOME_TO_INDEX_A = "WELCOME_TO_INDEX_A";
    /** 咨询公告数 */
    public String GAME_NOTICE_NUM = "GameNoticeNum";
    /** 接受广播跳转登录 */
    public String TO_OPEN_LOGINPHONE_PAGE = "to_open_loginphone_page";
    /** GEMA */
    public String SHOW_GEMA_BIG_IMAGES = "SHOW_GEMA_BIG_IMAGES";
    /**
     * As with most keys in this class, the string value equals the field name, so searching for
     * the value finds the same users as searching for the name.
     */
    public String SHOW_GEMA_BIG_IMAGES_SELECT = "SHOW_GEMA_BIG_IMAGES_SELECT";
    /** 跳转应用拉起时访客模式值 */
    public String VISITOR_ONLY_KEY = "VISITOR_ONLY_KEY";
    /** 当前脚本悬浮窗的名字 */
    public String FLOAT_SCRIPT_NAME = "FLOAT_SCRIPT_NAME";
    public String WEIXIN_VERSION_NAME = "WEIXIN_VERSION_NAME";
    public String WEIXIN_MONEY_SUM = "WEIXIN_MONEY_SUM";
    /** 福利中心传值 */
    public String TO_HELPER_CENTER_INFO = "TO_HELPER_CENTER_INFO";
    /** 红包封面传值 */
    public String WHERE_TO_REDPAGE = "WHERE_TO_REDPAGE";
    public String WHERE_TO_COCPAGE = "WHERE_TO_COCPAGE";
    public String GET_APP_DAY = "GET_APP_DAY";
    /** 当前登录用户名 */
    public String USER_LOGIN_NAME = "user_login_name";
    /** 游戏商店最近打开情况 */
    public String LAST_OPEN_APPSTORE = "LAST_OPEN_APPSTORE";
    /** 联系我们的主题 */
    public String APP_STORE_INFO_ACT = "APP_STORE_INFO_ACT";
    /** WEB关闭请求参数用 */
    public String SOFT_STATUS = "0";
    /** 游戏商店游资跳转 H5传值 */
    public String TOPIC_TO_HTML5_INTENT = "TOPIC_TO_HTML5_INTENT";
    /** 游资广告跳追传值 */
    public String TO_AD_FROM_WHERE = "TO_AD_FROM_WHERE";
    public String AD_WINDOW_INDEX_BTN = "AD_WINDOW_INDEX_BTN";
    public String CS_ALL_MESSAGE = "CS_ALL_MESSAGE";
    public String CS_NIGHT_MESSAGE = "CS_NIGHT_MESSAGE";
    public String CS_CALL_STOP_SCTIPT = "CS_CALL_STOP_SCTIPT";
    public String APP_INSTALL_JM = "APP_INSTALL_JM";
    public String NOW_APP_VERSION_NAME = "NOW_APP_VERSION_NAME";
    public String VIP_PAY_RESULT_RECEIVIER_TIME = "vip_pay_result_receivier_time";
    public String USER_LOGIN_PSWD = "user_login_pswd";

    /** 搜索主题是在什么页面用什么功能的 */
    public int INDEX_PAGE = 1;
    /**
     * INDEX_PAGE, SEARCH_PAGE and SEARCH_TOPIC form one set of codes, 1 to 3, telling which page
     * and function a topic search came from.
     */
    public int SEARCH_PAGE = 2;
    public int SEARCH_TOPIC = 3;
    public String WELCOME_IMG_DOWNLOAD_DONE = "show.welcome.img";
    public String MY_PLAYING_GAME_STATUS = "getMyPlayingGameShowStatus";

    /** 游资广告条跳转方式 */
    public int AD_TO_AD = 1;
    /**
     * AD_TO_AD through AD_TO_TOPIC_PACKET are the codes 1 to 8 for the ways an ad banner opens its
     * target; they must stay distinct so callers can tell them apart.
     */
    public int AD_TO_TOPIC_TEM = 2;
    public int AD_TO_TOPIC_ACT = 3;
    public int AD_TO_OUT_OF_BROWSER = 4;
    public int AD_TO_RED_PACKET = 5;
    public int AD_TO_COC_PACKET = 6;
    public int AD_TO_HSZZ_PACKET = 7;
    public int AD_TO_TOPIC_PACKET = 8;

    public String IS_EXIT_APK = "IS_EXIT_APK";
    /**
     * SHARE_VIP_FILE is final while the fields around it are not, so callers cannot reassign it on
     * the singleton.
     */
    public final String SHARE_VIP_FILE = "share_vip_file";
    public String SEND_GAME_MARK = "SEND_GAME_MARK";
    public String IF_IS_AUTHOR = "IF_IS_AUTHOR";
    /** 市场上新游戏 */
    public String IS_HAVE_NEW_GAME = "IS_HAVE_NEW_GAME";
    public String INDEX_EXIT_USER_RECEIVER = "INDEX_EXIT_USER_RECEIVER";
    public String INSTALL_APP_RESULT = "INSTALL_APP_RESULT";
    public String INSTALL_APP_RESULT_DEMO = "INSTALL_APP_RESULT_DEMO";

    /**
     * Although their names carry pixel widths, these fields hold the codes 0 to 3, in the order of
     * the widths named.
     */
    public int IMAGELODER_WIDTH_000 = 0;
    public int IMAGELODER_WIDTH_480 = 1;
    public int IMAGELODER_WIDTH_720 = 2;
    public int IMAGELODER_WIDTH_1080 = 3;
    /**
     * This value is stored as a long because it exceeds the int maximum of 2147483647.
     */
    public long APP_STORE_APK = 199210165027L;
    /**
     * ShuJuMaiDian_Script_run_01 through _08 hold the values 1 to 8, matching their suffixes.
     */
    public int ShuJuMaiDian_Script_run_01 = 1;
    public int ShuJuMaiDian_Script_run_02 = 2;
    public int ShuJuMaiDian_Script_run_03 = 3;
    public int ShuJuMaiDian_Script_run_04 = 4;
    public int ShuJuMaiDian_Script_run_05 = 5;
    public int ShuJuMaiDian_Script_run_06 = 6;
    public int ShuJuMaiDian_Script_run_07 = 7;
    public int ShuJuMaiDian_Script_run_08 = 8;
    /**
     * KEY_INDEX and KEY_WHERE are static and final, so they can be read without creating the
     * singleton.
     */
    public static final String KEY_INDEX = "key_index";
    public static final String KEY_WHERE = "key_where";

    /** 缓存 本地文件 */
    public static final String SHARE_CACHE_FILE = "share_cache_file";
    /** 缓存 云端 缓存 节点 */
    public static final String SHARE_CACHE_USER_TOKEN_NODE = "share_cache_user_token_node";
    /** 脚本防检测 配置缓存 节点 */
    public static final String ANTI_DETECT_GAME_NODE = "anti_detect_games_node";
    /** 脚本防检测 配置缓存 文件 */
    public static final String ANTI_DETECT_GAME_FILE = "anti_detect_games_file";
    /** 是启动过脚本后记录 */
    public static final String ANTI_DETECT_GAME = "anti_detect_games";
    /** 首页广告 配置缓存 节点 */
    public static final String SHARE_CACHE_INDEX_PAGE_AD_NODE = "share_cache_index_page_ad_node";

    /** 启动爆最大耗时 */
    public static final String CRACK_GAME_MAX_TIME = "crack_game_max_time";

    public static final String SHARE_CONFIG_FILE = "share_config_file";
    /** 脚本界面隐藏 节点 */
    public final static String SHARE_CONFIG_SCRIPT_HIDE_NODE = "share_config_script_hide_node";
    /** 脚本界面是否开启广告 节点 */
    public final static String SHARE_CONFIG_SCRIPT_AD_NODE = "share_config_script_ad_node";
    public final static String SHARE_CONFIG_MSG_MAX_ID = "share_config_msg_max_id";

    public static final String DATA_KEY = "data_key";

    public final String SHARE_AD_INDEX_NODE = "share_ad_index_node";
    /**
     * SHARE_UUID_NODE is a bare key, while FW_UUID_CONFIG_FILE just below it is a full path built
     * on Constants.FENGWO_FILE.
     */
    public final String SHARE_UUID_NODE = "share_uuid_node";
    /** uuid */
    public final String FW_UUID_CONFIG_FILE = Constants.FENGWO_FILE + "idfile.config";
    /** 标识root */
    public final String FW_TEMP_ROOT_TIME = "fw_temp_root_time.txt";
    /**
     * These two are static final like the cache and config constants above, so they are read
     * without getInstance().
     */
    public final static String SHARE_PRESET_DTAT_FILE = "share_preset_dtat_file";
    public final static String SHARE_PRESET_DTAT_NODE = "share_preset_dtat_node";
    /** 线上push跳转游戏api使用linkurl作为jumplink */
    public final String INDEX_ORDER_JUMP_LINK = "index_order_game_jump_link";

    /** 更新通知 */
    public static final String GET_STLIST_NOTICE = "GetSTListNotice";

    /**
     * SHOW_HOOK_POP_GUIDE and SHOW_HOOK_POP_TOAST are static final keys, readable without the
     * singleton, like the other static constants in this class.
     */
    public static final String SHOW_HOOK_POP_GUIDE = "show_hook_pop_guide";
    public static final String SHOW_HOOK_POP_TOAST = "show_hook_pop_toast";
}
