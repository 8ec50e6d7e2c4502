/*
 * An expandable list adapter over HookLogInfo entries. Each entry is a group shown as a padded
 * TextView with its CreateTime. Its Logs are the child rows, drawn by a
 * CloudHomeAdapterChildHolder kept in each child view's tag. setHookLogs replaces the whole list
 * and redraws.
 */
package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.respone.HookLogInfo;
import com.zalrezo.gundam.fengwo.bean.respone.HookLogItem;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudHomeAdapterChildHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The hook log of an order: one group per day, its lines as children. The first line of the first
 * day is marked as the latest.
 */
public class CloudHookLogAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<HookLogInfo> logs = new ArrayList<HookLogInfo>();

    public CloudHookLogAdapter(Context context) {
        this.context = context;
    }

    public void setHookLogs(List<HookLogInfo> list) {
        // A null list becomes an empty one, so the group count is 0 rather than a failure.
        logs = list == null ? new ArrayList<HookLogInfo>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return logs.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<HookLogItem> items = logs.get(groupPosition).Logs;
        // An entry without Logs has no children, so getChild is not reached for it.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return logs.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return logs.get(groupPosition).Logs.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled TextView is reused; a null convert view gets a new TextView.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setPadding(40, 20, 20, 20);
        tv.setText(logs.get(groupPosition).CreateTime);
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A child view is inflated and given its holder only once, and recycled views reuse the
        // holder from their tag. swapData then gets true only for group 0 child 0, along with
        // whether the row is the last of its group.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cloud_hook_log_child_item, parent, false);
            convertView.setTag(new CloudHomeAdapterChildHolder(convertView));
        }
        ((CloudHomeAdapterChildHolder) convertView.getTag()).swapData(groupPosition == 0 && childPosition == 0,
                (HookLogItem) getChild(groupPosition, childPosition), isLastChild);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected.
        return false;
    }
}
