/*
 * Backs the left side menu. When the drawer opens it fetches the user's profile, pushes it to the
 * view and the stored login state, and chooses either the logged-in or the visitor menu items.
 * LeftMenuModel sends the profile request and supplies both menu data sets, and the result comes
 * back through dataListener. initViewAndListener must run before any request because it sets the
 * Context the requests use, and bindActivity supplies the Context for the card dialog. The
 * presenter also routes menu and header clicks to the view, keeps the profile across instance
 * state, and uploads nickname and avatar changes through a separately created HTTP helper.
 */
package com.zalrezo.gundam.fengwo.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.dialog.ChangeCardDialog;
import com.zalrezo.gundam.fengwo.model.LeftMenuModel;
import com.zalrezo.gundam.fengwo.ui.inf.ILeftMenuView;
import com.zalrezo.gundam.inf.ISaveRstore;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.gundam.wight.base.presenter.inf.IBasePresenter;
import com.zalrezo.util.BitmapUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class LeftMenuPresenter implements ISaveRstore, IBasePresenter {


    /**
     * The last profile received or restored; it is what onSaveInstance stores.
     */
    private UserInfo mInfo;
    private ILeftMenuView leftMenuView;
    private DrawerLayout.DrawerListener openListener;
    private LeftMenuModel mLeftMenuModel;
    private Context mContext;
    /**
     * Set only by bindActivity and used to build ChangeCardDialog; it is separate from mContext,
     * which comes from the root view.
     */
    private Context activity;
    private IUIDataListener dataListener;
    private IAnalysisJson analysisJson;
    private ActivityHttpHelper mUpdateUserInfoHelper;

    public LeftMenuPresenter(@NonNull ILeftMenuView leftMenuView) {
        this.leftMenuView = leftMenuView;
        dataListener = new IUIDataListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void uiDataSuccess(Object object) {
                try {
                    ResultWrapper<UserInfo> resultData = (ResultWrapper<UserInfo>) object;
                    // A non-1 code skips the profile update, but the finally block still rebuilds
                    // the menu.
                    if (resultData.getCode() != 1) {
                        return;
                    }
                    UserInfo data = resultData.getData();
                    if (data != null) {
                        mInfo = data;
                        leftMenuView.setInfo(mInfo);
                        LoginManager.getInstance().updateUserInfo(BaseApplication.getInstance(), data);
                        // Listeners of VipViewRefreshEvent, such as IndexListPresenter, which
                        // refreshes its title, react to this post.
                        EventBus.getDefault().post(new VipEvent.VipViewRefreshEvent(mInfo));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // The menu is chosen from LoginManager's login state at callback time, whether
                    // the request succeeded, returned early or threw.
                    if (!LoginManager.getInstance().isLoginV70()) {
                        leftMenuView.visitorView();
                        leftMenuView.setMenuData(mLeftMenuModel.setUnLoginMenuData());
                    } else {
                        leftMenuView.noVisitorView();
                        leftMenuView.setMenuData(mLeftMenuModel.setLoginMenuData());
                    }
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                error.printStackTrace();
                // Makes the same menu choice as the success path, so a failed request still leaves
                // a menu that matches the login state.
                if (!LoginManager.getInstance().isLoginV70()) {
                    leftMenuView.visitorView();
                    leftMenuView.setMenuData(mLeftMenuModel.setUnLoginMenuData());
                } else {
                    leftMenuView.noVisitorView();
                    leftMenuView.setMenuData(mLeftMenuModel.setLoginMenuData());
                }
            }
        };
        analysisJson = new IAnalysisJson() {
            @Override
            public Object getData(String ret) {
                // Response text is parsed by HttpUtil.dataDecode with a UserInfo type token into
                // the object that uiDataSuccess receives.
                return HttpUtil.dataDecode(ret,
                        new TypeToken<UserInfo>() {
                        });
            }
        };
        mLeftMenuModel = new LeftMenuModel(dataListener, analysisJson);
    }

    /**
     * 初始化控件和listener
     */
    public void initViewAndListener(View rootView) {
        // Kept for later requests: sendGetRequest and loadUpdateData send with this Context, so
        // this method has to run first.
        mContext = rootView.getContext();
        leftMenuView.initView(rootView);
        leftMenuView.initListener();
        setLeftMenuOpenListener();
    }

    /**
     * 用户信息更新函数
     */
    public void sendGetRequest() {
        mLeftMenuModel.sendGetRequest(mContext);
    }

    @Override
    public Bundle onSaveInstance() {
        Bundle bundle = new Bundle();
        // putSerializable requires UserInfo to be Serializable, and the key must match the one
        // read in onRestoreInstanceState.
        bundle.putSerializable("user_info", mInfo);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Only restores the field; the view is not updated here.
            mInfo = (UserInfo) savedInstanceState.getSerializable("user_info");
        }
    }

    /**
     * 我要发布
     */
    public void releaseEvent() {
        leftMenuView.toReleaseActivity();
    }

    /**
     * 我的粉丝
     */
    public void fansEvent() {
        leftMenuView.toFansActivity();
    }

    /**
     * 我的关注
     */
    public void attentionEvent() {
        leftMenuView.toAttentionListActivity();
    }

    /**
     * vip会员充值
     */
    public void payEvent() {
        leftMenuView.toPayVipView();
    }

    /**
     * 关闭侧边栏
     */
    public void closeLeftMenu() {
        leftMenuView.closeSlidingMenu();
    }

    @Override
    public void register() {
    }

    @Override
    public void unregister() {
    }

    /**
     * 侧边栏打开监听
     */
    private void setLeftMenuOpenListener() {
        openListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                Log.i(LeftMenuPresenter.class.getSimpleName(), "slideOffset:" + slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Log.i(LeftMenuPresenter.class.getSimpleName(), "onDrawerOpened");
                // A visitor gets the visitor menu at once. A logged-in user gets a profile request
                // instead, and the menu is set when that request answers.
                if (!LoginManager.getInstance().isLoginV70()) {
                    leftMenuView.visitorView();
                    leftMenuView.setMenuData(mLeftMenuModel.setUnLoginMenuData());
                } else {
                    leftMenuView.noVisitorView();
                    sendGetRequest();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Log.i(LeftMenuPresenter.class.getSimpleName(), "onDrawerClosed");
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                Log.i(LeftMenuPresenter.class.getSimpleName(), "onDrawerStateChanged:" + newState);
            }
        };
        leftMenuView.setSlidingMenuOpenListener(openListener);
    }

    /**
     * 更换用户头像
     */
    public void userPicEvent() {
        leftMenuView.showUserPicDialog();
    }

    /**
     * 切换登陆类型
     */
    public void loginChangeEvent() {
        leftMenuView.toLoginChangeActivity();
    }

    public void onItemClick(long itemId) {
        // Menu items are identified by their icon drawable IDs, so itemId must be the icon's
        // resource ID. An ID that matches no case falls through and only closes the menu.
        switch ((int) itemId) {
            case R.drawable.fw_nav_left_icon_message://我的消息

                // Clears the stored unread-message count before opening messages, then posts
                // HomeTitleReceiveRedEvent for its subscribers.
                SharepreferenceUtils.setSharedPreferencesToString("MsgNum", "0");

                leftMenuView.toMyMessageActivity();
                EventBus.getDefault().post(new VipEvent.HomeTitleReceiveRedEvent());
                break;
            case R.drawable.fw_nav_left_icon_order://我的订单
                leftMenuView.toMyOrderActivity();
                break;
            case R.drawable.fw_nav_left_icon_key://更换卡密
                // Relies on bindActivity having been called earlier, because activity is otherwise
                // null.
                ChangeCardDialog changeCardDialog = new ChangeCardDialog(activity);
                changeCardDialog.show();
                break;
            case R.drawable.fw_nav_left_icon_help://帮助中心
                leftMenuView.toHelpCenterActivity();
                break;
            case R.drawable.fw_nav_left_icon_set://设置中心
                leftMenuView.toSettingActivity();
                break;
        }
        leftMenuView.closeSlidingMenu();
    }

    public void bindActivity(Context activity) {
        this.activity = activity;
    }

    public void loadUpdateData(String nickName, Bitmap bm, IUIDataListener dataListener) {
        // The helper is built once. The listener given on the first call stays with it, and
        // listeners passed on later calls are not used.
        if (mUpdateUserInfoHelper == null) {
            mUpdateUserInfoHelper = new ActivityHttpHelper(dataListener, new IAnalysisJson() {
                @Override
                public Object getData(String ret) {
                    return HttpUtil.dataSwitch(ret,
                            new TypeToken<ResultWrapper<UserInfo>>() {
                            });
                }
            });
        }
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("UserID", LoginManager.getInstance().getUid() + "");
            params.put("UserInfo", LoginManager.getInstance().getPersonalInfo());
            params.put("NickName", nickName);
            // With no bitmap, no Img field is sent, so only the user ID, user data and nickname go
            // up.
            if (bm != null) {
                String bitmapString = convertIconToStringByQuality(bm);
                params.put("Img", bitmapString);
            }
            // The query string comes from BaseRequestInfo, while the fields above go in the POST
            // body.
            String url = "http://app.example/api/UpdateUserInfo?" + new BaseRequestInfo().toPrames();
            mUpdateUserInfoHelper.sendPostRequest(mContext, url, params, MyValues.getInstance().TIME_OUT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public ActivityHttpHelper getUpdateUserInfoHelper() {
        return mUpdateUserInfoHelper;
    }

    public String convertIconToStringByQuality(Bitmap bitmap) {
        // Passes 60 to BitmapUtil.getBitmapByte, then Base64-encodes the returned bytes with
        // DEFAULT flags, which wrap the output in lines.
        byte[] buffer = BitmapUtil.getBitmapByte(bitmap, 60);
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    public void loginOutAccount() {
        // Switches to the visitor view and menu locally, without sending any request.
        leftMenuView.visitorView();
        leftMenuView.setMenuData(mLeftMenuModel.setUnLoginMenuData());
    }
}
