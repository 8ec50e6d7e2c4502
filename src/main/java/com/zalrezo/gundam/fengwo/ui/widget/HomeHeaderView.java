/*
 * Builds the home page header by inflating one layout that holds an ad slideshow, a horizontal
 * shortcut strip, a HomeHeaderCrackGamesView, the new-player games section and a cloud entry view.
 * Every constructor inflates and wires the views first, then creates a HomeHeaderPresenter and
 * loads data, so the presenter exists once construction finishes. registerEvent and
 * unRegisterEvent pass through in the same order to the presenter and to three child views.
 * Callers reach the shortcut list, its adapter and the slogan position through the getters.
 */
package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.adapter.GetHomeShortcutsRecyclerAdapter;
import com.zalrezo.gundam.fengwo.bean.RecentOrderGameInfo;
import com.zalrezo.gundam.fengwo.presenter.HomeHeaderPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IHomeHeaderView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudHookEntryView;
import com.zalrezo.gundam.tools.cloudhook.CloudHookJumpManager;

import java.util.List;

public class HomeHeaderView extends LinearLayout implements IHomeHeaderView
{
    private HomePageAdView homePageAdView;
    private HomeHeaderCrackGamesView mCrackGamesLayout;//最近拆过的游戏
    private HomeHeaderLevelingView homeHeaderLevelingView;//收录新手订单游戏
    private RecyclerView getHomeShortcutsLayout;
    private View mSloganTV;

    private LinearLayout mViewHolder;

    private HomeHeaderPresenter mPresenter;

    // 云外挂入口
    private CloudHookEntryView cloudHookEntryView;

    public HomeHeaderView(Context context) {
        super(context);
        // initView runs before initData so the child views and the shortcut adapter exist before
        // the presenter is created and starts loading.
        initView();
        initData();
    }

    public HomeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData();
    }

    public HomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }

    private void initView()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.home_header_layout, this);
        mViewHolder = (LinearLayout) findViewById(R.id.loadViewHolder);
        getHomeShortcutsLayout = (RecyclerView) findViewById(R.id.hhl_gethomeshortcuts_layout);
        homePageAdView = (HomePageAdView) findViewById(R.id.slideshowView);
        mCrackGamesLayout = (HomeHeaderCrackGamesView) findViewById(R.id.hhl_crackgames_layout);
        homeHeaderLevelingView = (HomeHeaderLevelingView) findViewById(R.id.hhl_leveling_layout);

        // Horizontal orientation lays the shortcuts out as a single side-scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getHomeShortcutsLayout.setLayoutManager(linearLayoutManager);
        GetHomeShortcutsRecyclerAdapter adapter = new GetHomeShortcutsRecyclerAdapter(getContext());
        // The adapter is set only here; getGetHomeShortcutsRecyclerAdapter casts it back, so
        // swapping in another adapter type would make that cast throw ClassCastException.
        getHomeShortcutsLayout.setAdapter(adapter);

        cloudHookEntryView = (CloudHookEntryView) findViewById(R.id.hhl_cloudHookView);

        mSloganTV = findViewById(R.id.slogan);
    }

    private void initData()
    {
        mPresenter = new HomeHeaderPresenter(this);
        mPresenter.loadData();
    }

    public void registerEvent() {
        mPresenter.registerEvent();
        homePageAdView.registerEvent();
        mCrackGamesLayout.registerEvent();
        homeHeaderLevelingView.registerEvent();
        //云外挂
        cloudHookEntryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CloudHookJumpManager
                        .getInstance(getContext())
                        .jumpCloudHook(1, null, "YGJ_EVENT_ENTRY_HOME");
            }
        });
    }

    public void unRegisterEvent() {
        mPresenter.unRegisterEvent();
        homePageAdView.unRegisterEvent();
        mCrackGamesLayout.unRegisterEvent();
        homeHeaderLevelingView.unRegisterEvent();
    }

    public void loadGetHomeShortcutsData() {
        // Reloads through the same presenter call used during construction.
        mPresenter.loadData();
    }

    @Override
    public GetHomeShortcutsRecyclerAdapter getGetHomeShortcutsRecyclerAdapter() {
        // Returns the adapter installed in initView, cast back to its concrete type.
        return (GetHomeShortcutsRecyclerAdapter) getHomeShortcutsLayout.getAdapter();
    }

    public int getGetHomeShortcutsMarginTop() {
        // Returns the slogan view's top edge as a y coordinate in screen pixels, or 0 when the
        // layout has no slogan view; for example, a slogan drawn 300 px below the top of the
        // screen gives 300.
        if (null != mSloganTV)
        {
            final int[] position = new int[2];
            mSloganTV.getLocationOnScreen(position);
            return position[1];
        }
        return 0;
    }

    public RecyclerView getGetHomeShortcutsView() {
        return getHomeShortcutsLayout;
    }

    public View getViewHolder() {
        return mViewHolder;
    }

    public void refresCrackGamesView(List<RecentOrderGameInfo> orderGameList)
    {
        // Passes the list straight to the crack-games child; nothing is copied or filtered here.
        mCrackGamesLayout.updateRecentOrderData(orderGameList);
    }
}
