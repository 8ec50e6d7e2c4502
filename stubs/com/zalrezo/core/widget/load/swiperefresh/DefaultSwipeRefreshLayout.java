/* Stand-in for the maker's widget library DefaultSwipeRefreshLayout: pull-to-refresh layout that stops its spinner when a load ends. */
package com.zalrezo.core.widget.load.swiperefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.zalrezo.core.widget.load.inf.ILoadViewState;

public class DefaultSwipeRefreshLayout extends SwipeRefreshLayout implements ILoadViewState {

    private View mChildView;

    public DefaultSwipeRefreshLayout(Context context) {
        super(context);
    }

    public DefaultSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The scrolling view whose top decides whether a pull starts a refresh. */
    public void setChildView(View childView) {
        mChildView = childView;
    }

    @Override
    public boolean canChildScrollUp() {
        if (mChildView != null) {
            return mChildView.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadSuccess() {
        setRefreshing(false);
    }

    @Override
    public void onLoadEmpty() {
        setRefreshing(false);
    }

    @Override
    public void onLoadFailed() {
        setRefreshing(false);
    }

    @Override
    public void onLoadComplete() {
        setRefreshing(false);
    }
}
