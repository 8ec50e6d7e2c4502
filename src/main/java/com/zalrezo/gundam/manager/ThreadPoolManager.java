/*
 * Runs background tasks on one cached thread pool shared by the whole process, which creates
 * threads as needed and reuses idle ones.
 */
package com.zalrezo.gundam.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background threads shared by the app. */
public class ThreadPoolManager {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
