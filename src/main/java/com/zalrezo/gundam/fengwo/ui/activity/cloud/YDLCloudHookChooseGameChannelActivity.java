/*
 * Shows the channel choice for a game. Launch extras and the logged-in user id fill one
 * YDLChannelsRequestInfo, which is logged as an analytics event and handed to the
 * YDLCloudHookChooseGameChannelView added to the layout. A new intent refills the same request
 * object and replaces the view.
 */
package com.zalrezo.gundam.fengwo.ui.activity.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.request.YDLChannelsRequestInfo;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.YDLCloudHookChooseGameChannelView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.view.ActionBarFactory;

/**
 * 渠道选择页面
 *
 */
public class YDLCloudHookChooseGameChannelActivity extends BaseLocalActionbarActivity {

    /**
     * One instance lives for the whole activity. Each new intent overwrites its fields, and every
     * view built here receives this same object.
     */
    private YDLChannelsRequestInfo mRequestInfo = new YDLChannelsRequestInfo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_ydl_cloud_hook_choose_game_channel_layout);
    }

    @Override
    public void initDataBeforView() {
        // Missing extras leave GameId at 1, ScriptID at 0 and OnlyID null.
        mRequestInfo.GameId = getIntent().getLongExtra("INTENT_KEY_GAME_ID", 1);
        mRequestInfo.ScriptID = getIntent().getLongExtra("ScriptID", 0);
        mRequestInfo.UserID = LoginManager.getInstance().getUid();
        mRequestInfo.OnlyID = getIntent().getStringExtra("OnlyID");
        CollectDataManager.getInstance().onEvent(this, "" + mRequestInfo.GameId, "渠道选择页", "1073");
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getResources().getString(R.string.fw_dj_channel), null);
    }

    @Override
    public void initView() {
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.aychcgcl_root_layout);
        rootLayout.addView(new YDLCloudHookChooseGameChannelView(this, mRequestInfo));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, initDataBeforView would reread the first launch's extras.
        // removeAllViews keeps only the newly built channel view.
        this.setIntent(intent);
        this.initDataBeforView();
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.aychcgcl_root_layout);
        rootLayout.removeAllViews();
        rootLayout.addView(new YDLCloudHookChooseGameChannelView(this, mRequestInfo));
    }
}
