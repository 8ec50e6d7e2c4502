/*
 * Static helpers report device traits from Build.MANUFACTURER or from system properties read
 * through BuildProperties, and two instance methods write topic and script records through local
 * database DAOs. The property-based checks each create a fresh BuildProperties and handle an
 * IOException by falling back to their default result. onClick copies a TopicInfo field by field
 * into a MsgFilterTopicInfo before insertOrUpdate stores it.
 */
package com.zalrezo.gundam.fengwo.presenter;

import android.content.Context;
import android.os.Build;

import com.zalrezo.gundam.fengwo.bean.MsgFilterTopicInfo;
import com.zalrezo.gundam.fengwo.bean.SweepCodeScriptInfo;
import com.zalrezo.gundam.model.BuildProperties;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.tools.db.FwScriptInfoDao;
import com.zalrezo.gundam.tools.db.MsgFilterTopicInfoDao;
import com.zalrezo.gundam.view.dialog.OpenFloatWinView;

import java.io.IOException;

public class StartScriptPresenter {
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
    private static final String KEY_BUILD_VERSION = "ro.build.version.release";
    private static final String KEY_MEIZU = "Meizu";
    private static final String KEY_MEIZU2 = "MEIZU";
    //小米
    private static final String KEY_XIAOMI = "Xiaomi";
    //华为
    private static final String KEY_HUAWEI = "Huawei";
    private static final String KEY_HUAWEI2 = "HUAWEI";

    private OpenFloatWinView mOpenFloatView;

    public static boolean isMIUI() {
        boolean miui = false;
        try {
            final BuildProperties prop = BuildProperties.newInstance();
            // True when any of the first three keys exists, whatever its value; all three null, or
            // a failure reading the properties, gives false.
            if (prop.getProperty(KEY_MIUI_VERSION_CODE, null) == null
                    && prop.getProperty(KEY_MIUI_VERSION_NAME, null) == null
                    && prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) == null) {
                miui = false;
            } else {
                miui = true;
            }
        } catch (final IOException e) {
            miui = false;
        }
        return miui;
    }

    public static boolean isVIVO() {
        try {
            // Case-insensitive, unlike isMEIZU, which accepts only its two exact spellings.
            if (Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /***
     * 判断手机是否是MIUI8
     *
     * @return
     */
    public static boolean isMiUi8() {
        try {
            BuildProperties prop = BuildProperties.newInstance();
            String pro = prop.getProperty(KEY_MIUI_VERSION_NAME, "");
            // Exact match on the version-name value; an absent property reads as "" and gives
            // false.
            if (pro.equals("V8")) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /*
     * 得到系统的版本号
     */
    public static String getAndroidSysVersion() {
        String pro = "";
        try {
            BuildProperties prop;
            prop = BuildProperties.newInstance();
            // Returns the release string, or "" when the properties cannot be read.
            pro = prop.getProperty(KEY_BUILD_VERSION, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pro;
    }

    /*
     * 获取MiUi的版本号
     */
    public static int getMiUiVersion() {
        // 5 is returned when the version name is absent or the properties cannot be read.
        int result = 5;
        try {
            BuildProperties prop = BuildProperties.newInstance();
            String pro = prop.getProperty(KEY_MIUI_VERSION_NAME, "");
            if (!pro.equals("")) {
                // Drops the first character and parses the rest, so "V8" gives 8. A remainder that
                // is not an integer throws NumberFormatException, which is not caught here and
                // reaches the caller.
                result = Integer.valueOf(pro.substring(1, pro.length()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isMEIZU() {
        try {
            // Compared case-sensitively against both spellings.
            return Build.MANUFACTURER.equals(KEY_MEIZU) || Build.MANUFACTURER.equals(KEY_MEIZU2) ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void onClick(Context mContext, TopicInfo info, TwitterInfo twitterInfo, int where) {


        // A null topic stores nothing.
        if (null != info) {
            //将话题记录到数据库
            MsgFilterTopicInfoDao.getInstance().insertOrUpdate(topicInfoToMsgFilterTopicInfo(info));
        }
    }

    /***
     * 更新脚本信息
     **/
    public void toScriptService(Context mContext,SweepCodeScriptInfo info) {
        FwScriptInfoDao.getInstance().updateScriptInfo(info);
    }

    private MsgFilterTopicInfo topicInfoToMsgFilterTopicInfo(TopicInfo info) {
        // Builds a new record from the TopicInfo fields listed below; fields not set here keep
        // MsgFilterTopicInfo's defaults.
        MsgFilterTopicInfo resuInfo = new MsgFilterTopicInfo();
        resuInfo.setAttention(info.getAttention());
        resuInfo.setIfRecommend(info.getIfRecommend());
        resuInfo.setScriptCount(info.getScriptCount());

        resuInfo.setBgImg(info.getBgImg());
        resuInfo.setFnTags(info.getFnTags());
        resuInfo.setImgPath(info.getImgPath());
        resuInfo.setPackage(info.getPackage());
        resuInfo.setTime(info.getTime());
        resuInfo.setTopicID(info.getTopicID());
        resuInfo.setTopicName(info.getTopicName());
        return resuInfo;
    }
}
