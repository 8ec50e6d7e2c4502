/*
 * Builds the home title bar, which holds an avatar area, a search icon, a code icon and a red dot.
 * The red dot's visibility follows the rule in redShow, and every event handler funnels into that
 * rule or part of it. The view registers with the default EventBus when attached and unregisters
 * when detached, so events reach it only while attached. Avatar taps open the host activity's left
 * menu, and the code icon goes to scanning or to login depending on login state.
 */
package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.tools.glide.GlideManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

public class AbIndexListView extends LinearLayout implements View.OnClickListener {
    private ImageView mSearchIv;

    private ImageView homeAvatar;

    private ImageView rcodeIv;

    private ImageView homeTitleRedIv;

    private RelativeLayout homeAvatarLayout;

    /**
     * Kept from the constructor because openSlidingMenu casts it to GunDamMainActivity, so avatar
     * taps need that activity as host.
     */
    private Context mContext;

    public AbIndexListView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public AbIndexListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public AbIndexListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children here, so every findViewById
        // below depends on this running first.
        LayoutInflater.from(mContext).inflate(R.layout.ab_index_list_layout, this);

        homeAvatar = (ImageView) findViewById(R.id.homeAvatar);
        homeTitleRedIv = (ImageView) findViewById(R.id.home_title_red_iv);
        rcodeIv = (ImageView) findViewById(R.id.home_title_rcode_iv);
        mSearchIv = (ImageView) findViewById(R.id.home_title_search_iv);
        homeAvatarLayout = (RelativeLayout) findViewById(R.id.home_title_root_layout);

        homeAvatarLayout.setOnClickListener(this);
        rcodeIv.setOnClickListener(this);
        mSearchIv.setOnClickListener(this);
        // Called directly because EventBus registration only happens in onAttachedToWindow; this
        // sets the red dot once before any event can arrive.
        onEventMainThread(new VipEvent.HomeTitleReceiveRedEvent());
    }

    /**
     * 状态同步
     */
    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        redShow();
    }

    /**
     * Reads the static RedPointEvent.mType, not a value on the event object. Type 1 can only show
     * the dot, never hide it; type 3 follows the message count; any other type leaves the dot as
     * it is.
     */
    public void onEventMainThread(VipEvent.RedPointEvent event) {
        // 主界面软件更新的小红点
        if (VipEvent.RedPointEvent.mType == 1) {
            // 显示软件更新
            if (SharepreferenceUtils.getSharedPreferencesToBoolean("new_update_ignore", true)) {
                homeTitleRedIv.setVisibility(View.VISIBLE);
            }
        } else if (VipEvent.RedPointEvent.mType == 3) {
            // 消息的小红点是否显示
            if (LoginManager.getInstance().getMsgNum().equals("0")) {
                homeTitleRedIv.setVisibility(View.GONE);
            } else {
                homeTitleRedIv.setVisibility(View.VISIBLE);
            }
        }
    }


    public void onEventMainThread(VipEvent.HomeTitleReceiveRedEvent event) {
        // The class-wide lock makes concurrent calls from all instances run redShow one at a time.
        synchronized (AbIndexListView.class) {
            redShow();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // mSearchIv was found by R.id.home_title_search_iv, so this matches the same way as the
        // constant checks below.
        if (viewId == mSearchIv.getId()) {//搜索
            IntentUtil.toSearchActivity(getContext());
        } else if (viewId == R.id.home_title_root_layout) {//头像
            openSlidingMenu();
        } else if (viewId == R.id.home_title_rcode_iv) {//二维码
            if (LoginManager.getInstance().isLoginV70()) {
                IntentUtil.toSweepCodeActivity(mContext);
            } else {
               IntentUtil.toLoginChangeActivity(mContext);
            }
        }
    }

    /**
     * 设置头像与右上角的小红点
     */
    public void setTitle() {
        // Loads the stored avatar path into homeAvatar with one of two drawables chosen by
        // isLogin(), then re-evaluates the red dot.
        GlideManager.glide(mContext, homeAvatar, LoginManager.getInstance().getHeadImgPath(), LoginManager.getInstance().isLogin() ? R.drawable.fw_nav_left_login_img : R.drawable.kaola_icon_nologin);
        redShow();
    }

    /**
     * A pending update wins: isNewVersion true and "new_update_ignore" true, which defaults to
     * true when unset. Otherwise the dot hides only when the message count string is exactly "0";
     * for example, isNewVersion false with a count of "3" shows the dot.
     */
    public void redShow() {
        if (GunDamMainActivity.isNewVersion && SharepreferenceUtils.getSharedPreferencesToBoolean("new_update_ignore", true)) {
            homeTitleRedIv.setVisibility(View.VISIBLE);
        } else if (LoginManager.getInstance().getMsgNum().equals("0")) {
            homeTitleRedIv.setVisibility(View.GONE);
        } else {
            homeTitleRedIv.setVisibility(View.VISIBLE);
        }
    }

    private void openSlidingMenu() {
        if (mContext != null) {
            ((GunDamMainActivity) mContext).openLeftMenu();
        }
    }

    /**
     * true switches the search and code icons to their white drawables, false back to the default
     * ones.
     */
    public void setTitleImage(boolean flag) {
        if (flag) {
            mSearchIv.setImageResource(R.drawable.fw_index_head_search_white);
            rcodeIv.setImageResource(R.drawable.fw_index_head_code_white);
        } else {
            mSearchIv.setImageResource(R.drawable.fw_index_head_search);
            rcodeIv.setImageResource(R.drawable.fw_index_head_code);
        }
    }

    public void setWhiteBackground() {

    }

    public void setBlackBackground() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Paired with the register call in onAttachedToWindow so the bus drops its reference to
        // this view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }
}
