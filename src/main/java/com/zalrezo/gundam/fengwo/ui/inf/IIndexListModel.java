package com.zalrezo.gundam.fengwo.ui.inf;

import android.content.Context;

/**
 * The home list's model.
 */
public interface IIndexListModel {
    void sendRequest(Context mContext);

    void getTopicInfoList();
}
