/*
 * Each public method builds a fresh view on every call, so a returned view can be added to only
 * one parent. The methods differ only in which of three shapes they return: a centered spinner,
 * the shared failure text, or an empty-data text. getNoOrderInfoView returns the empty-data shape
 * with its own text. Callers pick the method matching their screen, and the click listener passed
 * in is attached unchanged.
 */
package com.zalrezo.gundam.loadstate.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds the loading, load-failed and empty views that stand in for a content view (pview) while
 * it has nothing to show. The views are made in code, fill their parent and center their content;
 * a click on a failed or empty view goes to the given listener (which may be null).
 */
public class LoadstatueViewFactory {

    /**
     * Shared by every failed variant and by every empty variant except the no-order one, so
     * changing a text here changes all those screens at once.
     */
    private static final String TEXT_FAILED = "加载失败，点击重试";
    private static final String TEXT_EMPTY = "暂无数据";

    /**
     * The four loading variants (this one, Home, ScriptInfo and getLoadingView1) all return the
     * same spinner from loading().
     */
    public static View getLoadLoadingViewNew(Context context, View pview) {
        return loading(context);
    }

    public static View getLoadFailedViewNew(Context context, View pview, View.OnClickListener click) {
        return text(context, TEXT_FAILED, click);
    }

    public static View getLoadEmptyViewNew(Context context, View pview, View.OnClickListener click) {
        return text(context, TEXT_EMPTY, click);
    }

    public static View getLoadLoadingViewNewHome(Context context, View pview) {
        return loading(context);
    }

    public static View getLoadFailedViewNewHome(Context context, View pview, View.OnClickListener click) {
        return text(context, TEXT_FAILED, click);
    }

    public static View getLoadingViewNewForScriptInfo(Context context, View pview) {
        return loading(context);
    }

    public static View getLoadEmptyViewNewForScriptInfo(Context context, View pview, View.OnClickListener click) {
        return text(context, TEXT_EMPTY, click);
    }

    /**
     * The only variant with its own text rather than one of the shared constants.
     */
    public static View getNoOrderInfoView(Context context, View pview, View.OnClickListener click) {
        return text(context, "暂无订单", click);
    }

    public static View getEmptyViewStatistics(Context context, View pview, View.OnClickListener click) {
        return text(context, TEXT_EMPTY, click);
    }

    public static View getLoadingView1(Context context, View pview) {
        return loading(context);
    }

    public static View getLoadingFailed(Context context, View pview, View.OnClickListener click) {
        return text(context, TEXT_FAILED, click);
    }

    public static View getLoadEmpty(Context context, View pview, View.OnClickListener click) {
        return text(context, TEXT_EMPTY, click);
    }

    private static View loading(Context context) {
        FrameLayout layout = new FrameLayout(context);
        // The params are set on the view itself, so a caller that adds it with plain addView(view)
        // gets it filling the parent.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The bar is wrapped in a full-size FrameLayout so it can be centered by gravity while the
        // whole area is still covered.
        layout.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    private static View text(Context context, String msg, View.OnClickListener click) {
        TextView view = new TextView(context);
        // The TextView itself fills the parent, so the whole area is the tap target, not just the
        // text.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Centers the text within that full area, both ways.
        view.setGravity(Gravity.CENTER);
        view.setText(msg);
        // A null listener still leaves the view clickable, and a tap does nothing.
        view.setOnClickListener(click);
        return view;
    }
}
