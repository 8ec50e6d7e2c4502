/*
 * Binds one ArticleItemInfo to a row inflated from choose_game_item_layout. swapData stores the
 * item, fills the cover icon, title and briefing text, sets row visibility through refresh, and
 * makes a tap open the article detail screen for that item; getData returns whatever swapData last
 * stored.
 */
package com.zalrezo.gundam.fengwo.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.ArticleItemInfo;
import com.zalrezo.gundam.tools.glide.GlideManager;
import com.zalrezo.gundam.utils.IntentUtil;

public class ChooseGameViewHolder extends RecyclerView.ViewHolder {

    private ImageView icon;

    private TextView title;

    private TextView detail;

    private ArticleItemInfo data;

    public ChooseGameViewHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.choose_game_item_layout, parent, false));
    }

    public ChooseGameViewHolder(View view) {
        super(view);
        icon = (ImageView) itemView.findViewById(R.id.icon);
        title = (TextView) itemView.findViewById(R.id.title);
        detail = (TextView) itemView.findViewById(R.id.detail);
    }


    public ArticleItemInfo getData() {
        return data;
    }

    /**
     * Hides the whole row with GONE, which takes no layout space, when no item is bound; swapData
     * calls it after filling the views.
     */
    public void refresh() {
        if (data != null) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    public void swapData(final ArticleItemInfo data) {
        this.data = data;
        if (data != null) {
            // An empty or null cover hides the icon; a non-null one is loaded below with the
            // default game image as placeholder.
            icon.setVisibility(TextUtils.isEmpty(data.CoverImg) ? View.GONE : View.VISIBLE);
            if (data.CoverImg != null) {
              GlideManager.glide(BaseApplication.getInstance(),icon,data.CoverImg,R.drawable.fw_new_game_default);
            }
            title.setText(data.Title);
            detail.setText(data.BriefingNote);
            refresh();
            // The listener captures this call's item, so each rebind replaces the target of the
            // previous row's tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtil.toArticleDetailActivity(view.getContext(), data);
                }
            });
        }
    }
}
