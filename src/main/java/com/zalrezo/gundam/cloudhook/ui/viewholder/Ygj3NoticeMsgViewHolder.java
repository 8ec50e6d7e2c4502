/*
 * Binds one notice entry to a list row: the title and creation time go into two text views, and
 * tapping the row opens the detail screen for that entry. swapData stores the entry, then calls
 * refresh to show or hide the row, and only after that binds the text and click listener. A null
 * entry therefore leaves a hidden row with nothing rebound.
 */
package com.zalrezo.gundam.cloudhook.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.YGJ3NoticeInfo;
import com.zalrezo.gundam.utils.IntentUtil;

public class Ygj3NoticeMsgViewHolder extends RecyclerView.ViewHolder {

    private TextView itemTitle;
    private TextView itemTime;
    private ImageView itemRedPoint;
    private YGJ3NoticeInfo data;

    public YGJ3NoticeInfo getData() {
        return data;
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself; the parent is passed
     * only so the layout params resolve.
     */
    public Ygj3NoticeMsgViewHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.ygj3_notice_msg_item, parent, false));
    }

    public Ygj3NoticeMsgViewHolder(View view) {
        super(view);
        itemRedPoint = (ImageView) this.itemView.findViewById(R.id.itemRedPoint);
        itemTitle = (TextView) this.itemView.findViewById(R.id.itemTitle);
        itemTime = (TextView) this.itemView.findViewById(R.id.itemTime);
    }

    public void refresh() {
        if (data != null) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an empty row takes no space in the list.
            itemView.setVisibility(View.GONE);
        }
    }

    public void swapData(final YGJ3NoticeInfo data) {
        this.data = data;
        refresh();
        // Hidden item, nothing to bind
        if (data == null) {
            return;
        }
        itemTitle.setText(data.BulletinTitle);
        itemTime.setText(data.CreateTime);
        itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                IntentUtil.toYGJ3NoticeMsgDetailActivity(v.getContext(), data);
            }
        });
    }
}
