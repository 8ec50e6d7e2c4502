/* Stand-in for the TalkingData SDK's TalkingDataSMS: holds the application Context once TalkingData is initialised. */
package com.tendcloud.tenddata;

import android.content.Context;

public class TalkingDataSMS {
    /** Set by TCAgentManager.initTCAgent; null before it runs. */
    public static Context mContext;
}
