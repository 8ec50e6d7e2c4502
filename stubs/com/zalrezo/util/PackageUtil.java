/* Stand-in for the maker's util library PackageUtil: installed-package queries and app launch. */
package com.zalrezo.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PackageUtil {

    /** versionName of the package, or "" if it is not installed. */
    public static String getVersionName(Context context, String packageName) {
        try {
            String name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static List<PackageInfo> getInstalledPackages(Context context) {
        return context.getPackageManager().getInstalledPackages(0);
    }

    /** Installed packages that are not system apps. */
    public static List<PackageInfo> getUserApp(Context context) {
        List<PackageInfo> result = new ArrayList<PackageInfo>();
        for (PackageInfo info : getInstalledPackages(context)) {
            if (info.applicationInfo != null
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                result.add(info);
            }
        }
        return result;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts the launcher activity of the package; throws if it is not installed. */
    public static void getOpenApp(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        pm.getPackageInfo(packageName, 0);
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            throw new PackageManager.NameNotFoundException(packageName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Starts the package's launcher activity if it has one. */
    public static void lanuchApk(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
