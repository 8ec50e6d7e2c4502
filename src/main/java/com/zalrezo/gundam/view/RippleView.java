/*
 * Adds nothing but clickability to a RelativeLayout. All constructors chain to the three-argument
 * one, so setClickable runs however the view is created.
 */
package com.zalrezo.gundam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A clickable RelativeLayout (the skip button of the splash screen). */
public class RippleView extends RelativeLayout {

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable lets it take touches and pressed states even before a listener is set.
        setClickable(true);
    }
}
