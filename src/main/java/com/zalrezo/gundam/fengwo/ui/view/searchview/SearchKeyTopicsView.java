/*
 * Builds a header listing the topics found by a search: a title row, then one clickable row per
 * topic showing its name.
 */
package com.zalrezo.gundam.fengwo.ui.view.searchview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.model.TopicInfo;

import java.util.List;

/**
 * Search result header: the topics matching the key, one row each. A row's tag is its position.
 */
public class SearchKeyTopicsView extends LinearLayout {

    private View.OnClickListener mItemClick;

    public SearchKeyTopicsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Only rows built by a later initData get this listener; rows already on screen keep the old
     * one.
     */
    public void setOnItemClick(View.OnClickListener itemClick) {
        mItemClick = itemClick;
    }

    /**
     * Clears earlier rows first, so repeated calls replace the list; an empty list leaves only the
     * title.
     */
    public void initData(List<TopicInfo> infos) {
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(R.string.attention_topic);
        title.setPadding(20, 16, 20, 8);
        addView(title);
        for (int i = 0; i < infos.size(); i++) {
            TextView row = new TextView(getContext());
            row.setText(infos.get(i).getTopicName());
            row.setPadding(40, 12, 20, 12);
            row.setTag(i);
            row.setOnClickListener(mItemClick);
            addView(row);
        }
    }
}
