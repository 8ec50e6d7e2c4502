package com.zalrezo.gundam.tools.glide;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture URL into an ImageView with Glide; defaultRes shows while loading, on failure
 * and when there is no URL.
 */
public class GlideManager {

    public static void glide(Context context, ImageView imageView, String url, int defaultRes) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultRes);
            return;
        }
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }
}
