package com.zalrezo.gundam.fengwo.presenter;

import android.content.Intent;

import com.zalrezo.gundam.fengwo.bean.YGJ3NoticeInfo;
import com.zalrezo.gundam.fengwo.ui.inf.IMessageNoticeView;

/**
 * Fills the notice screen from the YGJ3NoticeInfo its intent carries under "data": title, time and
 * the HTML body.
 */
public class MessageNoticePresenter {

    private IMessageNoticeView mView;

    public MessageNoticePresenter(IMessageNoticeView view) {
        mView = view;
    }

    public void initDataFromIntent(Intent intent) {
        // A notice carries no link, so there is nothing for "look now" to open.
        mView.setLookNowBtn(false);
        YGJ3NoticeInfo info = (YGJ3NoticeInfo) intent.getSerializableExtra("data");
        if (info == null) {
            return;
        }
        mView.setTitle(info.BulletinTitle);
        mView.setTime(info.CreateTime);
        mView.setWebViewLoadData(info.BulletinContent);
    }

    /**
     * The button stays hidden for a notice (see initDataFromIntent), so there is nothing to open.
     */
    public void lookNow() {
    }
}
