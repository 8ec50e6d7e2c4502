/*
 * Fills the drawer's ListView from a list of SideMenuItem, reusing recycled row views and setting
 * each row's icon, text and red dot on every getView. setData swaps in a new list and refreshes.
 */
package com.zalrezo.gundam.fengwo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.SideMenuItem;

import java.util.ArrayList;

/**
 * The drawer's menu rows. A row's id is its icon's drawable id, which LeftMenuPresenter.onItemClick
 * switches on.
 */
public class SideMenuAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    /**
     * Never null: setData replaces a null argument with an empty list, so the count and lookups
     * need no null check.
     */
    private ArrayList<SideMenuItem> mData = new ArrayList<>();

    public SideMenuAdapter(LayoutInflater inflater) {
        mInflater = inflater;
    }

    public void setData(ArrayList<SideMenuItem> data) {
        // The given list is kept as is, so later changes by the caller show at the next refresh.
        mData = data == null ? new ArrayList<SideMenuItem>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public SideMenuItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mData.get(position).iconRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old icon, text and dot, so all three are set below on every
        // call.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.side_menu_item, parent, false);
        }
        SideMenuItem item = mData.get(position);
        ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(item.iconRes);
        ((TextView) convertView.findViewById(R.id.title)).setText(item.textRes);
        convertView.findViewById(R.id.side_menu_red_point).setVisibility(item.showRedPoint ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
