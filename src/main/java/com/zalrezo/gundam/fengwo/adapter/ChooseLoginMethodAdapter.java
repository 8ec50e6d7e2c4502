/*
 * An expandable list adapter over GameInfo channels, whose children are each channel's
 * LoginTypeBean entries. Every row is a plain TextView, with children indented further. The
 * adapter also acts as the group expand and collapse listener. It records open group positions in
 * a set and redraws, so the arrow comes from that set rather than the isExpanded flag. The arrows
 * change only if the ExpandableListView is given this adapter as both listeners.
 */
package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zalrezo.gundam.fengwo.bean.respone.GameInfo;
import com.zalrezo.gundam.fengwo.bean.respone.LoginTypeBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The channels of a game, each opening onto its login types. Expanding or collapsing a channel
 * flips the arrow after its name.
 */
public class ChooseLoginMethodAdapter extends BaseExpandableListAdapter
        implements ExpandableListView.OnGroupExpandListener, ExpandableListView.OnGroupCollapseListener {

    private Context context;
    private ArrayList<GameInfo> gameInfoList = new ArrayList<GameInfo>();
    /**
     * Positions of the open groups, valid only for the current list, which is why setGameInfoList
     * clears them.
     */
    private Set<Integer> expanded = new HashSet<Integer>();

    public ChooseLoginMethodAdapter(Context context) {
        this.context = context;
    }

    public void setGameInfoList(ArrayList<GameInfo> list) {
        // A null list is replaced by an empty one, so the counts never dereference null.
        gameInfoList = list == null ? new ArrayList<GameInfo>() : list;
        expanded.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return gameInfoList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        GameInfo info = gameInfoList.get(groupPosition);
        // A channel whose LoginType is null reports zero children, so no child rows are requested
        // for it.
        return info.LoginType == null ? 0 : info.LoginType.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return gameInfoList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return gameInfoList.get(groupPosition).LoginType.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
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
        TextView tv = row(convertView, 40);
        // A channel "A" whose position is in the set shows "A  ▲", otherwise "A  ▼".
        tv.setText(gameInfoList.get(groupPosition).ChannelName + (expanded.contains(groupPosition) ? "  ▲" : "  ▼"));
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView tv = row(convertView, 80);
        tv.setText(((LoginTypeBean) getChild(groupPosition, childPosition)).LoginTypeName);
        return tv;
    }

    private TextView row(View convertView, int paddingLeft) {
        // A recycled TextView is reused, while null or any other view gets a new TextView. Padding
        // is reset on every call because group rows use 40 on the left and child rows 80, with 24
        // on the other sides.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setPadding(paddingLeft, 24, 24, 24);
        return tv;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        expanded.add(groupPosition);
        // Redrawing makes getGroupView run again and pick up the new arrow.
        notifyDataSetChanged();
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        expanded.remove(groupPosition);
        notifyDataSetChanged();
    }
}
