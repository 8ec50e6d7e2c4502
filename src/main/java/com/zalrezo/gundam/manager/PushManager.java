/*
 * Turns an incoming push payload into an Android notification. switchPush parses the JSON extra
 * into a wrapped push item, then chooses a notification builder from the message type, the login
 * state and whether the push targets the current user. Before posting, most branches play a sound,
 * vibrate and cancel notification 0. Each builder creates an Intent for a target screen and passes
 * it to NotificationUtil, with the app name as the title. The class is used through one lazily
 * created instance.
 */
package com.zalrezo.gundam.manager;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.Html5PageActivity;
import com.zalrezo.gundam.activity.MakedActivity;
import com.zalrezo.gundam.activity.login.LoginPhoneActivity;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.model.JPushModeInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.NotificationUtil;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;

public class PushManager {
	private static PushManager manager;

	private PushManager() {
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static PushManager getInstance() {
		if (manager == null) {
			manager = new PushManager();
		}
		return manager;
	}

	public void switchPush(Context context, String extra) {
		CLog.toastSysLong(context, "收到推送消息");
		// The TypeToken keeps the generic type JPushModeInfo, so the parser can fill the wrapper's
		// data field with the right class.
		ResultWrapper<JPushModeInfo> pushInfo = (ResultWrapper<JPushModeInfo>) HttpUtil.dataSwitch(extra,
				new TypeToken<ResultWrapper<JPushModeInfo>>() {
				});
		JPushModeInfo pushItem = pushInfo.getData();
		// Nothing is shown when the payload has no data or when Util.ifReceiveNews reports false.
		if (pushItem == null || !Util.ifReceiveNews())
			return;
		// This type is checked before login. If showing the message throws, the exception is
		// printed and control falls through to the checks below instead of returning.
		if (pushInfo.getMsgtype() == 12) {// msgtype为12是调转页内html
			try {
				NotificationUtil.msgMediaPlayer(context);
				NotificationUtil.msgVibrator(context);
				clearNotification(context);
				showSystemMessageOfAll(context, pushItem.getTitle(),
						pushItem.getContent(), pushItem.getIco(),
						pushItem.getUrl(), pushItem.getIfTest());
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (pushInfo.getMsgtype() == 5) {
			if (!TextUtils.isEmpty(pushItem.getVersion())) {
				// 版本更新
			}
		} else {
			// A logged-out user only gets the login notification, whatever the message type is.
			if (!LoginManager.getInstance().isLogin()) {
				showNotification(context, pushItem.getTitle(),
						pushItem.getContent());
				return;
			}
			// Type 7 targets a list of users. It applies only when the logged-in uid is in that
			// list, and it takes priority over the single-user match below.
			if (pushInfo.getMsgtype() == 7
					&& LoginManager.getInstance().isContainUserId(
							pushItem.getUserlist())) {
				NotificationUtil.msgMediaPlayer(context);
				NotificationUtil.msgVibrator(context);
				clearNotification(context);
				showNotification(context, pushItem.getTitle(),
						pushItem.getContent(), pushItem.getTwitterid());
			} else if (LoginManager.getInstance().getUid() == pushItem
					.getUserid()) {
				// Type 6 opens MakedActivity. The clear-top and new-task flags let the
				// notification bring that screen to the front of the app's task.
				if (pushInfo.getMsgtype() == 6) {
					NotificationUtil.msgMediaPlayer(context);
					NotificationUtil.msgVibrator(context);
					clearNotification(context);
					Intent intent = new Intent(context, MakedActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					NotificationUtil.showNotification(context,
							pushItem.getTitle(), pushItem.getContent(),
							NOTIFICATION_TITLE, intent);
				} else {
					// If type 11 fails while building the system message, the catch falls through
					// to the plain notification below, so the user still gets an alert.
					if (pushInfo.getMsgtype() == 11) {// 消息推送
						try {
							NotificationUtil.msgMediaPlayer(context);
							NotificationUtil.msgVibrator(context);
							clearNotification(context);
							showSystemMessageOfAll(context,
									pushItem.getTitle(), pushItem.getContent(),
									pushItem.getIco(), pushItem.getUrl(),
									pushItem.getIfTest());
							return;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					NotificationUtil.msgMediaPlayer(context);
					NotificationUtil.msgVibrator(context);
					clearNotification(context);
					showNotification(context, pushItem.getTitle(),
							pushItem.getContent(), pushItem.getTwitterid());
				}
			}
		}
	}

	private void showNotification(Context context, String title, String msg,
			long twitterid) {

	}

	/**
	 * @Description:（显示登录推送）
	 * @param context
	 * @param title
	 * @param msg
	 * @return void
	 */
	public void showNotification(Context context, String title, String msg) {
		Intent intent = new Intent(context, LoginPhoneActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		NotificationUtil.showNotification(context, title, msg,
				NOTIFICATION_TITLE, intent);
	}

	/**
	 * @Description:（系统推送判断）
	 * @param context
	 * @param title
	 * @param msgBody
	 * @param logoUrl
	 * @param msgUrl
	 * @param isTest
	 *            0为线上正式推送，1为测试推送
	 * @return void
	 */
	private void showSystemMessageOfAll(Context context, String title,
			String msgBody, String logoUrl, String msgUrl, int isTest) {
		// Only isTest 0 reaches showSystemMsg. Any other value posts nothing from this method.
		if (isTest == 1) {
			if (!"http://prod.example".equals("http://staging.example")) {
			}
		} else if (isTest == 0) {
			showSystemMsg(context, title, msgBody, logoUrl, msgUrl);
		}

	}

	/**
	 * @Description:（系统推送显示）
	 * @param context
	 * @param title
	 * @param msgBody
	 * @param logoUrl
	 * @return void
	 */
	private void showSystemMsg(Context context, String title, String msgBody,
			String logoUrl, String msgUrl) {
		Intent intent = new Intent(context, Html5PageActivity.class);
		AdResultInfoItem adItem = new AdResultInfoItem();
		adItem.setAdUrl(msgUrl);
		adItem.setAdName(title);
		Bundle bundle = new Bundle();
		bundle.putSerializable(
				MyValues.getInstance().TOPIC_TO_HTML5_INTENT,
				adItem);
		intent.putExtras(bundle);
		intent.putExtra(
				MyValues.getInstance().TO_AD_FROM_WHERE, 3);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		NotificationUtil.showNotificationSystem(context, title, msgBody,
				logoUrl, NOTIFICATION_TITLE, intent);
	}

	/**
	 * @Description:（角标消除）
	 * @param context
	 * @return void
	 */
	private void clearNotification(Context context) {
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(0);
	}

	/**
	 * Read from the application's resources when the class is first loaded, so BaseApplication
	 * must already have an instance at that point.
	 */
	public static final String NOTIFICATION_TITLE = BaseApplication
			.getInstance().getResources().getString(R.string.app_my_name);
}
