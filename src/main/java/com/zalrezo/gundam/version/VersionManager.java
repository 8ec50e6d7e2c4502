/*
 * Asks the server whether a newer app version exists and, when one applies, opens an update dialog
 * tied to a DownloadManager for the APK. One instance is shared, and getInstance rebinds it to the
 * latest Context so dialogs and toasts use the current screen. checkUpdate stores the caller's
 * flags and posts the request. The callback set up in the constructor parses the reply into
 * forced, optional and popup entries, chooses one through choseUpdateOption and showUpdateDialog,
 * and updates GunDamMainActivity.isNewVersion.
 */
package com.zalrezo.gundam.version;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.dialog.UpdateDialogNew;
import com.zalrezo.gundam.download.DownloadManager;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.PopupWindowManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.UpdateInfo;
import com.zalrezo.gundam.model.request.OneKeyHookPostInfo;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.UpDateVersionUtil;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Map;

public class VersionManager {

    private static VersionManager manager;
    /**
     * Folder for downloaded update APKs, built once at class load from the external storage
     * directory plus the FENGWO folder.
     */
    public static final String APK_DOWNLOAD_PATH = Environment
            .getExternalStorageDirectory() + MyValues.getInstance().FENGWO + "/apkdownload";
    /**
     * Set to false by checkUpdate and back to true by the success and error callbacks, so it is
     * false while a request is pending.
     */
    public static boolean isCanCheckVersion = true;
    /**
     * Last isShow given to checkUpdate; in choseUpdateOption it gates the branches that show an
     * optional update and the one where forced outranks a newer optional.
     */
    public static boolean isShowDialog = true;

    private Context context;
    private ActivityHttpHelper versionHttpHelper;
    private UpdateInfo info;
    private DownloadManager downloadManager;
    private UpdateDialogNew updateDialogNew;
    /**
     * True when the check came from the main screen, where only compulsory updates get a dialog
     * and no up-to-date dialog is shown.
     */
    private boolean isMainActivity = false;

    private VersionManager(Context context) {
        this.context = context;
        registerHttpCallback();
    }


    public static VersionManager getInstance(Context context) {
        if (manager == null) {
            synchronized (VersionManager.class) {
                if (manager == null) {
                    manager = new VersionManager(context);
                }
            }
        }
        // The instance outlives screens, so each call with a different Context swaps it in for
        // later dialogs and toasts.
        if (context != manager.context) {
            manager.refreshActivity(context);
        }
        return manager;
    }

    private void refreshActivity(Context context) {
        this.context = context;
    }

    private void registerHttpCallback() {
        versionHttpHelper = new ActivityHttpHelper(new IUIDataListener() {

            @Override
            public void uiDataSuccess(Object object) {
                PopupWindowManager.getInstance().dismiss();
                @SuppressWarnings("unchecked") ResultWrapper<UpdateInfo> dataWrapper = (ResultWrapper<UpdateInfo>) object;

                // Only code 1 with non-null data counts as success; anything else shows a failure
                // toast.
                if (dataWrapper != null && dataWrapper.getCode() == 1 && dataWrapper.getData() != null) {

                    info = dataWrapper.getData();

                    UpdateInfo forcedUpdate = info.getFUpdate();//强制更新
                    UpdateInfo optionalUpdate = info.getOUpdate();//可选更新
                    UpdateInfo popupUpdate = info.getZUpdate();//弹框更新

                    // Missing entries become empty UpdateInfo objects, so the comparisons below
                    // need no null checks.
                    if (forcedUpdate == null) {
                        forcedUpdate = new UpdateInfo();
                    }
                    if (optionalUpdate == null) {
                        optionalUpdate = new UpdateInfo();
                    }

                    // The popup entry replaces the optional one only when its version code is
                    // strictly above both others: popup 9 with forced 7 and optional 8 takes over,
                    // while popup 8 with optional 8 leaves the optional entry in place.
                    if (popupUpdate != null && popupUpdate.getVersionCode() > forcedUpdate.getVersionCode() && popupUpdate.getVersionCode() > optionalUpdate.getVersionCode()) {
                        optionalUpdate = popupUpdate;//当弹框更新信息是最新时，用弹框更新取代可选更新
                    }

                    // Neither candidate is newer than the installed app; off the main screen the
                    // user is told so, and on it nothing is shown.
                    if (!UpDateVersionUtil.isNewVersionAvailableV2(optionalUpdate) && !UpDateVersionUtil.isNewVersionAvailableV2(forcedUpdate)) {
                        if (!isMainActivity)//非主界面
                        {
                            new AlertDialog.Builder(context).setTitle(context.getString(R.string.check_version_dialog_title)).setMessage(context.getString(R.string.check_version_dialog_msg)).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }

                    } else {
                        choseUpdateOption(forcedUpdate, optionalUpdate);
                    }

                    isCanCheckVersion = true;
                    if (UpDateVersionUtil.isNewVersionAvailableV2(optionalUpdate)) {
                        // The red-point event is posted only when the flag turns from false to
                        // true, so repeated checks don't post it again.
                        if (!GunDamMainActivity.isNewVersion) {
                            EventBus.getDefault().post(new VipEvent.RedPointEvent(1));
                        }
                        GunDamMainActivity.isNewVersion = true;
                    } else {
                        GunDamMainActivity.isNewVersion = false;
                    }
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.check_version_fail));

                    isCanCheckVersion = true;
                }
            }

            @Override
            public void uiDataError(VolleyError volleyError) {
                isCanCheckVersion = true;
                PopupWindowManager.getInstance().dismiss();
                volleyError.printStackTrace();
            }
        }, new IAnalysisJson() {

            @Override
            public Object getData(String json) {
                // Parses the raw JSON into the ResultWrapper<UpdateInfo> that uiDataSuccess casts
                // to.
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<UpdateInfo>>() {
                });
            }
        });
    }

    /**
     * Chooses which entry to show; the branches are tried in order and at most one opens a dialog.
     * With forced 5 and optional 7, both passing isNewVersionAvailableV2, the optional entry is
     * marked compulsory and shown whatever isShowDialog is. Forced 8 with optional 7 shows the
     * forced entry only when isShowDialog is set. Equal codes that both pass match no branch, so
     * nothing is shown.
     */
    private void choseUpdateOption(UpdateInfo forcedUpdate, UpdateInfo optionalUpdate) {

        try {
            if (forcedUpdate.getVersionCode() <= 0 && optionalUpdate.getVersionCode() > 0 && UpDateVersionUtil.isNewVersionAvailableV2(optionalUpdate) && isShowDialog) {
                CLog.e(context.getPackageName(), "强制更新无,可选更新有");

                showUpdateDialog(optionalUpdate);

            } else if (forcedUpdate.getVersionCode() > 0 && optionalUpdate.getVersionCode() <= 0 && UpDateVersionUtil.isNewVersionAvailableV2(forcedUpdate)) {
                CLog.e(context.getPackageName(), "强制更新有,可选更新无");

                showUpdateDialog(forcedUpdate);
            } else if (UpDateVersionUtil.isNewVersionAvailableV2(optionalUpdate)
                    && UpDateVersionUtil.isNewVersionAvailableV2(forcedUpdate)
                    && optionalUpdate.getVersionCode() > forcedUpdate.getVersionCode()) {
                CLog.e(context.getPackageName(), "更新都大于本地，可选大于强制");
                // Marking it compulsory lets showUpdateDialog open it even on the main screen,
                // since it stands in for a pending forced update.
                optionalUpdate.setIsCompulsory(1);

                showUpdateDialog(optionalUpdate);
            } else if (UpDateVersionUtil.isNewVersionAvailableV2(optionalUpdate)
                    && UpDateVersionUtil.isNewVersionAvailableV2(forcedUpdate)
                    && optionalUpdate.getVersionCode() < forcedUpdate.getVersionCode() && isShowDialog) {
                showUpdateDialog(forcedUpdate);

            } else if (UpDateVersionUtil.isNewVersionAvailableV2(optionalUpdate)
                    && !UpDateVersionUtil.isNewVersionAvailableV2(forcedUpdate) && isShowDialog) {
                CLog.e(context.getPackageName(), "可选大于本地，强制小于本地，更新可选");

                showUpdateDialog(optionalUpdate);
            } else if (!UpDateVersionUtil.isNewVersionAvailableV2(optionalUpdate)
                    && UpDateVersionUtil.isNewVersionAvailableV2(forcedUpdate)) {
                CLog.e(context.getPackageName(), "强制大于本地，可选小于本地，更新强制");

                showUpdateDialog(forcedUpdate);
            }

        } catch (Exception e) {
            // Any exception while choosing is printed and no dialog appears.
            e.printStackTrace();
        }
    }

    private void showUpdateDialog(UpdateInfo info) {

        if (info == null) return;

        // Off the main screen any entry is shown; on it only entries whose isCompulsory is
        // non-zero.
        if (!isMainActivity || info.getIsCompulsory() != 0) {
            // A dialog already on screen is kept, so a second reply doesn't stack another one;
            // otherwise a new DownloadManager targets a file named from app name and version code.
            if (updateDialogNew == null || !updateDialogNew.isShowing()) {
                downloadManager = new DownloadManager(BaseApplication.getInstance(), getInstallApkPathByVersion(info.getAppName() + info.getVersionCode()), info.getUrl());
                updateDialogNew = new UpdateDialogNew(context, info, downloadManager);
                if (updateDialogNew != null && !updateDialogNew.isShowing()) {
                    updateDialogNew.show();
                }
            }
        }
    }

    /**
     * Builds APK_DOWNLOAD_PATH/<name>.apk, creating the folder first if absent; app name "Gundam"
     * with version code 12 gives .../apkdownload/Gundam12.apk.
     */
    private String getInstallApkPathByVersion(String versionPlusName) {
        File dirPath = new File(APK_DOWNLOAD_PATH);
        if (!dirPath.exists()) {
            dirPath.mkdir();
        }
        String fileName = versionPlusName + ".apk";
        String savaPath = APK_DOWNLOAD_PATH + "/" + fileName;
        CLog.e(context.getPackageName(), "路径---" + savaPath);
        return savaPath;
    }

    /**
     * @param：isShow 是否显示弹框
     * @param：isMainActivity 是否在主界面
     */
    public void checkUpdate(boolean isShow, boolean isMainActivity) {
        // Flags are stored before the request so the callback reads the values from this call.
        this.isMainActivity = isMainActivity;
        isShowDialog = isShow;
        OneKeyHookPostInfo oneKeyHookPostInfo = new OneKeyHookPostInfo();
        oneKeyHookPostInfo.setUserId(LoginManager.getInstance().getUid());
        oneKeyHookPostInfo.setUserName(LoginManager.getInstance().getUserName());

        // If building the params throws, the request still goes out with null params.
        Map<String, String> params = null;
        try {
            params = oneKeyHookPostInfo.getParams();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = "http://update.example/app/GetVersion?";

        isCanCheckVersion = false;
        versionHttpHelper.sendPostRequest(this, url, params,
                MyValues.getInstance().TIME_OUT);
    }

    /**
     * Dismisses the update dialog if it is showing; intended for the owning screen's teardown.
     */
    public void onDestory() {
        if (updateDialogNew != null && updateDialogNew.isShowing()) {
            updateDialogNew.dismiss();
        }
    }

}
