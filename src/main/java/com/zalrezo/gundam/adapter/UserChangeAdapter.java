/*
 * Adapter for a grid of preset avatars: each position shows the drawable id at that index of the
 * list given to the constructor, and getItem returns that id.
 */
package com.zalrezo.gundam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalrezo.util.ScreenUtil;

import java.util.List;

/**
 * Grid of the preset avatars; each item is a drawable id.
 */
public class UserChangeAdapter extends BaseAdapter {

    private Context mContext;
    private List<Integer> mResIds;

    public UserChangeAdapter(Context context, List<Integer> resIds) {
        mContext = context;
        mResIds = resIds;
    }

    @Override
    public int getCount() {
        return mResIds.size();
    }

    @Override
    public Object getItem(int position) {
        return mResIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // A new 60 dp square, center-cropped ImageView is made only when there is no view to
        // reuse; a reused one just gets the new image.
        if (imageView == null) {
            int size = ScreenUtil.dip2px(mContext, 60);
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        imageView.setImageResource(mResIds.get(position));
        return imageView;
    }
}
