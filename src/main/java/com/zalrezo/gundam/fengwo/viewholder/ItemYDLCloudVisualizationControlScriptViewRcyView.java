/*
 * Shows a cloud script's name in a list row and, when its detail text is tapped, posts a
 * CloudVisualizationDetailsEvent carrying that script on the default EventBus, leaving the
 * response to whichever subscriber handles it.
 */
package com.zalrezo.gundam.fengwo.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;

import de.greenrobot.event.EventBus;

/***
 * 云挂机
 * 可视化控制脚本内容
 */
public class ItemYDLCloudVisualizationControlScriptViewRcyView extends RecyclerView.ViewHolder {

    private TextView iycvcsvrvTxtName, iycvcsvrvTxtDetail;

    public ItemYDLCloudVisualizationControlScriptViewRcyView(View itemView) {
        super(itemView);
        iycvcsvrvTxtName = (TextView) itemView.findViewById(R.id.iycvcsvrv_txt_name);
        iycvcsvrvTxtDetail = (TextView) itemView.findViewById(R.id.iycvcsvrv_txt_detail);
    }

    /**
     * 局部刷新
     *
     * @param szScriptInfo
     */
    public void swapData(final SZScriptInfo szScriptInfo) {
        // szScriptInfo must be non-null, since its name is read without a check.
        iycvcsvrvTxtName.setText(szScriptInfo.ScriptName);
        // Only the detail text is clickable, and rebinding replaces the listener so it posts the
        // newly bound script.
        iycvcsvrvTxtDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationDetailsEvent(szScriptInfo));
            }
        });
    }

}
