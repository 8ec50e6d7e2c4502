/*
 * Shows a single shared usage-instructions dialog that closes when its confirm button is tapped. A
 * static instance is created on the first showDialog call and cleared by dismissDialog, so the
 * next show builds a fresh dialog. Other dialogs, such as the error-tips one, use isShowView to
 * detect it and close it first.
 */
package com.zalrezo.gundam.fengwo.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.dialog.CommonDialog;

public class YDLUseInstructionsDialog extends CommonDialog {
    private TextView confirmBtn;
    private static YDLUseInstructionsDialog dialog;

    public YDLUseInstructionsDialog(Context context) {
        super(context, R.style.NoTitleDialog);
    }

    public static void showDialog(Context context) {
        if (dialog == null)
            dialog = new YDLUseInstructionsDialog(context);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference makes isShowView report false and makes the next showDialog
            // create a new instance.
            dialog = null;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_ydl_use_instructions_layout);
        confirmBtn = (TextView) findViewById(R.id.dyil_confirm_btn);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YDLUseInstructionsDialog.this.confirmEvent();
            }
        });
    }

    private void confirmEvent() {
        YDLUseInstructionsDialog.dismissDialog();
    }

    public static boolean isShowView() {
        return dialog != null && dialog.isShowing();
    }
}
