/*
 * An adapter for a game's script list built on CYJHRecyclerAdapter, which supplies mContext and
 * mData. It inflates cloud_hook_script_list_item rows with a YDLScriptListViewHolder. Each row is
 * bound to its SZScriptInfo together with the game id and hook type given to the constructor.
 */
package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrezo.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwo.viewholder.YDLScriptListViewHolder;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * Script rows of one game and hook type; each row opens its own next screen.
 */
public class CloudHookScriptListAdapter extends CYJHRecyclerAdapter implements IAdapterHelp {

    private long mGameId;
    private String mHookType;

    public CloudHookScriptListAdapter(Context context, long gameId, String hookType) {
        super(context);
        mGameId = gameId;
        mHookType = hookType;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.cloud_hook_script_list_item, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new YDLScriptListViewHolder(view);
    }

    /**
     * Every row gets the same game id and hook type, alongside its own script at that position.
     */
    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List dataSource) {
        ((YDLScriptListViewHolder) holder).swapData((SZScriptInfo) dataSource.get(position), mGameId, mHookType);
    }

    @Override
    public void notifyDataSetChanged(List data) {
        // A null list becomes a new empty list, so getData does not return null after this call.
        mData = data == null ? new ArrayList() : data;
        notifyDataSetChanged();
    }

    @Override
    public List getData() {
        return mData;
    }
}
