/*
 * Extends DefaultSwipeRefreshLayout with nothing but the (Context, AttributeSet) constructor that
 * XML layout inflation needs.
 */
package com.zalrezo.gundam.wight.local;

import android.content.Context;
import android.util.AttributeSet;

import com.zalrezo.core.widget.load.swiperefresh.DefaultSwipeRefreshLayout;

public class LocalDefaultSwipeRefreshLayout extends DefaultSwipeRefreshLayout {

    public LocalDefaultSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
