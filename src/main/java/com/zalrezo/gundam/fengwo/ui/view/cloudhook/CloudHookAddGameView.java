/*
 * Lists games that can be added to cloud hooking in a LoadRecyclerView. DefaultRecyclerView
 * receives the presenter, adapter and load-state helper through the overridden getters. Item taps
 * go to the presenter by position, and the presenter reports the chosen game through the
 * CloudHookAddItemClickInf passed to the constructor. The constructor starts the first load with
 * firdata.
 */
package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.zalrezo.core.widget.load.inf.ILoadViewState;
import com.zalrezo.core.widget.recyclerview.LoadRecyclerView;
import com.zalrezo.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.adapter.CloudHookAddGameAdapter;
import com.zalrezo.gundam.fengwo.bean.CloudHookChooseGameInfo;
import com.zalrezo.gundam.fengwo.presenter.cloud.CloudHookAddGamePresenter;
import com.zalrezo.gundam.fengwo.ui.inf.ICloudHookAddGameView;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.DefaultRecyclerView;
import com.zalrezo.gundam.wight.help.LocalLoadHelper;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

/**
 * 添加游戏的LayoutView
 */
public class CloudHookAddGameView extends DefaultRecyclerView implements ICloudHookAddGameView {

    private CloudHookAddGamePresenter presenter;

    /**
     * presenter is assigned only in initView, so initView must already have run here. The click
     * callback is handed over before firdata starts loading.
     */
    public CloudHookAddGameView(Context context, CloudHookAddItemClickInf clickInf) {
        super(context);
        presenter.setmClickInf(clickInf);
        firdata();
    }

    @Override
    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_cloud_hook_add_game_layout, this);
        mRecyclerView = (LoadRecyclerView) findViewById(R.id.recycler_view_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        presenter = new CloudHookAddGamePresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public ILoadViewState getIILoadViewState() {
        return mRecyclerView;
    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        return presenter;
    }

    /**
     * Each call builds a new adapter. Clicks forward only the position, and the presenter finds
     * the game itself.
     */
    @Override
    public IAdapterHelp getRecyclerViewAdapter() {
        return new CloudHookAddGameAdapter(getContext(), new CYJHRecyclerAdapter.IOnItemCilick() {
            @Override
            public void onItemClick(View view, int postion) {
                presenter.onItemClick(postion);
            }
        });
    }

    @Override
    public LocalLoadHelper getLocalLoadHelper() {
        // The retry view reruns the first load through the inherited mHttpHelper.
        return new LocalLoadHelper(getContext(), mRecyclerView, new OnClickListener() {
            @Override
            public void onClick(View view) {
                mHttpHelper.firstdata();
            }
        });
    }

    /**
     * Receives the game that was picked in the list.
     */
    public interface CloudHookAddItemClickInf {
        public void itemClickCall(CloudHookChooseGameInfo chooseGameInfo);
    }
}
