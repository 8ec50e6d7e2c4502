/*
 * Binds one script entry of a RecyclerView list: the icon, name and star rating from an
 * SZScriptInfo, plus a click handler that opens the next screen. swapData stores the item, fills
 * the views, sets the listener and then calls refresh. refresh shows the row when data is held and
 * hides it as GONE otherwise.
 */
package com.zalrezo.gundam.fengwo.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.tools.glide.GlideManager;
import com.zalrezo.gundam.utils.IntentUtil;

public class YDLScriptListViewHolder extends RecyclerView.ViewHolder {

    private ImageView itemIcon;
    private TextView itemTitle;

    private RatingBar ratingBar;
    private SZScriptInfo data;

    public YDLScriptListViewHolder(LayoutInflater inflater,
                                   ViewGroup parent) {
        this(inflater.inflate(R.layout.cloud_hook_script_list_item, parent,
                false));
    }

    public YDLScriptListViewHolder(View view) {
        super(view);
        itemIcon = (ImageView) itemView.findViewById(R.id.itemIcon);
        itemTitle = (TextView) itemView.findViewById(R.id.itemTitle);
        ratingBar = (RatingBar) itemView.findViewById(R.id.itemRatingBar);
    }

    public SZScriptInfo getData() {
        return data;
    }

    public void refresh() {
        if (data != null) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    public void swapData(final SZScriptInfo data, final long gameId, final String hookType) {
        this.data = data;
        // Loads the icon through GlideManager with the application context rather than the view's,
        // passing fw_new_game_default as the default drawable.
        GlideManager.glide(BaseApplication.getInstance(), this.itemIcon, data.ScriptIco, R.drawable.fw_new_game_default);
        this.itemTitle.setText(data.ScriptName);
        this.ratingBar.setRating(data.StarLevel);
        this.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The hook type picks the destination. "XTH" opens the cloud-hook web view with a
                // fixed 5 plus the script's ScriptID and OnlyID; any other value opens the
                // channel-choosing screen for the game. hookType must be non-null, because equals
                // is called on it.
                if (hookType.equals("XTH")) {
                    IntentUtil.toCloudHookWebViewActivity(v.getContext(), gameId, 5, data.ScriptID, hookType, data.OnlyID);
                } else {
                    IntentUtil.toYDLCloudHookChooseGameChannelActivity(v.getContext(), gameId, data.ScriptID, data.OnlyID);
                }
            }
        });
        this.refresh();
    }
}
