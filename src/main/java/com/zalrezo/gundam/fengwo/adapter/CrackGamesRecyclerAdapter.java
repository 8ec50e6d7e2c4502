/*
 * A RecyclerView adapter for recently ordered games. The list from the constructor is kept as
 * given. The RecentOrderGameInfo at each position goes to a RecentOrderViewHolder, built with the
 * inflater created from the constructor's context.
 */
package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalrezo.gundam.fengwo.bean.RecentOrderGameInfo;
import com.zalrezo.gundam.fengwo.viewholder.RecentOrderViewHolder;

import java.util.List;

/**
 * The home header's recently ordered games.
 */
public class CrackGamesRecyclerAdapter extends RecyclerView.Adapter<RecentOrderViewHolder> {

    private final LayoutInflater mInflater;
    private final List<RecentOrderGameInfo> mData;

    public CrackGamesRecyclerAdapter(Context context, List<RecentOrderGameInfo> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public RecentOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecentOrderViewHolder(mInflater, parent);
    }

    @Override
    public void onBindViewHolder(RecentOrderViewHolder holder, int position) {
        holder.swapData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of failing.
        return mData == null ? 0 : mData.size();
    }
}
