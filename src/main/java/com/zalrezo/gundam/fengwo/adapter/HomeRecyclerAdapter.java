/*
 * Shows one article per row through ChooseGameViewHolder, from a list this adapter owns. addData
 * replaces the whole list and refreshes. Each bind hands the article at that position to the
 * holder's swapData, which fills the row.
 */
package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalrezo.gundam.fengwo.bean.ArticleItemInfo;
import com.zalrezo.gundam.fengwo.viewholder.ChooseGameViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's article rows.
 */
public class HomeRecyclerAdapter extends RecyclerView.Adapter<ChooseGameViewHolder> {

    private final LayoutInflater mInflater;
    private final List<ArticleItemInfo> mData = new ArrayList<>();

    public HomeRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The presenter hands over every article loaded so far, so the rows are replaced by the list.
     */
    public void addData(List<ArticleItemInfo> data) {
        // Clearing before adding keeps rows from doubling when a later load arrives with the
        // earlier articles included; null means no rows.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ChooseGameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseGameViewHolder(mInflater, parent);
    }

    @Override
    public void onBindViewHolder(ChooseGameViewHolder holder, int position) {
        holder.swapData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
