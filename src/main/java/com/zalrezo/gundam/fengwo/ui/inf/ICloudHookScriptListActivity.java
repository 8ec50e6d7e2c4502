/*
 * Paged script list callbacks: Volley results and errors arrive with their PageInfo, and header
 * views can be added or removed.
 */
package com.zalrezo.gundam.fengwo.ui.inf;

import android.view.View;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.model.PageInfo;

/**
 * 类描述：脚本
 */

public interface ICloudHookScriptListActivity {
    void requestSuccess(Object responeObj, PageInfo page);
    void requestFailed(VolleyError error, PageInfo page);
    void finishAct();
    public void addHeaderView(View view);
    public void removeHeaderView(View view);
}
