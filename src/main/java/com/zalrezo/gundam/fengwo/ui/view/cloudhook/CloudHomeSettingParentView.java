/*
 * Hosts one CloudHomeSettingView inside cloudHookScriptParent and serves as its
 * ICloudHomeSettingParentView. The child calls back to switch two top views for the loading, empty
 * and finished states. setScriptInfo passes straight through to whichever child is current.
 */
package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwo.ui.inf.ICloudHomeSettingParentView;
import com.zalrezo.gundam.wight.base.ui.BaseView;

public class CloudHomeSettingParentView extends BaseView implements ICloudHomeSettingParentView {
    private CloudHomeSettingView settingView;
    LinearLayout baseView;

    public CloudHomeSettingParentView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.fw_ygj_script_detail_parent_view, this, true);
        baseView = (LinearLayout) findViewById(R.id.cloudHookScriptParent);
        settingView = new CloudHomeSettingView(getContext(), this);
        baseView.addView(settingView);
    }

    public void setScriptInfo(SZScriptInfo szScriptInfo, String scriptSettingInfo, long orderID, boolean onlyDown) {
        settingView.setScriptInfo(szScriptInfo, scriptSettingInfo, orderID, onlyDown);
    }

    /**
     * Replaces the child with a new instance that has no script info, so setScriptInfo must be
     * called again afterwards. The new child starts its own first load when it is attached.
     */
    public void refreshView() {
        settingView = null;
        settingView = new CloudHomeSettingView(getContext(), this);
        baseView.removeAllViews();
        baseView.addView(settingView);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * The three callbacks keep one of three states. Loading shows only topView, empty shows only
     * topView2, and done hides both.
     */
    @Override
    public void refreshViewDone() {
        findViewById(R.id.topView).setVisibility(View.GONE);
        findViewById(R.id.topView2).setVisibility(View.GONE);
    }

    @Override
    public void startRefreshView() {
        findViewById(R.id.topView).setVisibility(View.VISIBLE);
        findViewById(R.id.topView2).setVisibility(View.GONE);
    }

    @Override
    public void refreshViewEmpty() {
        findViewById(R.id.topView).setVisibility(View.GONE);
        findViewById(R.id.topView2).setVisibility(View.VISIBLE);
    }

}
