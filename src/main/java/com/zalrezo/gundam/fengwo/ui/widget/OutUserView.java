package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.vip.bean.LoginResultV1Info;

/**
 * Body of the forced-offline notice: the account that was signed out, "log in again" and "OK".
 * Both buttons end in the listener (which closes the notice); "log in again" first opens the login
 * screen.
 */
public class OutUserView extends LinearLayout {

    public OutUserView(Context context, LoginResultV1Info info, final OnClickListener listener) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        addText(context.getString(R.string.out_user_title), 18);
        String name = info == null ? "" : (info.NickName != null ? info.NickName : info.UserName);
        addText(context.getString(R.string.out_user_msg, name == null ? "" : name), 14);

        TextView relogin = addText(context.getString(R.string.out_user_relogin), 16);
        relogin.setId(R.id.out_user_relogin);
        relogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.toLoginPhoneActivity(getContext(), 2);
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        TextView ok = addText(context.getString(R.string.out_user_ok), 16);
        ok.setId(R.id.out_user_ok);
        ok.setOnClickListener(listener);
    }

    private TextView addText(String text, int sizeSp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(sizeSp);
        // Dark on the white box: the dialog's dark theme would give light grey text.
        tv.setTextColor(Color.DKGRAY);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 12, 0, 12);
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }
}
