/* Stand-in for the Umeng push SDK's UmengNotificationClickHandler: the app overrides it for custom click actions. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
