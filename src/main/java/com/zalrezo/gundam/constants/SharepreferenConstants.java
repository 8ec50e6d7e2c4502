/*
 * Names for SharedPreferences files and for the keys inside them; these values are what gets
 * written to storage. The FILE names pick a preferences file, and the NODE or INFO names pick keys
 * within it. A key is found again only when it is read from the same file it was saved to.
 * Changing any value leaves data saved under the old name unreachable.
 */
package com.zalrezo.gundam.constants;

public class SharepreferenConstants {
    public final static String USER_INFO_NODE = "user_Info";//用户信息缓存
    /**
     * share_script_file
     */
    public final static String SHARE_SCRIPT_FILE = "share_script_file";
    public final static String SHARE_NAME_FILE = "share_name_file";
    /**
     * 广告信息缓存文件
     */
    public final static String SHARE_AD_FILE = "SHARE_AD_FILE";

    //微信用户信息
    public final static String WX_CFG_FILE = "WX_CFG_FILE";
    /**
     * Key read from WX_CFG_FILE; the two names work as a pair.
     */
    public final static String WX_CFG_INFO = "WX_CFG_INFO";

    public final static String HOOK_USER_INFO = "hook_user_info";

    public final static String START_APP_NUMS = "start_app_nums";
    public static final String TOPICINFO_CACHE_FILE = "topicinfo_cache_file";
    //热门推荐
    public final static String INDEXLIST_CACHE_DATA_NODE = "indexlist_cache_data_node";
    /**
     * Upper-case value, unlike its neighbours; it must be kept exactly, since a different case
     * makes a different key.
     */
    public final static String AD_INFO_NODE = "AD_INFO_NODE";
    /**
     * Three related topic keys for the cached data, its version and a local copy; keeping them
     * distinct stops one from overwriting another in the same file.
     */
    public final static String TOPICINFO_CACHE_NODE = "topicinfo_cache_node";
    public final static String TOPICINFO_VERSION_NODE = "topicinfo_version_node";
    public final static String TOPICINFO_LOCAL_CACHE_NODE = "topicinfo_local_cache_node";
    //最新推荐
    public final static String NEW_PRO_DATA_NODE = "new_pro_data_node";
    /**
     * 搜索脚本
     */
    public final static String SEARCH_CACHE_DATA_NODE = "search_cache_data_node";
    /**
     * Paired with the cache-time key below; writing one without the other leaves the time
     * describing different data.
     */
    public final static String SAVE_LIKES_INFO = "save_likes_info";//脚本详情点赞nodeKey
    public final static String SAVE_LIKES_INFO_CURRENT_TIME = "save_likes_info_current_time";//脚本详情点赞缓存时间
    public final static String NEW_UPDATE_IGNORE = "new_update_ignore";
    public static final String DEL_CACHE_NODE = "del_cache_node";


    //悬浮框 气泡提醒
    public final static String FLOAT_SET_FILE = "float_set_file";
    /**
     * Separate hint keys per device family, so each hint is tracked on its own under
     * FLOAT_SET_FILE.
     */
    public final static String FLOAT_MEIZU_OPEN_HINT_NODE = "float_meizu_open_hint_node";
    public final static String FLOAT_XIAOMI_OPEN_HINT_NODE = "float_xiaomi_open_hint_node";
    public final static String FLOAT_HUAWEI_OPEN_HINT_NODE = "float_huawei_open_hint_node";
    public final static String DATA_FILE = "data_file";



    // 托管列表
    public final static String AUTO_PLAY_GAMES_LIST_FILE = "autoPlayGamesListFile";
    /**
     * Key within AUTO_PLAY_GAMES_LIST_FILE; the same file-and-key pairing holds for the leveling
     * and cloud hook script pairs below.
     */
    public final static String AUTO_PLAY_GAMES_LIST_NODE = "autoPlayGamesListNode";

    // 打号显示云挂机代替
    public final static String LEVELING_GAME_OPENED_LIST_FILE = "levelingGameOpenedListFile";
    public final static String LEVELING_GAME_OPENED_LIST_NODE = "levelingGameOpenedListNode";


    // 核心服务进程被回收TIP
    public final static String CLOUD_HOOK_TIP_HINT = "cloudHookTipHint";

    // 点乐览包接入以后，用的上的脚本列表要做缓存
    public final static String CLOUD_HOOK_SCRIPT_INFO_FILE = "cloudHookScriptInfoFile";
    public final static String CLOUD_HOOK_SCRIPT_INFO_NODE = "cloudHookScriptInfoNode";

    public final static String CLOUD_HOOK_ALREADY_HAS = "cloudHookAlreadyHas";

    // 点乐宠 引导
    public final static String YDL_VISUALIZATION_KNOW = "ydl_visualization_know";

    // 贵族 过期提醒
    public final static String VIP_EXPIRE_WARN_RECENT_DATE = "vipExpireWarnRecentDate";

    /**
     * 礼券列表是否在显示（true：显示，false:没有显示）
     */
    public final static String GAME_VOUCHER_ACTIVITY_EXIST = "gameVoucherListActivityExist";

    /**
     * 礼券详情是否在显示（true：显示，false:没有显示）
     */
    public final static String GAME_VOUCHER_DETAIL_ACTIVITY_EXIST = "gameVoucherDetailActivityExist";
    /**
     * 礼券批次ID（在跳转时，批次信息中没有，所以需要保存一份）（用户判断该礼券详情页是否属于当前礼券列表页的）
     */
    public final static String GAME_VOUCHER_BATCH_ID = "gameVoucherBatchId";
    /**
     * 礼券批次ID（用来做接口缓存）
     */
    public final static String GAME_VOUCHER_BATCH_ID_FOR_REQUEST = "gameVoucherBatchIdForRequest";

    /**
     * Unlike the other names, this one ends with an underscore, so appending a suffix such as 3
     * yields bottom_tab_menu_info_3.
     */
    public static final String BOTTOM_TAB_MENU_INFO = "bottom_tab_menu_info_";

}
