/* Stand-in for the maker's widget library CYJHRecyclerAdapter: list-backed RecyclerView adapter built from a view and a holder. */
package com.zalrezo.core.widget.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class CYJHRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface IOnItemCilick {
        void onItemClick(View view, int postion);
    }

    protected Context mContext;
    protected List mData = new ArrayList();
    protected IOnItemCilick mOnItemClick;

    public CYJHRecyclerAdapter(Context context) {
        mContext = context;
    }

    public CYJHRecyclerAdapter(Context context, IOnItemCilick onItemClick) {
        mContext = context;
        mOnItemClick = onItemClick;
    }

    public abstract View onCreateView(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder createViewHolder(View view, int viewType);

    public abstract void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List dataSource);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(onCreateView(parent, viewType), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        onMyBindViewHolder(holder, position, mData);
        if (mOnItemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClick.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
