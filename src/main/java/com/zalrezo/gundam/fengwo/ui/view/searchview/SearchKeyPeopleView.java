/*
 * Builds a header listing the users found by a search: a title row, then one clickable row per
 * user showing the nickname.
 */
package com.zalrezo.gundam.fengwo.ui.view.searchview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.model.UserInfo;

import java.util.List;

/**
 * Search result header: the users matching the key, one row each. A row's tag is its position.
 */
public class SearchKeyPeopleView extends LinearLayout {

    private View.OnClickListener mItemClick;

    public SearchKeyPeopleView(Context context) {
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

    public void initData(List<UserInfo> infos) {
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(R.string.attention_person);
        title.setPadding(20, 16, 20, 8);
        addView(title);
        for (int i = 0; i < infos.size(); i++) {
            TextView row = new TextView(getContext());
            row.setText(infos.get(i).getNickName());
            row.setPadding(40, 12, 20, 12);
            // The tag is the Integer index into infos, which the shared listener can use to find
            // the tapped user.
            row.setTag(i);
            row.setOnClickListener(mItemClick);
            addView(row);
        }
    }
}
