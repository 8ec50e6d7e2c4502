/*
 * A LinearLayout that fills itself from a layout resource and wires two buttons. One opens the
 * main screen with IndexListView's class name as its argument; the other opens the game chooser
 * with an event key that names this entry point. Each of the three constructors calls initView, so
 * the view behaves the same whether it is built in code or from XML.
 */
package com.zalrezo.gundam.cloudhook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.view.index.IndexListView;

public class YGJ3NoUseOrderPopup extends LinearLayout {
    public YGJ3NoUseOrderPopup(Context context) {
        super(context);
        initView(context);
    }

    public YGJ3NoUseOrderPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YGJ3NoUseOrderPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates with this as the root and attaches, so the layout's views become children of
        // this LinearLayout and the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.activity_ygj3_nouse_order, this);
        findViewById(R.id.toSearch).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.toGunDamMainActivity(v.getContext(), IndexListView.class.getName());
            }
        });
        findViewById(R.id.toChooseGame).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.toCloudHookGameChooseActivity(v.getContext(), UMManager.YGJ3_EVENT_CHOOSE_GAME_NOUSE_ORDER);
            }
        });
    }
}
