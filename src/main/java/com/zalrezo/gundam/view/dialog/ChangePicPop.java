/*
 * Shows a focusable popup with a grid of eight built-in head images for changing the user picture.
 * Tapping grid position 0 opens ChooseImagePop with the same callback. Any other position reports
 * that adapter item through IUpdateUserCallBack.updateUSer. Every tap then dismisses the popup,
 * and the back key also dismisses it.
 */
package com.zalrezo.gundam.view.dialog;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.adapter.UserChangeAdapter;
import com.zalrezo.gundam.inf.IUpdateUserCallBack;
import com.zalrezo.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 更换头像
 */

public class ChangePicPop extends PopupWindow {
    private Context mContext;
    private GridView mGridView;
    private UserChangeAdapter mAdapter;

    private IUpdateUserCallBack mCallBack;

    public ChangePicPop(Context context, IUpdateUserCallBack mCallBack) {
        this.mContext = context;
        this.mCallBack = mCallBack;
        init();
    }

    /**
     * Width is the screen width minus the pixels dip2px returns for 60dp: a 1080px screen with
     * 180px for 60dp gives 900px. Height is the pixel value of 200dp.
     */
    private void init() {
        int screenW = (ScreenUtil.getCurrentScreenWidth(mContext) - ScreenUtil.dip2px(
                mContext, 60));
        int screenH = (ScreenUtil.dip2px(mContext, 200));
        this.setWidth(screenW);
        this.setHeight(screenH);
        this.setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set so that, with outside touch enabled, a tap outside the
        // window can dismiss it.
        PaintDrawable dw = new PaintDrawable();
        setBackgroundDrawable(dw);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.user_change_pic_view, null);
        mGridView = v.findViewById(R.id.user_change_pic_gv);
        mAdapter = new UserChangeAdapter(mContext, getPicResId());
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 opens the photo chooser instead of reporting an image. Other
                // positions must hold Integer items, as the cast requires. A null callback means
                // nothing is reported, but the popup still closes.
                if (position == 0) {
                    ChooseImagePop.show(mContext,mCallBack);
                } else {
                    if (mCallBack != null) {
                        mCallBack.updateUSer((Integer) mAdapter.getItem(position));
                    }
                }
                dismiss();
            }
        });

        // 点击取消,消失
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        setContentView(v); // 设置窗口显示的内容界面

    }

    /**
     * Returns a fresh list of the eight head image resource ids, head_img00 to head_img07 in
     * order, which becomes the grid adapter's data.
     */
    private List<Integer> getPicResId() {
        List<Integer> resIds = new ArrayList<Integer>();
        resIds.add(R.drawable.head_img00);
        resIds.add(R.drawable.head_img01);
        resIds.add(R.drawable.head_img02);
        resIds.add(R.drawable.head_img03);
        resIds.add(R.drawable.head_img04);
        resIds.add(R.drawable.head_img05);
        resIds.add(R.drawable.head_img06);
        resIds.add(R.drawable.head_img07);
        return resIds;
    }
}
