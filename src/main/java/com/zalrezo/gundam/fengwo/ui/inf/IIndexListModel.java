package com.zalrezo.gundam.fengwo.ui.inf;

import android.content.Context;

/**
 * The home list's model.
 */
public interface IIndexListModel {
    void sendRequest(Context context);

    void getTopicInfoList();
}
