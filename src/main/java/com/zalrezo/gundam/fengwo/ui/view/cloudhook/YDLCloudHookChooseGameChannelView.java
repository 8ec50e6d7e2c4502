/*
 * Lists the channels for a game's script in a pull-to-refresh recycler view and hands row taps to
 * its presenter. The presenter can read the request from getRequestInfo, the context from
 * getCurrContext and the load view from getIRecyclerLoadView, all answered by this view itself.
 */
package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.zalrezo.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.zalrezo.gundam.fengwo.adapter.YDLChannelListAdapter;
import com.zalrezo.gundam.fengwo.bean.request.YDLChannelsRequestInfo;
import com.zalrezo.gundam.fengwo.presenter.cloud.YDLCloudHookChooseGameChannelPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IYDLCloudHookChooseGameChannelView;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.DefaultRecyclerView;
import com.zalrezo.gundam.wight.base.ui.inf.IRecyclerLoadView;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

/**
 * The channels of a game's script; a tap on one goes on to the cloud-hook page.
 */
public class YDLCloudHookChooseGameChannelView extends DefaultRecyclerView implements IYDLCloudHookChooseGameChannelView {

    private YDLCloudHookChooseGameChannelPresenter mPresenter;
    private YDLChannelsRequestInfo mRequestInfo;

    public YDLCloudHookChooseGameChannelView(Context context, YDLChannelsRequestInfo requestInfo) {
        super(context);
        // Stored before firdata() is called, so getRequestInfo returns the request given here from
        // the first load on.
        mRequestInfo = requestInfo;
        firdata();
    }

    @Override
    public void initListener() {
        // One page only: pulling reloads it, scrolling to the end asks for nothing more.
        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mP.refreshLoad();
            }
        });
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        mPresenter = new YDLCloudHookChooseGameChannelPresenter(this);
        return mPresenter;
    }

    @Override
    public IAdapterHelp getRecyclerViewAdapter() {
        // The listener drops both the tapped view and its position, since the presenter's
        // onItemClick takes no arguments.
        return new YDLChannelListAdapter(getContext(), new CYJHRecyclerAdapter.IOnItemCilick() {
            @Override
            public void onItemClick(View view, int postion) {
                mPresenter.onItemClick();
            }
        });
    }

    @Override
    public YDLChannelsRequestInfo getRequestInfo() {
        return mRequestInfo;
    }

    /**
     * Gives the presenter the context this view was constructed with.
     */
    @Override
    public Context getCurrContext() {
        return getContext();
    }

    /**
     * Returns this view, which serves both as the channel view and as its own recycler load view.
     */
    @Override
    public IRecyclerLoadView getIRecyclerLoadView() {
        return this;
    }
}
