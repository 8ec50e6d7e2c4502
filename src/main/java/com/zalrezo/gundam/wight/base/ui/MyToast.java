/*
 * Shows a short toast, doing nothing when context or message is null.
 */
package com.zalrezo.gundam.wight.base.ui;

import android.content.Context;
import android.widget.Toast;

/** A short toast. */
public class MyToast {

    public static void showToast(Context context, String msg) {
        if (context == null || msg == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
