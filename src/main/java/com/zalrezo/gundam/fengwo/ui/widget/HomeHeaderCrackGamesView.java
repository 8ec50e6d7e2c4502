/*
 * Header for the home list that shows recently ordered games in a horizontal RecyclerView, or a
 * no-content layout when there are none. A HomeHeaderCrackGamesPresenter is created at
 * construction and given this view. The host calls registerEvent and unRegisterEvent to start and
 * stop the presenter's event handling. Lists arrive through updateRecentOrderData or the
 * interface's refreshAdapter, and the remaining clicks open the assistant library or the game
 * choosing screen.
 */
package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.adapter.CrackGamesRecyclerAdapter;
import com.zalrezo.gundam.fengwo.adapter.WrapAdapter;
import com.zalrezo.gundam.fengwo.bean.RecentOrderGameInfo;
import com.zalrezo.gundam.fengwo.presenter.HomeHeaderCrackGamesPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IHomeHeaderCrackGamesView;
import com.zalrezo.gundam.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页游戏脚本的HeaderView
 */

public class HomeHeaderCrackGamesView extends LinearLayout implements View.OnClickListener, IHomeHeaderCrackGamesView {
    // 一键配置上方的游戏展示列表
    private RecyclerView vclRecyclerview;

    // 正在租赁
    private TextView mChooseGame;

    // 打开工具提示内容
    private TextView goToolTv;
    // 没有内容的提示layout
    private LinearLayout noContentLayout;
    // 有内容的layout
    private RelativeLayout contentLayout;
    // 新游戏提示
    private TextView newGameTipsTv;
    // 新游戏提示点击关闭的Layout
    private LinearLayout newGameTipsLayout;
    // 没有内容时的打开工具提示的内容
    private TextView noContentGoToolTv;

    /**
     * Built after initView in each constructor, so the views already exist when the presenter
     * receives this view.
     */
    private HomeHeaderCrackGamesPresenter mPresenter;

    private WrapAdapter<CrackGamesRecyclerAdapter> mWrapAdapter;

    private List<String> items = new ArrayList<>();

    public HomeHeaderCrackGamesView(Context context) {
        super(context);
        initView();
        initData();
    }

    public HomeHeaderCrackGamesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData();
    }

    public HomeHeaderCrackGamesView(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_crackgames_layout, this);
        vclRecyclerview = (RecyclerView) findViewById(R.id.vcl_recyclerview);

        goToolTv = (TextView) findViewById(R.id.fw_go_tool_text);
        noContentLayout = (LinearLayout) findViewById(R.id.vcl_no_content_layout);
        contentLayout = (RelativeLayout) findViewById(R.id.vcl_content_layout);
        newGameTipsTv = (TextView) findViewById(R.id.vcl_new_game_tips_tv);
        newGameTipsLayout = (LinearLayout) findViewById(R.id.vcl_new_game_tips_layout);
        noContentGoToolTv = (TextView) findViewById(R.id.vcl_no_content_go_tool_tv);
        mChooseGame = (TextView) findViewById(R.id.chooseGame);

        goToolTv.setOnClickListener(this);
        newGameTipsLayout.setOnClickListener(this);
        noContentGoToolTv.setOnClickListener(this);
        mChooseGame.setOnClickListener(this);
    }

    private void initData() {
        mPresenter = new HomeHeaderCrackGamesPresenter(this);
    }

    /**
     * Delegates to the presenter; pair each call with unRegisterEvent.
     */
    public void registerEvent() {
        mPresenter.registerEvent();
    }

    public void unRegisterEvent() {
        mPresenter.unRegisterEvent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fw_go_tool_text:
            // The tool text and the new-game tips layout share this case.
            case R.id.vcl_new_game_tips_layout://都是跳转到配置的
                break;
            case R.id.vcl_no_content_go_tool_tv://跳到助手库
                IntentUtil.toAssistantLibActivity(getContext());
                break;
            case R.id.chooseGame://跳到租赁列表
                IntentUtil.toYDLGameChooseActivity(getContext());
                break;
        }
    }

    @Override
    public void removeHideOrOpenLayout() {

    }

    @Override
    public void addHideOrOpenLayout() {

    }

    /**
     * Always goes through refreshAdapter without a footer, so the adapter is rebuilt for the new
     * list.
     */
    public void updateRecentOrderData(List<RecentOrderGameInfo> orderGameList) {
        refreshAdapter(orderGameList, false);
    }

    @Override
    public void refreshAdapter(List<RecentOrderGameInfo> topicInfos, boolean isAddFooterview) {
        // A null or empty list shows the no-content layout and leaves any earlier adapter in
        // place. A list with items installs a new horizontal layout manager and a freshly wrapped
        // adapter each time, replacing the previous ones.
        if (topicInfos != null && topicInfos.size() > 0) {
            contentLayout.setVisibility(VISIBLE);
            noContentLayout.setVisibility(GONE);
            vclRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            CrackGamesRecyclerAdapter adapter = new CrackGamesRecyclerAdapter(getContext(), topicInfos);
            mWrapAdapter = new WrapAdapter<>(adapter);
            mWrapAdapter.adjustSpanSize(vclRecyclerview);
            vclRecyclerview.setAdapter(mWrapAdapter);
        } else {
            contentLayout.setVisibility(GONE);
            noContentLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void refreshAdapter(List<RecentOrderGameInfo> topicInfos) {
        // Only redraws the adapter built by the two-argument refreshAdapter and does not read the
        // passed list, so that method must first have run with a non-empty list or mWrapAdapter is
        // null.
        mWrapAdapter.notifyDataSetChanged();
    }
}
