/*
 * Central table of string codes used when reporting collected events, plus the key names for
 * parameters sent with them. Going by their comments, the 1xxx codes cover pages, clicks, login
 * and payment, 2002 to 2005 cover the conquest-game activity, and 3001/3002 cover app launch. The
 * two static factories bundle a start, a failed and a completed code into a CollectDownloadInfo.
 * This lets one download flow report all three stages from a single object. Only those factories
 * hold logic; everything else is a compile-time constant.
 */
package com.zalrezo.gundam.tools.collectdata;

import com.zalrezo.gundam.tools.collectdata.bean.CollectDownloadInfo;

/**
 * 数据采集常量
 */

public class CollectDataConstant {

    /**
     * APP_KEY and APP_CODE hold the same string, so code that reads either one gets an identical
     * value.
     */
    public static final String APP_KEY = "ikaolaa";
    public static final String APP_CODE = "ikaolaa";

    //安装
    public static final String EVENT_CODE_INSTALL_APP = "1002";
    //启动脚本列表总数
    public static final String EVENT_CODE_SCRIPT_ROOT = "1003";
    //预约抢号启动游戏下载
    public static final String EVENT_CODE_RESERVE_START_GAME = "1004";
    //预约抢号游戏下载完成
    public static final String EVENT_CODE_RESERVE_GAME_COMPLETE = "1005";
    //预约抢号游戏下载失败
    public static final String EVENT_CODE_RESERVE_GAME_FAILD = "1006";
    //显示首页
    public static final String EVENT_CODE_SHOW_HOME = "1007";
    //点击话题首页
    public static final String EVENT_CODE_SHOW_TOPIC = "1008";
    //点击脚本列表首页
    public static final String EVENT_CODE_SHOW_FLOAT_SCRIPT_LIST = "1009";
    //点击福利页面打开
    public static final String EVENT_CODE_CLICK_HOME_FZ_OPEN_BTN = "1010";
    //点击发现福利tab
    public static final String EVENT_CODE_CLICK_CARD_FZ_HOME = "1011";
    //点击福利岛福利列表
    public static final String EVENT_CODE_CLICK_CARD_FZ_LIST = "1012";
    //点击发现卡片福利
    public static final String EVENT_CODE_CLICK_CARD_FIND_RESULT = "1013";
    //点击关注话题
    public static final String EVENT_CODE_CLICK_ATTENTION_TOPIC = "1014";
    //点击脚本设置
    public static final String EVENT_CODE_CLICK_SCRIPT_SETTING = "1015";
    //点击脚本悬浮球列表
    public static final String EVENT_CODE_CLICK_CARD_FLOAT_SCRIPT_LIST = "1016";
    //点击我的脚本话题
    public static final String EVENT_CODE_CLICK_RUN_TOPIC = "1017";
    //点击我的脚本作者主页
    public static final String EVENT_CODE_CLICK_RUN_AUTHOR_HOME = "1018";
    //点击搜索脚本
    public static final String EVENT_CODE_CLICK_RUN_SEARCH_RESULT = "1019";
    //点击我的脚本-脚本页面
    public static final String EVENT_CODE_CLICK_RUN_SCRIPT_LIST = "1020";
    //进入发现
    public static final String EVENT_CODE_SHOW_ROOT_SHOW = "1021";
    //发现H5游戏
    public static final String EVENT_CODE_ENTRY_H5_GAME = "1022";
    //点击发现广告位
    public static final String EVENT_CODE_CLICK_HOME_AD = "1023";
    //点击个人中心成为VIP
    public static final String EVENT_CODE_VIP_SHOW_VIP_VIEW = "1024";
    //vip活动点击
    public static final String EVENT_CODE_VIP_CLICK_ACTIVITY = "1025";
    //点击设置
    public static final String EVENT_CODE_VIP_CLICK_SCRIPT_SETTING = "1026";
    //点击马上体验
    public static final String EVENT_CODE_VIP_CLICK_TRY = "1027";
    //点击广告位入口
    public static final String EVENT_CODE_VIP_CLICK_AD = "1028";
    //打开交大首页续费页面
    public static final String EVENT_CODE_REPAY_SHOW_ACTIVITY = "1029";
    //续费页面点击成为VIP
    public static final String EVENT_CODE_REPAY_CLICK_VIP_VIEW = "1030";
    //续费页面点击关闭闪光斑
    public static final String EVENT_CODE_REPAY_CLICK_SCRIPT_CLICK = "1031";
    //续费页面点击修改过期时间
    public static final String EVENT_CODE_REPAY_CLICK_EXPIRE = "1032";
    //闪光斑显示
    public static final String EVENT_CODE_SGB_SHOW = "1033";
    //点击闪光斑进入交大首页续费界面
    public static final String EVENT_CODE_SGB_CLICK_LEFT_MENU = "1034";
    //闪光斑续费点击开通VIP
    public static final String EVENT_CODE_SGB_CLICK_OPEN_VIP = "1035";
    //闪光斑续费点击成为VIP
    public static final String EVENT_CODE_SGB_CLICK_VIP_REPAY = "1036";
    //站内消息点击
    public static final String EVENT_CODE_INSIDE_MSG = "1037";
    //打开注册登录页面
    public static final String EVENT_CODE_REGISTER_LOGIN_SHOW = "1038";
    //打开注册页面
    public static final String EVENT_CODE_REGISTER_SHOW = "1039";
    //点击注册登录页面左侧菜单未登录的立即注册
    public static final String EVENT_CODE_REGISTER_CLICK_LEFT_MENU_UNLOGIN = "1040";
    //点击注册登录页面左侧菜单未登录的立即登录
    public static final String EVENT_CODE_REGISTER_LOGIN_CLICK_REGISTER = "1041";
    //点击注册登录页面左侧菜单未登录的登录
    public static final String EVENT_CODE_REGISTER_LOGIN_CLICK_LOGIN = "1042";
    //点击注册登录页面左侧菜单未登录的qq登录
    public static final String EVENT_CODE_REGISTER_LOGIN_CLICK_QQ = "1043";
    //点击注册登录页面左侧菜单未登录的微信登录
    public static final String EVENT_CODE_REGISTER_LOGIN_CLICK_WECHAT = "1044";
    //点击注册页面QQ登录
    public static final String EVENT_CODE_REGISTER_CLICK_QQ = "1045";
    //点击注册页面微信登录
    public static final String EVENT_CODE_REGISTER_CLICK_WECHAT = "1046";
    //点击注册账号按钮
    public static final String EVENT_CODE_REGISTER_CLICK_USERNAME = "1047";
    //点击注册页面登录
    public static final String EVENT_CODE_REGISTER_CLICK_LOGIN = "1048";
    //打开登录页面
    public static final String EVENT_CODE_LOGIN_SHOW = "1049";
    //点击登录页面QQ登录
    public static final String EVENT_CODE_LOGIN_CLICK_QQ = "1050";
    //点击登录页面微信登录
    public static final String EVENT_CODE_LOGIN_CLICK_WECHAT = "1051";
    //点击登录页面注册
    public static final String EVENT_CODE_LOGIN_CLICK_REGISTER = "1052";
    //进入首页游戏对局
    public static final String EVENT_CODE_GAME_DJQ = "1053";
    //进入个人中心账号与安全
    public static final String EVENT_CODE_ACCOUNT_SAFE = "1054";
    //点击游戏对局下载按钮
    public static final String EVENT_CODE_DJQ_DOWN_BTN_CLICK = "1055";
    //游戏对局下载完成
    public static final String EVENT_CODE_DJQ_DOWN_COMPLETE = "1056";
    //游戏对局领取
    public static final String EVENT_CODE_DJQ_GET = "1057";
    //蜂窝充值
    public static final String EVENT_CODE_YGJ2_PAY = "1059";
    //变更脚本
    public static final String EVENT_CODE_YGJ2_MODIFY = "1060";
    //启动挂机
    public static final String EVENT_CODE_YGJ2_START_HOOK = "1061";
    //从悬浮球进入蜂窝页面
    public static final String EVENT_CODE_YGJ2_ENTER_GAME = "1062";
    //从悬浮球进入蜂窝游戏选择页面
    public static final String EVENT_CODE_YGJ2_CHOOSE_GAME = "1064";
    //从悬浮球进入蜂窝个人中心
    public static final String EVENT_CODE_YGJ2_MINE = "1065";
    /**
     * Codes in the 106x run are not declared in numeric order: 1063 sits here after 1064 and 1065.
     * Scan the whole class before picking a new value so that no two event constants end up
     * sharing a string.
     */
    public static final String EVENT_CODE_YGJ2_ADD_GAME = "1063";
    public static final String EVENT_CODE_YGJ2_START_YGJ = "1066";


    /**
     * The YDL group runs from 1073 to 1078 without gaps. The related EVENT_CODE_ENTRY_COLLECT
     * (1071) and EVENT_CODE_YDL_ENTRY (1072) are declared further down. CloudHookJumpManager sends
     * EVENT_CODE_YDL_ENTRY for the home, topic and script-list entries.
     */
    public static final String EVENT_CODE_YDL_OPEN = "1073";
    public static final String EVENT_CODE_YDL_PAY = "1074";
    public static final String EVENT_CODE_YDL_SETTING = "1075";
    public static final String EVENT_CODE_YDL_SUBMIT = "1076";
    public static final String EVENT_CODE_YDL_LOGIN = "1077";
    public static final String EVENT_CODE_YDL_START = "1078";
    //底部tab按钮点击
    public static final String EVENT_CODE_BOTTOM_TAB_CLICK = "1079";
    //采集入口列表
    public static final String EVENT_CODE_ENTRY_COLLECT = "1071";
    /**
     * 蜂窝入口总数
     */
    public static final String EVENT_CODE_YDL_ENTRY = "1072";

    //游戏启动征服与称霸入口
    public static final String EVENT_CODE_CRACK_GAMES_START_GAME = "2002";
    //游戏征服与称霸排行榜列表
    public static final String EVENT_CODE_CRACK_GAMES_GAME_COMPLETE = "2003";
    //点击游戏征服与称霸活动按钮
    public static final String EVENT_CODE_CRACK_GAMES_GAME_FAILD = "2004";
    //热门活动点击
    public static final String EVENT_CODE_CLICK_HOT_ACT_NOTE = "2005";


    /**
     * 应用启动
     */
    public static final String EVENT_CODE_APP_START = "3002";

    /**
     * 首次启动
     */
    public static final String EVENT_CODE_FIRST_LOGIN = "3001";


    /************************************************需要传递的参数的常量**************************************/

    public static final String POSITION_CODE_RESERVE_GAME = "1001";
    /**
     * Position codes share a numeric space with event codes: this one is 1002, the same string as
     * EVENT_CODE_INSTALL_APP. A bare value therefore does not tell which kind of code it is, so
     * any lookup must know the kind from context.
     */
    public static final String POSITION_CODEINSTALL_APP = "1002";
    /**
     * Equal by value to EVENT_CODE_RESERVE_START_GAME (1004), while EVENT_CODE_SCRIPT_ROOT is
     * 1003. Compare by the named constant, not by the literal.
     */
    public static final String POSITION_SCRIPT_ROOT = "1004";

    /** 用户本地应用名称 */
    public static final String UserLocalAppName = "UserLocalAppName";

    /** 用户本地应用包名 */
    public static final String UserLocalAppPackageName = "UserLocalAppPackageName";
    /**
     * 启动次数
     */
    public final static String Runs = "Runs";

    /**
     * 用时
     */
    public final static String RunTime = "RunTime";

    /**
     * 是否已经授权
     */
    public final static String IsAuth = "IsAuth";

    /**
     * 是否开启分身
     */
    public final static String IsFWPC = "IsFWPC";

    /**
     * 是否获取临时Root
     */
    public final static String IsTempRoot = "IsTempRoot";

    /**
     * 是否手动获取Root
     */
    public final static String IsRoot = "IsRoot";

    /**
     * 是否获取永久Root
     */
    public final static String IsForverRoot = "IsForverRoot";

    /**
     * 脚本运行
     */
    public final static String IsRunScript = "IsRunScript";

    /** 是否已经获取虫虫助手或者套壳的Root */
    public static final String IsRootSucess = "IsRootSucess";

    /**
     * 是否安装了套壳分身的Root工具
     */
    public static final String IsFWRootTool = "IsFWRootTool";

    /**
     * 是否重复授权
     */
    public static final String IsRepeatOp = "IsRepeatOp";


    /**
     * 获取【预约抢号】下载情况收集信息
     */
    public static CollectDownloadInfo getReserveGameDownloadInfo() {
        // Builds a new object on each call, so a caller may change its fields without affecting
        // other download flows. The stages map to start 1004, failed 1006 and completed 1005.
        CollectDownloadInfo downloadInfo = new CollectDownloadInfo();
        //点击游戏
        downloadInfo.downloadStart = CollectDataConstant.EVENT_CODE_RESERVE_START_GAME;
        //下载失败
        downloadInfo.downloadFaild = CollectDataConstant.EVENT_CODE_RESERVE_GAME_FAILD;
        //下载完成
        downloadInfo.downloadCompleted = CollectDataConstant.EVENT_CODE_RESERVE_GAME_COMPLETE;
        return downloadInfo;
    }

    /**
     * Same shape as getReserveGameDownloadInfo, but filled from the 2xxx group: start 2002,
     * completed 2003, failed 2004. It also returns a new instance on every call.
     */
    public static CollectDownloadInfo getCrackGameCollectDownloadInfo() {
        CollectDownloadInfo crackGameCollectDownloadInfo = new CollectDownloadInfo();
        // The fields are assigned in a different order than in the reserve version, but each is
        // set exactly once, so the order has no effect on the result.
        crackGameCollectDownloadInfo.downloadStart = CollectDataConstant.EVENT_CODE_CRACK_GAMES_START_GAME;
        crackGameCollectDownloadInfo.downloadCompleted = CollectDataConstant.EVENT_CODE_CRACK_GAMES_GAME_COMPLETE;
        crackGameCollectDownloadInfo.downloadFaild = CollectDataConstant.EVENT_CODE_CRACK_GAMES_GAME_FAILD;
        return crackGameCollectDownloadInfo;
    }
}
