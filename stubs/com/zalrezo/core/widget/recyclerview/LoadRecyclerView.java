/* Stand-in for the maker's widget library LoadRecyclerView: RecyclerView with header/footer rows and load-more on scroll. */
package com.zalrezo.core.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zalrezo.core.widget.load.inf.ILoadViewState;
import com.zalrezo.core.widget.recyclerview.inf.INextLoadCallBack;

import java.util.ArrayList;
import java.util.List;

public class LoadRecyclerView extends ItemClickRecyclerView implements ILoadViewState {

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    private final List<View> mHeaders = new ArrayList<View>();
    private final List<View> mFooters = new ArrayList<View>();
    private Adapter mInner;
    private WrapAdapter mWrap;

    private INextLoadCallBack mNextLoad;
    private int mPreloadNum;
    /** Set when the next page was asked for; cleared when data changes or a load ends. */
    private boolean mLoading;

    public LoadRecyclerView(Context context) {
        super(context);
    }

    public LoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mInner = adapter;
        mLoading = false;
        mWrap = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrap);
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        if (mWrap != null) {
            mWrap.notifyDataSetChanged();
        }
    }

    public void addFootView(View view) {
        mFooters.add(view);
        if (mWrap != null) {
            mWrap.notifyDataSetChanged();
        }
    }

    /**
     * Calls back for the next page when a forward scroll shows one of the last preloadNum items
     * of the adapter, once until the data changes or a load ends.
     */
    public void preparaLoad(INextLoadCallBack callBack, int preloadNum) {
        mNextLoad = callBack;
        mPreloadNum = preloadNum;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mNextLoad == null || mInner == null || mLoading || getChildCount() == 0 || (dx <= 0 && dy <= 0)) {
            return;
        }
        int count = mInner.getItemCount();
        int last = getChildAdapterPosition(getChildAt(getChildCount() - 1)) - mHeaders.size();
        if (count > 0 && last >= count - 1 - mPreloadNum) {
            mLoading = true;
            mNextLoad.loadNextPage();
        }
    }

    @Override
    protected int toItemPosition(int adapterPosition) {
        int position = adapterPosition - mHeaders.size();
        return mInner != null && position >= 0 && position < mInner.getItemCount() ? position : -1;
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadSuccess() {
        mLoading = false;
    }

    @Override
    public void onLoadEmpty() {
        mLoading = false;
    }

    @Override
    public void onLoadFailed() {
        mLoading = false;
    }

    @Override
    public void onLoadComplete() {
        mLoading = false;
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View view) {
            super(view);
        }
    }

    /** Shows the header views, then the user's adapter, then the footer views. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter mAdapter;

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    mLoading = false;
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    onChanged();
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    onChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    onChanged();
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    onChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mHeaders.size() + mAdapter.getItemCount() + mFooters.size();
        }

        @Override
        public int getItemViewType(int position) {
            int inner = mAdapter.getItemCount();
            if (position < mHeaders.size()) {
                return TYPE_HEADER + position;
            }
            if (position >= mHeaders.size() + inner) {
                return TYPE_FOOTER + position - mHeaders.size() - inner;
            }
            return mAdapter.getItemViewType(position - mHeaders.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixed = null;
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaders.size()) {
                fixed = mHeaders.get(viewType - TYPE_HEADER);
            } else if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooters.size()) {
                fixed = mFooters.get(viewType - TYPE_FOOTER);
            }
            if (fixed == null) {
                return mAdapter.onCreateViewHolder(parent, viewType);
            }
            if (fixed.getLayoutParams() == null) {
                fixed.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new FixedHolder(fixed);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!(holder instanceof FixedHolder)) {
                mAdapter.onBindViewHolder(holder, position - mHeaders.size());
            }
        }
    }
}
