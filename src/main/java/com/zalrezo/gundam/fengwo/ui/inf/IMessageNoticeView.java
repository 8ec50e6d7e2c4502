package com.zalrezo.gundam.fengwo.ui.inf;

import android.content.Context;

/**
 * The notice screen: title, time, HTML body and the "look now" button.
 */
public interface IMessageNoticeView {
    void setTitle(String title);

    void setTime(String time);

    void setWebViewLoadData(String content);

    void setLookNowBtn(boolean show);

    Context getContext();
}
