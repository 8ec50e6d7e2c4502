/*
 * Shows a script's settings inside a CloudHomeSettingParentView. A presenter loads the data, and
 * an HttpHelper switches between loading, empty and content views. Each load outcome is relayed to
 * the parent view, and failure, empty and success are also posted as a HomePageEnableView event.
 * The first load runs on attach, after the presenter registers, and detaching unregisters it. When
 * the content is ready, refreshScriptView replaces this layout with it.
 */
package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.presenter.cloud.CloudHookHomeSettingPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.ICloudHomeSettingParentView;
import com.zalrezo.gundam.fengwo.ui.inf.ICloudHookScriptView;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.wight.local.FwScriptLocalLoadHelper;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

import de.greenrobot.event.EventBus;

public class CloudHomeSettingView extends RelativeLayout implements ICloudHookScriptView, View.OnClickListener {
    /**
     * Field initializers run before the constructor body, so parentView is still null when the
     * presenter is built.
     */
    private CloudHookHomeSettingPresenter mP = new CloudHookHomeSettingPresenter(this, getContext());

    private HttpHelper mHttpHelper;

    private ICloudHomeSettingParentView parentView;

    /**
     * This order is required. parentView must be set before initData, because getLoading calls it.
     * initView must run first so that initData can find conntent_ly in the inflated layout.
     */
    public CloudHomeSettingView(Context context, ICloudHomeSettingParentView parentView) {
        super(context);
        this.parentView = parentView;
        initView();
        initData();
    }

    public void setScriptInfo(SZScriptInfo info, String scriptSettingInfo, long orderID, boolean onlyDown) {
        mP.setScriptInfo(info, scriptSettingInfo, orderID, onlyDown);
    }


    public void initView() {
        // The layout is inflated without a root and added afterwards, so layout attributes on its
        // root element are not applied. The buttons, tip and top view are hidden for this embedded
        // use.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cloud_home_setting, null);
        view.findViewById(R.id.bottomButtons).setVisibility(View.GONE);
        view.findViewById(R.id.script_set_ly).findViewById(R.id.pop_tips_vip).setVisibility(View.GONE);
        view.findViewById(R.id.script_top_view).setVisibility(View.GONE);
        TextView textView = (TextView) view.findViewById(R.id.empty_script_tv_hint);
        textView.setText("辅助无需设置");
        addView(view);
    }

    public void initData() {
        // getLoading() also tells the parent that a load is coming: the first load starts when
        // this view is attached. Later starts and every outcome are passed on by onLoad*.
        FwScriptLocalLoadHelper scriptLoadHelper = new FwScriptLocalLoadHelper(getContext(), findViewById(R.id.conntent_ly), getLoading(), getLoadEmpty(), getLoadEmpty(), this);
        // The page number from HttpHelper is ignored; every call loads through mP.load.
        mHttpHelper = new HttpHelper(scriptLoadHelper, new ILoadData() {
            @Override
            public void loadData(int page) {
                mP.load();
            }
        });
    }

    @Override
    public void onLoadStart() {
        mHttpHelper.onLoadStart();
        parentView.startRefreshView();
    }

    @Override
    public void onLoadFailed() {
        // Failure and empty both leave the parent in its empty state and post the same event with
        // a different label.
        mHttpHelper.onLoadFailed();
        parentView.refreshViewEmpty();
        EventBus.getDefault().post(new CloudHookEvent.HomePageEnableView(false, "onLoadFailed"));
    }

    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
        parentView.refreshViewEmpty();
        EventBus.getDefault().post(new CloudHookEvent.HomePageEnableView(false, "onLoadEmpty"));
    }

    @Override
    public void onLoadSuccess() {
        // The parent's top views are left alone here; refreshScriptView hides them when the
        // content view arrives.
        mHttpHelper.onLoadSuccess();
        EventBus.getDefault().post(new CloudHookEvent.HomePageEnableView(false, "onLoadSuccess"));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mP.register();
        mHttpHelper.firstdata();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mP.unregister();
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new CloudHookEvent.CloudHookScriptReloadEvent());
    }

    /**
     * Each call builds a new view, so initData receives two separate instances.
     */
    private View getLoadEmpty() {
        return LoadstatueViewFactory.getLoadEmptyViewNewForScriptInfo(getContext(), findViewById(R.id.conntent_ly), this);
    }

    private View getLoading() {
        parentView.startRefreshView();
        return LoadstatueViewFactory.getLoadingViewNewForScriptInfo(getContext(), findViewById(R.id.conntent_ly));
    }


    /**
     * Replaces every child, including the inflated layout, with the given view. The parent then
     * hides both top views.
     */
    @Override
    public void refreshScriptView(View view) {
        removeAllViews();
        addView(view);
        parentView.refreshViewDone();
    }
}
