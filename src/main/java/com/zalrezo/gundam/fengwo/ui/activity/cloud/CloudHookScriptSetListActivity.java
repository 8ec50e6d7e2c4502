/*
 * Shows the script list for one game by adding a CloudHookScriptSetListView built from the GameId
 * and HookType extras. When a new intent reaches the existing instance, that view is rebuilt.
 */
package com.zalrezo.gundam.fengwo.ui.activity.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudHookScriptSetListView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.view.ActionBarFactory;

/**
 * 对应的脚本设置
 *
 */
public class CloudHookScriptSetListActivity extends BaseLocalActionbarActivity {

    private long GameId;

    private String HookType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.fw_ygj_scriptlist_new);

    }

    @Override
    public void initDataBeforView() {
        // GameId falls back to 0 and HookType to null when the extras are missing.
        GameId = getIntent().getLongExtra("GameId", 0);
        HookType = getIntent().getStringExtra("HookType");
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, "脚本列表", null);

    }

    @Override
    public void initView() {
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.fwysn_root_layout);
        rootLayout.addView(new CloudHookScriptSetListView(this, GameId, HookType));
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
        // Replacing the stored intent makes initDataBeforView read the new extras instead of those
        // from the first launch. Clearing the layout keeps a single list view rather than stacking
        // a second one.
        this.setIntent(intent);
        this.initDataBeforView();
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.fwysn_root_layout);
        rootLayout.removeAllViews();
        rootLayout.addView(new CloudHookScriptSetListView(this, GameId, HookType));
    }
}
