/*
 * Footer row for the new-player games list. Each click switches its label between the open and
 * hide strings from resources and swaps in a matching icon to the right of the text. initText sets
 * the starting label from a flag without any icon. The click handler picks what to show next by
 * comparing the current trimmed label with those two strings.
 */
package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.wight.base.ui.BaseView;

/**
 * 收录的新手游戏中间的工具
 */
public class LevelingGamesFooterView extends BaseView {
    /**
     * 隐藏或打开
     */
    private TextView hideOrOpenTv;

    public LevelingGamesFooterView(Context context) {
        super(context);
    }


    /**
     * A true flag shows the open string and false shows the hide string; it uses hideOrOpenTv,
     * which initView assigns.
     */
    public void initText(boolean hide){
        if(hide){
            hideOrOpenTv.setText((getContext().getString(R.string.fw_tool_hot_open)));
        }else{
            hideOrOpenTv.setText((getContext().getString(R.string.fw_tool_hot_hide)));
        }
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.footer_levelinggames_layout, this);
        hideOrOpenTv = (TextView) findViewById(R.id.fcl_hide_or_open_tv);
        final String hideString = getContext().getString(R.string.fw_tool_hot_hide);
        final String openString = getContext().getString(R.string.fw_tool_hot_open);

        setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // A label that matches neither string, such as one present before initText ran,
                // makes the click do nothing.
                final String text = hideOrOpenTv.getText().toString().trim();
                if(text.equals(openString))
                    setDrawableRight(hideOrOpenTv, hideString, R.drawable.fw_tool_hot_icon_hide);
                else if(text.equals(hideString))
                    setDrawableRight(hideOrOpenTv, openString, R.drawable.fw_tool_hot_icon_open);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    /**
     * 设置控件的右侧边的图标
     */
    private void setDrawableRight(TextView tv, String content, int drawableRightId) {
        tv.setText(content);
        Drawable drawable = getResources().getDrawable(drawableRightId);
        // setCompoundDrawables draws only within the bounds set on the drawable, so the bounds are
        // sized to its minimum width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }
}
