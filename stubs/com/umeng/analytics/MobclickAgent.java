/* Stand-in for the Umeng analytics SDK's MobclickAgent: records what it is given in EVENTS instead of reporting it. */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {
    /** Everything the Umeng analytics calls were given, in order, e.g. "pageStart:Home". */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    public static void onPause(Context context) {
        EVENTS.add("pause:" + context.getClass().getSimpleName());
    }
}
