/*
 * Lists games to choose for cloud hooking, with pull-to-refresh and a header attached to the list.
 * DefaultRecyclerView receives the presenter and adapter through the overridden getters. A tap on
 * a game logs an analytics event named after from, then asks the presenter to create an order for
 * that game. The header's visibility is switched through addHeader and removeHeader.
 */
package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.zalrezo.core.widget.recyclerview.LoadRecyclerView;
import com.zalrezo.core.widget.recyclerview.inf.INextLoadCallBack;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.adapter.CloudHookChooseGameAdapter;
import com.zalrezo.gundam.fengwo.bean.CloudHookChooseGameInfo;
import com.zalrezo.gundam.fengwo.presenter.cloud.CloudHookChooseGamePresenter;
import com.zalrezo.gundam.fengwo.ui.inf.ICloudHookChooseGameView;
import com.zalrezo.gundam.fengwo.ui.widget.RecyclerViewHeader;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.DefaultRecyclerView;
import com.zalrezo.gundam.wight.local.LocalDefaultSwipeRefreshLayout;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

import java.util.HashMap;

public class CloudHookChooseGameView extends DefaultRecyclerView implements ICloudHookChooseGameView {

    private CloudHookChooseGamePresenter presenter;

    private RecyclerViewHeader header;

    private String from;

    /**
     * The header is looked up and attached only after firdata returns. Until the constructor ends,
     * header is null, so addHeader and removeHeader must not be reached before then.
     */
    public CloudHookChooseGameView(Context context, String from) {
        super(context);
        this.from = from;
        firdata();
        header = (RecyclerViewHeader) findViewById(R.id.header);
        header.attachTo(mRecyclerView);
    }

    @Override
    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.cloud_hook_choose_recycler_view, this);

        mSrfly = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.swrf_ly);
        mRecyclerView = (LoadRecyclerView) findViewById(R.id.recycler_view_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mSrfly.setChildView(mRecyclerView);

        // The presenter receives the head view from this layout as well as this view.
        presenter = new CloudHookChooseGamePresenter(this, findViewById(R.id.head));

    }

    public void load() {
        presenter.load();
    }

    @Override
    public void initListener() {
        // A pull refreshes through mP, the inherited presenter reference, not through the
        // presenter field.
        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mP.refreshLoad();
            }
        });

        // The next-page callback is empty, so reaching the last getPreloadNum items loads nothing
        // more.
        mRecyclerView.preparaLoad(new INextLoadCallBack() {
            @Override
            public void loadNextPage() {

            }
        }, getPreloadNum());
    }

    @Override
    public void initDataBeforView() {

    }

    @Override
    public IHttpPresenter getIHttpPresenter() {
        return presenter;
    }

    @Override
    public IAdapterHelp getRecyclerViewAdapter() {
        return new CloudHookChooseGameAdapter(getContext(), new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each item view carries its CloudHookChooseGameInfo as its tag, and a view
                // without a tag is ignored. The event id is from and the game attribute is
                // TopicName; the event is logged before the order request starts.
                CloudHookChooseGameInfo info = (CloudHookChooseGameInfo) view.getTag();
                if (info != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("game", info.TopicName);
                    UMManager.getInstance().onEvent(view.getContext(), from, map);
                    presenter.loadDataYGJCreateOrder(view.getContext(), info);
                }
            }
        });
    }

    @Override
    public void removeHeader() {
        header.setVisibility(GONE);
    }

    @Override
    public void addHeader() {
        header.setVisibility(VISIBLE);
    }
}
