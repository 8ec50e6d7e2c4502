/*
 * Hosts the game-picking screen for cloud hooking. The ChooseGameSource intent extra is read into
 * source, logged as an analytics event, and passed to the CloudHookChooseGameView that is added to
 * the layout. The same value later decides where back navigation goes: either this screen closes,
 * or the main activity opens.
 */
package com.zalrezo.gundam.fengwo.ui.activity.cloud;

import android.app.ActionBar;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudHookChooseGameView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.view.index.IndexListView;

public class CloudHookChooseGameActivity extends BaseLocalActionbarActivity implements View.OnClickListener {

    /**
     * Caller-supplied tag from the ChooseGameSource extra. It is null when the extra is absent,
     * and then the analytics label becomes the text null through string concatenation.
     */
    private String source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fw_ygj_index_layout);

        try {
            // Below API 19 the action bar is hidden. If there is no action bar, getActionBar
            // returns null, and the exception from hide is caught and only printed.
            if (Build.VERSION.SDK_INT < 19) {
                ActionBar actionBar = this.getActionBar();
                actionBar.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void initView() {
        LinearLayout view = (LinearLayout) findViewById(R.id.cloudHookChooseGameView);
        // Needs source already filled by initDataBeforView, otherwise the view receives null.
        CloudHookChooseGameView chooseGameView = new CloudHookChooseGameView(this,source);
        view.addView(chooseGameView);

    }

    @Override
    public void initDataBeforView() {
        source =  getIntent().getStringExtra("ChooseGameSource");
        CollectDataManager.getInstance().onEvent(this, "" + source, "限额游戏选择页", "1073");

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.feedback).setOnClickListener(this);
    }

    private void exit() {
        // Only the two listed sources simply close this screen. Any other source, including null,
        // opens the main activity with the IndexListView class name.
        if (UMManager.YGJ_EVENT_CHOOSE_GAME_WEB.equals(source) || UMManager.YGJ3_EVENT_CHOOSE_GAME_NOUSE_ORDER.equals(source)) {
            finish();
        } else {
            IntentUtil.toGunDamMainActivity(this, IndexListView.class.getName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exit();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                exit();
                break;
            case R.id.feedback:
                IntentUtil.toFeedbackActivity(v.getContext());
                break;
        }
    }

}
