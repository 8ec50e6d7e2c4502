package com.zalrezo.gundam.tools.ad;

import android.content.Context;

import com.zalrezo.gundam.tools.ad.bean.AdBaseInfo;

/**
 * Where an ad command leads: the "to" forms start from an activity, the "pop" forms from outside
 * one.
 */
public interface IAdClick {
    void toOutWebPage(Context context, String path, int from);

    void toInWebPage(Context context, AdBaseInfo adBaseInfo, int from);

    void toSubject(Context context, String path, int from);

    void toGameZone(Context context, String path, int from);

    void toRedPacket(Context context, String path, int from);

    void popToOutWebPage(Context context, String path, int from);

    void popToInWebPage(Context context, AdBaseInfo adBaseInfo, int from);

    void popToSubject(Context context, String path, int from);

    void popToGameZone(Context context, String path, int from);

    void popToOpenApp(Context context, String path, int from);
}
