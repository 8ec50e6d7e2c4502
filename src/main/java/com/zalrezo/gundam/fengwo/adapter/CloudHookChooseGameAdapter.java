/*
 * A RecyclerView adapter for the game chooser that also implements IAdapterHelp, so callers can
 * swap and read its data. The caller's click listener is set on every row when the row is created.
 * Each bind stores the row's CloudHookChooseGameInfo in the view tag, so the listener can read the
 * tapped game from the view's tag.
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
import com.zalrezo.gundam.fengwo.bean.CloudHookChooseGameInfo;
import com.zalrezo.gundam.tools.glide.GlideManager;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the cloud-hook game chooser: icon, name and script count. Each row is tagged with its
 * CloudHookChooseGameInfo and reports taps to the listener given.
 */
public class CloudHookChooseGameAdapter extends RecyclerView.Adapter<CloudHookChooseGameAdapter.Holder> implements IAdapterHelp {

    private Context context;
    private View.OnClickListener listener;
    private List<CloudHookChooseGameInfo> data = new ArrayList<CloudHookChooseGameInfo>();

    public CloudHookChooseGameAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged(List list) {
        // A null list becomes an empty one; any other list is kept as given, not copied.
        data = list == null ? new ArrayList<CloudHookChooseGameInfo>() : list;
        notifyDataSetChanged();
    }

    @Override
    public List getData() {
        return data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.choose_game_item_layout, parent, false);
        // The listener is the same for every row, so it is set once at creation and only the tag
        // changes on bind.
        view.setOnClickListener(listener);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CloudHookChooseGameInfo info = data.get(position);
        // The tag is set on every bind because a recycled row may be showing a different game.
        holder.itemView.setTag(info);
        holder.title.setText(info.TopicName);
        // The count shown is the sum of both script numbers: 4 YGJ scripts and 2 XBY scripts give
        // 6.
        holder.detail.setText(context.getString(R.string.cloud_game_script_num, info.YGJScriptNum + info.XBYScriptNum));
        GlideManager.glide(context, holder.icon, info.ImgPath, R.drawable.fw_new_game_default);
    }

    @Override
    public int getItemCount() {
        return data.size();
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
