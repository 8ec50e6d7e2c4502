/*
 * Displays an ad image across the screen width with a close button at its top right, as a
 * transparent PopupWindow. Both public constructors feed the private one, which builds the views
 * and fixes the preference key from the ad page plus an optional suffix. onClick routes image taps
 * to AdOnClick and close taps to storing 1 under that key, then dismisses in either case.
 */
package com.zalrezo.gundam.view.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.tools.ad.AdOnClick;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;

/**
 * Ad banner shown at the bottom of a page (or of a topic page). A tap opens the ad; the close
 * button hides it for good: it stores 1 under AD_WINDOW_INDEX_BTN + AdPage (+ the topic id),
 * the key ADManager reads before showing it again.
 */
public class IndexADpopwinInBottom extends PopupWindow implements View.OnClickListener {

    private Activity mActivity;
    private AdResultInfoItem mItem;
    private ImageView mAdImage;
    /**
     * Built once in the constructor; the close button writes 1 to this preference key.
     */
    private String mCloseKey;

    public IndexADpopwinInBottom(Activity activity, AdResultInfoItem item, Drawable drawable, Bitmap bitmap) {
        // An empty suffix makes the key depend only on the ad page.
        this(activity, item, drawable, bitmap, "");
    }

    public IndexADpopwinInBottom(Activity activity, AdResultInfoItem item, Drawable drawable, Bitmap bitmap, long twitterId) {
        // The id is cast to int and appended as decimal, so id 42 gives suffix "42" and the key
        // AD_WINDOW_INDEX_BTN + page + "42".
        this(activity, item, drawable, bitmap, "" + ((int) twitterId));
    }

    private IndexADpopwinInBottom(Activity activity, AdResultInfoItem item, Drawable drawable, Bitmap bitmap, String keySuffix) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity = activity;
        mItem = item;
        mCloseKey = MyValues.getInstance().AD_WINDOW_INDEX_BTN + item.getAdPage() + keySuffix;
        FrameLayout root = new FrameLayout(activity);
        mAdImage = new ImageView(activity);
        mAdImage.setAdjustViewBounds(true);
        mAdImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mAdImage.setImageDrawable(drawable);
        mAdImage.setOnClickListener(this);
        // The banner keeps the picture's proportions across the full width.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Height follows the bitmap's aspect ratio in integer arithmetic; e.g. a 640x100 bitmap on
        // a 720px screen gives 720*100/640 = 112px. A bitmap of width 0 falls back to
        // WRAP_CONTENT, avoiding a division by zero.
        int height = bitmap.getWidth() > 0 ? width * bitmap.getHeight() / bitmap.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        root.addView(mAdImage, new FrameLayout.LayoutParams(width, height));
        ImageView close = new ImageView(activity);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(this);
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        setContentView(root);
        // ColorDrawable(0) is fully transparent, so only the image and close button are visible.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onClick(View v) {
        // Only the image view counts as the ad; any other view reaching this listener is treated
        // as the close button.
        if (v == mAdImage) {
            new AdOnClick().adonClick(mActivity, mItem, 0);
        } else {
            SharepreferenceUtils.setSharePreferencesToInt(mCloseKey, 1);
        }
        // Runs after either branch, so the banner disappears whether the ad was opened or closed.
        dismiss();
    }
}
