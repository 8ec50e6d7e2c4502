/*
 * Binds one child row of the cloud hook log list. The constructor looks up the row's widgets once,
 * and swapData fills them from a HookLogItem. setTextSpanClick makes the end of a text tappable. A
 * tap there posts a cancel-order event on the default EventBus, and whatever subscribes to that
 * event handles it.
 */
package com.zalrezo.gundam.fengwo.ui.view.cloudhook;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.respone.HookLogItem;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.manager.ydl.YDLManager;

import de.greenrobot.event.EventBus;

public class CloudHomeAdapterChildHolder {
    private TextView childTime;//时间
    private ImageView childIcon;//Icon
    private TextView childText;//默认
    private TextView childDesc;//增加其他描述
    private TextView childLookImg;//查看图片
    private TextView vDivider;//分割线

    /**
     * The view must come from the row layout that holds all six ids, since swapData uses the
     * widgets without checking them.
     */
    public CloudHomeAdapterChildHolder(View view) {
        childTime = (TextView) view.findViewById(R.id.childTime);
        childIcon = (ImageView) view.findViewById(R.id.childIcon);
        childText = (TextView) view.findViewById(R.id.childText);
        childDesc = (TextView) view.findViewById(R.id.childDesc);

        childLookImg = (TextView) view.findViewById(R.id.childLookImg);
        vDivider = (TextView) view.findViewById(R.id.vDivider);
    }

    /**
     * Only this setter guards against a missing text view.
     */
    public void setChildText(String txt) {
        if (childText != null) {
            childText.setText(txt);
        }
    }

    /**
     * A null hookLog returns without touching any widget, so a reused row keeps its previous
     * content. The green icon shows when isShowTopAngle is true and the grey one otherwise. The
     * divider is hidden when isShowDivider is true and shown when it is false.
     */
    public void swapData(boolean isShowTopAngle, HookLogItem hookLog, boolean isShowDivider) {
        if (hookLog != null) {//绿色  :  灰色
            childIcon.setImageResource(isShowTopAngle ? R.drawable.fw_ygj_game_jd_green_icon : R.drawable.fw_ygj_game_jd_grey_icon);
            childTime.setText(hookLog.CreateTime);

            if (YDLManager.getInstance().methodType == 1) {
                childText.setText(hookLog.LogContent);
            } else {
                if (isShowTopAngle) {
                    childText.setText(hookLog.LogContent);//默认设置一下值
                } else {
                    childText.setText(hookLog.LogContent);//默认设置一下值
                }
            }
            childDesc.setVisibility(View.GONE);
            vDivider.setVisibility(isShowDivider ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Only the last four characters become tappable: for a ten-character txt the span covers
     * indexes 6 to 10. txt needs at least four characters, or the start index goes negative and
     * setSpan throws. LinkMovementMethod is what lets the span receive taps.
     */
    public void setTextSpanClick(String txt, TextView tv) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(txt);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CloudHookEvent.CancleOrderEvent());
            }
        }, txt.length() - 4, txt.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(ssb);
    }

}
