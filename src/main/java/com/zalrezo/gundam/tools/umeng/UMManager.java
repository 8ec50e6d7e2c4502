/*
 * Shares items to social platforms through the Umeng ShareAction API and forwards statistics
 * events to ClickAgentManager. A share starts in performShare, or in webShow for web pages. Either
 * one creates a new ShareAction in mShareAction, sets a platform and a content setter fills in the
 * link, title, text and image, then it attaches a listener and calls share(). When a share
 * succeeds, the listener reports the item held in mInfo to the server as a GET request through the
 * ActivityHttpHelper built in the constructor. The setters write into mShareAction, so the action
 * must be created before any of them runs.
 */
package com.zalrezo.gundam.tools.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.ShareInfo;
import com.zalrezo.gundam.model.ShareItemInfo;
import com.zalrezo.gundam.model.request.ShareRequestInfo;
import com.zalrezo.gundam.tools.statistics.ClickAgentManager;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.dialog.SharePopupWindow;
import com.zalrezo.util.ToastUtil;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.umeng.analytics.MobClickManager;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * getInstance returns a single cached instance, because the constructor is private, so
 * mShareAction, mInfo and the HTTP helper are kept between share calls.
 */
public class UMManager {

	/**
	 * Replaced at the start of every performShare and webShow call; all platform and content
	 * setters write into whichever action is current.
	 */
	private ShareAction mShareAction;
	private ActivityHttpHelper mActivityHttpHelper;

	private static UMManager manager;
	/**
	 * Item of the latest share, read by the listeners' onResult when the callback fires; each new
	 * performShare or webShow overwrites it.
	 */
	private ShareItemInfo mInfo;
	public boolean isClient;

	/**
	 * Four share targets in order QQ, WeChat, Moments, QZone, filled once by the static block;
	 * each entry pairs an icon resource, a display label and a SHARE_MEDIA value.
	 */
	public final static List<ShareInfo> M_SHARE_INFOS = new ArrayList<ShareInfo>();

	static {
		// info is reassigned to a new ShareInfo before each entry is configured, so the list holds
		// four separate objects.
		ShareInfo info = new ShareInfo();
		info.setIcoId(R.drawable.share_icon_2);
		info.setName("QQ");
		info.setmShare_MEDIA(SHARE_MEDIA.QQ);
		M_SHARE_INFOS.add(info);
		info = new ShareInfo();
		info.setIcoId(R.drawable.share_icon_3);
		info.setName("微信");
		info.setmShare_MEDIA(SHARE_MEDIA.WEIXIN);
		M_SHARE_INFOS.add(info);
		info = new ShareInfo();
		info.setIcoId(R.drawable.share_icon_4);
		info.setName("朋友圈");
		info.setmShare_MEDIA(SHARE_MEDIA.WEIXIN_CIRCLE);
		M_SHARE_INFOS.add(info);
		info = new ShareInfo();
		info.setIcoId(R.drawable.share_icon_6);
		info.setName("QQ空间");
		info.setmShare_MEDIA(SHARE_MEDIA.QZONE);
		M_SHARE_INFOS.add(info);
	}

	private UMManager() {
		// The HTTP helper is built here, before any share can complete and report through
		// shareLoadData.
		initHttpInfo();
		// These two library Config flags are cleared when the instance is created, before any
		// ShareAction is built.
		Config.IsToastTip = false;
		Config.dialogSwitch = false;
	}

	public static UMManager getInstance() {
		// Created lazily on the first call; later calls return the same object.
		if (manager == null) {
			manager = new UMManager();
		}
		return manager;
	}

	/**
	 * Each platform helper only sets the target platform on the current mShareAction, so it must
	 * run after the action is created.
	 */
	private void addQQQZonePlatform(Activity mActivity) {
		mShareAction.setPlatform(SHARE_MEDIA.QZONE);
	}

	private void addQQPlatform(Activity mActivity) {
		mShareAction.setPlatform(SHARE_MEDIA.QQ);
	}

	private void addWXPlatform(Activity activity) {
		mShareAction.setPlatform(SHARE_MEDIA.WEIXIN);
	}

	private void addWXCriclePlatform(Activity activity) {
		mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
	}

	private void addSinaPlatform(Activity activity) {
		mShareAction.setPlatform(SHARE_MEDIA.SINA);
	}

	private void addTencentPlatform(Activity activity) {
		mShareAction.setPlatform(SHARE_MEDIA.TENCENT);
	}

	/**
	 * 关闭分享弹窗，并按所选平台分享
	 * 
	 * @param activity
	 * @param popupWindow
	 * @param platform
	 * @param info
	 */
	public void performShare(final Activity activity,final SharePopupWindow popupWindow, SHARE_MEDIA platform, ShareItemInfo info) {
		// Steps run in order: close the popup, create the action, store the item, configure
		// platform and content, then attach the listener and share. Any exception is only printed,
		// so the caller gets no error.
		try {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			// A new action per call keeps the previous share's platform and content from carrying
			// over into this one.
			mShareAction = new ShareAction(activity);
			mInfo = info;
			// For a platform other than QZONE, QQ, WEIXIN or WEIXIN_CIRCLE nothing is configured,
			// and share() runs on a bare action.
			swSharePlatform(activity,platform, info);
			mShareAction.setCallback(umShareListener).share();

		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Listener used by performShare. Error and cancel both show the same failure toast. Success
	 * shows a toast and reports the share to the server.
	 */
	UMShareListener umShareListener = new UMShareListener() {

		@Override
		public void onResult(SHARE_MEDIA platform) {
			// The enum name is compared as a string; a WEIXIN_FAVORITE result skips the toast but
			// is still reported.
			if (!platform.name().equals("WEIXIN_FAVORITE")) {
				ToastUtil.showToast(BaseApplication.getInstance(), "恭喜,分享成功！");
			}
			// mInfo is read at callback time, so it is the item from the latest performShare or
			// webShow call.
			shareLoadData(mInfo);

		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			ToastUtil.showToast(BaseApplication.getInstance(), "抱歉,分享失败！");
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			ToastUtil.showToast(BaseApplication.getInstance(), "抱歉,分享失败！");
		}
	};

	/**
	 * MobClickManager.onKillProcess runs on a new thread, so destroy returns without waiting for
	 * it.
	 */
	private void onKillProcess(Context context) {
		final Context finalContext = context;
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				MobClickManager.onKillProcess(finalContext);
			}
		};
		new Thread(runnable).start();
	}
	/**
	 * Event keys passed to onEvent; each string value is the event id sent to the statistics
	 * library.
	 */
	public static final String EVENT_AD_CLICK = "广告点击统计";
	public static final String EVENT_GAME_DOWNLOAD_CLICK = "游戏下载统计";
	public static final String EVENT_SYSTEM_MSG_CLICK = "消息推送点击统计";

	public static final String EVENT_FIND_TOPIC = "发现页话题图标";
	public static final String EVENT_TOPIC_CLICK = "专题点击";
	public static final String EVENT_AUTHOR = "作者页面";

	public static final String EVENT_LIKE = "点赞";
	public static final String EVENT_SHARE = "分享";
	public static final String EVENT_COMMENT = "评论";
	public static final String EVENT_ATTENTION_PERSON = "关注";
	public static final String EVENT_ATTENTION_TOPIC = "关注话题";

	public static final String EVENT_LOGIN = "登陆";
	public static final String EVENT_FIND_REGISTER = "注册";
	public static final String EVENT_LOGIN_PHONE_NUM_REGISTER = "号码登陆页";
	public static final String EVENT_LOGIN_MSG_IDENTIFICATION = "短信验证页";
	public static final String EVENT_LOGIN_WEIBO_REGISTER = "微博登陆页";
	public static final String EVENT_LOGIN_REGISTER = "注册页";

	public static final String EVENT_RELEASED = "发布";
	public static final String EVENT_RUN = "运行";
	public static final String EVENT_SET_UPDATE = "设置页面的检查更新";
	public static final String EVENT_ROOT_INSTALL = "root工具安装";
	public static final String EVENT_USER_HEAD = "我的页面内的头像";
	public static final String EVENT_USER_NEW_RUN = "我的页面最近运行";
	public static final String EVENT_USER_MSG = "我的页面内的消息";
	public static final String EVENT_USER_RESULT = "我的页面内的设置退出当前账号";
	public static final String EVENT_ALERT_AD_CLICK = "TanChuangGuangGaoTongJi";
	public static final String EVENT_ALERT_AD_TOPIC_CLICK = "TanChuangGuangGaoTopicTongJi";
	public static final String EVENT_ALERT_AD_SEARCH_CLICK = "TanChuangGuangGaoSearchTongJi";
	public static final String EVENT_FLOAT_AD_CLICK = "FuCengGuangGaoTongJi";
	public static final String EVENT_FLOAT_AD_SEARCH_CLICK = "FuCengGuangGaoSearchTongJi";
	public static final String EVENT_WELCOME_AD_CLICK = "WelcomeGuangGaoTongJi";
	public static final String EVENT_RED_DOOR_CLICK="WXRedPacketDoorClick"; 
	
	public static final String YGJ_EVENT_CHOOSE_GAME_HOME = "蜂窝首页入口";
	public static final String YGJ_EVENT_ENTRY_HOME = "YGJ_EVENT_ENTRY_HOME";
	public static final String YGJ_EVENT_CHOOSE_GAME_WEB = "YGJ_EVENT_CHOOSE_GAME_WEB";

	public static final String YGJ_EVENT_DEL_ALL_ORDER = "来自删除全部订单";
	public static final String YGJ3_EVENT_CHOOSE_GAME_NOUSE_ORDER = "来自云挂机失效页面";

	/**
	 * Records a counted event with no attributes.
	 */
	public void onEvent(Context context, String key) {
		ClickAgentManager.onEvent(context, key);
	}

	/**
	 * Records the event together with the attribute map.
	 */
	public void onEvent(Context context, String eventId, HashMap map) {
		ClickAgentManager.onEvent(context, eventId, map);
	}

	/**
	 * Each branch sets the platform first and then the matching content setter; only these four
	 * platforms are handled, and any other value leaves the action untouched.
	 */
	public void swSharePlatform(Activity activity,SHARE_MEDIA platform,ShareItemInfo info) {
		if (SHARE_MEDIA.QZONE==platform) {
			addQQQZonePlatform(activity);
			setQZoneShareContent(activity,info);
		} else if (SHARE_MEDIA.QQ==platform) {
			addQQPlatform(activity);
			setQQShareContent(activity,info);
		} else if (SHARE_MEDIA.WEIXIN==platform) {
			addWXPlatform(activity);
			setWeiXinShareContent(activity,info);
		} else if (SHARE_MEDIA.WEIXIN_CIRCLE==platform) {
			addWXCriclePlatform(activity);
			setCircleShareContent(activity,info);
		}
	}

	/**
	 * The variant depends on getAuthorShareGameID. If it is positive, the link is Share.aspx with
	 * Id, the image comes from the item URL and the title is the script name. If it is zero or
	 * negative, the link is Index.aspx with TwitterID, the image is the bundled share_logo and the
	 * title is a prefix plus the share name. Example: game id 5 and twitter id 42 give
	 * Share.aspx?Id=42.
	 */
	private void setQZoneShareContent(Activity activity,ShareItemInfo info) {
		if (info.getAuthorShareGameID() > 0) {
			mShareAction.withTargetUrl("http://www.share-host.example/Share/Share.aspx?Id="
					+ info.getTwitterID());
			UMImage mUMImgBitmap = new UMImage(activity, info.getUrl());
			mShareAction.withTitle(info.getScriptName());
			mShareAction.withMedia(mUMImgBitmap);
			// The text is the content plus one trailing space; null content becomes the string
			// "null " through Java concatenation.
			mShareAction.withText(info.getContentStr() + " ");
		} else {
			mShareAction.withTargetUrl("http://www.share-host.example/Share/Index.aspx?TwitterID="
					+ info.getTwitterID());
			UMImage mUMImgBitmap = new UMImage(activity,
					R.drawable.share_logo);
			mShareAction.withTitle("一起来围观" + info.getShareName());
			mShareAction.withMedia(mUMImgBitmap);
			mShareAction.withText(info.getContentStr() + " ");
		}

	}

	/**
	 * Same two variants as the QZone setter, with the same links, titles, images and text.
	 */
	private void setQQShareContent(Activity activity,ShareItemInfo info) {
		if (info.getAuthorShareGameID() > 0) {
			mShareAction.withTargetUrl("http://www.share-host.example/Share/Share.aspx?Id="
					+ info.getTwitterID());
			UMImage mUMImgBitmap = new UMImage(activity, info.getUrl());
			mShareAction.withTitle(info.getScriptName());
			mShareAction.withMedia(mUMImgBitmap);
			mShareAction.withText(info.getContentStr() + " ");
		} else {
			mShareAction.withTargetUrl("http://www.share-host.example/Share/Index.aspx?TwitterID="
					+ info.getTwitterID());
			UMImage mUMImgBitmap = new UMImage(activity,
					R.drawable.share_logo);
			mShareAction.withTitle("一起来围观" + info.getShareName());
			mShareAction.withMedia(mUMImgBitmap);
			mShareAction.withText(info.getContentStr() + " ");
		}

	}

	/**
	 * Same variants as the QQ setter; only the order of the media and title calls differs.
	 */
	private void setWeiXinShareContent(Activity activity,ShareItemInfo info) {
		if (info.getAuthorShareGameID() > 0) {
			mShareAction.withTargetUrl("http://www.share-host.example/Share/Share.aspx?Id="
					+ info.getTwitterID());
			UMImage mUMImgBitmap = new UMImage(activity, info.getUrl());
			mShareAction.withMedia(mUMImgBitmap);
			mShareAction.withTitle(info.getScriptName());
			mShareAction.withText(info.getContentStr() + " ");
		} else {
			mShareAction.withTargetUrl("http://www.share-host.example/Share/Index.aspx?TwitterID="
					+ info.getTwitterID());
			UMImage mUMImgBitmap = new UMImage(activity,
					R.drawable.share_logo);
			mShareAction.withMedia(mUMImgBitmap);
			mShareAction.withTitle("一起来围观" + info.getShareName());
			mShareAction.withText(info.getContentStr() + " ");
		}
	}

	/**
	 * Same variants as the WeChat setter, applied to the Moments platform.
	 */
	private void setCircleShareContent(Activity activity,ShareItemInfo info) {
		if (info.getAuthorShareGameID() > 0) {

			mShareAction.withTargetUrl("http://www.share-host.example/Share/Share.aspx?Id="
					+ info.getTwitterID());
			UMImage mUMImgBitmap = new UMImage(activity, info.getUrl());
			mShareAction.withMedia(mUMImgBitmap);
			mShareAction.withTitle(info.getScriptName());
			mShareAction.withText(info.getContentStr() + " ");
		} else {

			mShareAction.withTargetUrl("http://www.share-host.example/Share/Index.aspx?TwitterID="
					+ info.getTwitterID());
			UMImage mUMImgBitmap = new UMImage(activity,
					R.drawable.share_logo);
			mShareAction.withMedia(mUMImgBitmap);
			mShareAction.withTitle("一起来围观" + info.getShareName());
			mShareAction.withText(info.getContentStr() + " ");
		}

	}

	/**
	 * Here the text itself starts with the target link, followed by a space and the content. For
	 * example, twitter id 42 in the first branch gives text "…Share.aspx?Id=42 " plus the content.
	 */
	private void setTencentWbShareContent(Activity activity,ShareItemInfo info) {
		if (info.getAuthorShareGameID() > 0) {
			mShareAction.withTargetUrl("http://www.share-host.example/Share/Share.aspx?Id="
					+ info.getTwitterID());
			UMImage mUMImgBitmap = new UMImage(activity, info.getUrl());

			mShareAction.withTitle(info.getScriptName());
			mShareAction.withMedia(mUMImgBitmap);
			mShareAction.withText("http://www.share-host.example/Share/Share.aspx?Id="
					+ info.getTwitterID()
					+ " "
					+ info.getContentStr());
		} else {
			mShareAction.withTargetUrl("http://www.share-host.example/Share/Index.aspx?TwitterID="
					+ info.getTwitterID());
			// The logo is decoded into a Bitmap and wrapped, instead of passing the resource id as
			// the other setters do.
			Bitmap mBitmap = BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.share_logo);
			UMImage mUMImgBitmap = new UMImage(activity, mBitmap);
			mShareAction.withTitle("一起来围观" + info.getShareName());
			mShareAction.withMedia(mUMImgBitmap);
			mShareAction.withText("http://www.share-host.example/Share/Index.aspx?TwitterID="
					+ info.getTwitterID()
					+ " "
					+ info.getContentStr());
		}
	}

	/**
	 * The text embeds the target link before the content, and the branches differ as in the
	 * Tencent setter.
	 */
	private void setSinaShareContent(Activity activity,ShareItemInfo info) {
		if (info.getAuthorShareGameID() > 0) {
			mShareAction.withTargetUrl("http://www.share-host.example/Share/Share.aspx?Id="
					+ info.getTwitterID());
			Bitmap mBitmap = BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.share_logo);
			UMImage mUMImgBitmap = new UMImage(activity, info.getUrl());

			mShareAction.withTitle(info.getScriptName());
			mShareAction.withMedia(mUMImgBitmap);
			mShareAction.withText("http://www.share-host.example/Share/Share.aspx?Id="
					+ info.getTwitterID()
					+ " "
					+ info.getContentStr());
		} else {
			mShareAction.withTargetUrl("http://www.share-host.example/Share/Index.aspx?TwitterID="
					+ info.getTwitterID());
			Bitmap mBitmap = BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.share_logo);
			UMImage mUMImgBitmap = new UMImage(activity, mBitmap);
			mShareAction.withTitle("一起来围观" + info.getShareName());
			mShareAction.withMedia(mUMImgBitmap);
			mShareAction.withText("http://www.share-host.example/Share/Index.aspx?TwitterID="
					+ info.getTwitterID()
					+ " "
					+ info.getContentStr());
		}
	}

	/**
	 * The response JSON is converted by HttpUtil.dataSwitch through IAnalysisJson, and the result
	 * reaches uiDataSuccess. A failed cast to ResultWrapper is caught and printed, and Volley
	 * errors are only printed.
	 */
	private void initHttpInfo() {
		mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {

			@Override
			public void uiDataSuccess(Object result) {
				try {
					ResultWrapper<?> rw = (ResultWrapper<?>) result;
					int code = rw.getCode();
				} catch (final Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void uiDataError(VolleyError error) {
				error.printStackTrace();

			}
		}, new IAnalysisJson() {
			@Override
			public Object getData(String json) {
				return HttpUtil.dataSwitch(json);
			}
		});
	}

	/**
	 * Pending requests issued with this instance are stopped first, then the statistics process
	 * shutdown is started on a background thread.
	 */
	public void destroy(Context context) {
		if (mActivityHttpHelper != null)

		{
			mActivityHttpHelper.stopRequest(this);
		}
		onKillProcess(context);
	}

	/**
	 * Reports a completed share using the logged-in user's uid and nickname plus the item's
	 * TwitterID; null info returns without a request.
	 */
	public void shareLoadData(ShareItemInfo info) {
		if (info == null) {
			return;
		}
		try {
			ShareRequestInfo shareRequestInfo = new ShareRequestInfo(
					LoginManager.getInstance().getUid(), info.getTwitterID(),
					LoginManager.getInstance().getNickName());

			/**
			 * 分享接口
			 */
			String mShare_url = "http://app.api-host.example/api/ShareJPush";
			// toPrames supplies the query string, which is appended after a single '?'.
			String url = mShare_url + "?"
					+ shareRequestInfo.toPrames();
			// this is passed as the first argument, matching the stopRequest(this) call in
			// destroy.
			mActivityHttpHelper.sendGetRequest(this, url,
					MyValues.getInstance().TIME_OUT);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Platform code of the latest webShow: QQ 1, WeChat 2, QZone 3, Moments 4. It starts at 0 and
	 * keeps its previous value for any other platform.
	 */
	private int shareType=0;

	public void webShow(final Activity activity,  SHARE_MEDIA platform,String title,
			String content,String url, final String pageType) {
		// The web caller's title, content and link are wrapped into a new ShareItemInfo, so the
		// success report and the content setters read the same fields.
		ShareItemInfo mShareInfo=new ShareItemInfo();
		mShareInfo.setShareName(title);
		mShareInfo.setContentStr(content);
		mShareInfo.setUrl(url);
		mShareAction = new ShareAction(activity);
		mInfo = mShareInfo;
		// The codes here do not follow the branch order: QZone is 3 and WeChat is 2.
		if (SHARE_MEDIA.QQ==platform) {
			shareType=1;
			addQQPlatform(activity);
			setActQQShareContent(activity,mShareInfo);
		} else if (SHARE_MEDIA.QZONE==platform) {
			shareType=3;
			addQQQZonePlatform(activity);
			setActQQZoneShareContent(activity,mShareInfo);
		} else if (SHARE_MEDIA.WEIXIN==platform) {
			shareType=2;
			addWXPlatform(activity);
			setActWeiXinShareContent(activity,mShareInfo);
		} else if (SHARE_MEDIA.WEIXIN_CIRCLE==platform) {
			shareType=4;
			addWXCriclePlatform(activity);
			setActCircleShareContent(activity,mShareInfo);
			} 
		 // This listener is created per call and captures activity and pageType; shareType is a
		 // field, so its value is read when the callback fires.
		 mShareAction.setCallback(new UMShareListener() {
			
			@Override
			public void onResult(SHARE_MEDIA platform) {
				if (!platform.name().equals("WEIXIN_FAVORITE")) {
					ToastUtil.showToast(BaseApplication.getInstance(), "恭喜,分享成功！");
				}
				shareLoadData(mInfo);
				// The broadcast tells the web side that the share succeeded. For example, WEIXIN
				// with pageType "detail" sends SHARE_TYPE 2 and PAGE_TYPE "detail".
				Intent mIntent=new Intent(Constants.JS_CALL_RESULT);
				mIntent.putExtra("SHARE_TYPE", shareType);
				mIntent.putExtra("PAGE_TYPE", pageType);
				activity.sendBroadcast(mIntent);
			}
			
			@Override
			public void onError(SHARE_MEDIA platform, Throwable throwable) {
				ToastUtil.showToast(BaseApplication.getInstance(), "抱歉,分享失败！");
			}
			
			@Override
			public void onCancel(SHARE_MEDIA platform) {
				ToastUtil.showToast(BaseApplication.getInstance(), "抱歉,分享失败！");
			}
		}).share();
	}

	/**
	 * The web-share setters take the caller's text, link and title unchanged and always use the
	 * bundled share_logo image. No author-game branch applies here.
	 */
	private void setActQQShareContent(Activity activity,ShareItemInfo mShareInfo) {
		mShareAction.withText(mShareInfo.getContentStr());
		mShareAction.withTargetUrl(mShareInfo.getUrl());
		mShareAction.withTitle(mShareInfo.getShareName());
		UMImage mUMImgBitmap = new UMImage(activity, R.drawable.share_logo);
		mShareAction.withMedia(mUMImgBitmap);
	}

	private void setActQQZoneShareContent(Activity activity,ShareItemInfo mShareInfo) {
		mShareAction.withText(mShareInfo.getContentStr());
		mShareAction.withTargetUrl(mShareInfo.getUrl());
		mShareAction.withTitle(mShareInfo.getShareName());
		UMImage mUMImgBitmap = new UMImage(activity, R.drawable.share_logo);
		mShareAction.withMedia(mUMImgBitmap);
	}

	private void setActWeiXinShareContent(Activity activity,ShareItemInfo mShareInfo) {
		mShareAction.withText(mShareInfo.getContentStr());
		mShareAction.withTargetUrl(mShareInfo.getUrl());
		mShareAction.withTitle(mShareInfo.getShareName());
		UMImage mUMImgBitmap = new UMImage(activity, R.drawable.share_logo);
		mShareAction.withMedia(mUMImgBitmap);
	}

	private void setActCircleShareContent(Activity activity,ShareItemInfo mShareInfo) {
		mShareAction.withText(mShareInfo.getContentStr());
		mShareAction.withTargetUrl(mShareInfo.getUrl());
		mShareAction.withTitle(mShareInfo.getShareName());
		UMImage mUMImgBitmap = new UMImage(activity, R.drawable.share_logo);
		mShareAction.withMedia(mUMImgBitmap);
	}

}
