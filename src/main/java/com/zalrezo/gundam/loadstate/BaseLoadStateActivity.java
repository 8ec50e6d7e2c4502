/*
 * Base for activities that load data over HTTP and show a loading, failure or empty view around
 * mContentView while they wait. The superclass asks for these three views. The failure and empty
 * views both retry through firstdata(). loadData creates one ActivityHttpHelper on first use,
 * bound to this activity, then requests page 1. A connectivity receiver, registered in onCreate
 * and unregistered in onDestroy, reloads once when the network comes back after a loss. The
 * lifecycle hooks also report page start and end to ClickAgentManager, register with the push
 * manager and pass activity results on to UMShareAPI.
 */
package com.zalrezo.gundam.loadstate;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.tools.statistics.ClickAgentManager;
import com.zalrezo.gundam.tools.umeng.UMMpushManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.LoadstateHttpActivity;
import com.kaopu.core.basecontent.receiver.BroadcastReceiver;
import com.umeng.socialize.UMShareAPI;

public abstract class BaseLoadStateActivity extends LoadstateHttpActivity implements IUIDataListener, IAnalysisJson {

    protected ActivityHttpHelper mActivityHttpHelper;

    @Override
    public View getLoadingView() {
        // Returns null until the content view exists; the failure and empty views use the same
        // null guard.
        return mContentView != null ? LoadstatueViewFactory.getLoadingView1(this,mContentView) : null;
    }

    @Override
    public View getLoadFailedView() {
        return mContentView != null ? LoadstatueViewFactory.getLoadingFailed(this, mContentView, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the failure view starts loading again through firstdata().
                firstdata();
            }
        }) : null;

    }

    @Override
    public View getEmptyView() {
        return mContentView != null ? LoadstatueViewFactory.getLoadEmpty(this,mContentView, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                firstdata();
            }
        }) : null;

    }

    @Override
    public void loadData() {
        // The helper is built once and reused on later calls; this activity is passed as both the
        // UI data listener and the JSON parser.
        if (mActivityHttpHelper == null) {
            mActivityHttpHelper = new ActivityHttpHelper(this, this);
        }
        loadData(1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mNetWorkBroadcastReceiver.unregisterReceiver();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNetWorkBroadcastReceiver.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        UMMpushManager.getInstance().addActivityPush(this);
    }

    private BroadcastReceiver mNetWorkBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetWorkInfo = manager.getActiveNetworkInfo();
                // A reload happens only after isCanLoad was set by an earlier loss, so a broadcast
                // while already online does nothing. Example: going offline sets the flag to true;
                // coming back online calls connectNetWorkConnect once, which clears the flag, so
                // later online broadcasts skip the reload.
                if (mNetWorkInfo != null && mNetWorkInfo.isAvailable()) {
                    if (isCanLoad) {
                        connectNetWorkConnect();
                    }
                } else {
                    isCanLoad = true;
                    disconnectNetWork();
                }
            }

        }
    };

    public void connectNetWorkConnect() {
        firstdata();
        isCanLoad = false;
    }

    /**
     * Empty hook that runs on each loss of network, for subclasses to override.
     */
    public void disconnectNetWork() {

    }

    private boolean isCanLoad = false;

    @Override
    public void onResume() {
        super.onResume();
        // Records the class of the resumed activity in a shared static field.
        IntentUtil.homeResutClass = getClass();
        ClickAgentManager.onPageStart(this, getClass().getSimpleName());
    }


    @Override
    public void onPause() {
        super.onPause();
        ClickAgentManager.onPageEnd(this, getClass().getSimpleName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
