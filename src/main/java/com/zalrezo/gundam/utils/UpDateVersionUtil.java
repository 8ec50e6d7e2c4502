/*
 * Compares version codes, looks up installed packages, and installs an APK through a root shell.
 * isNewVersionAvailableV2 reads this app's own version code through getPackageVersionCode and
 * compares it with the code in an UpdateInfo. haveFengWoDefaultVersion scans the user apps
 * returned by PackageUtil. installApkInRoot runs pm install inside su and reads the output.
 */
package com.zalrezo.gundam.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.model.UpdateInfo;
import com.zalrezo.util.PackageUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

/**
 * @功能:更新版本工具类
 */
public class UpDateVersionUtil
{
    public static boolean isNewVersionAvailableV2(UpdateInfo info)
    {
        try
        {
            int versionCode = getPackageVersionCode(BaseApplication.getInstance(),
                    BaseApplication.getInstance().getPackageName());
            int newVersion = info.getVersionCode();
            // Returns true only when the offered code is positive, the installed code was found,
            // and the installed code is lower: installed 12 and offered 13 gives true, while an
            // offered 0 or a lookup result of -1 gives false.
            if ((newVersion > 0 && versionCode != -1) && versionCode < newVersion)
            {
                return true;
            }
            return false;
        }
        catch (Exception e)
        {
            // Any exception, such as one caused by a null info, ends up here, and the method
            // reports false.
            e.printStackTrace();
        }
        return false;
    }

    public static int getPackageVersionCode(Context context, String packageName)
    {
        int versionCode = -1;
        // Returns -1 for a null context, a null or blank name, or a package that is not installed,
        // so callers treat -1 as unknown.
        if (context == null || packageName == null || packageName.trim().equals(""))
            return versionCode;

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try
        {
            packInfo = packageManager.getPackageInfo(packageName, 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        if (packInfo != null)
        {
            versionCode = packInfo.versionCode;
        }
        return versionCode;
    }

    public static String getPackageVersionName(Context context, String packageName)
    {
        // Makes the same checks as getPackageVersionCode, but null stands for unknown instead of
        // -1.
        String versionName = null;
        if (context == null || packageName == null || packageName.trim().equals(""))
            return versionName;

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try
        {
            packInfo = packageManager.getPackageInfo(packageName, 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        if (packInfo != null)
        {
            versionName = packInfo.versionName;
        }
        return versionName;
    }

    public static boolean haveFengWoDefaultVersion(Context context)
    {
        // Always false when this app itself is "com.zalrezo.gundam". Otherwise the method scans
        // installed user apps for that package.
        if (!"com.zalrezo.gundam".equals(BaseApplication.getInstance().getPackageName()))
        {
            List<PackageInfo> packageInfos = PackageUtil.getUserApp(context);
            for (PackageInfo packageInfo : packageInfos)
            {
                if ("com.zalrezo.gundam".equals(packageInfo.packageName))
                {
                    return true;
                }
            }
            return false;
        }
        else
        {
            return false;
        }
    }

    /**
     * 通过root权限静默安装apk，安装输出 Success 时返回 true
     */
    public static boolean installApkInRoot(File file, Context context)
    {
        // 路径用单引号包起来，避免被shell解释
        String quotedPath = "'" + String.valueOf(file).replace("'", "'\\''") + "'";
        // Example: a file at /sdcard/it's.apk becomes the argument '/sdcard/it'\''s.apk', which
        // the shell reads back as the original path.
        String cmd = "pm install -r " + quotedPath + "\n";
        boolean result = false;

        Process process = null;
        DataOutputStream dataOutputStream = null;
        BufferedReader successResult = null;
        try
        {
            process = Runtime.getRuntime().exec("su");
            dataOutputStream = new DataOutputStream(process.getOutputStream());
            // The command goes to the su shell's stdin, and the trailing exit makes the shell end,
            // so its stdout reaches end of stream and the read loop below can finish.
            dataOutputStream.writeBytes(cmd + "\n");
            dataOutputStream.writeBytes("exit\n");
            dataOutputStream.flush();
            successResult = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuilder successMsg = new StringBuilder();
            String line;
            // Only stdout is read; the loop stops at the first line equal to "Success" ignoring
            // case, and otherwise runs until the output closes.
            while ((line = successResult.readLine()) != null)
            {
                successMsg.append(line + "\n");
                CLog.e("TMS", "temp==" + line);
                if ("Success".equalsIgnoreCase(line))
                {
                    CLog.e("TMS", "----------" + successMsg.toString());
                    result = true;
                    break;
                }
            }
            if (!result)
            {
                // waitFor runs only when no success line was seen; after a success the process is
                // destroyed in the finally block without waiting.
                process.waitFor();
            }
        }
        catch (Exception e)
        {
            // Exceptions from exec, the write or the read land here with result still false, since
            // a success line breaks out of the loop before any later step could throw.
            CLog.e("TMS", "异常：" + e.getMessage());
        }
        finally
        {
            try
            {
                if (dataOutputStream != null)
                {
                    dataOutputStream.flush();
                    dataOutputStream.close();
                }
                if (successResult != null)
                {
                    successResult.close();
                }
                if (process != null)
                {
                    process.destroy();
                }
            }
            catch (Exception e)
            {
                // 释放资源失败按安装失败处理
                result = false;
            }
        }
        return result;
    }
}
