/*
 * Shows each YDLChannelsInfo's ChannelName as one line of text, using the platform's
 * simple_list_item_1 row. The base CYJHRecyclerAdapter holds the data and the click callback. This
 * class only supplies the row view, a plain holder and the bind.
 */
package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrezo.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.zalrezo.gundam.fengwo.bean.YDLChannelsInfo;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per game channel, showing its name.
 */
public class YDLChannelListAdapter extends CYJHRecyclerAdapter implements IAdapterHelp {

    public YDLChannelListAdapter(Context context, IOnItemCilick onItemClick) {
        super(context, onItemClick);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Each element of the data source is cast to YDLChannelsInfo, so the list must hold only that
     * type.
     */
    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List dataSource) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(((YDLChannelsInfo) dataSource.get(position)).ChannelName);
    }

    @Override
    public void notifyDataSetChanged(List data) {
        // A null list becomes an empty one, so the row count stays defined.
        mData = data == null ? new ArrayList() : data;
        notifyDataSetChanged();
    }

    @Override
    public List getData() {
        return mData;
    }
}
