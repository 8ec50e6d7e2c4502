/*
 * Shows the cloud-hook settings screen for one script and, on confirm, saves the UI config taken
 * from ScriptManager. Launch extras supply the script info, an optional web request object and a
 * game id. When the request object has a nonzero fromWhere, the config is uploaded through the
 * presenter and a JavaScript update event is posted before closing. Otherwise the screen just
 * closes. The presenter reports progress through the onLoad callbacks, which forward to the
 * HttpHelper built in initData, and an EventBus subscription lets a CloseRemind event hide the tip
 * header.
 */
package com.zalrezo.gundam.fengwo.ui.activity.cloud;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.AccountSetupExtraInfo;
import com.zalrezo.gundam.fengwo.bean.CloudHookScriptRequestInfo;
import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.event.Event;
import com.zalrezo.gundam.fengwo.presenter.cloud.CloudHookScriptSetPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.ICloudHookScriptSetActivity;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudHookScriptInfoView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.manager.ScriptManager;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.wight.local.FwScriptLocalLoadHelper;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

import de.greenrobot.event.EventBus;

/**
 * 云挂机脚本设置
 *
 */
public class CloudHookScriptSetDetailActivity extends BaseLocalActionbarActivity implements View.OnClickListener, ICloudHookScriptSetActivity {

    private SZScriptInfo info;

    private HttpHelper httpHelper;

    private CloudHookScriptSetPresenter presenter;

    private CloudHookScriptRequestInfo requestInfo;

    private TextView tvNext;

    private long gameId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().hide();
        this.setContentView(R.layout.fw_ygj_scriptlist_set);

    }

    @Override
    public void initDataBeforView() {
        this.presenter = new CloudHookScriptSetPresenter(this);
        this.info = (SZScriptInfo) getIntent().getParcelableExtra("cloudHookScriptDetailSet");
        this.requestInfo = (CloudHookScriptRequestInfo) getIntent().getSerializableExtra("cloudHookScriptDetailSetWeb");
        // Defaults to -1 when the launcher passed no gameId.
        this.gameId = getIntent().getLongExtra("gameId", -1);
    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void initView() {

        // The tip header shows while the stored cloudHookTipHint value is 0, which is also the
        // default when nothing has been stored. Any other value hides it.
        int haveShow = SharepreferenceUtils.getSharedPreferencesToInt("cloudHookTipHint", 0);
        if (haveShow == 0) {
            findViewById(R.id.cloudHookScriptSetHeader).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.cloudHookScriptSetHeader).setVisibility(View.GONE);
        }
        tvNext = (TextView) findViewById(R.id.go_to_ygj_info);
        LinearLayout baseView = (LinearLayout) findViewById(R.id.cloudHookScriptSetView);
        CloudHookScriptInfoView view = new CloudHookScriptInfoView(this, info, requestInfo);
        baseView.addView(view);

        // A nonzero fromWhere gives the button the keep-save label, otherwise the next label. The
        // same test picks the branch taken in onClick.
        if (requestInfo != null && requestInfo.fromWhere != 0) {
            tvNext.setText(getString(R.string.fw_ygj_keep_save));
        } else {
            tvNext.setText(getString(R.string.phone_next));
        }

    }

    public void onEventMainThread(CloudHookEvent.CloseRemind event) {
        findViewById(R.id.cloudHookScriptSetHeader).setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so onEventMainThread stops receiving
        // events once the activity is destroyed.
        EventBus.getDefault().register(this);

        // The click listener and loadData are empty, so this helper only switches the layout
        // between loading, failed, empty and success states. The onLoad callbacks below need it to
        // exist before they are called.
        httpHelper = new HttpHelper(new FwScriptLocalLoadHelper(getApplicationContext(), findViewById(R.id.cloudHookScriptSetParent), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        }), new ILoadData() {

            @Override
            public void loadData(final int page) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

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

    private void exit() {
        // Back closes the screen when there is no request object or fromWhere is 0 or 1. For any
        // other nonzero fromWhere the key is consumed and the screen stays open.
        if (requestInfo != null && requestInfo.fromWhere != 0) {
            if (requestInfo.fromWhere == 1) {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void initListener() {

        findViewById(R.id.btn_back).setOnClickListener(this);
        tvNext.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                exit();
                break;
            case R.id.go_to_ygj_info:
                String config = ScriptManager.getInstance().saveUIConfig();
                if (requestInfo != null && requestInfo.fromWhere != 0) {
                    requestInfo.ScriptSettingInfo = config;
                    // A null config is still written into requestInfo but skips the upload. The
                    // update event and finish happen either way.
                    if (config != null) {
                        presenter.upload(requestInfo);
                    }
                    // For OrderID 12, GameID 5, ScriptID 7 and OnlyID ab, the posted script is
                    // javascript:AndroidCallJs.UpdateOrder(12,5,7,'ab'). OnlyID is quoted as a
                    // string literal and the other three are left as bare values.
                    EventBus.getDefault()
                            .post(new Event.CloudHookUpdate(
                                    3,
                                    "javascript:AndroidCallJs.UpdateOrder(" + requestInfo.OrderID + ","
                                            + requestInfo.GameID + "," + requestInfo.ScriptID + "," + "'"
                                            + requestInfo.OnlyID + "'" + ")"));
                    finish();
                } else {
                    AccountSetupExtraInfo accountInfo = new AccountSetupExtraInfo();
                    accountInfo.GameID = gameId;
                    // Reads info directly, so this path needs the cloudHookScriptDetailSet extra
                    // to have been supplied.
                    accountInfo.OnlyID = info.OnlyID;
                    accountInfo.ScriptID = info.ScriptID;
                    accountInfo.ScriptSettingInfo = config;
                    accountInfo.OrderID = -1;
                    finish();
                }
                break;
        }
    }

    @Override
    public void onLoadStart() {
        httpHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        httpHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        httpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        httpHelper.onLoadSuccess();
    }

    @Override
    public void configScriptUI(String scriptSetting) {

    }

}
