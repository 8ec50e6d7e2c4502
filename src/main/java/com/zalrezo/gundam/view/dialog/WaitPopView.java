/*
 * Shows a titleless dialog with a spinner and a message. Touches outside do not cancel it; only a
 * cancel, such as the back key, reaches the callback. A plain dismiss() from code does not trigger
 * the cancel listener.
 */
package com.zalrezo.gundam.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Centered "please wait" box: a spinner and a message. When the user cancels it (back key),
 * the callback's waitPopCallBack runs; dismissing it from code does not call back.
 */
public class WaitPopView extends Dialog {

    public interface IWaitPopCallBack {
        void waitPopCallBack();
    }

    public WaitPopView(Context context, String msg, final IWaitPopCallBack callBack) {
        super(context);
        // Must run before setContentView, which fixes the window's features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        // Padding of 16dp, e.g. 32px at density 2.0, surrounds the row, and the same amount
        // separates the text from the spinner.
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setPadding(pad, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // A null callBack is allowed; cancelling then simply closes the dialog.
                if (callBack != null) {
                    callBack.waitPopCallBack();
                }
            }
        });
    }
}
