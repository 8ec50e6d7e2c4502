/*
 * Shows one tab of orders: the list filtered by order type, with a centered empty note layered
 * over it. The constructor builds both views and fills them at once; notifyAdapterData can be
 * called again with a newer result to refill the same tab.
 */
package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrezo.core.widget.recyclerview.ItemClickRecyclerView;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.adapter.YDLCloudOrderListViewAdapter;
import com.zalrezo.gundam.fengwo.bean.CloudHookManageGameInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YDLOrderResultInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * One tab of my orders: the orders of one type (1 = "XTH", 2 = "XBY"), or a note when there are
 * none. A tap on a row posts SelectOrderEvent with that order.
 */
public class YDLCloudOrderRecListView extends FrameLayout {

    private String orderType;
    private OrderAdapter adapter;
    private TextView emptyView;

    public YDLCloudOrderRecListView(Context context, YDLOrderResultInfo info, int type) {
        super(context);
        // Type 1 maps to "XTH"; any other value, not only 2, maps to "XBY".
        orderType = type == 1 ? "XTH" : "XBY";
        adapter = new OrderAdapter(context);
        ItemClickRecyclerView listView = new ItemClickRecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        listView.setOnItemClick(new ItemClickRecyclerView.IOnItemCilick() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the filtered rows, so the event carries the order exactly
                // as it appears in this tab.
                EventBus.getDefault().post(new CloudHookEvent.SelectOrderEvent(adapter.get(position)));
            }
        });
        addView(listView);
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(R.string.cloud_no_order);
        // Added after the list, so the FrameLayout draws the note on top of it.
        addView(emptyView);
        notifyAdapterData(info);
    }

    public void notifyAdapterData(YDLOrderResultInfo info) {
        // A null result clears all rows, which leaves the item count at zero and shows the empty
        // note.
        adapter.setData(info == null ? null : info.rData, orderType);
        emptyView.setVisibility(adapter.getItemCount() == 0 ? VISIBLE : GONE);
    }

    /** The row adapter, given the orders of this tab's type. */
    private static class OrderAdapter extends YDLCloudOrderListViewAdapter {

        OrderAdapter(Context context) {
            super(context);
        }

        /**
         * Rebuilds the rows from scratch, keeping only orders whose OrderType equals the tab's
         * type; an order with a null OrderType is skipped. For example, orders typed XTH, XBY, XTH
         * on the "XTH" tab give two rows.
         */
        void setData(List<CloudHookManageGameInfo> orders, String type) {
            mData.clear();
            if (orders != null) {
                for (CloudHookManageGameInfo order : orders) {
                    if (type.equals(order.OrderType)) {
                        mData.add(order);
                    }
                }
            }
            notifyDataSetChanged();
        }

        CloudHookManageGameInfo get(int position) {
            return (CloudHookManageGameInfo) mData.get(position);
        }
    }
}
