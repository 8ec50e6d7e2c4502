/*
 * Shows a script's info in a floating view, using the same loading flow as the settings view but
 * with no parent to notify. A presenter built from the script and request info loads the data, and
 * an HttpHelper switches the load-state views. refreshScriptView then replaces the whole layout
 * with the result. Loading starts on attach after the presenter registers, and detaching
 * unregisters it.
 */
package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.CloudHookScriptRequestInfo;
import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwo.presenter.cloud.CloudHookScriptInfoPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.ICloudHookScriptView;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.wight.base.ui.BaseView;
import com.zalrezo.gundam.wight.local.FwScriptLocalLoadHelper;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

public class CloudHookScriptInfoView extends BaseView implements ICloudHookScriptView, View.OnClickListener {

    private CloudHookScriptInfoPresenter mP;

    private HttpHelper mHttpHelper;

    public CloudHookScriptInfoView(Context context, SZScriptInfo scriptInfo, CloudHookScriptRequestInfo requestInfo) {
        super(context);
        // mP is assigned only after super(context) returns.
        mP = new CloudHookScriptInfoPresenter(this, scriptInfo, requestInfo);
    }

    @Override
    public void initView() {
        // The same pieces as in the settings view are hidden, and an empty script shows its own
        // hint text.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cloud_hook_float_script_info, null);
        view.findViewById(R.id.bottomButtons).setVisibility(View.GONE);
        view.findViewById(R.id.script_set_ly).findViewById(R.id.pop_tips_vip).setVisibility(View.GONE);
        view.findViewById(R.id.script_top_view).setVisibility(View.GONE);
        TextView textView = (TextView) view.findViewById(R.id.empty_script_tv_hint);
        textView.setText("辅助无需设置");
        addView(view);
    }

    @Override
    public void initData() {
        // The anonymous loader reads mP when a load runs, not when this helper is built.
        // getLoadEmpty is called twice, so each slot receives its own view.
        FwScriptLocalLoadHelper scriptLoadHelper = new FwScriptLocalLoadHelper(getContext(), findViewById(R.id.conntent_ly), getLoading(), getLoadEmpty(), getLoadEmpty(), this);
        mHttpHelper = new HttpHelper(scriptLoadHelper, new ILoadData() {
            @Override
            public void loadData(int page) {
                mP.load();
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Outcomes here only update the load-state views; nothing is posted and no parent is notified.
     */
    @Override
    public void onLoadStart() {
        mHttpHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mP.register();
        // Registering comes before firdata, so the presenter is registered before its first load
        // begins.
        mHttpHelper.firstdata();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mP.unregister();
    }

    @Override
    public void onClick(View v) {
        // The empty views take this view as their click listener, so a tap retries by calling
        // mP.load directly.
        mP.load();
    }

    private View getLoadEmpty() {
        return LoadstatueViewFactory.getLoadEmptyViewNewForScriptInfo(getContext(), findViewById(R.id.conntent_ly), this);
    }

    private View getLoading() {
        return LoadstatueViewFactory.getLoadingViewNewForScriptInfo(getContext(), findViewById(R.id.conntent_ly));
    }


    @Override
    public void refreshScriptView(View view) {
        // The inflated layout is removed as well, so conntent_ly and the load-state views it held
        // are no longer in this view.
        removeAllViews();
        addView(view);
    }
}
