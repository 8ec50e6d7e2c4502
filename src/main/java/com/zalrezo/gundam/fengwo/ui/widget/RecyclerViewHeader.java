package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A header laid over the top of a RecyclerView: once attached, the list leaves room for it above
 * its first row, and the header scrolls away with that row.
 */
public class RecyclerViewHeader extends FrameLayout {

    private RecyclerView recyclerView;

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachTo(RecyclerView view) {
        recyclerView = view;
        view.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(child) == 0 && getVisibility() != GONE) {
                    outRect.top = getHeight();
                }
            }
        });
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView parent, int dx, int dy) {
                follow();
            }
        });
    }

    /** Puts the header just above the first row, or out of sight when that row has scrolled off. */
    private void follow() {
        View first = recyclerView.getChildAt(0);
        if (first == null) {
            setTranslationY(0);
        } else if (recyclerView.getChildAdapterPosition(first) == 0) {
            setTranslationY(recyclerView.getLayoutManager().getDecoratedTop(first));
        } else {
            setTranslationY(-getHeight());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        relayoutList();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        relayoutList();
    }

    private void relayoutList() {
        if (recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.invalidateItemDecorations();
                    follow();
                }
            });
        }
    }
}
