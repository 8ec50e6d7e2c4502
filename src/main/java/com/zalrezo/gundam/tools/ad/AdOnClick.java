/*
 * Routes clicks on ads and topic items to in-app screens, the external browser or another
 * installed app. adonClick chooses between a legacy path, keyed by a numeric AdObject compared
 * against MyValues constants, and a command path keyed by a short string code whose CommandArgs
 * carries the URL, id or package name. The static adapter handlers repeat the legacy AdObject
 * routing for TwitterInfo items with a fixed source tag of 2. The hot-activity handler routes by
 * SType and IfBrower, then sends a click-report GET request. The IAdClick methods carry out each
 * command target, and the popTo variants go through IntentUtil's pop-prefixed helpers instead.
 */
package com.zalrezo.gundam.tools.ad;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.model.TopicsInfo;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.model.request.UserCentreRequestInfo;
import com.zalrezo.gundam.tools.ad.bean.AdBaseInfo;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.util.PackageUtil;
import com.zalrezo.util.StringUtil;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.List;

public class AdOnClick implements IAdClick {

    /**
     * Entry point for an ad click; from is a source tag passed unchanged to the navigation calls.
     * An empty Command (per StringUtil.isEmpty) sends the ad down the AdObject routing instead.
     */
    public void adonClick(Context mContext, AdBaseInfo adBaseInfo, int from) {
        if (StringUtil.isEmpty(adBaseInfo.Command)) {
            old(mContext, adBaseInfo, from);
        } else {
            newAd(mContext, adBaseInfo, from);
        }
    }

    /**
     * AdObject is compared with the MyValues constants in order and the first match wins; an
     * unmatched value falls through to the URL branch at the end.
     */
    private void old(Context mContext, AdBaseInfo adBaseInfo, int from) {
        int adObject = adBaseInfo.AdObject;
        if (adObject == MyValues.getInstance().AD_TO_TOPIC_TEM) {
            // When IfBrower is 1 this branch opens nothing.
            if (adBaseInfo.IfBrower != 1) {
                IntentUtil.toStidPage(mContext, adBaseInfo.STID, from);
            }
        } else if (adObject == MyValues.getInstance().AD_TO_RED_PACKET) {
            // Red-packet clicks log an analytics event before navigating.
            UMManager.getInstance().onEvent(mContext,
                    UMManager.EVENT_RED_DOOR_CLICK);
            IntentUtil.toActivity(mContext, from);
        } else if (adObject == MyValues.getInstance().AD_TO_OUT_OF_BROWSER) {
            //不拉起浏览器，不做事情

        } else if (adObject == MyValues.getInstance().AD_TO_TOPIC_PACKET) {
            IntentUtil.toSearchForTopicResultActivity(mContext, adBaseInfo.TopicID,
                    from);
        } else if (adObject == MyValues.getInstance().AD_TO_TOPIC_ACT) {
            if (adBaseInfo.IfBrower != 1) {
                // The topic page gets the ad's url and Title through a TopicsInfo carrying the
                // same source tag.
                TopicsInfo tInfo = new TopicsInfo();
                tInfo.setFromWhere(from);
                tInfo.setUrl(adBaseInfo.url);
                tInfo.setSTitle(adBaseInfo.Title);
                IntentUtil.toActTopic(tInfo, mContext, from);
            }
        } else {
            String path = adBaseInfo.url;
            if (path != null && (path.trim().startsWith("http") || path.trim()
                    .startsWith("HTTP"))) {
                // IfBrower 1 hands the URL to the external browser; any other value opens it in
                // the in-app temporary page titled with the ad Title.
                if (adBaseInfo.IfBrower == 1) {
                    IntentUtil.toOutOfBrowser(mContext, path);
                } else {
                    AdResultInfoItem infoItem = new AdResultInfoItem();
                    infoItem.setAdUrl(path);
                    infoItem.setAdName(adBaseInfo.Title);
                    IntentUtil.toTemporary(mContext, infoItem, from);
                }
            }
        }
    }

    private void newAd(Context mContext, AdBaseInfo adBaseInfo, int from) {
        // Codes are matched case-sensitively with equals, so "wl" or an unknown code opens
        // nothing; each branch hands CommandArgs, or the whole ad for NL, to the matching IAdClick
        // method.
        if (adBaseInfo.Command.equals("WL")) {
            toOutWebPage(mContext, adBaseInfo.CommandArgs, from);
        }
        else if (adBaseInfo.Command.equals("NL")) {
            toInWebPage(mContext, adBaseInfo, from);
        }
        else if (adBaseInfo.Command.equals("ZT")) {
            toSubject(mContext, adBaseInfo.CommandArgs, from);
        }
        else if (adBaseInfo.Command.equals("ZQ")) {
            toGameZone(mContext, adBaseInfo.CommandArgs, from);
        }
        else if (adBaseInfo.Command.equals("HB")) {
            toRedPacket(mContext, adBaseInfo.CommandArgs, from);
        }
        else if (adBaseInfo.Command.equals("APP")) {
            toOpenApp(mContext, adBaseInfo.CommandArgs, from);
        }
    }

    private void toOpenApp(Context mContext, String CommandArgs, int from) {
        try {
            // PackageUtil is given the application instance rather than mContext; a
            // NameNotFoundException is printed and swallowed, so a missing package leaves the
            // click with no effect.
            PackageUtil.getOpenApp(BaseApplication.getInstance() , CommandArgs);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 话题列表适配器点击事件
     *
     * @param twitterInfo
     */
    public static void TopicInfoAdapterOnClick(Context mContext,
                                               TwitterInfo twitterInfo) {
        // Every adapter click uses source tag 2; tInfo is built up front but only the
        // topic-activity branch passes it on.
        TopicsInfo tInfo = new TopicsInfo();
        tInfo.setFromWhere(2);
        tInfo.setUrl(twitterInfo.getUrl());
        tInfo.setSTitle(twitterInfo.getSTitle());
        // path is the ad URL from getAdAddUrl, separate from the topic url copied into tInfo.
        String path = twitterInfo.getAdAddUrl();
        int adObject = twitterInfo.getAdObject();
        // This chain has no AD_TO_OUT_OF_BROWSER check, so that value, unless it equals one of the
        // constants tested here, reaches the URL fallback below.
        if (adObject == MyValues.getInstance().AD_TO_TOPIC_TEM) {
            if (twitterInfo.getIfBrower() != 1) {
                IntentUtil.toStidPage(mContext, twitterInfo.getSTID(), 2);
            }
        } else if (adObject == MyValues.getInstance().AD_TO_TOPIC_ACT) {
            if (twitterInfo.getIfBrower() != 1) {
                IntentUtil.toActTopic(tInfo, mContext, 2);
            }

        } else if (adObject == MyValues.getInstance().AD_TO_RED_PACKET) {
            UMManager.getInstance().onEvent(mContext,
                    UMManager.EVENT_RED_DOOR_CLICK);
            IntentUtil.toActivity(mContext, 2);
        } else {
            // Same http/HTTP prefix test as the legacy routing; IfBrower 1 picks the external
            // browser, otherwise the temporary page named after getAdName.
            if (path != null && (path.trim().startsWith("http") || path
                    .trim().startsWith("HTTP"))) {

                if (twitterInfo.getIfBrower() == 1) {
                    IntentUtil.toOutOfBrowser(mContext, path);
                } else {
                    AdResultInfoItem infoItem = new AdResultInfoItem();
                    infoItem.setAdUrl(path);
                    infoItem.setAdName(twitterInfo.getAdName());
                    IntentUtil.toTemporary(mContext, infoItem, 2);
                }
            }
        }
    }

    /**
     * 话题动态适配器的点击事件
     *
     * @param mContext
     * @param twitterInfo
     */
    public static void TwitterAdapterOnClick(Context mContext,
                                             TwitterInfo twitterInfo) {
        String path = twitterInfo.getAdAddUrl();

        TopicsInfo tInfo = new TopicsInfo();
        tInfo.setFromWhere(2);
        tInfo.setUrl(twitterInfo.getUrl());
        tInfo.setSTitle(twitterInfo.getSTitle());

        // Same routing as TopicInfoAdapterOnClick except for the extra AD_TO_OUT_OF_BROWSER
        // branch, which opens nothing.
        int adObject = twitterInfo.getAdObject();
        if (adObject == MyValues.getInstance().AD_TO_TOPIC_TEM) {
            if (twitterInfo.getIfBrower() != 1) {
                IntentUtil.toStidPage(mContext, twitterInfo.getSTID(), 2);
            }
        } else if (adObject == MyValues.getInstance().AD_TO_TOPIC_ACT) {
            if (twitterInfo.getIfBrower() != 1) {
                IntentUtil.toActTopic(tInfo, mContext, 2);
            }

        } else if (adObject == MyValues.getInstance().AD_TO_OUT_OF_BROWSER) {
            //不拉起浏览器
        } else if (adObject == MyValues.getInstance().AD_TO_RED_PACKET) {
            UMManager.getInstance().onEvent(mContext,
                    UMManager.EVENT_RED_DOOR_CLICK);
            IntentUtil.toActivity(mContext, 2);
        } else {
            if (path != null && (path.trim().startsWith("http") || path
                    .trim().startsWith("HTTP"))) {

                if (twitterInfo.getIfBrower() == 1) {
                    IntentUtil.toOutOfBrowser(mContext, path);
                } else {
                    AdResultInfoItem infoItem = new AdResultInfoItem();
                    infoItem.setAdUrl(path);
                    infoItem.setAdName(twitterInfo.getAdName());
                    IntentUtil.toTemporary(mContext, infoItem, 2);
                }
            }
        }
    }

    /**
     * 热门活动适配器点击事件
     */
    public static void HotActivityAdapterClick(Context mContext,
                                               TopicsInfo topicsInfo) {

        // SType 1 or 3 with IfBrower 1 opens the topic url externally and skips the click report;
        // any other SType with IfBrower 1 does nothing at all.
        if (topicsInfo.getSType() == 3 && topicsInfo.getIfBrower() == 1) {
            //弹出浏览器
            IntentUtil.toOutOfBrowser(mContext, topicsInfo.getUrl());
        } else if (topicsInfo.getSType() == 1 && topicsInfo.getIfBrower() == 1) {
            IntentUtil.toOutOfBrowser(mContext, topicsInfo.getUrl());
        } else {
            // Only clicks with IfBrower other than 1 navigate in-app and are reported.
            if (topicsInfo.getIfBrower() != 1) {
                if (topicsInfo.getSType() == 1) {
                    //回调页面
                    if ("/redpackage".equals(topicsInfo.getUrl())) { // 新版红包
                        UMManager.getInstance().onEvent(mContext,
                                UMManager.EVENT_RED_DOOR_CLICK);
                        IntentUtil.toActivity(mContext, 2);
                    } else {
                        IntentUtil.toActTopic(topicsInfo, mContext, 2);
                    }

                } else if (topicsInfo.getSType() == 2) {
                } else if (topicsInfo.getSType() == 3) {
                    //回调页面
                    if ("/redpackage".equals(topicsInfo.getUrl())) { // 新版红包
                        UMManager.getInstance().onEvent(mContext,
                                UMManager.EVENT_RED_DOOR_CLICK);
                        IntentUtil.toActivity(mContext, 2);
                    } else {
                        IntentUtil.toActTopic(topicsInfo, mContext, 2);
                    }
                } else if (topicsInfo.getSType() == 4) {
                    //暂不处理
                }
                // The report is fire-and-forget: both listener callbacks are empty and getData
                // returns the raw response string. Any exception is printed so the report never
                // undoes navigation that already happened.
                try {
                    UMManager.getInstance().onEvent(mContext, UMManager.EVENT_TOPIC_CLICK);
                    ActivityHttpHelper mActivityHttpHelper = new ActivityHttpHelper(
                            new IUIDataListener() {
                                @Override
                                public void uiDataSuccess(Object obj) {
                                }

                                @Override
                                public void uiDataError(VolleyError error) {
                                }
                            }, new IAnalysisJson() {
                        @Override
                        public Object getData(String retString) {
                            return retString;
                        }
                    });
                    // 请求参数
                    UserCentreRequestInfo tjInfo = new UserCentreRequestInfo();
                    tjInfo.setUserID(LoginManager.getInstance().getUid());// 赋值用户ID
                    // The topic is identified by its ID, alongside the logged-in user's uid.
                    tjInfo.setSTID(topicsInfo.getID());
                    // The query string comes from tjInfo.toPrames() appended after the question
                    // mark.
                    String url = "http://app.example/api/STClick?" + tjInfo
                            .toPrames();
                    // The request timeout comes from MyValues.TIME_OUT.
                    mActivityHttpHelper.sendGetRequest(mContext, url, MyValues
                            .getInstance().TIME_OUT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void toOutWebPage(Context context, String path, int from) {
        // WL command: path is the raw CommandArgs and from is not passed on.
        IntentUtil.toOutOfBrowser1(context, path);
    }

    @Override
    public void toInWebPage(Context context, AdBaseInfo adBaseInfo, int from) {
        // NL command: CommandArgs is the page URL shown in the temporary page under the ad Title.
        AdResultInfoItem adInfo = new AdResultInfoItem();
        adInfo.setAdName(adBaseInfo.Title);
        adInfo.setAdUrl(adBaseInfo.CommandArgs);
        IntentUtil.toTemporary(context, adInfo, from);
    }

    @Override
    public void toSubject(Context context, String path, int from) {
        try {
            // ZT command: CommandArgs must parse as a long; Long.valueOf throws
            // NumberFormatException for null, empty or text such as "12a", which is caught and
            // printed, so nothing opens.
            long id = Long.valueOf(path);
            IntentUtil.toStidPage(context, id, from);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void toGameZone(Context context, String path, int from) {
        try {
            // ZQ command: same parsing rule, with the id opening the topic search result screen.
            long id = Long.valueOf(path);
            IntentUtil.toSearchForTopicResultActivity(context, id, from);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toRedPacket(Context context, String path, int from) {
        // HB command: path is not read; the red-door event is logged before the activity page
        // opens.
        UMManager.getInstance().onEvent(context,
                UMManager.EVENT_RED_DOOR_CLICK);
        IntentUtil.toActivity(context, from);
    }

    @Override
    public void popToOutWebPage(Context context, String path, int from) {
        // The popTo methods mirror the to methods through IntentUtil's pop-prefixed helpers; newAd
        // calls none of them.
        IntentUtil.popToOutOfBrowser1(context, path);
    }

    @Override
    public void popToInWebPage(Context context, AdBaseInfo adBaseInfo, int from) {
        AdResultInfoItem adInfo = new AdResultInfoItem();
        adInfo.setAdName(adBaseInfo.Title);
        adInfo.setAdUrl(adBaseInfo.CommandArgs);
        IntentUtil.popToTemporary(context, adInfo, from);
    }

    @Override
    public void popToSubject(Context context, String path, int from) {
        try {
            long id = Long.valueOf(path);
            IntentUtil.popToStidPage(context, id, from);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void popToGameZone(Context context, String path, int from) {
        try {
            long id = Long.valueOf(path);
            IntentUtil.popToSearchForTopicResultActivity(context, id, from);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void popToOpenApp(Context context, String path, int from) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException when the package is not installed,
            // caught below so the call does nothing.
            PackageInfo pi = packageManager.getPackageInfo(path, 0);

            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, (Uri) null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(pi.packageName);

            // Looks up the package's launcher activities using ACTION_MAIN with CATEGORY_LAUNCHER
            // restricted to that package.
            List<ResolveInfo> apps = context.getPackageManager()
                    .queryIntentActivities(resolveIntent, 0);

            // The first launcher activity found is started; a package with none starts nothing.
            ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();
            if (ri != null) {
                String packageName = ri.activityInfo.packageName;
                String className = ri.activityInfo.name;

                Intent launchIntent = new Intent(Intent.ACTION_MAIN);

                // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the app; the other two
                // flags bring an existing task of that app forward instead of stacking a new copy.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);

                ComponentName cn = new ComponentName(packageName, className);
                launchIntent.setComponent(cn);
                context.startActivity(launchIntent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
