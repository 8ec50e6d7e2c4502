/*
 * Supplies the side menu. It fetches the logged-in user's profile data and builds the fixed menu
 * item lists. sendGetRequest runs only for a logged-in user. It sends the user id, the last notice
 * read time kept in shared preferences and a fresh UUID as a GET, and delivers the reply through
 * the listener and parser given to the constructor. The two menu methods return new lists on each
 * call: five items when logged in, and help and update only otherwise.
 */
package com.zalrezo.gundam.fengwo.model;

import android.content.Context;
import android.util.Log;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.SideMenuItem;
import com.zalrezo.gundam.fengwo.model.inf.ILeftMenuModel;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.request.UserCentreRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.UUIDManager;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.ArrayList;

public class LeftMenuModel implements ILeftMenuModel {

    /**
     * Tag for the error-level trace logs around the user info request.
     */
    private static final String TAG = "GunDamMainActivity";

    private ActivityHttpHelper mActivityHttpHelper;
    private boolean ifFirstRequestUser = false;

    private IUIDataListener dataListener;
    private IAnalysisJson analysisJson;

    public LeftMenuModel(IUIDataListener dataListener, IAnalysisJson analysisJson) {
        this.dataListener = dataListener;
        this.analysisJson = analysisJson;
    }

    /**
     * 请求方法
     */
    @Override
    public void sendGetRequest(Context mContext) {
        // A uid of -1 means no user is logged in. In that case nothing is sent and the listener is
        // not called.
        if (LoginManager.getInstance().getUid() != -1) {//登录
            Log.e(TAG, "sendRequest: UserInfo 0");
            if (mActivityHttpHelper == null) {
                // Created once and reused, so it keeps the constructor's listener and parser.
                mActivityHttpHelper = new ActivityHttpHelper(
                        dataListener, analysisJson);
            }
            try {
                UserCentreRequestInfo userCentreRequestInfo = new UserCentreRequestInfo(
                        LoginManager.getInstance().getUid());
                // If no read time has been stored yet, the fixed default string is sent instead.
                String last_notices = SharepreferenceUtils.getSharedPreferencesToString("notices.LastTime", "2016-11-01 00:00:00");//最后查看公告的时间，本地没有保存时取默认值
                userCentreRequestInfo.setLastReadTime(last_notices);//上次已读公告的时间

                // A new UUID is generated on every request, so no two request URLs are alike.
                String uuid = UUIDManager.getInstance().generateUUID();
                String url = "http://app.appserver.example/api/UserInfo?"
                        + userCentreRequestInfo.toPrames() + "&uuid=" + uuid;
                // Log marker 1 is written only after sendGetRequest returns. Marker 2 means the
                // URL build or the send threw.
                mActivityHttpHelper.sendGetRequest(mContext, url,
                        MyValues.getInstance().TIME_OUT);
                Log.e(TAG, "sendRequest: UserInfo 1");
            } catch (Exception e) {
                Log.e(TAG, "sendRequest: UserInfo 2");
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置已经登录的菜单
     */
    @Override
    public ArrayList<SideMenuItem> setLoginMenuData() {
        // The order of the adds is the order the items appear in the menu.
        ArrayList<SideMenuItem> menuList = new ArrayList<SideMenuItem>();
        menuList.add(new SideMenuItem(R.drawable.fw_nav_left_icon_order,
                R.string.fw_nav_left_order, false));
        menuList.add(new SideMenuItem(R.drawable.fw_nav_left_icon_message,
                R.string.fw_nav_left_message, false));
        menuList.add(new SideMenuItem(R.drawable.fw_nav_left_icon_key,
                R.string.fw_nav_left_dh, false));
        menuList.add(new SideMenuItem(R.drawable.fw_nav_left_icon_help,
                R.string.fw_nav_left_help, false));
        menuList.add(new SideMenuItem(R.drawable.fw_nav_left_icon_set,
                R.string.fw_nav_left_update, false));
        return menuList;
    }

    /**
     * 未登录的情况下的菜单
     */
    @Override
    public ArrayList<SideMenuItem> setUnLoginMenuData() {
        // This list holds only the last two entries of the logged-in menu, in the same order.
        ArrayList<SideMenuItem> menuList = new ArrayList<SideMenuItem>();
        menuList.add(new SideMenuItem(R.drawable.fw_nav_left_icon_help,
                R.string.fw_nav_left_help, false));
        menuList.add(new SideMenuItem(R.drawable.fw_nav_left_icon_set,
                R.string.fw_nav_left_update, false));
        return menuList;
    }

}
