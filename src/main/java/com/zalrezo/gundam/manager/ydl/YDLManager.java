package com.zalrezo.gundam.manager.ydl;

import com.zalrezo.gundam.utils.SharepreferenceUtils;

/**
 * Shared state of the cloud-hook (YDL) screens: which order is on screen and where the user came
 * from.
 */
public class YDLManager {

    private static YDLManager instance;

    /** The order the cloud-hook page shows; 0 when none. */
    public long curOrderId;
    /** 1 for an XTH order, 2 for an XBY order (the tabs of my orders). */
    public int methodType = 1;
    /** True while the cloud-hook page is in the foreground. */
    public boolean isCurrentOrderIndexPage;
    /** True once home has started the order timer. */
    public boolean isInit;
    /** The entry that led to the cloud-hook screens (see CloudHookJumpManager). */
    public int from;

    public static synchronized YDLManager getInstance() {
        if (instance == null) {
            instance = new YDLManager();
        }
        return instance;
    }

    /** Keeps the entry in the shared preferences, so it survives the process. */
    public void setFromToShare(int from) {
        SharepreferenceUtils.setSharePreferencesToInt("ydl_from", from);
    }
}
