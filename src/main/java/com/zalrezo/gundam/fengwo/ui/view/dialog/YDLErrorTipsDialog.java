/*
 * Shows a single shared error-tips dialog and closes it when its confirm button is tapped.
 * showDialog reuses one static instance and first closes the usage-instructions dialog if that one
 * is showing. Tapping confirm posts a CloudVisualizationControlViewEvent with argument 1 on the
 * default EventBus. It then clears the static instance through dismissDialog.
 */
package com.zalrezo.gundam.fengwo.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.ui.dialog.CommonDialog;

import de.greenrobot.event.EventBus;

public class YDLErrorTipsDialog extends CommonDialog {
    private TextView confirmBtn;
    private static YDLErrorTipsDialog dialog;

    public YDLErrorTipsDialog(Context context) {
        super(context, R.style.NoTitleDialog);
    }

    public static void showDialog(Context context) {
        // The instance keeps the Context from the first call. Later calls with another Context
        // reuse it until dismissDialog clears the reference.
        if (dialog == null)
            dialog = new YDLErrorTipsDialog(context);
        if (YDLUseInstructionsDialog.isShowView()) {
            YDLUseInstructionsDialog.dismissDialog();
        }
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_ydl_error_tips_layout);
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
                EventBus.getDefault().post(new CloudHookEvent.CloudVisualizationControlViewEvent(1));
                YDLErrorTipsDialog.this.confirmEvent();
            }
        });
    }

    private void confirmEvent() {
        YDLErrorTipsDialog.dismissDialog();
    }
}
