/* Stand-in for the kaopu base framework's LoadViewHelper: swaps a content view for its loading, failed or empty view. */
package com.kaopu.core.basecontent.loadstate.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class LoadViewHelper {

    /**
     * Supplies the content view and the state views; each state view is built from the content view.
     */
    public interface ILoadHelper {

        View getContentView();

        View getLoadingView(View pview);

        View getLoadFailedView(View pview);

        View getLoadEmptyView(View pview);
    }

    private final ILoadHelper mHelper;
    private View mLoadingView, mFailedView, mEmptyView, mShownView;

    public LoadViewHelper(ILoadHelper helper) {
        mHelper = helper;
    }

    public void showLoading() {
        if (mLoadingView == null) {
            mLoadingView = mHelper.getLoadingView(mHelper.getContentView());
        }
        show(mLoadingView);
    }

    public void showFailed() {
        if (mFailedView == null) {
            mFailedView = mHelper.getLoadFailedView(mHelper.getContentView());
        }
        show(mFailedView);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = mHelper.getLoadEmptyView(mHelper.getContentView());
        }
        show(mEmptyView);
    }

    public void showContent() {
        show(null);
    }

    /**
     * Puts the state view next to the content view, in its place, and hides the content; null shows
     * the content again. The content stays in the tree so its views can still be found.
     */
    private void show(View stateView) {
        View content = mHelper.getContentView();
        if (mShownView != null && mShownView != stateView) {
            detach(mShownView);
        }
        mShownView = null;
        if (content == null) {
            return;
        }
        if (stateView == null || !(content.getParent() instanceof ViewGroup)) {
            content.setVisibility(View.VISIBLE);
            return;
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        if (stateView.getParent() != parent) {
            detach(stateView);
            parent.addView(stateView, parent.indexOfChild(content), copyParams(content.getLayoutParams()));
        }
        stateView.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
        mShownView = stateView;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static ViewGroup.LayoutParams copyParams(ViewGroup.LayoutParams lp) {
        if (lp == null) {
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (lp instanceof RelativeLayout.LayoutParams) {
            return new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) lp);
        }
        if (lp instanceof LinearLayout.LayoutParams) {
            return new LinearLayout.LayoutParams((LinearLayout.LayoutParams) lp);
        }
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new ViewGroup.LayoutParams(lp);
    }
}
