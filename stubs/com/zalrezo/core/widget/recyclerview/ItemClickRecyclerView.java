/* Stand-in for the maker's widget library ItemClickRecyclerView: RecyclerView reporting row clicks. */
package com.zalrezo.core.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class ItemClickRecyclerView extends RecyclerView {

    public interface IOnItemCilick {
        void onItemClick(View view, int position);
    }

    private IOnItemCilick mOnItemClick;

    private final View.OnClickListener mRowClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = toItemPosition(getChildAdapterPosition(v));
            if (mOnItemClick != null && position >= 0) {
                mOnItemClick.onItemClick(v, position);
            }
        }
    };

    public ItemClickRecyclerView(Context context) {
        this(context, null);
    }

    public ItemClickRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemClickRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                attachClick(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /** Rows of the adapter report clicks with their position to the listener. */
    public void setOnItemClick(IOnItemCilick listener) {
        mOnItemClick = listener;
        for (int i = 0; i < getChildCount(); i++) {
            attachClick(getChildAt(i));
        }
    }

    private void attachClick(View view) {
        if (mOnItemClick != null && toItemPosition(getChildAdapterPosition(view)) >= 0) {
            view.setOnClickListener(mRowClick);
        }
    }

    /** Maps a position of the attached adapter to the reported item position; negative means no item. */
    protected int toItemPosition(int adapterPosition) {
        return adapterPosition;
    }
}
