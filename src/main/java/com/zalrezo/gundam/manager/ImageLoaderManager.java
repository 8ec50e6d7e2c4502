package com.zalrezo.gundam.manager;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up Universal Image Loader (BaseApplication.onCreate) and builds display options.
 */
public class ImageLoaderManager {

    public static void init(Context context) {
        if (ImageLoader.getInstance().isInited()) {
            return;
        }
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheSize(50 * 1024 * 1024)
                .defaultDisplayImageOptions(getDisplayImageOptions(0))
                .build();
        ImageLoader.getInstance().init(config);
    }

    /** Memory and disk cached; resId (when not 0) shows while loading, for an empty URI and on failure. */
    public static DisplayImageOptions getDisplayImageOptions(int resId) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true);
        if (resId != 0) {
            builder.showImageOnLoading(resId).showImageForEmptyUri(resId).showImageOnFail(resId);
        }
        return builder.build();
    }
}
