package com.zalrezo.gundam.fengwo.ui.widget;

import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.R;

/**
 * The home list's "more" row (the SuperRecyclerView's more-progress view, layout
 * home_footer_view): either loading or "no more content".
 */
public class HomeFooterView {

    private final View mProgress;
    private final TextView mText;

    public HomeFooterView(View moreProgressView) {
        mProgress = moreProgressView.findViewById(R.id.home_footer_progress);
        mText = (TextView) moreProgressView.findViewById(R.id.home_footer_text);
    }

    public void showLoadingView() {
        mProgress.setVisibility(View.VISIBLE);
        mText.setText(R.string.home_footer_loading);
    }

    public void showNoNewContentView() {
        mProgress.setVisibility(View.GONE);
        mText.setText(R.string.home_footer_no_more);
    }
}
