/*
 * Lays out one equal-width button per entry of UMManager.M_SHARE_INFOS in a white, full-width
 * popup. Each button carries its ShareInfo as the view tag; onClick reads that tag and hands the
 * target's media, the shared item and this popup to UMManager.performShare.
 */
package com.zalrezo.gundam.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalrezo.gundam.model.ShareInfo;
import com.zalrezo.gundam.model.ShareItemInfo;
import com.zalrezo.gundam.tools.umeng.UMManager;

/**
 * Share sheet: one button per UMManager.M_SHARE_INFOS target (icon over name). A tap shares the
 * item through UMManager.performShare, which closes the sheet first.
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private ShareItemInfo info;

    public SharePopupWindow(Activity activity, ShareItemInfo info) {
        super(activity);
        this.activity = activity;
        this.info = info;
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(pad, pad, pad, pad);
        // The button count and order follow M_SHARE_INFOS; an empty list gives an empty white
        // strip.
        for (ShareInfo item : UMManager.M_SHARE_INFOS) {
            TextView button = new TextView(activity);
            button.setText(item.getName());
            button.setGravity(Gravity.CENTER);
            // The icon resource goes in the top slot, putting it above the name.
            button.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcoId(), 0, 0);
            button.setTag(item);
            button.setOnClickListener(this);
            // Width 0 with weight 1 splits the row evenly, e.g. four targets each take a quarter.
            layout.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a background drawable lets a tap outside or the
        // back key dismiss the sheet.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        // The tag set in the constructor is always a ShareInfo, so the cast holds for these
        // buttons.
        ShareInfo item = (ShareInfo) v.getTag();
        // Passing this lets performShare dismiss the sheet.
        UMManager.getInstance().performShare(activity, this, item.getmShare_MEDIA(), info);
    }
}
