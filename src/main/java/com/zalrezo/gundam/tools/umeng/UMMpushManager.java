/*
 * Wraps the Umeng PushAgent in a lazily created singleton. initPush registers the device and
 * installs handlers that build notifications and react to custom messages and custom click
 * actions. setAlias, removePushAgentByUCID, setPushTag and removePushTag bind this device to the
 * user and to tags, and only log the outcome. The setNotification* methods turn a parsed
 * UmmPushResultInfo into a local notification: most apply NotificationUtil's config, cancel
 * notification id 0, then pass NotificationUtil an Intent for Html5PageActivity, MakedActivity or
 * GunDamMainActivity. Each PushAgent call except addActivityPush goes through BaseApplication's
 * instance, so that instance must exist first.
 */
package com.zalrezo.gundam.tools.umeng;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.android.yxkaola.service.MyPushIntentService;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.activity.Html5PageActivity;
import com.zalrezo.gundam.activity.MakedActivity;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.model.PushInfo;
import com.zalrezo.gundam.model.UmmPushResultInfo;
import com.zalrezo.gundam.tools.push.manager.HookPushManager;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.NotificationUtil;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import java.util.Map;

public class UMMpushManager {

	private static UMMpushManager mpushManager;
	protected static final String TAG = UMMpushManager.class.getSimpleName();

	private UMMpushManager() {
	}

	/**
	 * Creates the single instance on the first call and returns that same object on every later
	 * call.
	 */
	public static UMMpushManager getInstance() {
		if (mpushManager == null) {
			mpushManager = new UMMpushManager();
		}
		return mpushManager;
	}

	public void initPush() {
		final PushAgent mPushAgent = PushAgent.getInstance(BaseApplication
				.getInstance());
		// Debug mode is turned off before any handler is installed or registration starts.
		mPushAgent.setDebugMode(false);// 关闭测试模式

		UmengMessageHandler messageHandler = new UmengMessageHandler() {
			@Override
			public void dealWithCustomMessage(final Context context,
					final UMessage msg) {
				// new Handler() binds to the looper of the calling thread, so the click tracking
				// and the Toast run as a posted task on that thread.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						boolean isClickOrDismissed = true;
						if (isClickOrDismissed) {
							// 对自定义消息的点击统计
							UTrack.getInstance(BaseApplication.getInstance())
									.trackMsgClick(msg);
						} else {
							// 对自定义消息的忽略统计
							UTrack.getInstance(BaseApplication.getInstance())
									.trackMsgDismissed(msg);
						}
						Toast.makeText(context, msg.custom, Toast.LENGTH_LONG)
								.show();
					}
				});
			}

			@Override
			public Notification getNotification(Context context, UMessage msg) {
				// Only builder_id 1 gets the custom RemoteViews layout with title, text and both
				// icons; any other id, for example 0, falls back to the SDK's default style.
				switch (msg.builder_id) {
				case 1:
					Notification.Builder builder = new Notification.Builder(
							context);
					RemoteViews myNotificationView = new RemoteViews(
							context.getPackageName(),
							R.layout.notification_view);
					myNotificationView.setTextViewText(
							R.id.notification_title, msg.title);
					myNotificationView.setTextViewText(R.id.notification_text,
							msg.text);
					myNotificationView.setImageViewBitmap(
							R.id.notification_large_icon,
							getLargeIcon(context, msg));
					myNotificationView.setImageViewResource(
							R.id.notification_small_icon,
							getSmallIconId(context, msg));
					// The small icon has to be set on the builder as well as in the layout,
					// because the status bar draws the builder's icon and not the RemoteViews.
					builder.setContent(myNotificationView)
							.setSmallIcon(getSmallIconId(context, msg))
							.setTicker(msg.ticker).setAutoCancel(true);
					return builder.getNotification();
				default:
					// 其他builder_id使用默认的通知样式
					return super.getNotification(context, msg);
				}
			}
		};
		mPushAgent.setMessageHandler(messageHandler);

		UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
			@Override
			public void dealWithCustomAction(final Context context,
					UMessage msg) {
				Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
			}
		};
		// 使用自定义的NotificationHandler，来处理通知点击
		mPushAgent.setNotificationClickHandler(notificationClickHandler);

		// 注册推送服务
		mPushAgent.register(new IUmengRegisterCallback() {

			@Override
			public void onSuccess(String deviceToken) {
				Log.i(TAG, "device token: " + deviceToken);
			}

			@Override
			public void onFailure(String s, String s1) {
				Log.i(TAG, "register failed: " + s + " " + s1);
			}
		});

		mPushAgent.setPushIntentServiceClass(MyPushIntentService.class);
	}

	/**
	 * Unlike the other PushAgent calls, this one uses the given context and not the application
	 * instance.
	 */
	public void addActivityPush(Context context) {
		PushAgent.getInstance(context).onAppStart();
	}

	/***
	 * 获取deviceToken
	 * 
	 * @param context
	 */
	public String getDeviceToken(Context context) {
		PushAgent mPushAgent = PushAgent.getInstance(BaseApplication
				.getInstance());
		return mPushAgent.getRegistrationId();
	}

	/**
	 * Shows the message whatever ifTest holds: both branches configure, clear and show in the same
	 * way, and showSystemMessageOfAll makes the final choice.
	 */
	public void setNotification12(Context context, UmmPushResultInfo model,
			String stringBody) {
		if (model.getCustomInfo().getIfTest() == 1) {
			NotificationUtil.setNotificationConfig(context, model);
			clearNotification(context);
			showSystemMessageOfAll(context, model.getTitle(), model
					.getCustomInfo().getContent(), model.getCustomInfo()
					.getIco(), model.getCustomInfo().getUrl(), model
					.getCustomInfo().getIfTest(), stringBody);
		}

		else {
			NotificationUtil.setNotificationConfig(context, model);
			clearNotification(context);
			showSystemMessageOfAll(context, model.getTitle(), model
					.getCustomInfo().getContent(), model.getCustomInfo()
					.getIco(), model.getCustomInfo().getUrl(), model
					.getCustomInfo().getIfTest(), stringBody);
		}
	}

	/**************************************************************************
	 * 只展示发给当前登录用户的消息
	 ************************************************************************/
	public void setNotification11(Context context, UmmPushResultInfo model,
			String stringBody) {
		// The message is dropped without any notification unless its userid equals the logged-in
		// uid.
		if (LoginManager.getInstance().getUid() == model.getCustomInfo()
				.getUserid()) {
			if (model.getCustomInfo().getIfTest() == 1) {

				NotificationUtil.setNotificationConfig(context, model);
				clearNotification(context);
				showSystemMessageOfAll(context, model.getTitle(), model
						.getCustomInfo().getContent(), model.getCustomInfo()
						.getIco(), model.getCustomInfo().getUrl(), model
						.getCustomInfo().getIfTest(), stringBody);

			} else {
				NotificationUtil.setNotificationConfig(context, model);
				clearNotification(context);
				showSystemMessageOfAll(context, model.getTitle(), model
						.getCustomInfo().getContent(), model.getCustomInfo()
						.getIco(), model.getCustomInfo().getUrl(), model
						.getCustomInfo().getIfTest(), stringBody);
			}
		}
	}

	/**************************************************************************
	 * 制作详情展示
	 *************************************************************************/
	public static final String NOTIFICATION_TITLE = BaseApplication.getInstance()
			.getResources().getString(R.string.app_my_name);

	public void setNotification6(Context context, UmmPushResultInfo model,
			String stringBody) {
		// Like setNotification11, this shows nothing when the message targets another user;
		// stringBody is not attached to the MakedActivity intent.
		if (LoginManager.getInstance().getUid() == model.getCustomInfo()
				.getUserid()) {
			NotificationUtil.setNotificationConfig(context, model);
			clearNotification(context);
			Intent i = new Intent(context, MakedActivity.class);
			// NEW_TASK is needed because context may not be an Activity. CLEAR_TOP reuses an
			// existing MakedActivity and closes the activities above it.
			i.setFlags(
					Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
							| Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK);
			NotificationUtil.showNotification(context, model.getTitle(), model
					.getCustomInfo().getContent(), NOTIFICATION_TITLE, i);

		}
	}

	public void setNotification7(Context context, UmmPushResultInfo model,
			String stringBody) {
		NotificationUtil.setNotificationConfig(context, model);
		clearNotification(context);
		showNotification(context, model.getTitle(), model.getText(), 0l,
				stringBody);
	}

	private void showNotification(Context context, String title, String msg,
			long twitterId, String stringBody) {
	}

	/**************************************************************************
	 * 系统消息展示
	 *************************************************************************/
	private void showSystemMessageOfAll(Context context, String title,
			String msgBody, String icoUrl, String msgUrl, int ifTest,
			String stringBody) {
		// Only ifTest 0 or 1 produce a notification; any other value, such as 2, shows nothing.
		if (ifTest == 1) {
			showSystemMsg(context, title, msgBody, icoUrl, msgUrl, stringBody);
		} else if (ifTest == 0) {
			showSystemMsg(context, title, msgBody, icoUrl, msgUrl, stringBody);
		}
	}

	/**
	 * 系统消息展示一条Notification
	 * 
	 * @param context
	 * @param title
	 * @param msgBody
	 * @param imgUrl
	 * @param msgUrl
	 * @param stringBody
	 */
	private void showSystemMsg(Context context, String title, String msgBody,
			String imgUrl, String msgUrl, String stringBody) {
		// The target page receives an AdResultInfoItem that carries msgUrl as its URL and title as
		// its name, the raw message body under Constants.UMESSAGE_KEY, and the fixed value 3 under
		// TO_AD_FROM_WHERE.
		Intent intent = new Intent(context, Html5PageActivity.class);
		AdResultInfoItem infoItem = new AdResultInfoItem();
		infoItem.setAdUrl(msgUrl);
		infoItem.setAdName(title);
		Bundle bundle = new Bundle();
		bundle.putSerializable(
				MyValues.getInstance().TOPIC_TO_HTML5_INTENT, infoItem);
		intent.putExtras(bundle);
		intent.putExtra(
				MyValues.getInstance().TO_AD_FROM_WHERE,
				3);
		intent.putExtra(Constants.UMESSAGE_KEY, stringBody);
		intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
				| Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);

		// startsWith("http") also matches "https" URLs, which get the image variant; null, empty
		// or non-URL icons such as "icon.png" fall back to the plain notification.
		if (imgUrl != null && imgUrl.startsWith("http")) {
			NotificationUtil.showNotificationSystem(context, title, msgBody,
					imgUrl, NOTIFICATION_TITLE, intent);
		} else {
			NotificationUtil.showNotification(context, title, msgBody,
					NOTIFICATION_TITLE, intent);
		}
	}

	private void clearNotification(Context context) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels only the notification posted with id 0 through this app's NotificationManager;
		// notifications with other ids stay visible.
		notificationManager.cancel(0);
	}

	/**************************************************************************
	 * 默认情况下，处理跳转对应的Activity
	 *************************************************************************/
	public void setNotificationDefault(Context context, UmmPushResultInfo model,
			String stringBody) {
		// The match on "go_activity" is exact and case-sensitive; a null afterOpen goes to the
		// main activity branch.
		if (TextUtils.equals(model.getAfterOpen(), "go_activity")) {
			// 跳转到友盟统一的页面
			toUMengNotifyActivity(context, model);
		} else {
			// 默认都跳转到主页
			toGunDamMainActivity(context, model);
		}
	}
	
	private void toUMengNotifyActivity(Context context, UmmPushResultInfo model){
		Map<String, String> mapValue = model.getExtra();
		// When the message has no extra map, nothing is shown or opened.
		if (mapValue != null) {
			String title = mapValue.get("title");
			String url = mapValue.get("url");
			String messageId = mapValue.get("messageId");
			String messageTime = mapValue.get("messageTime");
			String ShowRedPoint = mapValue.get("ShowRedPoint");
			String data = mapValue.get("data");
			String type = mapValue.get("type");
			PushInfo info = new PushInfo();
			info.data = data;
			info.type = type;
			info.pushTitle = model.getTitle();
			info.pushContent = model.getText();
			if (title != null) {
				info.title = title;
			}
			if (url != null) {
				info.url = url;
			}
			if (messageId != null) {
				info.messageId = messageId;
			}

			if (messageTime != null) {
				info.messageTime = messageTime;
			}
			// A missing ShowRedPoint becomes "0", while absent title, url, messageId and
			// messageTime leave those PushInfo fields as they were.
			if (ShowRedPoint != null) {
				info.ShowRedPoint = ShowRedPoint;
			} else {
				info.ShowRedPoint = "0";
			}
			HookPushManager.toPushShowActivity(context,info);
		}
	}

	/**
	 * Builds a launcher-style intent, so tapping the notification opens GunDamMainActivity as the
	 * app's main entry with RESET_TASK_IF_NEEDED.
	 */
	private void toGunDamMainActivity(Context context, UmmPushResultInfo model) {
		NotificationUtil.setNotificationConfig(context, model);
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setClass(context, GunDamMainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		NotificationUtil.showNotification(context, model.getTitle(),
				model.getText(), NOTIFICATION_TITLE, intent);
	}

	/**************************************************************************
	 * 登录，注册后添加alias设置alias..............
	 ************************************************************************/
	public void setAlias(long ucid) {
		try {

			final PushAgent mPushAgent = PushAgent.getInstance(BaseApplication
					.getInstance());
			// The alias type "USER_ID" must match the one used in removePushAgentByUCID, or the
			// removal will not target this alias.
			mPushAgent.addExclusiveAlias(String.valueOf(ucid), "USER_ID",
					new UTrack.ICallBack() {

						@Override
						public void onMessage(boolean isSuccess, String message) {
							Log.i(TAG,
									"Add Exclusive Alias:"
									+ ((isSuccess == true) ? "Success" : "Fail"));
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
	/**
	 * 删除当前UCID的友盟alias
	 */
	public void removePushAgentByUCID() {
		try {
			final PushAgent mPushAgent = PushAgent.getInstance(BaseApplication
					.getInstance());
			// Takes the id from LoginManager at call time, so this must run while it still returns
			// the UCID that was passed to setAlias, for example before logout clears it.
			mPushAgent.removeAlias(String.valueOf(LoginManager.getInstance()
					.getUCID()), "USER_ID", new UTrack.ICallBack() {

				@Override
				public void onMessage(boolean isSuccess, String message) {
					Log.i(TAG,
							"Delet Alias:"
							+ ((isSuccess == true) ? "Success" : "Fail"));
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	

	/**
	 * 
	 * 设置Tag
	 * 
	 */
	public void setPushTag(final String firstTag, final String secondTag) {
		try {
			final PushAgent mPushAgent = PushAgent.getInstance(BaseApplication
					.getInstance());
			// firstTag and secondTag are sent as two tags in one call. The result is only logged.
			mPushAgent.getTagManager().update(new TagManager.TCallBack() {

				@Override
				public void onMessage(boolean isSuccess, ITagManager.Result result) {
					Log.i(TAG,
							"Add Tag:"
							+ ((isSuccess == true) ? "Success" + result : "Fail"));
				}
			}, firstTag, secondTag);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 删除Tag
	 */
	public void removePushTag() {
		try {
			final PushAgent mPushAgent = PushAgent.getInstance(BaseApplication
					.getInstance());
			// reset takes no tag arguments, so it is not limited to the two tags given to
			// setPushTag.
			mPushAgent.getTagManager().reset(new TagManager.TCallBack() {

				@Override
				public void onMessage(boolean isSuccess, ITagManager.Result result) {
					Log.i(TAG,
							"delet Tags:"
							+ ((isSuccess == true) ? "Success" + result : "Fail"));
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
