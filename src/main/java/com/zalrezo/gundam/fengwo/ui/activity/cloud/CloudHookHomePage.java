/*
 * Shows one order's cloud-hook state as the view of CloudHookHomePagePresenter: the presenter
 * loads or creates the order and drives every label, button and panel through the view methods,
 * while clicks and EventBus events come back here and call into it. loadCloudHomeData picks how
 * the order is found from the intent extras and the presenter's current order id, and reruns on
 * retry, login, account change and the load helper's reload. HttpHelper wraps the load states.
 * curIndex holds the selected tab, and changeTab keeps it, the two panels and the tab highlights
 * in step.
 */
package com.zalrezo.gundam.fengwo.ui.activity.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.cloudhook.widget.YGJ3NoUseOrderPopup;
import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.fengwo.bean.CloudHookManageGameInfo;
import com.zalrezo.gundam.fengwo.bean.Notices;
import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwo.bean.respone.HookLogInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.presenter.cloud.CloudHookHomePagePresenter;
import com.zalrezo.gundam.fengwo.ui.inf.CloudHookHomePageView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudHomeSettingParentView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudHomeStateView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.ydl.YDLManager;
import com.zalrezo.gundam.model.HookInfo;
import com.zalrezo.gundam.tools.glide.GlideManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.view.dialog.CloudHomeBottomPop;
import com.zalrezo.gundam.view.index.IndexListView;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.gundam.wight.local.FwScriptLocalLoadHelper;
import com.zalrezo.util.ToastUtil;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The cloud-hook page of one order: its game, account, price and hook button, with two tabs, the
 * hook log and the script settings. Extras: "gameId" (an order id, -1 for the latest order, or a
 * game id when "ScriptID" is given, in which case an order of that script is created), "FROM",
 * "HookInfo" (a hook push naming the order), "ScriptID", "OnlyID", "OrderType". With no order the
 * "order expired" panel shows.
 */
public class CloudHookHomePage extends BaseLocalActionbarActivity implements CloudHookHomePageView, View.OnClickListener {

    private CloudHookHomePagePresenter presenter;
    private HttpHelper mHelper;

    /**
     * Where the page was opened from; only the push value changes what back does.
     */
    private int from;
    private long gameId;
    private long scriptId;
    private String onlyId;
    private String orderType;
    private HookInfo hookInfo;
    /**
     * 0 for the hook-log tab, 1 for the settings tab; starts at 0.
     */
    private int curIndex;

    private TextView titleTv, stopBtn, loginBtn, scriptTitleTv, accountTv, priceTv, sgbTv, countDownTv, tryTimeTv;
    private TextView accountSetBtn, tabState, tabSetting, noShotTv, backVideoBtn, shotBtn, hookBtn;
    private View loginTip, grayView;
    private ImageView headImg;
    private CheckBox agreeCheck;
    private CloudHomeStateView stateView;
    private ViewGroup settingLayout;
    private CloudHomeSettingParentView settingParentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page has its own title and back button, so the platform action bar is hidden when
        // there is one.
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        setContentView(R.layout.cloud_hook_home_page);
        // Registered here and unregistered in onDestroy, so events reach the page for its whole
        // life, also while paused.
        EventBus.getDefault().register(this);
        // Calls presenter.getOrderId(), so presenter must already be set when this runs.
        loadCloudHomeData();
    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void initDataBeforView() {
        Intent intent = getIntent();
        from = intent.getIntExtra("FROM", 0);
        // With no extra, -1 is used, which loadOrder receives when no other source of an order
        // applies.
        gameId = intent.getLongExtra("gameId", -1);
        // 0 when absent; only used when the ScriptID extra is present.
        scriptId = intent.getLongExtra("ScriptID", 0);
        onlyId = intent.getStringExtra("OnlyID");
        orderType = intent.getStringExtra("OrderType");
        // Set for a push; its orderId text names the order to load.
        hookInfo = intent.getParcelableExtra("HookInfo");
    }

    @Override
    public void initView() {
        titleTv = (TextView) findViewById(R.id.cloudHomeTitle);
        stopBtn = (TextView) findViewById(R.id.cloudHomeStopBtn);
        loginTip = findViewById(R.id.cloudHomeLoginTip);
        loginBtn = (TextView) findViewById(R.id.cloudHomeLoginBtn);
        headImg = (ImageView) findViewById(R.id.cloudHomeHeadImg);
        scriptTitleTv = (TextView) findViewById(R.id.cloudHomeScriptTitle);
        accountTv = (TextView) findViewById(R.id.cloudHomeAccount);
        priceTv = (TextView) findViewById(R.id.cloudHomePrice);
        sgbTv = (TextView) findViewById(R.id.cloudHomeSGB);
        countDownTv = (TextView) findViewById(R.id.cloudHomeCountDown);
        tryTimeTv = (TextView) findViewById(R.id.cloudHomeTryTime);
        agreeCheck = (CheckBox) findViewById(R.id.cloudHomeAgree);
        accountSetBtn = (TextView) findViewById(R.id.cloudHomeAccountSet);
        tabState = (TextView) findViewById(R.id.cloudHomeTabState);
        tabSetting = (TextView) findViewById(R.id.cloudHomeTabSetting);
        stateView = (CloudHomeStateView) findViewById(R.id.cloudHomeStateView);
        settingLayout = (ViewGroup) findViewById(R.id.cloudHomeSettingLayout);
        noShotTv = (TextView) findViewById(R.id.cloudHomeNoShot);
        grayView = findViewById(R.id.cloudHomeGray);
        backVideoBtn = (TextView) findViewById(R.id.cloudHomeBackVideo);
        shotBtn = (TextView) findViewById(R.id.cloudHomeShot);
        hookBtn = (TextView) findViewById(R.id.cloudHomeHookBtn);
        settingParentView = new CloudHomeSettingParentView(this);
        // Attaches the settings view at once so the settings tab has content before any order
        // loads.
        addViewOnSettingView();
    }

    @Override
    public void initData() {
        presenter = new CloudHookHomePagePresenter(this);
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCloudHomeData();
            }
        };
        FwScriptLocalLoadHelper loadHelper = new FwScriptLocalLoadHelper(this, findViewById(R.id.cloudHomeContent),
                null, new YGJ3NoUseOrderPopup(this), null, retry);
        // The page number from the helper is ignored; every reload fetches the whole page again.
        mHelper = new HttpHelper(loadHelper, new ILoadData() {
            @Override
            public void loadData(int page) {
                loadCloudHomeData();
            }
        });
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        accountSetBtn.setOnClickListener(this);
        hookBtn.setOnClickListener(this);
        // Also applies curIndex to the panels, so the hook-log tab shows first.
        initTabViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag on YDLManager is true only while this page is in the foreground.
        YDLManager.getInstance().isCurrentOrderIndexPage = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        YDLManager.getInstance().isCurrentOrderIndexPage = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // The tab ids are wired in initTabViews, the rest in initListener; all share this handler.
        switch (v.getId()) {
            case R.id.btn_back:
                exit();
                break;
            case R.id.cloudHomeLoginBtn:
                IntentUtil.hookToLoginChangeActivity(this);
                break;
            case R.id.cloudHomeAccountSet:
                showAccountSetup();
                break;
            case R.id.cloudHomeHookBtn:
                setHookBtnClick();
                break;
            case R.id.cloudHomeTabState:
                changeTab(0);
                break;
            case R.id.cloudHomeTabSetting:
                changeTab(1);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the same exit as the back button, including the return home after a push.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Opened from a hook push the page is alone in its task, so back goes home. */
    private void exit() {
        // Any other FROM value, including the default 0, only finishes the page.
        if (from == Constants.YGJ2_ORDER_DETAIL_FROM_PUSH) {
            IntentUtil.toGunDamMainActivity(this, IndexListView.class.getName());
        }
        finish();
    }

    private void showAccountSetup() {
        if (!LoginManager.getInstance().isLogin()) {
            IntentUtil.hookToLoginChangeActivity(this);
        } else if (presenter.getDetail() != null) {
            CloudHomeBottomPop.show(this, presenter.getOrderId(), presenter.getOrder().GameID, presenter.getDetail(), curIndex);
        }
    }

    // ---------------------------------------------------------------- events

    public void onEventMainThread(CloudHookEvent.ShowAccountInfo event) {
        loadCloudHomeData();
    }

    public void onEventMainThread(CloudHookEvent.UpdateHookLogForOrderId event) {
        // Only logs of the order on screen are reloaded.
        if (event.orderId == presenter.getOrderId()) {
            presenter.loadHookLogs();
        }
    }

    public void onEventMainThread(CloudHookEvent.UpdateHookLogEvent event) {
        // Reloads the logs on any such event.
        presenter.loadHookLogs();
    }

    public void onEventMainThread(CloudHookEvent.PushEvent event) {
        // The push carries the order id as text, so the page's id is turned into a string for the
        // comparison; a push without hook info is ignored.
        if (event.hookInfo != null && String.valueOf(presenter.getOrderId()).equals(event.hookInfo.orderId)) {
            presenter.loadHookLogs();
        }
    }

    /** Closing the account setup brings back the tab it was opened from. */
    public void onEventMainThread(CloudHookEvent.CloudHookScriptDialogShow event) {
        // Only the two valid tab indexes are applied.
        if (event.show && (event.curIndex == 0 || event.curIndex == 1)) {
            changeTab(event.curIndex);
        }
    }

    public void onEventMainThread(CloudHookEvent.HomePageEnableView event) {
        setShowGrayView(event.show);
    }

    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        // Only a successful login reloads; other login events are ignored.
        if (event.mType == LoginManager.EVENT_LOGIN_SUCCESS) {
            loadCloudHomeData();
        }
    }

    // ---------------------------------------------------------------- CloudHookHomePageView

    @Override
    public void loadCloudHomeData() {
        // The sources are tried in order: an order already loaded, the order named by a hook push,
        // a new order when ScriptID was passed, and lastly gameId. For example, a push with
        // orderId "123" loads order 123 on first open, and every later reload uses the presenter's
        // id whenever that is above 0.
        if (presenter.getOrderId() > 0) {
            presenter.loadOrder(presenter.getOrderId());
        } else if (hookInfo != null && hookInfo.orderId != null && hookInfo.orderId.matches("\\d+")) {
            presenter.loadOrder(Long.parseLong(hookInfo.orderId));
        } else if (getIntent().hasExtra("ScriptID")) {
            // hasExtra is checked rather than scriptId, so an explicit ScriptID of 0 still creates
            // an order.
            presenter.createOrder(gameId, scriptId, onlyId);
        } else {
            presenter.loadOrder(gameId);
        }
    }

    @Override
    public void onLoadStart() {
        mHelper.onLoadStart();
    }

    @Override
    public void onLoadSuccess() {
        mHelper.onLoadSuccess();
    }

    @Override
    public void onLoadFailed() {
        mHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mHelper.onLoadEmpty();
    }

    @Override
    public void isShowHeadLoginBtn(int isVisibility) {
        loginBtn.setVisibility(isVisibility);
    }

    @Override
    public void hookTitleClick(boolean isSelected, String type) {
        orderType = type;
        titleTv.setSelected(isSelected);
    }

    /** Without a game account the account setup opens first. */
    @Override
    public void setHookBtnClick() {
        CloudHookManageGameInfo order = presenter.getOrder();
        // Nothing happens until an order is loaded.
        if (order == null) {
            return;
        }
        if (order.UserGameInfo == null) {
            ToastUtil.showToast(BaseApplication.getInstance(), getString(R.string.cloud_no_account));
            showAccountSetup();
        } else {
            presenter.startHook();
        }
    }

    @Override
    public void setHookBtnText(String text) {
        hookBtn.setText(text);
    }

    @Override
    public void setHookBtnDisable() {
        hookBtn.setEnabled(false);
    }

    @Override
    public void setPrice(int price) {
        // Shows the number as plain text through the string overload.
        setPrice(String.valueOf(price));
    }

    @Override
    public void setPrice(String price) {
        // The price is placed into the cloud_price format string, so numbers and the free label
        // get the same surrounding text.
        priceTv.setText(getString(R.string.cloud_price, price));
    }

    @Override
    public void isShowNoUseView(boolean isShow) {
        // The no-order panel is the load helper's empty state; hiding it shows the content.
        if (isShow) {
            onLoadEmpty();
        } else {
            onLoadSuccess();
        }
    }

    @Override
    public void setCountDown(String countDown) {
        countDownTv.setText(countDown);
    }

    @Override
    public void setShotBtnEnable(boolean isEnable) {
        shotBtn.setEnabled(isEnable);
    }

    @Override
    public void setScriptInfo(SZScriptInfo info, String title, long price, boolean isFree) {
        titleTv.setText(title);
        // The script name is preferred, falling back to the title when there is no script info or
        // name.
        scriptTitleTv.setText(info != null && info.ScriptName != null ? info.ScriptName : title);
        // A free script shows the free label instead of the price.
        setPrice(isFree ? getString(R.string.cloud_free) : String.valueOf(price));
    }

    @Override
    public void setAccountAndChannel(String account, String channel) {
        accountTv.setText(getString(R.string.fw_ygj_game_hook_account, account, channel));
    }

    @Override
    public void setHeadImg(String headImg) {
        GlideManager.glide(this, this.headImg, headImg, R.drawable.fw_new_game_default);
    }

    @Override
    public void showLoginTipLayout() {
        loginTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoginTipLayout() {
        loginTip.setVisibility(View.GONE);
    }

    /** The "script dialog" is the settings tab. */
    @Override
    public void hideScriptDialog() {
        changeTab(0);
    }

    @Override
    public void showScriptDialog() {
        changeTab(1);
    }

    @Override
    public boolean isShowScriptDialog() {
        return curIndex == 1;
    }

    @Override
    public void setSGBNum(int totalSGbNum, int totalSGbPayNum) {
        // The total and paid coin counts fill the format in that order.
        sgbTv.setText(getString(R.string.cloud_sgb_num, totalSGbNum, totalSGbPayNum));
    }

    /** isLogin: whether the order has its game account. */
    @Override
    public void showLoginGameView(boolean isLogin) {
        accountSetBtn.setText(isLogin ? R.string.cloud_change_account : R.string.cloud_set_account);
        if (!isLogin) {
            // The account line is only overwritten here when there is no account; otherwise it
            // keeps what setAccountAndChannel put there.
            accountTv.setText(R.string.cloud_no_account);
        }
    }

    @Override
    public void setHookTryTime(boolean isShow, String text) {
        tryTimeTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The text is set even when hidden, so it is current when shown.
        tryTimeTv.setText(text);
    }

    @Override
    public void setAgreeCheck(boolean isCheck) {
        agreeCheck.setChecked(isCheck);
    }

    @Override
    public void setShowGrayView(boolean isShow) {
        grayView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addViewOnSettingView() {
        // A view can have only one parent and addView throws if it already has one, so the check
        // lets this be called repeatedly.
        if (settingParentView.getParent() == null) {
            settingLayout.addView(settingParentView);
        }
    }

    @Override
    public void removeViewOnSettingView() {
        settingLayout.removeView(settingParentView);
    }

    /** A fresh settings view for the order's script. */
    @Override
    public void refreshSettingView() {
        CloudHookManageGameInfo order = presenter.getOrder();
        // The view is reset before the script and settings are set on it; with no order it stays
        // reset. Expects getDetail to be non-null whenever getOrder is.
        settingParentView.refreshView();
        if (order != null) {
            settingParentView.setScriptInfo(presenter.getDetail().ScriptInfo, order.ScriptSettingInfo, presenter.getOrderId(), false);
        }
    }

    @Override
    public void showNoShotView(boolean isShow) {
        noShotTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnableView(boolean isEnable) {
        hookBtn.setEnabled(isEnable);
        accountSetBtn.setEnabled(isEnable);
    }

    @Override
    public void showBackVideoBtn(boolean isShow) {
        backVideoBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTopStopBtnShow(boolean isShow, boolean isLogin) {
        // The stop button shows only when both flags are true.
        stopBtn.setVisibility(isShow && isLogin ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNoticeMsgNum(Notices notices) {
        stateView.setNoticeMsgNum(notices);
    }

    @Override
    public void setHookLogs(List<HookLogInfo> logs) {
        stateView.setHookLogs(logs);
    }

    /** Price, coin balance and the agreement to pay with coins. */
    @Override
    public void pricePayView() {
        priceTv.setVisibility(View.VISIBLE);
        sgbTv.setVisibility(View.VISIBLE);
        // The agreement shows, so getAgreeSGBPay reflects whether it is ticked.
        agreeCheck.setVisibility(View.VISIBLE);
    }

    /** Coin balance only. */
    @Override
    public void pricePayAccountView() {
        // With the agreement hidden, getAgreeSGBPay returns 0 in this mode.
        priceTv.setVisibility(View.GONE);
        sgbTv.setVisibility(View.VISIBLE);
        agreeCheck.setVisibility(View.GONE);
    }

    @Override
    public void priceView() {
        priceTv.setVisibility(View.VISIBLE);
        // Price only, with no coin balance or agreement, so getAgreeSGBPay returns 0.
        sgbTv.setVisibility(View.GONE);
        agreeCheck.setVisibility(View.GONE);
    }

    @Override
    public void initPricePayAccountView() {
        // Resets the coin-payment state: the check is cleared as well as hidden, so a later
        // pricePayView starts unticked.
        sgbTv.setVisibility(View.GONE);
        agreeCheck.setVisibility(View.GONE);
        agreeCheck.setChecked(false);
    }

    @Override
    public int getAgreeSGBPay() {
        // A hidden box counts as no agreement even if ticked: visible and checked gives 1,
        // anything else 0.
        return agreeCheck.getVisibility() == View.VISIBLE && agreeCheck.isChecked() ? 1 : 0;
    }

    @Override
    public View getTitleView() {
        return titleTv;
    }

    /** 0 shows the hook log, 1 the script settings. */
    @Override
    public void changeTab(int index) {
        // The index is stored before the panels and highlights are set from it; any index other
        // than 0 or 1 hides both panels.
        curIndex = index;
        stateView.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        settingLayout.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        setTabState();
    }

    @Override
    public void setTabState() {
        tabState.setSelected(curIndex == 0);
        tabSetting.setSelected(curIndex == 1);
    }

    @Override
    public void setTabStateText(String tabStateText) {
        tabState.setText(tabStateText);
    }

    @Override
    public void initTabViews() {
        tabState.setOnClickListener(this);
        tabSetting.setOnClickListener(this);
        // Applies the stored index so panels and highlights match it from the start.
        changeTab(curIndex);
    }

    @Override
    public void setTabSetting() {
        changeTab(1);
    }

    @Override
    public void showOrHideTabSettingView(int isVisibility) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        tabSetting.setVisibility(isVisibility);
    }

    @Override
    public void showOrHideAgreeCheck(int isVisibility) {
        agreeCheck.setVisibility(isVisibility);
    }

    @Override
    public void showShotBtnEnabled(boolean isEnabled) {
        // Sets the button's visibility from the flag, not its enabled state.
        shotBtn.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getCurIndex() {
        return curIndex;
    }
}
