/*
 * Shows the section of games for new-player orders. It inflates its layout, creates a
 * HomeHeaderLevelingPresenter and asks it for the game list, then renders any list passed to
 * initAdapter or refreshAdapter from the IHomeHeaderLevelingGameView interface. Both methods make
 * the parent and content layouts visible, build a fresh LevelingGameAdapter inside a WrapAdapter,
 * and add a LevelingGamesFooterView only when isMore is true. registerEvent and unRegisterEvent
 * pass straight through to the presenter, so initData must have run before either is called.
 */
package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.adapter.LevelingGameAdapter;
import com.zalrezo.gundam.fengwo.adapter.WrapAdapter;
import com.zalrezo.gundam.fengwo.bean.LevelingGameInfo;
import com.zalrezo.gundam.fengwo.presenter.HomeHeaderLevelingPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IHomeHeaderLevelingGameView;
import com.zalrezo.gundam.wight.base.ui.BaseView;

import java.util.List;

/**
 * 收录新手订单游戏
 */
public class HomeHeaderLevelingView extends BaseView implements View.OnClickListener, IHomeHeaderLevelingGameView
{
    public static final String TAG_SEPARATOR = ",";
    /**
     * 收录的游戏
     */
    private RecyclerView vclRecyclerview;
    private RelativeLayout contentLayout;
    /**
     * 去工具条目
     */
    private TextView goToolTv;

    /**
     * Created in initData; registerEvent and unRegisterEvent call it directly, so calling them
     * before initData throws a NullPointerException.
     */
    private HomeHeaderLevelingPresenter mPresenter;

    /**
     * Replaced on every initAdapter or refreshAdapter call; no earlier wrapper is kept or reused.
     */
    private WrapAdapter<LevelingGameAdapter> mWrapAdapter;

    public HomeHeaderLevelingView(Context context) {
        super(context);
    }

    public HomeHeaderLevelingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.view_index_leveling_layout, this);
        vclRecyclerview = (RecyclerView) findViewById(R.id.vcl_recyclerview);
        goToolTv = (TextView) findViewById(R.id.fw_go_tool_text);
        contentLayout = (RelativeLayout) findViewById(R.id.vcl_content_layout);

        goToolTv.setOnClickListener(this);
    }

    @Override
    public void initData()
    {
        mPresenter = new HomeHeaderLevelingPresenter(this);
        // Fetching starts here, but this view shows nothing until initAdapter or refreshAdapter
        // hands it a list.
        mPresenter.getLevelingGameInfoList();
    }

    @Override
    public void initListener()
    {
    }

    @Override
    public void onClick(View v) {
    }

    public void registerEvent() {
        mPresenter.registerEvent();
    }

    public void unRegisterEvent() {
        mPresenter.unRegisterEvent();
    }

    @Override
    public void removeHideOrOpenLayout() {
    }

    @Override
    public void addHideOrOpenLayout() {
    }

    @Override
    public void refreshAdapter(List<LevelingGameInfo> levelingGameInfoList, boolean isMore)
    {
        // The parent layout is looked up by id on each call and is not cached; it and
        // contentLayout are both set visible here, so delivering a list is what shows the section,
        // whatever its earlier visibility.
        this.findViewById(R.id.leveling_game_parent_layout).setVisibility(VISIBLE);

        contentLayout.setVisibility(VISIBLE);
        // A new LinearLayoutManager with its default vertical orientation is set on every call.
        vclRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        LevelingGameAdapter adapter = new LevelingGameAdapter(getContext(), levelingGameInfoList);
        // Each call wraps the new list's adapter, with a footer when isMore is true.
        mWrapAdapter = new WrapAdapter<LevelingGameAdapter>(adapter);
        if (isMore)
        {
            LevelingGamesFooterView footerView = new LevelingGamesFooterView(getContext());
            mWrapAdapter.addFooterView(footerView);
        }
        mWrapAdapter.adjustSpanSize(vclRecyclerview);

        mWrapAdapter.setFooterVisibility(isMore);

        // Setting the new wrapper drops whatever adapter an earlier call attached.
        vclRecyclerview.setAdapter(mWrapAdapter);
    }

    @Override
    public void initAdapter(List<LevelingGameInfo> levelingGameInfos, boolean isMore) {
        // Repeats refreshAdapter step for step, so any change to how the list is shown must be
        // made in both methods to keep them alike.
        this.findViewById(R.id.leveling_game_parent_layout).setVisibility(VISIBLE);

        contentLayout.setVisibility(VISIBLE);
        vclRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        LevelingGameAdapter adapter = new LevelingGameAdapter(getContext(), levelingGameInfos);
        // Like refreshAdapter, this always replaces any earlier wrapper, so a new footer is
        // added whenever isMore is true.
        mWrapAdapter = new WrapAdapter<LevelingGameAdapter>(adapter);
        if (isMore)
        {
            LevelingGamesFooterView footerView = new LevelingGamesFooterView(getContext());
            mWrapAdapter.addFooterView(footerView);
        }
        mWrapAdapter.adjustSpanSize(vclRecyclerview);
        mWrapAdapter.setFooterVisibility(isMore);
        vclRecyclerview.setAdapter(mWrapAdapter);
    }
}
