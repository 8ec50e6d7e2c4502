/*
 * Supplies the content, loading, empty and failed views that LoadViewHelper switches between. Each
 * getter resolves in a fixed order: a delegate helper from the second constructor, then an
 * explicit view from the six-argument constructor, then null when there is no content view, and
 * otherwise a view built by LoadstatueViewFactory. The failed and empty factory views get the
 * stored click listener, so tapping them can retry.
 */
package com.zalrezo.gundam.wight.local;

import android.content.Context;
import android.view.View;

import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewHelper;

public class FwScriptLocalLoadHelper implements LoadViewHelper.ILoadHelper {

    protected View mContentView;
    /**
     * When present, every getter defers to this helper and the explicit views are ignored.
     */
    private LoadViewHelper.ILoadHelper mLoadHelper;
    protected Context mContext;
    protected View.OnClickListener mOnClick;
    /**
     * Only the six-argument constructor sets these; with the other constructors they stay null and
     * the factory views are used.
     */
    private View mLoading, mLoadEmptyView, mLoadFailedView;

    public FwScriptLocalLoadHelper(Context context, View mContentView, View.OnClickListener click) {

        this.mContentView = mContentView;
        mContext = context;
        mOnClick = click;
    }

    public FwScriptLocalLoadHelper(Context context, LoadViewHelper.ILoadHelper loadHelper) {
        mContext = context;
        this.mLoadHelper = loadHelper;
    }

    /***
     * 构造函数
     *
     * @param mContentView  内容view
     * @param mLoading      加载view
     * @param mLoadEmptyView  空view
     * @param mLoadFailedView 失败view
     */
    public FwScriptLocalLoadHelper(Context context, View mContentView, View mLoading, View mLoadEmptyView, View mLoadFailedView, View.OnClickListener click) {

        this.mContentView = mContentView;
        mContext = context;
        mOnClick = click;
        this.mLoading = mLoading;
        this.mLoadEmptyView = mLoadEmptyView;
        this.mLoadFailedView = mLoadFailedView;
    }

    @Override
    public View getContentView() {
        if (mLoadHelper != null) {
            // With the delegate constructor mContentView starts null and is filled from the
            // delegate on each call.
            mContentView = mLoadHelper.getContentView();
        }
        return mContentView;
    }

    /**
     * 获得正在加载中View
     */
    @Override
    public View getLoadingView(View pview) {
        if (mLoadHelper != null) {
            return mLoadHelper.getLoadingView(pview);
        }

        if (mLoading != null) {
            return mLoading;
        }

        // Without a delegate, a custom view or a content view, no state view is produced.
        if (mContentView == null) {
            return null;
        }
        // The factory loading view is built without the click listener, unlike the failed and
        // empty views.
        return LoadstatueViewFactory.getLoadLoadingViewNew(mContext, pview);
    }

    /**
     * 获得加载失败view
     */
    @Override
    public View getLoadFailedView(View pview) {
        if (mLoadHelper != null) {
            return mLoadHelper.getLoadFailedView(pview);
        }
        if (mLoadFailedView != null) {
            return mLoadFailedView;
        }
        if (mContentView == null) {
            return null;
        }
        return LoadstatueViewFactory.getLoadFailedViewNew(mContext, pview, mOnClick);
    }

    /***
     * 获得加载为空view
     */
    @Override
    public View getLoadEmptyView(View pview) {

        if (mLoadHelper != null) {
            return mLoadHelper.getLoadEmptyView(pview);
        }
        if (mLoadEmptyView != null) {
            return mLoadEmptyView;
        }
        if (mContentView == null) {
            return null;
        }
        return LoadstatueViewFactory.getLoadEmptyViewNew(mContext, pview, mOnClick);
    }
}
