/*
 * Builds the home screen as a pull-to-refresh list with a wrapped header and a fading top
 * navigation bar, and acts as the view that IndexListPresenter drives. initView inflates the
 * layout, creates and registers the presenter, and builds the footer. addHeaderView creates the
 * adapters and header, and must run before initData, which wires HttpHelper's loading and failed
 * states to refreshIndex. Refresh, retry and load-more go to the presenter, which reports back
 * through the IIndexListView callbacks. The one-argument constructor adds the scroll listener that
 * fades the bar. onDetachedFromWindow undoes the registrations.
 */
package com.zalrezo.gundam.view.index;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.adapter.HomeRecyclerAdapter;
import com.zalrezo.gundam.fengwo.adapter.WrapAdapter;
import com.zalrezo.gundam.fengwo.bean.ArticleItemInfo;
import com.zalrezo.gundam.fengwo.bean.CloudHookChooseGameInfo;
import com.zalrezo.gundam.fengwo.bean.RecentOrderGameInfo;
import com.zalrezo.gundam.fengwo.presenter.IndexListPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IIndexListView;
import com.zalrezo.gundam.fengwo.ui.widget.AbIndexListView;
import com.zalrezo.gundam.fengwo.ui.widget.HomeFooterView;
import com.zalrezo.gundam.fengwo.ui.widget.HomeHeaderView;
import com.zalrezo.gundam.inf.SmoothToIndexCallBack;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.wight.base.ui.BaseView;
import com.zalrezo.gundam.wight.local.FwScriptLocalLoadHelper;
import com.zalrezo.util.ScreenUtil;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.List;

/**
 * 描述： 新的游戏首页
 */
public class IndexListView extends BaseView implements View.OnClickListener,
        SmoothToIndexCallBack, IIndexListView {
    private Context mContext;
    /**
     * 头部View
     */
    private HomeHeaderView homeHeaderView;
    /**
     * 顶部导航View
     */
    private AbIndexListView abIndexListView;
    /**
     * Backdrop behind the top navigation; its alpha is recomputed on every scroll so it fades as
     * the header scrolls away.
     */
    private View abIndexListViewBg;
    /**
     * 头部总高度 - 最低导航的高度 = 需要移动的距离
     */
    private int changeDis;
    /**
     * 主列表
     */
    private SuperRecyclerView mSuperRecyclerView;
    /**
     * 刷新状态试图安
     */
    private HttpHelper mHttpHelper;
    /**
     * 首页presenter
     */
    private IndexListPresenter mHomePresenter;
    /**
     * The adapter actually set on the RecyclerView; it wraps mRecyclerAdapter so the header view
     * sits before the article items, and all refreshes notify through it.
     */
    private WrapAdapter<RecyclerView.Adapter> mWrapAdapter;
    private RecyclerView.Adapter mRecyclerAdapter;

    public IndexListView(Context context) {
        super(context);
        mContext = context;
        // Only this constructor installs the fading scroll listener; it dereferences
        // mSuperRecyclerView, so the list must already be found by initView at this point.
        initDataAfter();
    }

    public IndexListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * alpha accumulates scroll distance mapped to 0..255, alphaPerPixel is the per-pixel step, and
     * bgAlpha is derived from alpha on each scroll.
     */
    private float alpha = 0, bgAlpha = 130, alphaPerPixel = 0;
    private RecyclerView.OnScrollListener listener;

    private void initDataAfter() {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();// 屏幕宽度
        // Header height is taken as screen width / 1.92 minus a 48dp bar; e.g. width 1080 gives
        // 562, and if dip2px returns 144 the distance is 418, so alphaPerPixel is 255 / 418, about
        // 0.61.
        changeDis = (int) (width / 1.92) - ScreenUtil.dip2px(mContext, 48);
        alphaPerPixel = 255f / changeDis;
        listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItemPosition;
                    //通过LayoutManager找到当前显示的最后的item的position
                    lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    //获取Recyclerview的itemView的总数
                    int totalItemCount = manager.getItemCount() - 2;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int shortcutsMargin = homeHeaderView
                        .getGetHomeShortcutsMarginTop();
                // The incremental branch runs while the header margin is at least half of
                // changeDis; e.g. changeDis 418 and margin 300 give 118 <= 300, while margin 100
                // gives 318 > 100 and forces full alpha.
                int shortcutMarginMinus = Math.abs(shortcutsMargin - changeDis);
                if (shortcutMarginMinus <= shortcutsMargin) {
                    // Downward scrolls (positive dy) raise alpha and upward ones lower it, clamped
                    // to 0..255; e.g. dy 10 adds about 6.1.
                    alpha += (dy * alphaPerPixel);
                    if (alpha >= 255) {
                        alpha = 255;
                    }
                    if (alpha <= 0) {
                        alpha = 0;
                    }
                } else {
                    alpha = 255;
                }
                // Backdrop opacity runs opposite to alpha: alpha 0 gives bgAlpha 127.5, so
                // setAlpha gets 0.5, and alpha 255 gives 0, fully transparent.
                bgAlpha = (255 - alpha) / 2;
                abIndexListViewBg.setAlpha(bgAlpha / 255);
                // The title image flag stays true until alpha reaches 250.
                abIndexListView.setTitleImage(!(alpha >= 250));
            }
        };
        mSuperRecyclerView.getRecyclerView().addOnScrollListener(listener);
    }

    /**
     * True when the visible extent plus the scroll offset reaches the scroll range, meaning the
     * list cannot scroll further down; a null list counts as not at the bottom.
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    private View moreProgressView;

    @Override
    public void initView() {
        LayoutInflater.from(this.getContext()).inflate(
                R.layout.fw_new_index_no_game, this);
        mSuperRecyclerView = (SuperRecyclerView) findViewById(R.id.superRecyclerView);
        moreProgressView = mSuperRecyclerView.getMoreProgressView();
        abIndexListView = (AbIndexListView) findViewById(R.id.fwning_abindexlist_view);
        abIndexListViewBg = findViewById(R.id.abIndexListViewBg);
        mSuperRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The presenter is created and registered here; onDetachedFromWindow is the matching
        // unregister.
        mHomePresenter = new IndexListPresenter(this,getContext());
        mHomePresenter.initHeaderView();
        mHomePresenter.register();
        // The footer wraps the list's own more-progress view, so showNoMoreData and
        // showLoadingView change what that progress area shows.
        homeFooterView = new HomeFooterView(moreProgressView);
    }

    @Override
    public void initData() {
        // Needs homeHeaderView from addHeaderView, since the loading and failed views are built
        // into its view holder. Both the failed view's click and HttpHelper's loadData retry
        // through refreshIndex, and the last line starts the first load.
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(
                BaseApplication.getInstance(), homeHeaderView.getViewHolder(),
                getLoadingView(), null, getLoadFailedView(),
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refreshIndex();
                    }
                }), new ILoadData() {
            @Override
            public void loadData(int currentPager) {
                refreshIndex();
            }
        });
        refreshIndex();
    }

    /**
     * 展示Loading试图
     *
     * @return
     */
    private View getLoadingView() {
        return LoadstatueViewFactory.getLoadLoadingViewNewHome(getContext(), homeHeaderView.getViewHolder());
    }

    /**
     * 展示加载失败试图
     *
     * @return
     */
    private View getLoadFailedView() {
        return LoadstatueViewFactory.getLoadFailedViewNewHome(getContext(), homeHeaderView.getViewHolder(),
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refreshIndex();
                    }
                });
    }

    public SuperRecyclerView getRecyclerView() {
        return mSuperRecyclerView;
    }

    @Override
    public void initListener() {

        // Pull-to-refresh reloads the whole home page, not just the article list.
        mSuperRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshIndex();
            }
        });
        mSuperRecyclerView.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                mHomePresenter.loadMoreArticleListData();
            }
        }, 1);
        // Returning false leaves the touch to the list, so scrolling still works; lifting the
        // finger only hides the more-progress indicator.
        mSuperRecyclerView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mSuperRecyclerView != null
                        && event.getAction() == MotionEvent.ACTION_UP) {
                    mSuperRecyclerView.hideMoreProgress();
                }
                return false;
            }
        });
        //滚动停止在最后一条时加载更多
        mSuperRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load-more fires only when scrolling stops with the final item fully visible;
                // e.g. with 20 items the last visible position must be 19. It marks the list as
                // loading and asks the presenter for more.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mSuperRecyclerView.getRecyclerView().getLayoutManager();
                int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = linearLayoutManager.getItemCount();
                mSuperRecyclerView.isLoadingMore();
                //如果已经加载了最后一条
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && lastCompletelyVisibleItemPosition == (totalItemCount - 1)) {
                    mSuperRecyclerView.setLoadingMore(true);
                    mHomePresenter.updateCurrentData();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * 刷新首页数据
     */
    private void refreshIndex() {
        // Ads are requested alongside the presenter's home data on every refresh, retry and
        // pull-to-refresh.
        ADManager.getInstance().getAdList();
        mHomePresenter.updateHomeData();
    }

    @Override
    public void onClick(final View v) {

    }

    @Override
    public void smoothScrollToIndex() {
    }

    /**
     * 添加头部View
     */
    @Override
    public void addHeaderView() {
        // Runs before initData and before any data callback, since those dereference
        // homeHeaderView and mWrapAdapter created here. The header is added after the wrapper is
        // set on the list.
        mRecyclerAdapter = new HomeRecyclerAdapter(getContext());
        mWrapAdapter = new WrapAdapter<RecyclerView.Adapter>(mRecyclerAdapter);
        mSuperRecyclerView.setAdapter(mWrapAdapter);
        /** 游戏首页header */
        homeHeaderView = new HomeHeaderView(getContext());
        homeHeaderView.registerEvent();
        mWrapAdapter.addHeaderView(homeHeaderView);
    }

    /**
     * 添加刷资讯的数据到数据适配器中
     *
     * @param games
     * @param orderGameList
     */
    @Override
    public void addDataToAdapter(List<CloudHookChooseGameInfo> games, List<RecentOrderGameInfo> orderGameList) {
        // Only the recent-order list reaches the header; notifying the wrapper rebinds both header
        // and items.
        homeHeaderView.refresCrackGamesView(orderGameList);
        mWrapAdapter.notifyDataSetChanged();
    }

    /**
     * 设置刷新试图
     */
    @Override
    public void setRefreshing() {
    }

    /**
     * 加载失败的试图
     */
    @Override
    public void loadFailView() {
        // mHttpHelper exists only after initData, so a failure reported earlier is dropped rather
        // than throwing.
        if (mHttpHelper != null) {
            mHttpHelper.onLoadFailed();
        }
    }

    /**
     * 加载数据成功的试图
     */
    @Override
    public void loadSuccessView() {
        if (mHttpHelper != null) {
            mHttpHelper.onLoadSuccess();
        }
    }


    /**
     * 添加显示热门资讯数据
     *
     * @param dataList
     */

    @Override
    public void addArticleData(List<ArticleItemInfo> dataList) {
        ((HomeRecyclerAdapter) mRecyclerAdapter).addData(dataList);
        // The cast above relies on addHeaderView having created a HomeRecyclerAdapter.
        mWrapAdapter.notifyDataSetChanged();
    }

    /**
     * 隐藏更多
     */
    public void hideMoreView() {
        mSuperRecyclerView.hideMoreProgress();
    }

    private HomeFooterView homeFooterView;

    /**
     * 展示没有更多数据
     */
    @Override
    public void showNoMoreData() {
        // Shows the progress area with the no-new-content footer, then hides it again 1500 ms
        // later; does nothing before initView has built the footer.
        if (null != homeFooterView && null != mSuperRecyclerView) {
            mSuperRecyclerView.showMoreProgress();
            homeFooterView.showNoNewContentView();
            mSuperRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSuperRecyclerView.hideMoreProgress();
                }
            }, 1500);
        }
    }

    /**
     * 展示加载数据中试图
     */
    @Override
    public void showLoadingView() {
        // Unlike showNoMoreData, the loading footer stays visible until hideMoreView or an
        // ACTION_UP touch hides it.
        if (null != homeFooterView && null != mSuperRecyclerView) {
            mSuperRecyclerView.showMoreProgress();
            homeFooterView.showLoadingView();
        }
    }

    @Override
    public void setTitle() {
        abIndexListView.setTitle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs the register in initView and the registerEvent in addHeaderView; the null checks
        // cover a view detached before those ran.
        if (mHomePresenter != null) {
            mHomePresenter.unregister();
        }
        if (homeHeaderView != null) {
            homeHeaderView.unRegisterEvent();
        }
    }
}
