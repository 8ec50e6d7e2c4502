/* Stand-in for the Umeng push SDK's TagManager: keeps this device's tags and reports them to the callback on the main thread. */
package com.umeng.message.tag;

import android.os.Handler;
import android.os.Looper;

import com.umeng.message.common.inter.ITagManager;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagManager {
    private final Set<String> tags = new LinkedHashSet<String>();

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public void update(TCallBack callBack, String... newTags) {
        synchronized (tags) {
            tags.addAll(Arrays.asList(newTags));
        }
        report(callBack);
    }

    public void reset(TCallBack callBack) {
        synchronized (tags) {
            tags.clear();
        }
        report(callBack);
    }

    private void report(final TCallBack callBack) {
        final ITagManager.Result result;
        synchronized (tags) {
            result = new ITagManager.Result(new LinkedHashSet<String>(tags));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always reports success here, while the Umeng SDK sends the tags to its server,
                // and that can fail.
                callBack.onMessage(true, result);
            }
        });
    }
}
