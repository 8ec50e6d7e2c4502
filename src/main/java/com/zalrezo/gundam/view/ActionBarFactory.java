/*
 * Builds a row of text views (back "<", title, optional right button) and installs it as the
 * ActionBar's custom view. Both public methods funnel into initActionbar and differ only in which
 * clicks and right text they pass. When getActionBar() returns null, nothing is built. Without a
 * back click, the back button finishes the activity.
 */
package com.zalrezo.gundam.view;

import android.app.ActionBar;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Puts a title bar (back button, title, optional right button) into the activity's ActionBar as
 * a custom view. An activity without an ActionBar keeps none.
 */
public class ActionBarFactory {

    /** Back button (finishes the activity) and title; titleClick may be null. */
    public void initActionbarForUnRight(final Activity activity, String title, View.OnClickListener titleClick) {
        // Passing null for backClick selects the default back action, and passing null for
        // rightText leaves out the right button.
        initActionbar(activity, title, null, titleClick, null, null);
    }

    /** Back button, title and a right-hand text button, each with its own click. */
    public void initActionbarForSumAct_3(Activity activity, String title, String rightText,
                                         View.OnClickListener titleClick, View.OnClickListener backClick,
                                         View.OnClickListener rightClick) {
        initActionbar(activity, title, rightText, titleClick, backClick, rightClick);
    }

    private void initActionbar(final Activity activity, String title, String rightText,
                               View.OnClickListener titleClick, View.OnClickListener backClick,
                               View.OnClickListener rightClick) {
        // A theme without an ActionBar gives null here; returning early leaves the activity
        // untouched.
        ActionBar bar = activity.getActionBar();
        if (bar == null) {
            return;
        }
        // Converts 12dp to pixels for the back and right buttons' padding; at density 2.0 this
        // gives 24px, and at 1.5 it gives 18px.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);

        TextView back = new TextView(activity);
        back.setText("<");
        back.setPadding(pad, pad, pad, pad);
        // A caller-supplied backClick replaces finishing the activity entirely, so that listener
        // must finish the activity itself if that is wanted.
        back.setOnClickListener(backClick != null ? backClick : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        layout.addView(back);

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setOnClickListener(titleClick);
        // Width 0 with weight 1 lets the title take all space the back and right buttons leave,
        // keeping it centred between them.
        layout.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // With null rightText no right view is added, so rightClick is ignored.
        if (rightText != null) {
            TextView right = new TextView(activity);
            right.setText(rightText);
            right.setPadding(pad, pad, pad, pad);
            right.setOnClickListener(rightClick);
            layout.addView(right);
        }

        // Hiding the home icon and built-in title, and enabling the custom view, makes the row the
        // bar's only content.
        bar.setDisplayShowHomeEnabled(false);
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayShowCustomEnabled(true);
        bar.setCustomView(layout, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
