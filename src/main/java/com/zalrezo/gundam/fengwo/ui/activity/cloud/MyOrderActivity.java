/*
 * Shows the user's orders in a two-page ViewPager whose pages are switched by two checked tabs.
 * The presenter loads order data on resume, new intent, click of the shared listener and delete
 * events. It reports progress through the onLoad callbacks that drive the HttpHelper, and hands
 * results to addViewPagerChild, which builds both pages on the first result and refreshes them
 * afterwards. mCurPos remembers the chosen page so each reload lands on the same tab. EventBus
 * events either open an order's web page or trigger a reload.
 */
package com.zalrezo.gundam.fengwo.ui.activity.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckedTextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.adapter.ViewPagerAdapter;
import com.zalrezo.gundam.fengwo.bean.CloudHookManageGameInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YDLOrderResultInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.presenter.cloud.YDLCloudOrderListPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IYDLCloudOrderListView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.YDLCloudOrderRecListView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.manager.ydl.YDLManager;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.wight.local.FwScriptLocalLoadHelper;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单页面
 *
 */
public class MyOrderActivity extends BaseLocalActionbarActivity implements View.OnClickListener, IYDLCloudOrderListView {

    private CheckedTextView xthMethodTv;
    private CheckedTextView xbyMethodTv;

    private View mBackBtn;
    private View mAddGame;
    private View mContainView;
    private View.OnClickListener mOnClickListener;

    private ViewPager listVp;
    private ViewPagerAdapter adapter;
    private List<View> views = new ArrayList<View>();
    /**
     * Index of the selected page, 0 or 1. Starting at 1 makes the first loaded result show the
     * second page.
     */
    private int mCurPos = 1;

    private HttpHelper mHelper;

    private YDLCloudOrderListPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        this.setContentView(R.layout.activity_my_order);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        mBackBtn = findViewById(R.id.btn_back);
        mAddGame = findViewById(R.id.addGame);
        xthMethodTv = (CheckedTextView) this.findViewById(R.id.vycoll_method_xth_tv);
        xbyMethodTv = (CheckedTextView) this.findViewById(R.id.vycoll_method_xby_tv);
        listVp = (ViewPager) findViewById(R.id.vycoll_viewpager);
    }

    private View getLoadEmpty() {
        return LoadstatueViewFactory.getNoOrderInfoView(this, mContainView, mOnClickListener);
    }


    @Override
    public void initData() {
        // Clears the order id held by YDLManager each time this screen initialises its data.
        YDLManager.getInstance().curOrderId = 0;
        mPresenter = new YDLCloudOrderListPresenter(this);

        // Passed both to the no-order view and to the load helper, and calls the presenter load
        // when clicked.
        mOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPresenter.load();
            }
        };
        // mContainView and mOnClickListener must be set before getLoadEmpty runs, since the empty
        // view is built from both.
        mContainView = findViewById(R.id.vycoll_root_layout);
        FwScriptLocalLoadHelper localLoadHelper = new FwScriptLocalLoadHelper(this, mContainView, null, getLoadEmpty(), null, mOnClickListener);
        mHelper = new HttpHelper(localLoadHelper, new ILoadData() {
            @Override
            public void loadData(int page) {
                mPresenter.load();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CLog.i("CLog", "MyOrderActivity onNewIntent()");
        reloadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        CLog.i("CLog", "MyOrderActivity onResume()");
        reloadData();
    }

    private void reloadData() {
        // The null check skips loading while the presenter has not yet been created in initData.
        if (mPresenter != null) {
            mPresenter.load();
        }
    }

    @Override
    public void initListener() {
        mBackBtn.setOnClickListener(this);
        mAddGame.setOnClickListener(this);

        xthMethodTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                xthMethodEvent();
            }
        });

        xbyMethodTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                xbyMethodEvent();
            }
        });

        listVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixel) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping keeps mCurPos and the tab checks in step with the visible page. Page 0
                // checks the first tab, and any other page checks the second.
                mCurPos = position;
                if (position == 0) {
                    xthMethodTv.setChecked(true);
                    xbyMethodTv.setChecked(false);
                } else {
                    xthMethodTv.setChecked(false);
                    xbyMethodTv.setChecked(true);
                }
            }
        });
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.addGame:
                // Passes the source constant for which the choose-game screen just finishes on
                // back instead of opening the main activity.
                IntentUtil.toCloudHookGameChooseActivity(v.getContext(), UMManager.YGJ_EVENT_CHOOSE_GAME_WEB);
                break;
        }

    }

    @Override
    public void onLoadStart() {
        mHelper.onLoadStart();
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
    public void onLoadSuccess() {
        mHelper.onLoadSuccess();
    }

    @Override
    public void addViewPagerChild(YDLOrderResultInfo orderInfo) {
        // Both pages are created only once, from the first result, with types 1 and 2 over the
        // same order data.
        if (views.isEmpty()) {
            views.add(new YDLCloudOrderRecListView(this, orderInfo, 1));
            views.add(new YDLCloudOrderRecListView(this, orderInfo, 2));
        }
        if (adapter == null) {
            adapter = new ViewPagerAdapter(views);
            listVp.setAdapter(adapter);
        } else {
            // Later results push the new data into both existing pages before the adapter is told
            // to refresh.
            if (views.size() == 2) {
                ((YDLCloudOrderRecListView) views.get(0)).notifyAdapterData(orderInfo);
                ((YDLCloudOrderRecListView) views.get(1)).notifyAdapterData(orderInfo);
            }
            adapter.notifyDataSetChanged();
        }
        // Re-applying the remembered page keeps the user's tab after each reload. A fresh screen
        // goes to page 1 because mCurPos starts at 1.
        if (mCurPos == 0) {
            xthMethodEvent();
        } else {
            xbyMethodEvent();
        }
    }

    private void xthMethodEvent() {
        mCurPos = 0;
        listVp.setCurrentItem(0, true);
        xthMethodTv.setChecked(true);
        xbyMethodTv.setChecked(false);


    }

    private void xbyMethodEvent() {
        mCurPos = 1;
        listVp.setCurrentItem(1, true);
        xthMethodTv.setChecked(false);
        xbyMethodTv.setChecked(true);

    }

    public void onEventMainThread(CloudHookEvent.SelectOrderEvent event) {
        CloudHookManageGameInfo gameInfo = event.gameInfo;
        // OrderID is a string parsed to a long, so a non-numeric value throws
        // NumberFormatException here. The web page opens with the order type and a fixed 1.
        IntentUtil.toCloudHookWebViewActivity(this, Long.parseLong(gameInfo.OrderID), gameInfo.OrderType, 1);
    }

    public void onEventMainThread(CloudHookEvent.DelOrderEvent event) {
        // Reloads through the same presenter-guarded path used by onResume and onNewIntent.
        reloadData();
    }


}
