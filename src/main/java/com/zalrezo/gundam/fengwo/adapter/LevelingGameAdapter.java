/*
 * Binds each leveling game's logo, name and titles to a row. On a tap it posts an
 * OpenLevelingGameEvent on the default EventBus and then asks IntentUtil.toLaunchApk to launch the
 * game's package. The list belongs to the caller, so whoever changes it must also call a notify
 * method for the rows to follow.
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
import com.zalrezo.gundam.fengwo.bean.LevelingGameInfo;
import com.zalrezo.gundam.fengwo.event.IndexListViewEvent;
import com.zalrezo.gundam.tools.glide.GlideManager;
import com.zalrezo.gundam.utils.IntentUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The home header's leveling games. A tap moves the game to the top of the list
 * (OpenLevelingGameEvent) and opens the game when it is installed.
 */
public class LevelingGameAdapter extends RecyclerView.Adapter<LevelingGameAdapter.Holder> {

    private final Context mContext;
    /**
     * The caller's list itself, not a copy; it may be null, which getItemCount treats as empty.
     */
    private final List<LevelingGameInfo> mData;

    public LevelingGameAdapter(Context context, List<LevelingGameInfo> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.choose_game_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final LevelingGameInfo info = mData.get(position);
        GlideManager.glide(mContext, holder.icon, info.GameLogo, R.drawable.fw_new_game_default);
        holder.title.setText(info.AutoPlayGameName);
        holder.detail.setText(info.Titles);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time rather than captured at bind, so a row
                // that moved since binding reports its current place; it is
                // RecyclerView.NO_POSITION (-1) while the row is pending removal.
                EventBus.getDefault().post(new IndexListViewEvent.OpenLevelingGameEvent(holder.getAdapterPosition(), info));
                IntentUtil.toLaunchApk(v.getContext(), info.PackageName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView detail;

        Holder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.icon);
            title = (TextView) view.findViewById(R.id.title);
            detail = (TextView) view.findViewById(R.id.detail);
        }
    }
}
