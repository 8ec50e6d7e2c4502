/*
 * Central table of the server addresses the app calls, all held as string constants of one class.
 * Most entries are full endpoint addresses ending in "?", so a caller builds a request by
 * appending a query string such as "a=1&b=2" directly. A few entries end in "=" or at a bare path,
 * and these expect a value or a separator of their own. Later entries are built from shared base
 * strings such as API_BASE_URL, APP_SECOND_URL and API_YDL_BASE_URL. Each field is a static final
 * String made from literals, so the compiler inlines its value into callers, and any change needs
 * those callers recompiled.
 */
package com.zalrezo.gundam.utils.http;

/**
 * Declares no state and no methods; every member is a static constant read by its class name.
 */
public class HttpConstants {
	/**
	 * 登录（第三方渠道用户登录）
	 */
	public static final String API_LOGIN_THRID = "http://main.example/api/ThirdLogin?";
	/**
	 * Root of the main host with no trailing slash: the HOOK_*, API_VIP_*, CLOUD_CENTER and
	 * similar entries append a path that starts with "/", and APP_SECOND_URL adds "/api/". Many
	 * constants above and below write the same host out in full instead of using this field, so
	 * changing it moves only the derived entries.
	 */
	public static final String API_BASE_URL = "http://main.example";
	/**
	 * Holds the same value as API_BASE_URL; APP_SECOND_URL_SGUO is built from it, so the two
	 * "/api/" prefixes differ only if this literal is changed.
	 */
	public static final String API_BASE_URL_SGUO = "http://main.example";
	/**
	 * Second host; the share-page constants further down write it out literally and do not build
	 * on this field.
	 */
	public static final String API_BASE_URL2 = "http://share.example";
	/**
	 * Ends in "/api/" rather than "?", so a caller has to append an endpoint name and its own "?"
	 * before any parameters; API_SCANEXTRACTIONCODE reaches this same prefix as a full literal.
	 */
	public static final String API_ANJIANURL = "http://partner.example/api/";

	public static final String API_GETSCRIPTSBYTOPIC = "http://main.example/api/GetScriptsByTopic?";// 获取某个专题下所有的脚本列表
	/**
	 * Points at the statistics host rather than the main one, as do API_GETDATACOLLECT,
	 * GET_USER_APP, API_GETDATABURY and DATA_BASE_UTL.
	 */
	public static final String API_COLLECT_DATA = "http://stats.example/api/CollectData?";// 数据采集
	/**
	 * 首页
	 */
	public static final String API_DEFAULTPAGEV7 = "http://main.example/api/DefaultPageV7?";
	/**
	 * The version suffix is part of the server path, so moving to another version means editing
	 * the literal itself.
	 */
	public static final String API_SEARCHV7 = "http://main.example/api/SearchV7?";// 搜索
	public static final String API_MYRELEASELISTV7 = "http://main.example/api/MyReleaseListV7?";// 查询我的原创列表
	public static final String API_GETWELCOMEV6 = "http://main.example/api/GetWelcomeV6?";// APP启动页广告信息获取
	public static final String API_TWITTERLISTV7 = "http://main.example/api/TwitterListV7?";// 综合/搬砖/手游
	public static final String API_DTWITTERLISTV6 = "http://main.example/api/DTwitterListV6?";// 查询专题推文列表
	public static final String API_GETSTLIST = "http://main.example/api/GetSTListV1?";
	public static final String API_SCRIPTFEEDBACK = "http://main.example/api/ScriptFeedBack?";// 脚本意见反馈提交
	public static final String API_SCRIPTRUNTJV4 = "http://main.example/api/ScriptRunTJV4?";// 脚本运行统计接口
	public static final String API_GETSTDETAIL_V7 = "http://main.example/api/GetSTDetailV7?";//获取脚本推文详细信息
	/**
	 * 脚本编辑
	 */
	public static final String API_GET_MAKED_INFO = "http://main.example/api/MyScriptListV1?";// 查询我的原创列表

	public static final String API_DELETE_MAKED_TWITTER = "http://main.example/api/DelProduceScript?";// 删除脚本
	public static final String API_DELETE_TOOL = "http://main.example/api/DeleteScript?";// 删除脚本
	public static final String API_RELEASE_TWRITTER = "http://main.example/api/ReleaseTwitter?";// 发布脚本
	public static final String API_MODIFYGAME_GAME_TWITTER = "http://main.example/api/ModifyGameTwitter?";
	public static final String API_RELEASE_GAME_TWITTER = "http://main.example/api/ReleaseGameTwitter?";
	public static final String API_GAMETERCONTENTV = "http://main.example/api/GameTwitterContent?";
	public static final String API_GAMEFEEDBACK = "http://main.example/api/GameFeedBack?";
	public static final String API_RESERVEGAME = "http://main.example/api/ReserveGame?";
	public static final String API_AUTHOR_GAMELIST = "http://main.example/api/AuthorGameList?";
	public static final String API_UPDATE_LOGIN_INFO = "http://main.example/api/YGJUpdateLoginInfo?";

	/**
	 * 广告显示
	 */
	public static final String API_CAROUSELFIGURES = "http://main.example/api/CarouselFigures?";// 广告显示
	public static final String API_STCLICK = "http://main.example/api/STClick?";// 上传推文点击数据
	public static final String API_GET_ATTENTION_LIST = "http://main.example/api/AttentionList?";// 我的关注列表
	/**
	 * 查询V65关注列表
	 */
	public static final String API_GET_ATTENTION_LIST_V65 = "http://main.example/api/AttentionListV65?";

	public static final String API_UPDATEUSERINFO = "http://main.example/api/UpdateUserInfo?";// 更新用户信息
	/**
	 * 请求我的粉丝列表
	 */
	public static final String API_MYFANSLIST = "http://main.example/api/MyFansList?";// 我的粉丝

	public static final String API_MYATTENTIONLIST = "http://main.example/api/MyAttentionList?";// 我的关注
	public static final String API_TWITTERCONTENTV5 = "http://main.example/api/TwitterContentV5?";// 查询推文详情
	public static final String API_TWITTER_LIKES = "http://main.example/api/Likes?";// 推文点赞
	public static final String API_CHECK_USER_NAME = "http://main.example/api/CheckUserName?";// 检查用户名是否重复
	/**
	 * Same value as API_CHECK_USER_NAME, so both names reach one endpoint; API_SEND_REG_MSG_SGUO,
	 * API_SEND_GET_PASSWORD_MSG_SGUO, API_RESET_PASSWORD_v8_SGUO and API_LOGIN_SGUO likewise equal
	 * their plain counterparts.
	 */
	public static final String API_CHECK_USER_NAME_SGUO = "http://main.example/api/CheckUserName?";// 检查用户名是否重复
	public static final String API_LOGIN_AUTO = "http://main.example/api/AutoLogin?";// 自动登录
	public static final String API_LOGOUT = "http://main.example/api/Logout?";// 注销

	public static final String API_REG = "http://main.example/api/Reg?";// 注册
	/**
	 * Targets the RegV9 path, while API_REG_V8_SGUO on the next line targets RegV8, so the two
	 * registration constants reach different server paths.
	 */
	public static final String API_REG_V8 = "http://main.example/api/RegV9?";// 注册
	public static final String API_REG_V8_SGUO = "http://main.example/api/RegV8?";// 注册

	public static final String API_RESET_PASSWORD = "http://main.example/api/ResetPassWord?";
	public static final String API_RESET_PASSWORD_v8 = "http://main.example/api/ResetPassWordV8?";
	public static final String API_RESET_PASSWORD_v8_SGUO = "http://main.example/api/ResetPassWordV8?";
	public static final String API_SEND_REG_MSG = "http://main.example/api/SendRegMsg?";// 发送注册验证短信
	/**
	 * 获取手机验证码 version 1
	 */
	public static final String API_SEND_REG_MSG_V1 = "http://main.example/api/SendRegMsgV1?";
	public static final String API_SEND_REG_MSG_SGUO = "http://main.example/api/SendRegMsg?";// 发送注册验证短信

	public static final String API_SEND_GET_PASSWORD_MSG = "http://main.example/api/SendGetPassWordMsg?";// 重置密码验证码
	public static final String API_SEND_GET_PASSWORD_MSG_SGUO = "http://main.example/api/SendGetPassWordMsg?";// 重置密码验证码
	public static final String API_BINDPHONE = "http://main.example/api/BindPhone?";// 绑定手机
	public static final String API_BINDPHONESENDSMS = "http://main.example/api/BindPhoneSendSMS?";// 绑定手机验证短信
	public static final String API_UPLOAD_IMG_OF_SEND_GAME = "http://main.example/api/UpLoadImg?";// 上传图片
	public static final String API_DELETE_TWITTER_V65 = "http://main.example/api/DeleteTwitterV65?";// 我的关注删除接口
	public static final String API_DELETE_TWITTER = "http://main.example/api/DelTwitter?";// 删除关注的脚本
	public static final String API_SHARETWITTERV4 = "http://main.example/api/ShareTwitterV4?";// 分享推文
	public static final String API_SHARE_JPUSH = "http://main.example/api/ShareJPush?";// 分享推送
	public static final String API_ADD_COLLECT = "http://main.example/api/AddFavorite?";// 收藏推文

	public static final String API_GETMSGBOXV4 = "http://main.example/api/GetMsgBoxV4?";// 消息盒子
	/**
	 * The V6 and V5 daily-active constants hit YesterdayLivingV6 and YesterdayLivingV5
	 * respectively; API_LivingDetailV1 further down is a versioned path next to the LivingDetail
	 * one.
	 */
	public static final String API_YESTERDAYLIVINGV6 = "http://main.example/api/YesterdayLivingV6?";// 日活用户量统计接口
	public static final String API_COUNT_DATA_APIV5 = "http://main.example/api/YesterdayLivingV5?";// 日活用户量统计接口
	public static final String API_COUNT_DETAIL_DATA_API = "http://main.example/api/LivingDetail?";// 日活用户量详细数据统计接口
	public static final String API_GETAPPQUEUE_LIST = "http://main.example/api/GetAppQueue?";
	public static final String API_DOWNLOADCLICK = "http://main.example/api/DownLoadClick?";// 下载点击量统计接口
	public static final String API_GETDATACOLLECT = "http://stats.example/api/GetDataCollect?";// 永不黑屏右上角图标数据采集开关
	public static final String API_GETPOPAPPLIST = "http://main.example/api/GetPopAppList?";// 推荐应用

	public static final String API_SCANEXTRACTIONCODE = "http://partner.example/api/ScanExtractionCode?";// 权限激活

	/**
	 * API_GETAPPLIST : 我的应用列表
	 */
	public static final String API_GETAPPLIST = "http://main.example/api/GetAppList?";

	/**
	 * API_COLLECT_LOG : 脚本错误反馈
	 */
	public static final String API_COLLECT_LOG = "http://main.example/api/Log?";

	public static final String API_ONOFFSET = "http://main.example/api/OnOffSet?";// 同步配置接口（所有永不黑屏的配置项）

	/**
	 * Ends in "TwitterID=" instead of "?", so the caller appends only the id value; for example,
	 * "123" gives ".../Index.aspx?TwitterID=123", and any further parameter would need "&".
	 */
	public static final String API_SHARE_INDEX = "http://share.example/Share/Index.aspx?TwitterID=";

	/**
	 * Follows the same pattern as API_SHARE_INDEX, with the id appended after "Id=".
	 */
	public static final String API_SHARE_INDEX_GAME = "http://share.example/Share/Share.aspx?Id=";// 分享游戏

	public static final String API_LASTSCRIPT = "http://main.example/api/LastScript?";// 最新脚本接口
	/**
	 * 查询脚本HomeKey监控列表
	 */
	public static final String API_GETRUNPERM = "http://main.example/api/GetRunPerm?";

	public static final String API_ADD_ATTENTION = "http://main.example/api/AddAttention?";// 添加关注列表接口(供界面点击关注使用)

	public static final String API_HOME_KEY_LITENTER = "http://main.example/api/CloseSys?";// home键后台监听上传

	public static final String API_GETSEARCHKEY = "http://main.example/api/GetSearchKey?";//热门搜索关键词 接口

	public static final String API_GET_SCRIPT_LISTV1 = "http://main.example/api/GetScriptListV1?";//搬砖脚本列表接口

	public static final String GET_DETECT_GAMES = "http://main.example/api/GetDetectGames?";//游戏反检测列表

	public static final String API_MUTUALKICK = "http://main.example/api/MutualKick?";// vip互踢日志上传

	/**
	 * 挂机宝三操作url拼接
	 */
	public static final String HOOK_HOME_URL = API_BASE_URL + "/WebSite?moduleName=onekeyhook";
	/**
	 * These page addresses already carry a moduleName query parameter, so any extra parameter must
	 * follow with "&" rather than a second "?".
	 */
	public static final String HOOK_ORDER_URL = API_BASE_URL + "/WebSite?moduleName=toorder";
	public static final String HOOK_DETAIL_URL = API_BASE_URL + "/WebSite?moduleName=hooklist";
	public static final String HOOK_SUBMIT_FEEDBACK_URL = API_BASE_URL + "/WebSite?moduleName=SubmitFeedback";
	public static final String HOOK_TO_BUY = API_BASE_URL + "/WebSite?moduleName=tobuy";
	/**
	 * API_GET_GJB_VERSIONV : 检测疑似游戏插件
	 */
	public static final String API_GET_GJB_VERSIONV = API_BASE_URL + "/api/GetAntiDetectionPackage?";

	/**
	 * CRACK_GAME_INFOS : 反外挂反馈-获取用户选择的游戏信息列表
	 */

	public static final String CRACK_GAME_INFOS = API_BASE_URL + "/api/CrackGames?";

	/**
	 * These three use the /app/ path on the same host that API_YDL_BASE_URL names, but they are
	 * written as literals and do not follow changes to that base.
	 */
	public static final String KL125_ARTICLE_LIST = "http://cloud.example/app/ArticleList?";// 文章列表
	public static final String KL125_ARTICLE_DETAIL = "http://cloud.example/app/ArticleDetail?";// 文章详情
	public static final String KL125_RECEIVE_CARD = "http://cloud.example/app/ReceiveCard?";// 领取卡密接口

	public static final String API_QUESTION_LIST = "http://main.example/api/GQuestionList?";

	public static final String API_CARDAPPLY = "http://main.example/api/CardApply?";// 卡密兑换接口

	/**
	 * A static page address with no query marker, used as a whole link rather than as a prefix for
	 * parameters.
	 */
	public static final String MIUI_GUIDE = "http://guide.example/text406.html";// MIUI引导按键

	public static final String VIVO_GUIDE = "http://guide.example/text396.html";//VIVO引导按键

	/**
	 * API_YDL_DEFAULT_PAGE : 音顿粒首页
	 */
	public static final String API_YDL_DEFAULT_PAGE = "http://cloud.example/app/DefaultPage?";

	public static final String API_GET_AD_LIST = "http://cloud.example/app/AdList?";// 广告列表

	public static final String GET_USER_APP = "http://stats.example/api/GetApp?";// 查询用户安装的应用列表

	/**
	 * Ends in "/api/", so endpoint names are appended straight after it; API_GETPRESETLIST is
	 * built this way as API_TOOL_URL + "GetPreSetList?".
	 */
	public static final String API_TOOL_URL = "http://helper.example/api/";//引导按键请求公共部分
	/**
	 * Ends in "/", so derived entries append paths with no leading slash, such as "app/", "game/",
	 * "Game/", "Order/" and "XBY/"; a path that began with "/" would produce a double slash.
	 */
	public static final String API_YDL_BASE_URL = "http://cloud.example/";//音顿粒请求公共部分
	/**
	 * Java rejects a forward reference to a static field by simple name in an initializer, so each
	 * derived constant must be declared after the base it uses. This one expands to API_BASE_URL
	 * plus "/api/"; for example, API_LOGIN becomes the main host plus "/api/LoginV1?".
	 */
	public static final String APP_SECOND_URL = API_BASE_URL + "/api/";
	public static final String APP_SECOND_URL_SGUO = API_BASE_URL_SGUO + "/api/";
	/**
	 * Resolves to API_YDL_BASE_URL plus "app/", the prefix used by API_GETVERSION,
	 * API_COMMIT_COMMENT and API_GET_COMMON_PROBLEM's sibling entries.
	 */
	public static final String APP_YDL_SECOND_URL = API_YDL_BASE_URL + "app/";
	/**
	 * Spells out the heartbeat host in full; CHECK_BASE_URL further down holds the same host root.
	 */
	public static final String API_TOOLHEARTBEAT = "http://heartbeat.example/api/ToolHeartbeat?";

	/**
	 * Built on APP_SECOND_URL, so these three move with API_BASE_URL.
	 */
	public static final String YGJ3_GET_NOTICE_MSG = APP_SECOND_URL + "YGJBulletins?";//享宝云挂机商务通知
	public static final String WX_TOOL_CONFIG_INFO = APP_SECOND_URL + "ToolConfigInfo?";//微信享宝打开app统计
	public static final String WX_OPEN_STATISTICS = APP_SECOND_URL + "StatisticsModule?";//微信模块每日点击统计

	/**
	 * 安方盒子权限词
	 */
	public static final String API_GET_COMMON_PROBLEM = API_YDL_BASE_URL + "app/CommonProblem?";
	/**
	 * 新版注册登陆
	 */
	public static final String API_SEND_COMMENT = APP_SECOND_URL + "Reply?";
	/**
	 * Reply and ReplyList share the main "/api/" prefix, while API_COMMIT_COMMENT on the next line
	 * is built on APP_YDL_SECOND_URL and goes to the other host.
	 */
	public static final String API_GET_COMMENT_LIST = APP_SECOND_URL + "ReplyList?";
	public static final String API_COMMIT_COMMENT = APP_YDL_SECOND_URL + "FeedBack?";
	/**
	 * Same value as API_LOGIN_SGUO on the next line; both use APP_SECOND_URL, so they follow
	 * API_BASE_URL and not API_BASE_URL_SGUO.
	 */
	public static final String API_LOGIN = APP_SECOND_URL + "LoginV1?";
	public static final String API_LOGIN_SGUO = APP_SECOND_URL + "LoginV1?";

	public static final String API_GETNOTICEMSG = APP_SECOND_URL + "GetNoticeMsg?";// 获取公告消息

	public static final String API_GETVERSION = APP_YDL_SECOND_URL + "GetVersion?";//最新版本查询
	/**
	 * Splitting the concatenation across two lines still forms one constant expression, so the
	 * value is the same as writing it on one line.
	 */
	public static final String API_GAME_DOWN_COUNT = APP_SECOND_URL
			+ "GameDownCount?";//游戏下载量统计接口
	public static final String API_GAME_DOWN = APP_SECOND_URL
			+ "GameDown?";//游戏下载量统计接口2
	public static final String API_COUNT_GAME_DETAIL_DATA = APP_SECOND_URL
			+ "GameDownDetail?";//热门游戏统计数据 点开详情
	public static final String API_USERINFO = APP_SECOND_URL
			+ "UserInfo?";//获取账号登录信息

	public static final String API_LivingDetailV1 = APP_SECOND_URL
			+ "LivingDetailV1?";

	public static final String API_COLLECT_RED_PACKET = APP_SECOND_URL
			+ "CollectRedPacket?";
	//云挂机接口获取分组版
	public static final String API_GET_USER_GAME_INFO = APP_SECOND_URL
			+ "GetUserGameInfo?";
	public static final String API_YGJ_ONHOOK = APP_SECOND_URL
			+ "YGJOnHook?";
	//云挂机脚本上传
	public static final String CLOUD_HOOK_SCRIPT_UPLOAD = APP_SECOND_URL + "YGJUpdateScriptSetting?";
	// 云挂机脚本主题列表
	public static final String CLOUD_HOOK_TOPIC_LIST = APP_SECOND_URL + "CloudsTopicList?";
	//云挂机脚本下载
	public static final String CLOUD_HOOK_SCRIPT_DOWNLOAD = APP_SECOND_URL + "YGJScriptSetting?";
	//订单删除
	public static final String CLOUD_HOOK_MANAGE_DEL = APP_SECOND_URL + "YGJOrderDelete?";
	//云挂机已上传脚本列表
	public static final String CLOUD_HOOK_MANAGE_GAME_LIST = APP_SECOND_URL + "YGJOrderList?";

	public static final String API_YGJ_HOOK_LOG = APP_SECOND_URL
			+ "YGJHookLog?";
	public static final String API_YGJ_CREATE_ORDER = APP_SECOND_URL
			+ "YGJCreateOrder?";
	//云挂机脚本列表
	public static final String CLOUD_HOOK_SCRIPT_LIST = API_YDL_BASE_URL + "game/ScriptList?";

	/**
	 * Same value as API_VIP_SGB; the path sits directly under the host root rather than under
	 * "/api/".
	 */
	public static final String API_VIP_PAY = API_BASE_URL + "/RedirectToPay?";
	public static final String API_VIP_SGB = API_BASE_URL + "/RedirectToPay?";
	public static final String CLOUD_CENTER = API_BASE_URL + "/CloudCenter?";

	public static final String VOUCHER_GAME_LIST = APP_SECOND_URL + "VoucherGames?";
	public static final String RECEIVE_GAME_VOUCHERS = APP_SECOND_URL + "ReceiveVouchers?";
	public static final String MY_GAME_VOUCHER_INFO = APP_SECOND_URL + "MyVouchers?";
	public static final String VOUCHERS_DOWNLOADED_NOTIFY = APP_SECOND_URL + "DownLoadNotify?";

	public static final String API_GETDATABURY = "http://stats.example/api/GetDataBury?";

	/**
	 * API_CARDEXCHANGE : 卡密兑换接口
	 */
	public static final String API_CARDEXCHANGE = API_YDL_BASE_URL + "app/CardExchange?";

	/**
	 * API_YGJ_YDL_CHANNELS : 获取设备列表
	 */
	public static final String API_YGJ_YDL_CHANNELS = API_YDL_BASE_URL + "Game/Channels";

	/**
	 * API_YGJ_YDL_GAMES : 获取游戏列表
	 */
	public static final String API_YGJ_YDL_GAMES = API_YDL_BASE_URL + "Game/Games";

	/**
	 * API_YGJ_YDL_CREATEORDER : 提交订单
	 */
	public static final String API_YGJ_YDL_CREATEORDER = API_YDL_BASE_URL + "Order/CreateOrder";

	/**
	 * API_YGJ_YDL_HOOKCHECK : 检查合法性
	 */
	public static final String API_YGJ_YDL_HOOKCHECK = API_YDL_BASE_URL + "XBY/HookCheck";

	/**
	 * API_YGJ_YDL_HOOK_MODE : 获取挂机宝状态类型配置
	 */
	public static final String API_YGJ_YDL_HOOK_MODE = API_YDL_BASE_URL + "Game/HookMode";

	/**
	 * API_YGJ_YDL_HOOKLOG : 上传账号信息
	 */
	public static final String API_YGJ_YDL_HOOKLOG = API_YDL_BASE_URL + "XBY/HookLog";

	/**
	 * API_YGJ_YDL_ONHOOK : 云端挂机
	 */
	public static final String API_YGJ_YDL_ONHOOK = API_YDL_BASE_URL + "XBY/OnHook";

	/**
	 * API_YGJ_YDL_ORDERDELETE : 删除订单
	 */
	public static final String API_YGJ_YDL_ORDERDELETE = API_YDL_BASE_URL + "Order/OrderDelete";

	/**
	 * Root of the heartbeat host; CHECK_SECOND_URL adds "/api/" to it the same way APP_SECOND_URL
	 * does for the main host.
	 */
	public static final String CHECK_BASE_URL = "http://heartbeat.example";
	public static final String CHECK_SECOND_URL = CHECK_BASE_URL + "/api/";
	/**
	 * Statistics prefix ending in "/api/", so endpoint names are appended directly; "AppDown?"
	 * appended here gives DATA_STATISTICS_APP_STORE.
	 */
	public static final String DATA_BASE_UTL = "http://stats.example/api/";
	/**
	 * The only base here that uses https; the three FW_* insurance entries are built on it.
	 */
	public static final String DATA_BASE_URL_SGUO = "https://insure.example/api/";
	public static final String DATA_STATISTICS_APP_STORE = DATA_BASE_UTL + "AppDown?";

	/**
	 * API_USER_NAME_REG : 用户名注册
	 */
	public static final String API_USER_NAME_REG = APP_SECOND_URL + "UserNameReg?";

	/**
	 * 获取专题标签
	 */
	public static final String API_GETALLTOPIC = APP_SECOND_URL
			+ "GetAllTopic?";
	/**
	 * 获取专题标签
	 */
	public static final String API_GETALLTOPICSANDTIPS = APP_SECOND_URL
			+ "GetAllTopicsAndTips?";
	/**
	 * 获取标签文章
	 */
	public static final String API_GETPRESETLIST = API_TOOL_URL
			+ "GetPreSetList?";
	public static final String API_MYFAVORITELISTV5 = APP_SECOND_URL + "MyFavoriteListV5?";
	/**
	 * API_VIPORDERS : 享宝列表
	 */
	public static final String API_VIPORDERS = APP_SECOND_URL + "VipOrders?";

	/**
	 * API_TOPICATTENTION : 关注或取关任意专题
	 */
	public static final String API_TOPICATTENTION = APP_SECOND_URL + "TopicAttention?";

	/**
	 * API_TOPICATTENTIONLIST : 查询我关注的专题列表
	 */
	public static final String API_TOPICATTENTIONLIST = APP_SECOND_URL + "TopicAttentionList?";

	/**
	 * Ends with "/?", so the query string follows a trailing slash on the path.
	 */
	public static final String VIP_INSURE_SCHEDULE = API_BASE_URL + "/VipInsureSchedule/?";

	/**
	 * Adds the nested "UserGameAccountInsure/" path after the https prefix; the three FW_* entries
	 * differ only in their final segment.
	 */
	public static final String FW_SUBMIT_INSURE = DATA_BASE_URL_SGUO + "UserGameAccountInsure/FWSubmitInsure?";

	public static final String FW_CHECK_INSURE = DATA_BASE_URL_SGUO + "UserGameAccountInsure/FWCheckInsure?";

	public static final String FW_ACCOUNT_STATE = DATA_BASE_URL_SGUO + "UserGameAccountInsure/FWCheckUserInsureLimit?";

	public static final String USER_SCRIPT_DAU_LIST = APP_SECOND_URL + "UserDAUList?";//累计挂机账号

	public static final String USER_SCRIPT_DAU_INFO = APP_SECOND_URL + "UserDAU?";//某个游戏每天的挂机数据

	public static final String USER_SCRIPT_DAU_DETAIL = APP_SECOND_URL + "UserDAUDetail?";

	public static final String VIP_ADVANCED_PRIVILEGES = APP_SECOND_URL + "VIPAdvancedPrivileges?";

	/**
	 * Task host address ending in "?"; HOOK_GetDefaultPageContent at the end of the class uses the
	 * same host.
	 */
	public static final String HOOK_GetUserInfo = "http://tasks.example/AppApi/GetUserInfo?";

	//云挂机
	public static final String API_YGJ_YDL_ORDERLIST = "http://cloud.example/Order/OrderList";

	/**
	 * Like the other Order and XBY paths on this host, these end without "?", so a query string
	 * would need its own separator. They are literals and not built from API_YDL_BASE_URL.
	 */
	public static final String API_YGJ_YDL_ORDERDETAIL = "http://cloud.example/Order/OrderDetail";

	public static final String API_YGJ_YDL_ORDERRECEIPT = "http://cloud.example/XBY/OrderReceipt";

	public static final String GETHOME_SHORTCUTS = APP_SECOND_URL + "GetHomeShortcuts?";

	/**
	 * Built on APP_SECOND_URL, unlike API_GETWELCOMEV6 near the top, which spells out the main
	 * host.
	 */
	public static final String API_GETWELCOMEV5 = APP_SECOND_URL + "GetWelcomeV5?";//模拟器启动广告详细

	public static final String HOOK_GetDefaultPageContent = "http://tasks.example/AppApi/GetDefaultPageContent?";

}
