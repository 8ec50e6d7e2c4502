/*
 * Binds one RecentOrderGameInfo to a row from recent_order_item_layout, loading an icon and a
 * background image with Glide and showing the topic name. A tap first reports a click event
 * through CollectDataManager with the topic name and the user id, then opens the cloud-hook web
 * view for the game's last order. refresh shows the row only while an item is bound, and getData
 * returns the item last passed to swapData.
 */
package com.zalrezo.gundam.fengwo.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.RecentOrderGameInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.tools.glide.GlideManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.bumptech.glide.Glide;

public class RecentOrderViewHolder extends RecyclerView.ViewHolder {

    private ImageView img;

    private ImageView icon;

    private TextView title;

    private RecentOrderGameInfo data;

    public RecentOrderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.recent_order_item_layout, parent, false));
    }

    public RecentOrderViewHolder(View view) {
        super(view);
        img = (ImageView) itemView.findViewById(R.id.img);
        icon = (ImageView) itemView.findViewById(R.id.icon);
        title = (TextView) itemView.findViewById(R.id.title);
    }


    public RecentOrderGameInfo getData() {
        return data;
    }

    public void refresh() {
        if (data != null) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    public void swapData(final RecentOrderGameInfo data) {
        // A null item is stored, but the views and click listener keep what they last showed.
        this.data = data;
        if (data != null) {
            // The icon is always loaded with the default placeholder. The background image is
            // loaded only when BackGroup is non-null; otherwise a recycled row's is cleared.
            GlideManager.glide(BaseApplication.getInstance(), icon, data.ImgPath, R.drawable.fw_new_game_default);
            if (data.BackGroup != null) {
                GlideManager.glide(BaseApplication.getInstance(), img, data.BackGroup, R.drawable.fw_new_game_default);
            } else {
                // Clearing through Glide cancels any request still pending for this recycled view,
                // so a previous row's background cannot arrive later; the null drawable then
                // removes the image already shown.
                Glide.clear(img);
                img.setImageDrawable(null);
            }

            title.setText(data.TopicName);
            refresh();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //上报点击
                    CollectDataManager.getInstance().onEvent(view.getContext(),data.TopicName,LoginManager.getInstance().getUid()+"","1066");
                    // Navigation runs after the report call returns; the last order id and type
                    // select the order, and 1 is passed as the fixed last argument.
                    IntentUtil.toCloudHookWebViewActivity(view.getContext(), data.LastOrderId, data.LastOrderType, 1);
                }
            });
        }
    }
}
