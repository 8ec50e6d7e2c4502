/*
 * ADManager is a lazily created shared instance that fetches the ad list over HTTP, caches it in
 * shared preferences and shows right-side and bottom popup ads through registered AdRefreshSuccess
 * callbacks. init sets the page and type filter. getAdList builds a request helper through
 * setAdList and posts the request. The success callback stores the list, writes the cache, and
 * passes the type-1 items to distribution, which saves them and posts an EventBus AdUpdate event.
 * The show methods match against the last fetched list (or a caller-supplied item), so init and a
 * finished getAdList must come before showADPWinRight or showADPWinBottom can display anything.
 * The two bottom flows share the bitmap and drawable fields: a background thread writes them and a
 * Handler reads them.
 */
package com.zalrezo.gundam.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.enums.AdTypeEnum;
import com.zalrezo.gundam.fengwo.event.Event;
import com.zalrezo.gundam.model.AdResultInfo;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseMapRequestInfo;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.dialog.ChildUpdateToFatherPopWin;
import com.zalrezo.gundam.view.dialog.IndexADpopwinInBottom;
import com.zalrezo.gundam.view.dialog.IndexADpopwinInRight;
import com.zalrezo.util.SharepreferenceUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ADManager {
	/**
	 * Written by the image-loading thread in both bottom-ad flows and read by their Handlers, so a
	 * topic load can replace the image an index load just wrote.
	 */
	private Bitmap bitmap; // 弹窗广告图片
	private Drawable drawable; // 弹窗广告图片
	/**
	 * Stays null until distribution runs or getIndexAdList falls back to the cached copy.
	 */
	private List<AdResultInfoItem> mIndexAdList = null; // 首页广告列表
	private ActivityHttpHelper mGetAdList;
	public static ADManager adManager;
	/**
	 * Page and type filter set by init; the index show methods only accept items whose adPage and
	 * adType equal these, and showADPWinBottom also appends adPage to its close-flag key.
	 */
	private int adPage;
	private int adType;
	private AdResultInfo adResultInfo;
	private IndexADpopwinInRight mPopWindAd;
	private IndexADpopwinInBottom mIndexADpopwinInBottom;
	/**
	 * Last list received from the server; it stays null until the first successful response with
	 * data, and the show methods do nothing while it is null.
	 */
	private List<AdResultInfoItem> adResultInfoList;
	private IndexADpopwinInBottom mIndexADpopwinInBottom2;
	/**
	 * Slots 0 and 1 both receive the index right and bottom popups; slot 2 receives only the
	 * topic-page bottom popup.
	 */
	private AdRefreshSuccess adRefreshSuccess;
	private AdRefreshSuccess adRefreshSuccess1;
	private AdRefreshSuccess adRefreshSuccess2;// 话题页

	/**
	 * Created on the first call; every later call returns that same static instance.
	 */
	public static ADManager getInstance() {
		if (adManager == null) {
			adManager = new ADManager();
		}

		return adManager;
	}

	public void init(int adPage, int adType) {
		this.adPage = adPage;
		this.adType = adType;

	}

	/**
	 * 显示右边弹出广告
	 * 
	 * @param parentView
	 */
	public void showADPWinRight(View parentView, Activity activity) {
		try {
			// Only one right popup is kept: while mPopWindAd is set, this does nothing until
			// hiddenADPWinRight clears it.
			if (mPopWindAd == null) {
				if (adResultInfoList != null) {
					for (AdResultInfoItem adItem : adResultInfoList) {
						if (adItem.getAdPage() == adPage
								&& adItem.getAdType() == adType) {
							if (adItem != null) {
								String effectTime = adItem.getEffectTime();
								String endTime = adItem.getEndTime();
								// The item is skipped, and the loop moves on to the next match,
								// when Util.compareTime returns false for its effect time or true
								// for its end time.
								if (!Util.compareTime(effectTime, null)
										|| Util.compareTime(endTime, null)) {
									continue;
								}
								// The manager keeps the popup so hiddenADPWinRight can dismiss it;
								// the listeners decide how it is actually shown.
								mPopWindAd = new IndexADpopwinInRight(activity,
										adItem);
								if (null != adRefreshSuccess) {
									adRefreshSuccess
											.showRigAd(mPopWindAd, adPage);
								}
								if (null != adRefreshSuccess1) {
									adRefreshSuccess1
											.showRigAd(mPopWindAd, adPage);
								}
								// Only the first item that passes both the filter and the time
								// check produces a popup.
								break;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 隐藏右边弹出广告
	 */
	public void hiddenADPWinRight() {
		try {
			if (mPopWindAd != null) {
				mPopWindAd.dismiss();
				// Clearing the field lets the next showADPWinRight build a new popup.
				mPopWindAd = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showADPWinBottom(View parentView, final Activity activity) {
		try {

			final int intVip = LoginManager.getInstance().isVip();
			// An isVip value of 1 suppresses bottom ads entirely.
			if (intVip != 1) {
				// Initializing here matters because the loading thread below only loads when
				// isInited() is true.
				if (!ImageLoader.getInstance().isInited()) {
					initImageLoader(activity);
				}

				// Close flag stored under AD_WINDOW_INDEX_BTN plus adPage; the value 1 suppresses
				// the popup, and refreshAdButtom writes 0 for the index and find pages.
				int buttomCloseBtn = SharepreferenceUtils
						.getSharedPreferencesToInt(MyValues.getInstance().AD_WINDOW_INDEX_BTN
								+ adPage, 0);
				if (buttomCloseBtn != 1) {
					if (adResultInfoList != null) {
						for (final AdResultInfoItem adItem : adResultInfoList) {

							if (adItem.getAdPage() == adPage
									&& adItem.getAdType() == adType) {
								if (adItem != null) {
									String effectTime = adItem.getEffectTime();
									String endTime = adItem.getEndTime();
									if (!Util.compareTime(effectTime, null)
											|| Util.compareTime(endTime, null)) {
										continue;
									}
									// This Handler is bound to the looper of the thread that
									// called this method, so handleMessage runs there. It returns
									// without showing anything if the image failed to produce a
									// bitmap or drawable.
									final Handler handler = new Handler() {
										@Override
										public void handleMessage(Message msg) {
											if (drawable == null) {
												return;
											}

											if (bitmap == null) {
												return;
											}
											// An existing popup is reused as is, so a different
											// adItem on a later call is ignored until
											// hiddenADPWinBottom clears it.
											if (mIndexADpopwinInBottom == null) {
												mIndexADpopwinInBottom = new IndexADpopwinInBottom(
														activity, adItem,
														drawable, bitmap);
											}

											try {
												if (null != adRefreshSuccess) {
													adRefreshSuccess
															.showBotAd(
																	mIndexADpopwinInBottom,
																	adPage);
												}
												if (null != adRefreshSuccess1) {
													adRefreshSuccess1
															.showBotAd(
																	mIndexADpopwinInBottom,
																	adPage);
												}
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									};
									// The image is loaded synchronously off the calling thread and
									// stored in the shared fields; the message is then sent 100 ms
									// later to hand off to the Handler.
									Thread thread = new Thread(new Runnable() {

										@Override
										public void run() {
											// If the loader is still not initialized, no message
											// is sent and nothing is shown.
											if (ImageLoader.getInstance()
													.isInited()) {
												bitmap = ImageLoader.getInstance()
														.loadImageSync(
																adItem.getAdImg());
												drawable = new BitmapDrawable(
														bitmap);
												handler.sendEmptyMessageDelayed(
														1, 100);
											}
										}
									});
									thread.start();
									// Only the first qualifying item starts an image load.
									break;

								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initImageLoader(Context context) {

		// Decode threads run at NORM_PRIORITY - 2 (5 - 2 = 3). LIFO order means the newest request
		// is served first, and disk cache files are named by MD5.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2).
				denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs().build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 隐藏底部弹出广告
	 */
	public void hiddenADPWinBottom() {
		try {
			if (mIndexADpopwinInBottom != null) {
				mIndexADpopwinInBottom.dismiss();
				mIndexADpopwinInBottom = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void getAdList() {
		try {

			BaseMapRequestInfo info = new BaseMapRequestInfo();
			// A fresh helper with its own listener is built on every call, so each fetch uses a
			// new ActivityHttpHelper.
			setAdList();

			Map<String, String> params = null;
			// Exceptions from getParams or stopRequest are swallowed; if getParams throws, the
			// request is still sent with null params.
			try {
				params = info.getParams();
				mGetAdList.stopRequest();
			} catch (Exception e) {
			}

			String url = "http://api.example/app/AdList?";

			CLog.sysout("广告URL=" + url);
			// The response is parsed by the IAnalysisJson in setAdList, and the result goes to
			// uiDataSuccess or uiDataError.
			mGetAdList.sendPostRequest(this, url,
					params, MyValues.getInstance().TIME_OUT);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setAdList() {
		mGetAdList = new ActivityHttpHelper(new IUIDataListener() {

			@SuppressWarnings("unchecked")
			@Override
			public void uiDataSuccess(Object data) {
				try {
					// This unchecked cast depends on getData below producing a ResultWrapper of
					// AdResultInfoItem lists.
					ResultWrapper<List<AdResultInfoItem>> result = (ResultWrapper<List<AdResultInfoItem>>) data;
					// Only code 1 counts as success; any other code leaves the list and the cache
					// untouched.
					if (result != null && result.getCode() == 1) {
						if (result.getData() == null) {
							// With null data an empty AdResultInfo is cached, but adResultInfoList
							// keeps its previous value.
							SharepreferenceUtils
									.saveClass(
											BaseApplication.getInstance(),
											"SHARE_AD_FILE",
											"AD_INFO_NODE",
											new AdResultInfo());
						} else {

							adResultInfoList = result
									.getData();
							if (adResultInfoList != null
									&& adResultInfoList.size() > 0) {
								// The cache entry is cleared first and then overwritten with the
								// new wrapper.
								SharepreferenceUtils
										.saveClass(
												BaseApplication.getInstance(),
												"SHARE_AD_FILE",
												"AD_INFO_NODE",
												null);

								AdResultInfo cacheInfo = new AdResultInfo();
								// The list is wrapped in rdata because readAdInfo reads it back
								// from that field.
								cacheInfo.setRdata(adResultInfoList);
								SharepreferenceUtils
										.saveClass(
												BaseApplication.getInstance(),
												"SHARE_AD_FILE",
												"AD_INFO_NODE",
												cacheInfo);

							} else {
								SharepreferenceUtils
										.saveClass(
												BaseApplication.getInstance(),
												"SHARE_AD_FILE",
												"AD_INFO_NODE",
												new AdResultInfo());
							}
							// Only items with adType 1 go on to distribution. An empty list is
							// still distributed, which replaces the index list with an empty one
							// and posts the event.
							List<AdResultInfoItem> adlist = new ArrayList<AdResultInfoItem>();
							if (adResultInfoList != null) {
								for (AdResultInfoItem ad : adResultInfoList) {
									if (ad.getAdType() == 1) {
										adlist.add(ad);
									}
								}
								// 分发消息
								distribution(adlist);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void uiDataError(VolleyError error) {
				// Failures are only printed; the previous list and cache remain in place.
				error.printStackTrace();
			}
		}, new IAnalysisJson() {

			@Override
			public Object getData(String json) {
				// The TypeToken keeps the generic type ResultWrapper<List<AdResultInfoItem>> so
				// Gson can build typed items.
				return HttpUtil
						.dataSwitch(
								json,
								new TypeToken<ResultWrapper<List<AdResultInfoItem>>>() {
								});
			}
		});
	}

	/**
	 * 刷新首页底部按钮是否显示
	 * 
	 * @param adlist
	 */
	private void refreshAdButtom(List<AdResultInfoItem> adlist) {
		// The default string applies when nothing is stored yet, so the first update time seen
		// differs from it and resets the flag.
		String oldDate1 = SharepreferenceUtils.getSharedPreferencesToString(
				"IndexPagePopUpDate", "2015-01-01 13:14:20");
		String oldDate2 = SharepreferenceUtils.getSharedPreferencesToString(
				"SearchPagePopUpDate", "2015-01-01 13:14:20");
		if (adlist != null)
			for (AdResultInfoItem ad : adlist) {
				if (ad.getAdPage() == AdTypeEnum.getIntValue(BaseApplication
						.getInstance().getString(R.string.foot_indext_tx))
						&& ad.getAdType() == AdTypeEnum
								.getIntValue(BaseApplication.getInstance()
										.getString(R.string.popup))) {
					CLog.sysout(oldDate1 + "<<old--1--new>>"
							+ ad.getUpdateTime());
					// A changed update time means a new popup ad. The close flag goes back to 0
					// and the new time is stored, so an ad the user closed shows again. On the
					// next call the times match and the flag is left alone.
					if (!oldDate1.equals(ad.getUpdateTime())) {
						CLog.sysoutAppend("--1更新");
						SharepreferenceUtils
								.setSharePreferencesToInt(
										MyValues.getInstance().AD_WINDOW_INDEX_BTN
												+ AdTypeEnum
														.getIntValue(BaseApplication
																.getInstance()
																.getString(
																		R.string.foot_indext_tx)),
										0);
						SharepreferenceUtils.setSharedPreferencesToString(
								"IndexPagePopUpDate", ad.getUpdateTime());
					}
				} else if (ad.getAdPage() == AdTypeEnum
						.getIntValue(BaseApplication.getInstance().getString(
								R.string.find_page))
						&& ad.getAdType() == AdTypeEnum
								.getIntValue(BaseApplication.getInstance()
										.getString(R.string.popup))) {
					CLog.sysout(oldDate2 + "<<old--2--new>>"
							+ ad.getUpdateTime());
					if (!oldDate2.equals(ad.getUpdateTime())) {
						CLog.sysoutAppend("--2更新");
						SharepreferenceUtils
								.setSharePreferencesToInt(
										MyValues.getInstance().AD_WINDOW_INDEX_BTN
												+ AdTypeEnum
														.getIntValue(BaseApplication
																.getInstance()
																.getString(
																		R.string.find_page)),
										0);
						SharepreferenceUtils.setSharedPreferencesToString(
								"SearchPagePopUpDate", ad.getUpdateTime());
					}
				}
			}
	}

	/**
	 * 刷新话题页广告的显示时间
	 * 
	 * @param ad
	 * @param twitterId
	 */
	private void refreshAdButtomTopic(AdResultInfoItem ad, long twitterId) {
		if (ad != null) {
			// Keys use twitterId cast to int, so only the low 32 bits of the id take part in the
			// key.
			String oldDate1 = SharepreferenceUtils.getSharedPreferencesToString(
					"TopicAdUpdateTime" + ((int) twitterId),
					"2015-01-01 13:14:20");
			// Same rule as refreshAdButtom, kept separately for each topic: a new update time
			// resets that topic's close flag to 0.
			if (!ad.getUpdateTime().equals(oldDate1)) {
				CLog.sysout("话题页弹窗广告twitterId=" + twitterId + "--更新"
						+ MyValues.getInstance().AD_WINDOW_INDEX_BTN
						+ AdTypeEnum.getIntValue("话题页") + ((int) twitterId));
				SharepreferenceUtils
						.setSharePreferencesToInt(
								MyValues.getInstance().AD_WINDOW_INDEX_BTN
										+ AdTypeEnum.getIntValue(BaseApplication
												.getInstance()
												.getString(
														R.string.topic_page))
										+ ((int) twitterId), 0);
				SharepreferenceUtils.setSharedPreferencesToString(
						"TopicAdUpdateTime" + ((int) twitterId),
						ad.getUpdateTime());
			}
		}
	}

	public List<AdResultInfoItem> readAdInfo() {
		String adInfo = SharepreferenceUtil.getSharePreString(
				BaseApplication.getInstance(), "SHARE_AD_FILE",
				"AD_INFO_NODE", "");
		AdResultInfo cacheInfo = null;
		// An empty stored string skips parsing.
		if (!adInfo.equals("")) {
			cacheInfo = (AdResultInfo) SharepreferenceUtils.jsonToClass(adInfo);
		}

		List<AdResultInfoItem> adlist = null;
		// The result is never null: a missing cache, a failed parse or a null rdata all yield an
		// empty list.
		if (cacheInfo != null) {
			adlist = cacheInfo.getRdata();
			if (adlist == null) {
				adlist = new ArrayList<AdResultInfoItem>();
			}
		} else {
			adlist = new ArrayList<AdResultInfoItem>();
		}
		return adlist;
	}

	/**
	 * 显示底部，话题页弹窗广告，用户关闭过则不再显示
	 * 
	 * @param parentView
	 * @param activity
	 * @param adItem
	 *            广告数据
	 * @param twitterId
	 *            话题页ID
	 */
	public void showADPWinBottomTopic(View parentView, final Activity activity,
			final AdResultInfoItem adItem, final long twitterId) {
		try {
			final int intVip = LoginManager.getInstance().isVip();
			if (intVip != 1) {
				CLog.sysout("话题页弹窗广告twitterId=" + twitterId);
				// This runs before the flag is read, so a changed ad has its close flag cleared
				// first.
				refreshAdButtomTopic(adItem, twitterId);
				// The key is built by string concatenation; for example, adPage 3 and twitterId 12
				// give AD_WINDOW_INDEX_BTN followed by "312". It matches the key
				// refreshAdButtomTopic resets only when adItem's page equals the topic_page value.
				int buttomCloseBtn = SharepreferenceUtils
						.getSharedPreferencesToInt(MyValues.getInstance().AD_WINDOW_INDEX_BTN
								+ adItem.getAdPage() + ((int) twitterId), 0);
				if (buttomCloseBtn != 1 && adItem != null) {
					String effectTime = adItem.getEffectTime();
					String endTime = adItem.getEndTime();
					if (!Util.compareTime(effectTime, null)
							|| Util.compareTime(endTime, null)) {
						return;
					}

					// This Handler shows through adRefreshSuccess2 only, with the type value
					// AdTypeEnum gives for "话题页".
					final Handler handler = new Handler() {
						@Override
						public void handleMessage(Message msg) {
							if (drawable == null) {
								return;
							}

							if (bitmap == null) {
								return;
							}
							// An existing topic popup is reused, so a different topic's item is
							// ignored until hiddenADPWinBottomTopic clears it.
							if (mIndexADpopwinInBottom2 == null) {
								mIndexADpopwinInBottom2 = new IndexADpopwinInBottom(
										activity, adItem, drawable, bitmap,
										twitterId);
							}

							if (null != adRefreshSuccess2) {
								adRefreshSuccess2.showBotAd(
										mIndexADpopwinInBottom2,
										AdTypeEnum.getIntValue("话题页"));
							}

						}
					};
					// Unlike showADPWinBottom, there is no isInited check here, so ImageLoader
					// must already be initialized before this runs.
					Thread thread = new Thread(new Runnable() {

						@Override
						public void run() {
							bitmap = ImageLoader.getInstance().loadImageSync(
									adItem.getAdImg());
							drawable = new BitmapDrawable(bitmap);
							handler.sendEmptyMessageDelayed(1, 100);

						}
					});
					thread.start();

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void hiddenADPWinBottomTopic() {
		try {
			if (mIndexADpopwinInBottom2 != null) {
				mIndexADpopwinInBottom2.dismiss();
				// Clearing the field lets the next topic call build a new popup for its own item.
				mIndexADpopwinInBottom2 = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public IndexADpopwinInBottom getmIndexADpopwinInBottom() {
		return mIndexADpopwinInBottom;
	}

	public IndexADpopwinInBottom getmIndexADpopwinInBottom2() {
		return mIndexADpopwinInBottom2;
	}

	public void setAdRefreshSuccess(AdRefreshSuccess adRefreshSuccess) {
		this.adRefreshSuccess = adRefreshSuccess;
	}

	public void setAdRefreshSuccess1(AdRefreshSuccess adRefreshSuccess1) {
		this.adRefreshSuccess1 = adRefreshSuccess1;
	}

	public void setAdRefreshSuccess2(AdRefreshSuccess adRefreshSuccess2) {
		this.adRefreshSuccess2 = adRefreshSuccess2;
	}

	public void removeAdRefreshSuccess() {
		// Once a listener is cleared, later show calls and pending Handlers skip that slot.
		if (null != adRefreshSuccess) {
			adRefreshSuccess = null;
		}
	}

	public void removeAdRefreshSuccess1() {
		if (null != adRefreshSuccess1) {
			adRefreshSuccess1 = null;
		}
	}

	public void removeAdRefreshSuccess2() {
		if (null != adRefreshSuccess2) {
			adRefreshSuccess2 = null;
		}
	}

	public AdRefreshSuccess getAdRefreshSuccess() {
		return adRefreshSuccess;
	}

	public AdRefreshSuccess getAdRefreshSuccess1() {
		return adRefreshSuccess1;
	}

	public AdRefreshSuccess getAdRefreshSuccess2() {
		return adRefreshSuccess2;
	}

	/**
	 * Static, so the same popup survives across calls; it holds the Context it was first created
	 * with.
	 */
	private static ChildUpdateToFatherPopWin childUpdateToFatherPopWin;

	public void showChildToFatherPopWin(Context context, View view) {
		// It is created once with the argument 2. Later calls dismiss it and show it again at the
		// top-left (0, 0) of the window that holds the given view.
		if (null == childUpdateToFatherPopWin) {
			childUpdateToFatherPopWin = new ChildUpdateToFatherPopWin(context,
					2);
		} else {
			childUpdateToFatherPopWin.dismiss();
		}
		childUpdateToFatherPopWin.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
	}

	public void hideChildToFatherPopWin() {

		// Dismisses but keeps the instance for the next showChildToFatherPopWin.
		if (null != childUpdateToFatherPopWin) {
			childUpdateToFatherPopWin.dismiss();
		}

	}

	public void dismissChildToFatherPopWin() {

		// Drops the instance, so the next show creates a new one with the Context passed then.
		if (null != childUpdateToFatherPopWin) {
			childUpdateToFatherPopWin.dismiss();
			childUpdateToFatherPopWin = null;
		}

	}

	/**
	 * 广告显示回调接口
	 */
	public interface AdRefreshSuccess {
		/**
		 * bot is the popup to display, and type is the page value the manager used to choose it.
		 */
		public abstract void showBotAd(IndexADpopwinInBottom bot, int type);

		public abstract void showRigAd(IndexADpopwinInRight rig, int type);

		void showNewAd();
	}

	/**
	 * Copies the items into a new list, replaces mIndexAdList, persists it and posts AdUpdate so
	 * subscribers can read getIndexAdList again.
	 */
	private void distribution(List<AdResultInfoItem> data) {
		if (data != null) {
			mIndexAdList = new ArrayList<AdResultInfoItem>();
			for (AdResultInfoItem item : data) {
				this.mIndexAdList.add(item);
			}

			SharepreferenceUtils.saveClass(BaseApplication.getInstance(),
					"share_cache_file",
					"share_cache_index_page_ad_node", mIndexAdList);
			EventBus.getDefault().post(new Event.AdUpdate());
		}
	}

	/**
	 * 首页所有广告
	 */
	public List<AdResultInfoItem> getIndexAdList() {
		// Filled lazily from the cache the first time it is read before any fetch.
		if (mIndexAdList == null) {
			mIndexAdList = indexDefaultAd();
		}

		return mIndexAdList;
	}

	private List<AdResultInfoItem> indexDefaultAd() {
		@SuppressWarnings("unchecked")
		List<AdResultInfoItem> list = (List<AdResultInfoItem>) SharepreferenceUtils
				.jsonToClass(BaseApplication.getInstance(),
						"share_cache_file",
						"share_cache_index_page_ad_node");

		// When no cache exists, the list holds one blank AdResultInfoItem, so callers get a list
		// of size 1 rather than an empty list.
		if (list == null) {
			list = new ArrayList<AdResultInfoItem>();

			AdResultInfoItem item = new AdResultInfoItem();
			list.add(item);
		}

		return list;
	}

}
