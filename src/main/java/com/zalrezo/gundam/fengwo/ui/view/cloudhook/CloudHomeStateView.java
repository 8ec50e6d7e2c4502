/*
 * Shows the cloud hook log as an expandable list, together with a notice entry that carries an
 * unread badge. setHookLogs gives the groups to the adapter and opens every one of them.
 * setNoticeMsgNum decides whether the entry and the badge show. Both setters rely on initView
 * having created the adapter and looked up the views.
 */
package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.adapter.CloudHookLogAdapter;
import com.zalrezo.gundam.fengwo.bean.Notices;
import com.zalrezo.gundam.fengwo.bean.respone.HookLogInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.wight.base.ui.BaseView;

import java.util.List;

public class CloudHomeStateView extends BaseView {

    private CloudHookLogAdapter adapter;
    private ExpandableListView mExpandListView;
    /**
     * 消息的根布局
     */
    private View mNoticeMsg;
    private TextView mNoticeNumTV;

    /**
     * Groups are expanded only after the adapter has the new data, using its group count; with
     * three groups, indexes 0 to 2 are expanded.
     */
    public void setHookLogs(List<HookLogInfo> data) {
        adapter.setHookLogs(data);

        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mExpandListView.expandGroup(i);
        }
    }

    public CloudHomeStateView(Context context) {
        super(context);
    }

    public CloudHomeStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.cloud_home_state,this);
        mExpandListView = (ExpandableListView) findViewById(R.id.expandListView);
        mNoticeMsg = findViewById(R.id.noticeMsg);
        mNoticeNumTV = (TextView) findViewById(R.id.noticeNumTV);
        adapter = new CloudHookLogAdapter(getContext());
        mExpandListView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The badge is only hidden on screen when tapped. The next setNoticeMsgNum call sets it
        // again from the counts it is given.
        mNoticeMsg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                mNoticeNumTV.setVisibility(View.GONE);

                IntentUtil.toYGJNoticeMsgActivity(getContext());
            }
        });
    }

    /**
     * The entry shows only when the total bulletin count is non-zero, while the badge follows the
     * unread count. A null notices hides the entry and gives the badge a count of 0.
     */
    public void setNoticeMsgNum(Notices notices) {

        mNoticeMsg.setVisibility(notices != null && notices.AllBulletinNum != 0 ? View.VISIBLE : View.GONE);

        setNoticeMsgNumByNotices(notices != null ? notices.NoReadBulletinNum : 0);
    }

    /**
     * A count of 0 hides the badge, 150 shows "99+" and 5 shows "5".
     */
    private void setNoticeMsgNumByNotices(int count) {
        if (mNoticeNumTV != null) {
            mNoticeNumTV.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            mNoticeNumTV.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }
}
