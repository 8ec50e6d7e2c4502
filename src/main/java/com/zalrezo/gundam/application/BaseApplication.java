package com.zalrezo.gundam.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalrezo.gundam.manager.ImageLoaderManager;
import com.zalrezo.gundam.tools.db.FengwoOrmLiteOpenHelper;
import com.zalrezo.gundam.tools.push.manager.HookPushManager;
import com.zalrezo.gundam.tools.statistics.ClickAgentManager;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.utils.MyValues;

import java.io.File;

/**
 * The app's Application. The instance is published from the constructor, so classes that read
 * getInstance() while they load (Constants, MyValues, the push managers) find it before onCreate
 * runs.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /** Set just before the process is killed on purpose (exit from the home page). */
    public boolean currentIsTempRoot = false;

    private String channel;

    public BaseApplication() {
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initParams();
        ImageLoaderManager.init(this);
        ClickAgentManager.init(this, getChannel());
        HookPushManager.initPush();
        OpenHelperManager.getHelper(this, FengwoOrmLiteOpenHelper.class);
    }

    /**
     * Reads the channel from the manifest meta-data UMENG_CHANNEL ("default" when absent). Safe to
     * call again, as the activities do when they are recreated.
     */
    public void initParams() {
        channel = "default";
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null && ai.metaData.get("UMENG_CHANNEL") != null) {
                channel = String.valueOf(ai.metaData.get("UMENG_CHANNEL"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Called by the splash screen: the parameters plus the folders the app writes to. */
    public void initParamsForGui() {
        initParams();
        new File(getWelcomeImgPath(this)).mkdirs();
    }

    public String getChannel() {
        if (channel == null) {
            initParams();
        }
        return channel;
    }

    public int getSignType() {
        return 0;
    }

    /** Folder for the cached splash image. */
    public String getWelcomeImgPath(Context context) {
        return context.getFilesDir().getPath() + MyValues.getInstance().IMG_WELCOME;
    }

    /**
     * Flushes analytics and ends the process. The kill waits a moment so the exit report that the
     * callers send just before can leave.
     */
    public void onKillProcess() {
        UMManager.getInstance().destroy(this);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Process.killProcess(Process.myPid());
            }
        }, 500);
    }
}
