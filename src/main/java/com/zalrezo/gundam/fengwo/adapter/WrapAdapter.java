/*
 * Puts header and footer views around the rows of an inner adapter by shifting positions. Headers
 * take the first places, the inner rows follow, and visible footers come last. Header and footer
 * rows get negative view types that encode their index, so onCreateViewHolder can hand back the
 * stored view itself. Every other type and bind goes to the inner adapter with the header count
 * taken off. Any change in the inner adapter becomes a full refresh here.
 */
package com.zalrezo.gundam.fengwo.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts header views before and footer views after the rows of another adapter. Changes of the
 * wrapped adapter are passed on as a full refresh.
 */
public class WrapAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header i gets type -1000 - i and footer i gets -2000 - i; an inner view type inside these
     * ranges would be taken for a header or footer.
     */
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;

    private final T mAdapter;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    private boolean mFooterVisible = true;

    public WrapAdapter(T adapter) {
        mAdapter = adapter;
        // Inner positions are offset by the header count, so each inner change is passed on as a
        // full refresh instead of translating the ranges.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public T getAdapter() {
        return mAdapter;
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooters.add(view);
        notifyDataSetChanged();
    }

    /**
     * Hidden footers are left out of the list; they stay added.
     */
    public void setFooterVisibility(boolean visible) {
        mFooterVisible = visible;
        notifyDataSetChanged();
    }

    /**
     * In a grid, headers and footers take a whole row.
     */
    public void adjustSpanSize(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer rows span the full width; every inner row takes one span.
                    return isWrapped(position) ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    private int footerCount() {
        return mFooterVisible ? mFooters.size() : 0;
    }

    private boolean isWrapped(int position) {
        return position < mHeaders.size() || position >= mHeaders.size() + mAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mAdapter.getItemCount() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            // With 2 headers, 5 inner rows and 1 footer, position 1 gives -1001, position 3 asks
            // the inner adapter for its position 1, and position 7 gives -2000 - (7 - 2 - 5) =
            // -2000.
            return TYPE_HEADER - position;
        }
        int inner = position - mHeaders.size();
        if (inner < mAdapter.getItemCount()) {
            return mAdapter.getItemViewType(inner);
        }
        return TYPE_FOOTER - (inner - mAdapter.getItemCount());
    }

    @SuppressWarnings("unchecked")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // -1001 falls in the header range and maps back to header index 1; -2000 maps to footer
        // index 0.
        if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER) {
            view = mHeaders.get(TYPE_HEADER - viewType);
        } else if (viewType <= TYPE_FOOTER && viewType > TYPE_FOOTER - mFooters.size()) {
            view = mFooters.get(TYPE_FOOTER - viewType);
        }
        if (view == null) {
            return mAdapter.onCreateViewHolder(parent, viewType);
        }
        // Views added without layout params get full width and their own height.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows are not bound; their views keep whatever content was set on them.
        if (!isWrapped(position)) {
            mAdapter.onBindViewHolder(holder, position - mHeaders.size());
        }
    }
}
