/* Stand-in for the Umeng SDK's DeviceConfig: holds the application Context once analytics or share is initialised. */
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    /** Set by MobClickManager.initMobClick and UMShareAPI.get; null before either runs. */
    public static Context context;
}
