/* Stand-in for the kaopu download library's BaseDownloadOperate: a small downloader (HttpURLConnection on background threads, resumable with Range). */
package com.kaopu.download;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.kaopu.download.kernel.BaseDownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Tasks live in memory, keyed by identification. Data goes to saveDir + saveName + ".tmp", which is
 * renamed when complete; a new start resumes from the temp file's length. Every state change, and
 * progress at most twice a second, is broadcast as NOTIFY_VIEW_ACTION with the task under INFO_KEY.
 */
public class BaseDownloadOperate {

    public static final String NOTIFY_VIEW_ACTION = "com.kaopu.core.download.BaseDownloadWorker.notify_view_action_yxkl";
    public static final String INFO_KEY = "info_key";

    private static final Object LOCK = new Object();
    private static final Map<String, BaseDownloadInfo> TASKS = new HashMap<String, BaseDownloadInfo>();
    private static final Map<String, Worker> WORKERS = new HashMap<String, Worker>();
    private static ExecutorService sExecutor;
    private static Context sContext;

    public static BaseDownloadInfo getDownloadInfo(Context context, String identification) {
        synchronized (LOCK) {
            return TASKS.get(identification);
        }
    }

    /**
     * Starts the task, or resumes it; does nothing while it is already queued or running. A copy
     * of a known task (same identification) acts on the known one.
     */
    public static void addNewDownloadTask(Context context, BaseDownloadInfo info) {
        BaseDownloadInfo task;
        synchronized (LOCK) {
            sContext = context.getApplicationContext();
            String key = info.getIdentification();
            task = TASKS.get(key);
            if (task == null) {
                task = info;
                TASKS.put(key, task);
            }
            if (WORKERS.containsKey(key)) {
                return;
            }
            Worker worker = new Worker(task);
            WORKERS.put(key, worker);
            task.setState(BaseDownloadStateFactory.State.WAIT);
            if (sExecutor == null) {
                sExecutor = Executors.newFixedThreadPool(2, new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, "kaopu-download");
                        t.setDaemon(true);
                        return t;
                    }
                });
            }
            sExecutor.execute(worker);
        }
        notifyView(task);
    }

    /**
     * A queued task is paused at once; a running one goes to PAUSING until its thread stops.
     */
    public static void pauseDownloadTask(Context context, BaseDownloadInfo info) {
        BaseDownloadInfo task;
        synchronized (LOCK) {
            String key = info.getIdentification();
            task = TASKS.get(key);
            Worker worker = WORKERS.get(key);
            if (task == null || worker == null) {
                return;
            }
            worker.stopped = true;
            if (task.getState().getState() == BaseDownloadStateFactory.State.WAIT) {
                task.setState(BaseDownloadStateFactory.State.PAUSED);
                WORKERS.remove(key);
            } else {
                task.setState(BaseDownloadStateFactory.State.PAUSING);
            }
        }
        notifyView(task);
    }

    private static void notifyView(BaseDownloadInfo info) {
        Context context = sContext;
        if (context == null) {
            return;
        }
        Intent intent = new Intent(NOTIFY_VIEW_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(INFO_KEY, info);
        context.sendBroadcast(intent);
    }

    private static class Worker implements Runnable {

        private final BaseDownloadInfo info;
        volatile boolean stopped;

        Worker(BaseDownloadInfo info) {
            this.info = info;
        }

        @Override
        public void run() {
            synchronized (LOCK) {
                if (stopped) {
                    return;
                }
                info.setState(BaseDownloadStateFactory.State.CONNECT);
            }
            notifyView(info);
            boolean done = false;
            HttpURLConnection conn = null;
            InputStream in = null;
            OutputStream out = null;
            try {
                File dir = new File(info.getSaveDir());
                dir.mkdirs();
                File tmp = new File(dir, info.getSaveName() + ".tmp");
                long offset = tmp.length();
                conn = (HttpURLConnection) new URL(info.getUrl()).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                if (offset > 0) {
                    conn.setRequestProperty("Range", "bytes=" + offset + "-");
                }
                int code = conn.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    offset = 0;
                } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code);
                }
                int length = conn.getContentLength();
                info.setfSize(length < 0 ? 0 : offset + length);
                info.setdSize(offset);
                in = conn.getInputStream();
                out = new FileOutputStream(tmp, offset > 0);
                synchronized (LOCK) {
                    if (!stopped) {
                        info.setState(BaseDownloadStateFactory.State.DOWNLOADING);
                    }
                }
                notifyView(info);
                byte[] buffer = new byte[8192];
                long lastNotify = SystemClock.uptimeMillis();
                int n;
                while (!stopped && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    info.setdSize(info.getdSize() + n);
                    long now = SystemClock.uptimeMillis();
                    if (now - lastNotify >= 500) {
                        lastNotify = now;
                        notifyView(info);
                    }
                }
                out.close();
                out = null;
                if (!stopped) {
                    File target = new File(dir, info.getSaveName());
                    target.delete();
                    if (!tmp.renameTo(target)) {
                        throw new IOException("cannot rename " + tmp);
                    }
                    if (info.getfSize() <= 0) {
                        info.setfSize(info.getdSize());
                    }
                    done = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                close(out);
                close(in);
                if (conn != null) {
                    conn.disconnect();
                }
            }
            synchronized (LOCK) {
                if (stopped) {
                    info.setState(BaseDownloadStateFactory.State.PAUSED);
                } else {
                    info.setState(done ? BaseDownloadStateFactory.State.DOWNLOADED : BaseDownloadStateFactory.State.FAILED);
                }
                if (WORKERS.get(info.getIdentification()) == this) {
                    WORKERS.remove(info.getIdentification());
                }
            }
            notifyView(info);
        }

        private static void close(java.io.Closeable c) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
