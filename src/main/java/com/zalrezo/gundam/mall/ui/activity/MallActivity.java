/*
 * Shows the free-card offer. After login it asks MallPresenter whether the card was already
 * claimed, then switches between two panels: one for claiming, one showing the card's hook time
 * and end time. The presenter is created and subscribed to EventBus in initDataBeforView and
 * unsubscribed in onDestroy. The claim and bind-phone buttons go through login first, and a flag
 * records which one started it so the presenter can resume a claim after login. HttpHelper wraps
 * the container to show loading, failed and loaded states.
 */
package com.zalrezo.gundam.mall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.FreeCardInfo;
import com.zalrezo.gundam.fengwo.ui.inf.ICloudHookWebView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.mall.presenter.MallPresenter;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.UserNameRegInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.wight.local.FwScriptLocalLoadHelper;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

public class MallActivity extends BaseLocalActionbarActivity implements ICloudHookWebView, View.OnClickListener {


    private LinearLayout container;

    private HttpHelper mHttpHelper;

    private MallPresenter mPresenter;

    private String url;




    private LinearLayout getFreeView;
    private LinearLayout startFreeView;

    private ImageView backBtn;

    private TextView getFreeNow;

    private TextView freeContent;
    private TextView freeTime;

    private TextView startFreeNow;

    private TextView bindPhoneBtn;
    /**
     * Set true by the claim button and false by the bind-phone button. The presenter reads it
     * after a login event to decide whether to send the claim request automatically.
     */
    private boolean isClickGetCardBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void initDataBeforView() {
        mPresenter = new MallPresenter(this,this);
        mPresenter.register();
        // Only a logged-in user is checked; otherwise no check request is sent here.
        if (LoginManager.getInstance().isLoginV70()) {
            mPresenter.checkIsGetFreeCard();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering login events to a presenter whose activity
        // is gone.
        mPresenter.unregister();
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initView() {
        container = (LinearLayout) findViewById(R.id.container);
        getFreeView= (LinearLayout) findViewById(R.id.getFreeView);
        startFreeView= (LinearLayout) findViewById(R.id.startFreeView);
        backBtn= (ImageView) findViewById(R.id.backBtn);
        getFreeNow= (TextView) findViewById(R.id.getFreeNow);
        freeContent= (TextView) findViewById(R.id.freeContent);
        freeTime= (TextView) findViewById(R.id.freeTime);
        startFreeNow= (TextView) findViewById(R.id.startFreeNow);
        bindPhoneBtn= (TextView) findViewById(R.id.bindPhoneBtn);
    }

    @Override
    public void initData() {
        // mHttpHelper must exist before showErrorView, showLoadingView or showResultView is
        // called, since each of them uses it.
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(BaseApplication.getInstance(), container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }), new ILoadData() {
            @Override
            public void loadData(int pageIndex) {
            }
        });
    }

    @Override
    public void initListener() {
        backBtn.setOnClickListener(this);
        getFreeNow.setOnClickListener(this);
        startFreeNow.setOnClickListener(this);
        bindPhoneBtn.setOnClickListener(this);
    }

    @Override
    public void showErrorView() {
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void showLoadingView() {
        mHttpHelper.onLoadStart();
    }

    @Override
    public void showResultView(FreeCardInfo freeCardInfo) {
        // Marks the load successful, switches to the card panel, then fills in its text. With a
        // null card the panel still shows, but its text is not updated.
        mHttpHelper.onLoadSuccess();
        showStartFreeView();
        setFreeCardInfo(freeCardInfo);
    }

    private void setFreeCardInfo(FreeCardInfo freeCardInfo){
        if(freeCardInfo!=null){
            // HookTime and EndTime are inserted through String.format into string resources, so
            // each resource needs a matching format placeholder.
            freeContent.setText(String.format(getString(R.string.kaola_get_free_ten_hour), freeCardInfo.HookTime));
            freeTime.setText(String.format(getString(R.string.kaola_get_free_text_time), freeCardInfo.EndTime));
        }
    }

    @Override
    public void showGetFreeView() {
        // Each of the two show methods leaves exactly one panel visible.
        getFreeView.setVisibility(View.VISIBLE);
        startFreeView.setVisibility(View.GONE);
    }

    @Override
    public void showStartFreeView() {
        getFreeView.setVisibility(View.GONE);
        startFreeView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isClickGetCardBtn() {
        return isClickGetCardBtn;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backBtn:
                finish();
                break;
            case R.id.getFreeNow:
                isClickGetCardBtn = true;
                // Without login, the login screen opens; because the flag is now true, the
                // presenter's login-event handler later sends the claim.
                if (!LoginManager.getInstance().isLogin()) {
                    IntentUtil.hookToLoginChangeActivity(this);
                } else {
                    mPresenter.sendGetFreeCardRequest();
                }
                break;
            case R.id.startFreeNow:
                finish();
                break;
            case R.id.bindPhoneBtn:
                // Cleared so that a login started from this button does not trigger a claim.
                isClickGetCardBtn = false;
                if (!LoginManager.getInstance().isLogin()) {
                    IntentUtil.hookToLoginChangeActivity(this);
                } else {
                    // Builds the bind-phone request from the logged-in user's id and name, with
                    // from set to 1.
                    UserNameRegInfo userInfo = new UserNameRegInfo();
                    userInfo.UserID = LoginManager.getInstance().getUid();
                    userInfo.UserName = LoginManager.getInstance().getUserName();
                    userInfo.from = 1;
                    IntentUtil.toBindPhoneActivity(view.getContext(), userInfo);
                }
                break;
        }
    }
}
