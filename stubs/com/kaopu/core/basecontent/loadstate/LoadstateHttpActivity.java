/* Stand-in for the kaopu base framework's LoadstateHttpActivity: an activity that shows loading, content, failed or empty views around its content. */
package com.kaopu.core.basecontent.loadstate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kaopu.core.basecontent.base.BaseActivity;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewHelper;
import com.kaopu.core.basecontent.loadstate.inf.IloadViewResult;

/**
 * setContentView wraps the content in a frame, runs the set-up hooks, then calls firstdata(), which
 * shows the loading view and calls loadData(). Subclasses report the result through onLoadSuccess,
 * onLoadEmpty or onLoadFailed.
 */
public abstract class LoadstateHttpActivity extends BaseActivity implements IloadViewResult {

    protected View mContentView;

    private LoadViewHelper mLoadViewHelper;

    @Override
    public void setContentView(int layoutResID) {
        FrameLayout root = new FrameLayout(this);
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        root.addView(content);
        setRoot(root, content);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        FrameLayout root = new FrameLayout(this);
        root.addView(view, params);
        setRoot(root, view);
    }

    private void setRoot(FrameLayout root, View content) {
        mContentView = content;
        mLoadViewHelper = new LoadViewHelper(new LoadViewHelper.ILoadHelper() {
            @Override
            public View getContentView() {
                return mContentView;
            }

            @Override
            public View getLoadingView(View pview) {
                return LoadstateHttpActivity.this.getLoadingView();
            }

            @Override
            public View getLoadFailedView(View pview) {
                return LoadstateHttpActivity.this.getLoadFailedView();
            }

            @Override
            public View getLoadEmptyView(View pview) {
                return getEmptyView();
            }
        });
        super.setContentView(root);
        firstdata();
    }

    public View getLoadingView() {
        return null;
    }

    public View getLoadFailedView() {
        return null;
    }

    public View getEmptyView() {
        return null;
    }

    /**
     * Shows the loading view and loads from the start.
     */
    public void firstdata() {
        onLoadStart();
        loadData();
    }

    public void loadData() {
        loadData(1);
    }

    public abstract void loadData(int pageIndex);

    @Override
    public void onLoadStart() {
        if (mLoadViewHelper != null) {
            mLoadViewHelper.showLoading();
        }
    }

    @Override
    public void onLoadSuccess() {
        if (mLoadViewHelper != null) {
            mLoadViewHelper.showContent();
        }
    }

    @Override
    public void onLoadFailed() {
        if (mLoadViewHelper != null) {
            mLoadViewHelper.showFailed();
        }
    }

    @Override
    public void onLoadEmpty() {
        if (mLoadViewHelper != null) {
            mLoadViewHelper.showEmpty();
        }
    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
