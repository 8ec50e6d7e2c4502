/*
 * Keeps its own copy of the shortcut list and binds each entry to an icon-and-title row.
 * notifyDataSetChangedAddList swaps the contents and refreshes. onBindViewHolder attaches a click
 * that wraps the entry's Url and Name in an AdResultInfoItem and passes it to
 * IntentUtil.toTemporary. The adapter starts empty, so no rows show until a list has been handed
 * in.
 */
package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.GetHomeShortcutsInfo;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.tools.glide.GlideManager;
import com.zalrezo.gundam.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The home header's row of shortcuts; a tap opens the shortcut's page in the app.
 */
public class GetHomeShortcutsRecyclerAdapter extends RecyclerView.Adapter<GetHomeShortcutsRecyclerAdapter.Holder> {

    private final Context mContext;
    /**
     * Filled only through notifyDataSetChangedAddList, which copies the caller's entries in, so
     * later changes to the caller's list do not reach the rows.
     */
    private final List<GetHomeShortcutsInfo> mData = new ArrayList<>();

    public GetHomeShortcutsRecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Shows the given shortcuts in place of the ones shown before.
     */
    public void notifyDataSetChangedAddList(List<GetHomeShortcutsInfo> list) {
        // Clearing first makes the call a replacement: a list of 3 after a list of 5 leaves 3
        // rows, not 8, and a null list leaves no rows.
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.get_home_shortcuts_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Final so the click listener keeps the entry bound here; a recycled holder gets a new
        // listener on its next bind.
        final GetHomeShortcutsInfo info = mData.get(position);
        GlideManager.glide(mContext, holder.icon, info.Icon, R.drawable.fw_new_game_default);
        holder.title.setText(info.Name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdResultInfoItem item = new AdResultInfoItem();
                item.setAdUrl(info.Url);
                item.setAdName(info.Name);
                IntentUtil.toTemporary(v.getContext(), item, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        Holder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.icon);
            title = (TextView) view.findViewById(R.id.title);
        }
    }
}
