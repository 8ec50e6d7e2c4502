/*
 * Drives the app's left side menu: a header with the user's avatar, name, VIP badge and counters,
 * a list of menu rows, a logout button and a coin top-up button. The fragment acts as the view
 * half of a presenter pair: clicks and list taps are passed to LeftMenuPresenter, and the
 * presenter pushes data back through setInfo, setMenuData, visitorView and the navigation methods.
 * Avatar and nickname edits go through the shared mCallBack, then loadUpdateData, then updateInfo,
 * which writes the result into mInfo and LoginManager. mContext is set in onAttach and used by
 * nearly every method, so they assume the fragment is attached.
 */
package com.zalrezo.gundam.fengwo.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.adapter.SideMenuAdapter;
import com.zalrezo.gundam.fengwo.bean.SideMenuItem;
import com.zalrezo.gundam.fengwo.presenter.LeftMenuPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.ILeftMenuView;
import com.zalrezo.gundam.inf.IUpdateUserCallBack;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.PopupWindowManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.tools.glide.GlideManager;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.version.VersionManager;
import com.zalrezo.gundam.view.DialogFatory;
import com.zalrezo.gundam.view.dialog.ChooseImagePop;
import com.zalrezo.gundam.view.dialog.WaitPopView;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.ScreenUtil;
import com.zalrezo.util.SharepreferenceUtil;
import com.zalrezo.util.StringUtil;
import com.zalrezo.util.ToastUtil;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.receiver.BroadcastReceiver;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * The presenter's registration is tied to onActivityCreated and onDestroy. The VIP broadcast
 * receiver is tied to initListener and onDetach.
 */
public class LeftMenuFragment extends Fragment implements View.OnClickListener, ILeftMenuView, AdapterView.OnItemClickListener {

    /**
     * 荣誉值
     */
    private TextView mSideFMNum;
    /*
     * 头像
     */
    private ImageView sideAvatar;
    /**
     * 用户名
     */
    private TextView sideName;
    /**
     * 帖子数
     */
    private TextView sidePost;
    /**
     * 粉丝数
     */
    private TextView sideFans;
    /**
     * 关注数
     */
    private TextView sideWatch;

    private View sidePostL;
    private View sideWatchL;

    private View sideFansL;

    private ImageView slideNameVipIv;
    /**
     * 退出登录按钮
     **/
    private View mExitApp;

    private ListView sideMenuList;

    /**
     * Holds the user shown in the header. visitorView seeds it with an empty UserInfo, so it is
     * non-null once initView has run; setInfo replaces it, and updateInfo edits it in place.
     */
    private UserInfo mInfo;

    /**
     * 更新用户信息的helper
     */
    private ActivityHttpHelper mUpdateUserInfoHelper;
    /**
     * Created in onCreateView, so any method that calls into it assumes the view has been created.
     */
    private LeftMenuPresenter mLeftMenuPresenter;
    private SideMenuAdapter mAdapter;
    /**
     * Set in onAttach and never cleared, so it still refers to the old activity after onDetach.
     */
    private Activity mContext;
    /**
     * VIP 支付结果广播
     */
    private BroadcastReceiver vipPayResultReceiver;
    /**
     * 赶集豆
     */
    private TextView sideSgCoinNum;
    /**
     * 充值赶集豆按钮
     */
    private TextView sidePaySgCoinBtn;
    /**
     * 社交模块
     */
    private View sideSocialPartL;
    /**
     * 赶集豆部分
     */
    private View sideSgCoinContainer;

    /**
     * Shared by the avatar chooser and the rename dialog. Each path uploads name and avatar
     * together, so a changed picture is sent with the current name, and a changed name is sent
     * with no bitmap.
     */
    private IUpdateUserCallBack mCallBack = new IUpdateUserCallBack() {

        @Override
        public void updateUSer(String picPath) {
            try {
                // Decodes the picked file scaled to a 70dp square in pixels, so on a density of 2
                // both bounds are 140px.
                Bitmap bm = Util.optionsBitmap(mContext, picPath, ScreenUtil.dip2px(mContext, 70), ScreenUtil.dip2px(mContext, 70));
                if (bm == null) {
                    // When the file can't be decoded, the logged-out placeholder is used instead,
                    // so the upload still gets a bitmap.
                    bm = BitmapFactory.decodeResource(getResources(), R.drawable.fw_nav_left_nologin_img);
                }
                sideAvatar.setImageBitmap(bm);
                // The name comes from what the header currently displays, trimmed, not from mInfo.
                loadUpdateData(sideName.getText().toString().trim(), bm);
            } catch (Exception e) {
                // Any failure while decoding or uploading is only printed; the avatar and the
                // request are left as they were when it was thrown.
                e.printStackTrace();
            }
        }

        @Override
        public void updateUSer(int resId) {
            // Same flow as the file path but for a bundled drawable, and without a try block, so
            // exceptions here reach the caller.
            Bitmap bm = Util.optionsBitmap(mContext, resId, ScreenUtil.dip2px(mContext, 70), ScreenUtil.dip2px(mContext, 70));
            if (bm == null) {
                bm = BitmapFactory.decodeResource(getResources(), R.drawable.fw_nav_left_nologin_img);
            }
            sideAvatar.setImageBitmap(bm);
            loadUpdateData(sideName.getText().toString().trim(), bm);
        }

        @Override
        public void updateName(String name) {
            // The request starts before the wait popup is shown; the popup's cancel stops it
            // through the presenter's helper.
            loadUpdateData(name, null);
            mUpdateUserInfoHelper = mLeftMenuPresenter.getUpdateUserInfoHelper();
            PopupWindowManager.getInstance().getWaitPopForCenter(mContext, getResources().getString(R.string.user_update_wait), new WaitPopView.IWaitPopCallBack() {

                @Override
                public void waitPopCallBack() {
                    if (mUpdateUserInfoHelper != null) {
                        mUpdateUserInfoHelper.stopRequest();
                    }
                }
            });
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.fw_new_left_nav, container, false);
        mLeftMenuPresenter = new LeftMenuPresenter(this);
        // The presenter receives the root view and calls back into this fragment's view-setup
        // methods. initView must run before initListener, since initListener uses the views that
        // initView looks up.
        mLeftMenuPresenter.initViewAndListener(view);
        mLeftMenuPresenter.bindActivity(getActivity());
        return view;
    }

    @Override
    public void initView(View view) {
        // Every header and list view is looked up here. All later methods use these fields without
        // null checks.
        sideAvatar = (ImageView) view.findViewById(R.id.sideAvatar);
        sideName = (TextView) view.findViewById(R.id.sideName);
        sidePost = (TextView) view.findViewById(R.id.sidePost);
        sideFans = (TextView) view.findViewById(R.id.sideFans);
        sideWatch = (TextView) view.findViewById(R.id.sideWatch);
        slideNameVipIv = (ImageView) view.findViewById(R.id.side_name_vip_iv);
        sidePostL = view.findViewById(R.id.sidePostL);
        sideFansL = view.findViewById(R.id.sideFansL);
        sideWatchL = view.findViewById(R.id.sideWatchL);
        sideSocialPartL = view.findViewById(R.id.sideSocialPartL);
        sideMenuList = (ListView) view.findViewById(R.id.sideMenuList);


        mSideFMNum = (TextView) view.findViewById(R.id.sideFMNum);
        mExitApp = view.findViewById(R.id.exitApp);

        sideSgCoinNum = (TextView) view.findViewById(R.id.sideSgCoinNum);

        sidePaySgCoinBtn = (TextView) view.findViewById(R.id.sidePaySgCoinBtn);
        sideSgCoinContainer = view.findViewById(R.id.sideAccountCoinContainer);

        //初始化退出登录按钮
        mExitApp.setVisibility(LoginManager.getInstance().isLoginV70() ? View.VISIBLE : View.INVISIBLE);
        // Runs last because it needs the social and coin containers found above. It also gives
        // mInfo its first non-null value.
        visitorView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept as an Activity rather than a Context, because closeSlidingMenu casts it to the main
        // activity.
        this.mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {
        sideAvatar.setOnClickListener(this);
        sideName.setOnClickListener(this);
        sidePostL.setOnClickListener(this);
        sideFansL.setOnClickListener(this);
        sideWatchL.setOnClickListener(this);

        sidePaySgCoinBtn.setOnClickListener(this);

        mExitApp.setOnClickListener(this);

        // The adapter only exists from this point, which is why setMenuData checks it for null.
        mAdapter = new SideMenuAdapter(mContext.getLayoutInflater());
        sideMenuList.setAdapter(mAdapter);
        sideMenuList.setOnItemClickListener(this);
        // Any VIP payment result broadcast makes the presenter fetch the user again, so the badge
        // and counters refresh.
        vipPayResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mLeftMenuPresenter.sendGetRequest();
            }
        };
        // Registered against mContext with this action string. The sender must use the identical
        // string, and the registration is released in onDetach.
        vipPayResultReceiver.registerReceiver(mContext, new IntentFilter("yxkl_action_vip_pay_result_receivier"));
    }

    /*
     * 点击事件的处理
     */
    @Override
    public void onClick(View view) {
        // Clicks that arrive while the fragment is detached are dropped, including the menu close
        // below.
        if (mContext != null) {
            switch (view.getId()) {
                case R.id.sideAvatar:
                    // A tap on the avatar opens the account switch flow when logged out, and the
                    // picture chooser when logged in.
                    if (!LoginManager.getInstance().isLogin()) {
                        mLeftMenuPresenter.loginChangeEvent();
                    } else {
                        mLeftMenuPresenter.userPicEvent();
                    }
                    break;
                case R.id.sideName:
                    // A tap on the name does something only when logged out. Logged-in users have
                    // no action here, though the menu still closes.
                    if (!LoginManager.getInstance().isLogin()) {
                        mLeftMenuPresenter.loginChangeEvent();
                    }
                    break;
                case R.id.sidePaySgCoinBtn:
                    mLeftMenuPresenter.payEvent();
                    break;
                case R.id.sidePostL:
                    mLeftMenuPresenter.releaseEvent();
                    break;
                case R.id.sideFansL:
                    mLeftMenuPresenter.fansEvent();
                    break;
                case R.id.sideWatchL:
                    mLeftMenuPresenter.attentionEvent();
                    break;
                case R.id.exitApp:  //退出登录
                    exitApp();
                    break;
                default:
                    break;
            }
            // Runs after every handled id and also after unknown ids, so any header tap closes the
            // drawer.
            mLeftMenuPresenter.closeLeftMenu();
        }
    }

    private void exitApp() {
        // Uses the V70 login check, the same one that controls the button's visibility, so a
        // hidden button can't log out.
        if (LoginManager.getInstance().isLoginV70()) {
            UMManager.getInstance().onEvent(mContext, "我的页面内的设置退出当前账号");
            LoginManager.getInstance().exitLogin(mContext);
            // Local logout runs first, and then the presenter is told so it can reset the menu.
            mLeftMenuPresenter.loginOutAccount();
        }
    }

    @Override
    public void toSettingActivity() {
        // When the version-check flag is false this does nothing, with no popup and no feedback.
        if (VersionManager.isCanCheckVersion) {
            UMManager.getInstance().onEvent(mContext, "设置页面的检查更新");
            // The wait popup has no cancel callback here, so cancelling it doesn't stop the
            // version check.
            PopupWindowManager.getInstance().getWaitPopForCenter(mContext, StringUtil.StrForResId(mContext, R.string.check_version_checking), null);
            VersionManager.getInstance(mContext).checkUpdate(true, false);
        }
    }

    @Override
    public void toHelpCenterActivity() {
        IntentUtil.toHelpCenterActivity(mContext);
    }

    @Override
    public void toLoginPhoneActivity() {
        UMManager.getInstance().onEvent(mContext, "登陆");
        IntentUtil.toLoginPhoneActivity(mContext, 1);
    }

    @Override
    public void toReleaseActivity() {//我的帖子
    }

    @Override
    public void toFansActivity() {
    }

    @Override
    public void toAttentionListActivity() {
    }

    @Override
    public void toMyMessageActivity() {//我的消息
        UMManager.getInstance().onEvent(mContext, "我的页面内的消息");
        // Clears the stored unread count before the message screen opens.
        SharepreferenceUtils.setSharedPreferencesToString("MsgNum", 0 + "");
        // Zero means no notification id was recorded. Only a non-zero id is saved as the highest
        // message id seen.
        if (MyValues.msg_notification_id != 0) {//存入sp
            SharepreferenceUtil.putSharePreInt(BaseApplication.getInstance(),
                    "share_config_file", "share_config_msg_max_id", MyValues.msg_notification_id);
        }
        IntentUtil.toYGJNoticeMsgActivity(mContext);
        // Posts a red-point event with type 2 so badge subscribers can clear their dot.
        EventBus.getDefault().post(new VipEvent.RedPointEvent(2));
    }

    @Override
    public void showUserPicDialog() {
        UMManager.getInstance().onEvent(mContext, "我的页面内的头像");
        // Both branches of mCallBack can be reached from the chooser, by a file path or by a
        // drawable id.
        ChooseImagePop.show(mContext, mCallBack);
    }

    @Override
    public void toMakedActivity() {//我制作的脚本
        // Passes the stored notice count from mInfo. mInfo is non-null after initView, but it may
        // still be the empty visitor placeholder.
        IntentUtil.toMakedActivity(mContext, mInfo.getGameNoticeNum());
    }

    @Override
    public void toLoginRegisterActivity() {
        UMManager.getInstance().onEvent(mContext, "注册");
        IntentUtil.toLoginRegisterActivity(mContext, 1);
    }

    @Override
    public void toLoginChangeActivity() {
        // Reports a tracking event under code 1040 before switching accounts. toPayVipView uses
        // code 1034 the same way.
        CollectDataManager.getInstance().onEvent(mContext, "-1", "-1", "1040");
        IntentUtil.toLoginChangeActivity(mContext);
    }

    @Override
    public void skipToMainAcitivityTab4View() {
    }

    /**
     * A null result is ignored. When getIsExistNickName is 0, the name was rejected as a
     * duplicate: the rename dialog opens again with the same callback, and nothing is saved.
     */
    private void updateInfo(UserInfo info) {
        if (info != null) {
            if (info.getIsExistNickName() == 0) {
                DialogFatory.getInstance().getUserUpdateNameDialog(mContext, mCallBack).show();
                ToastUtil.showMidToast(mContext, mContext.getString(R.string.user_update_duplica_name));
            } else {
                // 先设置提前设置一份值
                mInfo.setHeadImgPath(info.getHeadImgPath());
                // Only the head image, nickname and personal info are copied into mInfo; the
                // counters keep their old values.
                mInfo.setNickName(info.getNickName());
                mInfo.setPersonalInfo(info.getPersonalInfo());

                // The header shows getUserName from the reply, while LoginManager below gets the
                // nickname from mInfo.
                sideName.setText(info.getUserName());

                // Pushes the new name and picture to the login store, keyed by the user id already
                // held in mInfo.
                LoginManager.getInstance().updateUserInfo(mContext, mInfo.getNickName(), mInfo.getUserID(), mInfo.getHeadImgPath());

                //更新用户的信息和等级标志
                EventBus.getDefault().post(new VipEvent.LoginStatueEvent(null, LoginManager.EVENT_INFO_UPDATE));
                ToastUtil.showMidToast(mContext, mContext.getString(R.string.user_update_success));
            }
        }
    }

    private void loadUpdateData(String name, Bitmap bm) {
        // The presenter sends the request. The listener handles the reply on its behalf, and both
        // outcomes close the wait popup.
        mLeftMenuPresenter.loadUpdateData(name, bm, new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object result) {
                try {
                    @SuppressWarnings("unchecked")
                    ResultWrapper<UserInfo> info = (ResultWrapper<UserInfo>) result;
                    // Only code 1 counts as success. Any other code shows the server's message and
                    // leaves mInfo unchanged.
                    if (info.getCode() != 1) {
                        ToastUtil.showMidToast(mContext, info.getMsg());
                        return;
                    }
                    updateInfo(info.getData());
                } catch (Exception e) {
                } finally {
                    // The finally block also runs after the early return and after a failed cast,
                    // so the popup always closes on a success callback.
                    PopupWindowManager.getInstance().dismiss();
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                error.printStackTrace();
                // On a network error there is no toast, only a stack trace, and the popup closes.
                PopupWindowManager.getInstance().dismiss();

            }
        });
    }

    @Override
    public void setMenuData(ArrayList<SideMenuItem> menuList) {
        // Menu data delivered before initListener has built the adapter is dropped, not queued.
        if (mAdapter != null) {
            mAdapter.setData(menuList);
        }
    }

    @Override
    public void visitorView() {
        // Resets the header to the logged-out state by hiding both optional sections, restoring
        // the placeholder avatar and rendering an empty UserInfo.
        sideSocialPartL.setVisibility(View.GONE);//隐藏社区
        sideSgCoinContainer.setVisibility(View.GONE);
        sideAvatar.setImageResource(R.drawable.fw_nav_left_nologin_img);
        // setInfo with an empty UserInfo fills the counters from its default values and resets the
        // badge according to the login state.
        setInfo(new UserInfo());
    }


    @Override
    public void noVisitorView() {
        // Shows the coin section for logged-in users. The social block stays hidden in both
        // states.
        sideSgCoinContainer.setVisibility(View.VISIBLE);
        sideSocialPartL.setVisibility(View.GONE);
    }

    @Override
    public void setInfo(final UserInfo info) {
        // info and mInfo are the same object from here on, so the reads below that go through
        // mInfo give the same values.
        mInfo = info;
        // Stores the unread count as text, so a count of 5 is saved as "5".
        SharepreferenceUtils.setSharedPreferencesToString("MsgNum", info.getMsgNum() + "");
        // The placeholder is chosen with isLogin, while the name, badge and logout button below
        // use isLoginV70.
        GlideManager.glide(mContext, this.sideAvatar, info.getHeadImgPath(), LoginManager.getInstance().isLogin() ?
                R.drawable.fw_nav_left_login_img :
                R.drawable.fw_nav_left_nologin_img);

        this.sideName.setText(info.getUserName());
        sidePost.setText(String.valueOf(info.getReleaseTwitterCount()));//社区 帖子
        sideFans.setText(String.valueOf(info.getFansCount()));//社区 粉丝
        sideWatch.setText(String.valueOf(mInfo.getAttentionCount()));
        mSideFMNum.setText(String.valueOf(mInfo.getHoney()));//荣誉值
        sideSgCoinNum.setText(String.valueOf(mInfo.getSGCoin()));//赶集豆
        //判断用户的VIP 类型
        boolean isSuperVIP = false;
        // Only an expiry string exactly equal to this literal counts as the permanent tier. An
        // empty, null or any other value gives isSuperVIP false.
        if (TextUtils.isEmpty(info.getVIPExpireTime()) || !TextUtils.equals(info.getVIPExpireTime(), "9999-12-31")) {
            isSuperVIP = false;
        } else {
            isSuperVIP = true;
        }
        // When not logged in under the V70 check, the name is replaced with the logged-out text
        // and the badge is cleared with resource 0, whatever info contains.
        if (!LoginManager.getInstance().isLoginV70()) {
            sideName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            sideName.setText(R.string.fw_nav_left_nologin_text);
            slideNameVipIv.setImageResource(0);
        } else {
            // Either flag is enough. For example, getIsVip 0 with getVIPType 2 still shows a VIP
            // badge, and it is the permanent one only if the expiry matched above.
            if (info.getIsVip() == 1 || info.getVIPType() == 2) {//VIP
                if (!isSuperVIP) {
                    slideNameVipIv.setImageResource(R.drawable.fw_vip_ico_member);
                } else {//    SVIP
                    slideNameVipIv.setImageResource(R.drawable.vip_ico_member_forever);
                }
            } else {
                slideNameVipIv.setImageResource(R.drawable.fw_not_vip_ico_member);
            }
        }
        // INVISIBLE rather than GONE, so the button keeps its space and the layout doesn't shift
        // between states.
        mExitApp.setVisibility(LoginManager.getInstance().isLoginV70() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void closeSlidingMenu() {
        // The host must be GunDamMainActivity, or the cast throws ClassCastException.
        // setSlidingMenuOpenListener makes the same cast without the null check.
        if (mContext != null) {
            ((GunDamMainActivity) mContext).closeSlidingMenu();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter's saved values are merged into outState before super saves the fragment's
        // own state.
        outState.putAll(mLeftMenuPresenter.onSaveInstance());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restore runs before register, so state from the previous instance is in place before the
        // presenter starts receiving events. savedInstanceState is null on first creation.
        mLeftMenuPresenter.onRestoreInstanceState(savedInstanceState);
        mLeftMenuPresenter.register();
    }


    @Override
    public void setSlidingMenuOpenListener(DrawerLayout.DrawerListener listener) {
        ((GunDamMainActivity) mContext).setSlidingMenuOpenListener(listener);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the adapter's row id, not the position, so the presenter's item handling depends
        // on the ids SideMenuAdapter returns.
        mLeftMenuPresenter.onItemClick(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances register in onActivityCreated.
        mLeftMenuPresenter.unregister();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The receiver is only created in initListener, so it is null when the view was never set
        // up.
        if (vipPayResultReceiver != null) {
            vipPayResultReceiver.unregisterReceiver();
        }
    }


    @Override
    public void toHookListActivity() {

    }

    @Override
    public void toPayVipView() {
        CollectDataManager.getInstance().onEvent(mContext, "-1", "-1", "1034");
        // Opens the VIP pay screen titled with the account pay string, with 2 as its mode
        // argument.
        IntentUtil.toVipHomeResultPayActivity(mContext, getString(R.string.account_pay_title), 2);
    }

    @Override
    public void toMyOrderActivity() {
        IntentUtil.toMyOrderActivity(mContext);
    }
}
