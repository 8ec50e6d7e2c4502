/*
 * A reusable list view group that inflates a swipe-refresh layout around a loading RecyclerView
 * and drives loading through a presenter supplied by the subclass. Pull-to-refresh calls
 * refreshLoad, and a request for the next page calls load. The load-state callbacks (start,
 * failed, empty, success) are forwarded to an HttpHelper that switches what the swipe layout
 * shows. initData has to run after initView, because getLocalLoadHelper hands over mSrfly, and the
 * presenter and helper must exist before any listener fires. Subclasses supply the presenter and
 * the adapter, and the adapter is created on first request.
 */
package com.zalrezo.gundam.wight.base.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.zalrezo.core.widget.load.inf.ILoadViewState;
import com.zalrezo.core.widget.recyclerview.ItemClickRecyclerView;
import com.zalrezo.core.widget.recyclerview.LoadRecyclerView;
import com.zalrezo.core.widget.recyclerview.inf.INextLoadCallBack;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.inf.IRecyclerLoadView;
import com.zalrezo.gundam.wight.help.LocalLoadHelper;
import com.zalrezo.gundam.wight.local.LocalDefaultSwipeRefreshLayout;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

/***
 * 默认的带头部带尾部的 recycleview 加载Viewgroup
 */
public abstract class DefaultRecyclerView extends BaseView implements IRecyclerLoadView {
    protected IAdapterHelp mAdapter;
    protected IHttpPresenter mP;
    protected LocalDefaultSwipeRefreshLayout mSrfly;
    protected LoadRecyclerView mRecyclerView;
    protected HttpHelper mHttpHelper;

    /**
     * Read only once, in initView, so setDefaultLayoutManager has to be called before initView to
     * take effect; otherwise a vertical LinearLayoutManager is used.
     */
    private RecyclerView.LayoutManager manager;

    public DefaultRecyclerView(Context context) {
        super(context);
    }

    @Override
    public void initListener() {
        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mP.refreshLoad();
            }
        });

        // The next-page callback goes through the presenter's load; the second argument comes from
        // getPreloadNum, which subclasses can override.
        mRecyclerView.preparaLoad(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {
                mP.load();
            }
        }, getPreloadNum());
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.base_list_refresh_view, this);
        mSrfly = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.swrf_ly);
        mRecyclerView = (LoadRecyclerView) findViewById(R.id.recycler_view_list);
        if (manager == null) {
            manager = new LinearLayoutManager(getContext());
        }
        mRecyclerView.setLayoutManager(manager);
        mSrfly.setChildView(mRecyclerView);
    }

    public void setOnItemClick(final ItemClickRecyclerView.IOnItemCilick listener) {
        mRecyclerView.setOnItemClick(listener);
    }

    @Override
    public void initData() {
        mP = getIHttpPresenter();
        // The page index passed by the helper is not used; every request calls mP.load() the same
        // way.
        mHttpHelper = new HttpHelper(getLocalLoadHelper(), new ILoadData() {
            @Override
            public void loadData(int pageIndex) {
                mP.load();
            }
        });

    }

    //设置LayoutManager
    public void setDefaultLayoutManager(RecyclerView.LayoutManager manager) {
        // Storing the manager here changes nothing once initView has already attached a manager to
        // the RecyclerView.
        this.manager = manager;
    }

    @Override
    public IAdapterHelp getAdapter() {
        // The first call builds the adapter and attaches it, and later calls return that same
        // instance. The cast requires the subclass's adapter to be a RecyclerView.Adapter.
        if (mAdapter == null) {
            mAdapter = getRecyclerViewAdapter();
            mRecyclerView.setAdapter((RecyclerView.Adapter) mAdapter);
        }
        return mAdapter;
    }

    public void addHeaderView(View headView) {
        mRecyclerView.addHeaderView(headView);
    }

    public void addFootView(View footView) {
        mRecyclerView.addFootView(footView);
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        // The swipe layout doubles as the view whose load state is shown.
        return mSrfly;
    }

    @Override
    public void firdata() {
        mHttpHelper.firstdata();
    }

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

    //默认预加载五条数据
    public int getPreloadNum() {
        return 5;
    }

    public abstract IHttpPresenter getIHttpPresenter();

    public abstract IAdapterHelp getRecyclerViewAdapter();


    public LocalLoadHelper getLocalLoadHelper() {
        // A new helper is built on each call; its click listener, used on the failed and empty
        // views, restarts loading through firstdata.
        return new LocalLoadHelper(getContext(), mSrfly, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mHttpHelper.firstdata();
            }
        });
    }


}
