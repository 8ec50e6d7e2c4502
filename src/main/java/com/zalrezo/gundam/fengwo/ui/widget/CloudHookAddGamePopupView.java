/*
 * Shows a full-screen popup holding a CloudHookAddGameView, with at most one instance kept in the
 * static popupView. show builds an instance only when none is stored and displays it centred on
 * the activity's decor view. dismiss, also reached from the back button through closePop, posts
 * CloudHookScriptDialogShow with the stored index and clears the static reference so the next show
 * builds a new one.
 */
package com.zalrezo.gundam.fengwo.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudHookAddGameView;

import de.greenrobot.event.EventBus;

public class CloudHookAddGamePopupView extends PopupWindow {
    private int index;
    private CloudHookAddGameView.CloudHookAddItemClickInf mClickInf;

    /**
     * Shared by show, closePop and dismiss; null whenever no popup has been built or the last one
     * was dismissed.
     */
    private static CloudHookAddGamePopupView popupView;

    public CloudHookAddGamePopupView(Context context, CloudHookAddGameView.CloudHookAddItemClickInf clickInf, int index) {
        this.mClickInf = clickInf;
        this.index = index;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater li = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because setContentView, not a view tree, gives it its place
        // in the window.
        View conentView = li.inflate(R.layout.activity_cloud_hook_add_game_layout, null);
        //Btn返回点击
        conentView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePop();
            }
        });
        //内容View的加载
        LinearLayout linearLayout = (LinearLayout) conentView.findViewById(R.id.achagl_list_view);
        linearLayout.addView(new CloudHookAddGameView(context, mClickInf));
        setContentView(conentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Color 0 is fully transparent, so only the inflated layout is visible across the
        // full-screen window.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        update();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Posted on every dismiss call, carrying the index given at construction.
        EventBus.getDefault().post(new CloudHookEvent.CloudHookScriptDialogShow(true, index));
        popupView = null;
    }

    public static void show(Context context, CloudHookAddGameView.CloudHookAddItemClickInf clickInf, int index) {
        // Nothing happens while a popup is showing. If an instance exists but is not showing, it
        // is reused with the listener and index it was built with, and the new arguments are
        // ignored.
        if (null == popupView || !popupView.isShowing()) {
            if (null == popupView) {
                popupView = new CloudHookAddGamePopupView(context, clickInf, index);
            }
            // context must be an Activity; the cast fails otherwise.
            popupView.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER,
                    0, 0);
        }
    }

    public static void closePop() {
        if (null != popupView) {
            popupView.dismiss();
        }
    }
}
