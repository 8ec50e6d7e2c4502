/*
 * Displays an ad image with a close button over its top right corner in a transparent, wrap-sized
 * PopupWindow. The image is fetched by GlideManager from item.getAdImg(). Unlike the bottom
 * banner, closing stores nothing, so only this popup instance goes away.
 */
package com.zalrezo.gundam.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.tools.ad.AdOnClick;
import com.zalrezo.gundam.tools.glide.GlideManager;

/**
 * Small ad shown at the side of a page: a tap opens the ad, the corner button closes it. The
 * owner (ADManager.AdRefreshSuccess.showRigAd) decides where to show it.
 */
public class IndexADpopwinInRight extends PopupWindow implements View.OnClickListener {

    private Activity mActivity;
    private AdResultInfoItem mItem;
    private ImageView mAdImage;

    public IndexADpopwinInRight(Activity activity, AdResultInfoItem item) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity = activity;
        mItem = item;
        FrameLayout root = new FrameLayout(activity);
        mAdImage = new ImageView(activity);
        // The image loads asynchronously, so the popup may appear before the picture arrives,
        // sized by whatever the view holds meanwhile.
        GlideManager.glide(activity, mAdImage, item.getAdImg(), R.drawable.touming);
        mAdImage.setOnClickListener(this);
        root.addView(mAdImage);
        ImageView close = new ImageView(activity);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(this);
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        setContentView(root);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onClick(View v) {
        // A tap on the image opens the ad; any other view is the close button.
        if (v == mAdImage) {
            new AdOnClick().adonClick(mActivity, mItem, 0);
        }
        // Dismisses in both cases, after AdOnClick has been called for an image tap.
        dismiss();
    }
}
