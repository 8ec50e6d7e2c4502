/* Stand-in for the Umeng push SDK's UmengMessageService: the base of the service PushAgent.setPushIntentServiceClass names;
   PushAgent.deliver starts it with the message body JSON (UMessage.getRaw()) in the MESSAGE_BODY extra. */
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {
    public static final String MESSAGE_BODY = "body";

    /** Called on the main thread for each delivered message. */
    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessage(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
