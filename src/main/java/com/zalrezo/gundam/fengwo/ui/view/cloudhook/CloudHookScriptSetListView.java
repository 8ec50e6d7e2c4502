/*
 * Lists one game's scripts for one hook type in a pull-to-refresh recycler view. The game id and
 * hook type reach the presenter through setScript and the row adapter through its constructor, and
 * the presenter can put a single header above the rows through iAddHeaderView.
 */
package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import com.zalrezo.gundam.fengwo.adapter.CloudHookScriptListAdapter;
import com.zalrezo.gundam.fengwo.presenter.cloud.CloudHookScriptListPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.ICloudHookScriptListView;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.DefaultRecyclerView;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

/**
 * The scripts of one game for one hook type ("XTH" or another), with pull-to-refresh.
 */
public class CloudHookScriptSetListView extends DefaultRecyclerView implements ICloudHookScriptListView {

    private CloudHookScriptListPresenter mPresenter;
    private long mGameId;
    private String mHookType;
    private FrameLayout mHeader;

    public CloudHookScriptSetListView(Context context, long gameId, String hookType) {
        super(context);
        mGameId = gameId;
        mHookType = hookType;
        // Hands the game and hook type to the presenter before firdata() is called, so the first
        // load already has them.
        mPresenter.setScript(gameId, hookType);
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
        mPresenter = new CloudHookScriptListPresenter(this);
        return mPresenter;
    }

    @Override
    public IAdapterHelp getRecyclerViewAdapter() {
        return new CloudHookScriptListAdapter(getContext(), mGameId, mHookType);
    }

    /**
     * A single FrameLayout is created and added as a header only once; later calls swap its
     * content, so at most one header view shows at a time.
     */
    @Override
    public void iAddHeaderView(View view) {
        if (mHeader == null) {
            mHeader = new FrameLayout(getContext());
            addHeaderView(mHeader);
        }
        mHeader.removeAllViews();
        mHeader.addView(view);
    }

    /**
     * Empties the frame but leaves it attached, so the next iAddHeaderView reuses it instead of
     * adding a second header.
     */
    @Override
    public void removeHeader() {
        if (mHeader != null) {
            mHeader.removeAllViews();
        }
    }
}
