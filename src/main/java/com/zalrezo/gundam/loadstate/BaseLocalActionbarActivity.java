/*
 * Base for action-bar activities that adds app-wide lifecycle work. When the activity is recreated
 * from saved state it sets up application parameters again, and it always registers with the push
 * manager. It reports page start and end on resume and pause, and reports to RYManager once per
 * return after the app has been in the background. It also handles activity results: request code
 * 11101 goes to the third-party login manager. Request code 1 picks up a picture from external
 * storage and sends it through updateUSer, which uploads it with the current nickname and, on
 * success, stores the returned user info.
 */
package com.zalrezo.gundam.loadstate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.presenter.LeftMenuPresenter;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.PopupWindowManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.tools.reyun.RYManager;
import com.zalrezo.gundam.tools.statistics.ClickAgentManager;
import com.zalrezo.gundam.tools.umeng.UMMpushManager;
import com.zalrezo.gundam.tools.umeng.manager.UMmanagerThridLogin;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.ScreenUtil;
import com.zalrezo.util.ToastUtil;
import com.kaopu.core.basecontent.base.BaseActionbarActivity;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.io.File;

public abstract class BaseLocalActionbarActivity extends BaseActionbarActivity {


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The superclass writes into a fresh Bundle that is then dropped, so outState gets nothing
        // from this class or its superclass.
        Bundle b = new Bundle();
        super.onSaveInstanceState(b);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated, so application parameters are
        // set up again before they are used.
        if (savedInstanceState != null) {
            BaseApplication.getInstance().initParams();
        }
        UMMpushManager.getInstance().addActivityPush(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        IntentUtil.homeResutClass = getClass();
        ClickAgentManager.onPageStart(this, getClass().getSimpleName());
        // isActive starts true, so the first resume does not report. Example: opening the screen
        // sends no report; pressing home lets onStop clear the flag; returning sends one report
        // and sets the flag again.
        if (!isActive) {
            RYManager.statistActivity(getApplicationContext());
            isActive = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ClickAgentManager.onPageEnd(this, getClass().getSimpleName());
    }

    boolean isActive = true;

    @Override
    protected void onStop() {
        super.onStop();
        // isActive is cleared only when the app is no longer in the foreground at stop time.
        if (!RYManager.isAppOnForeground()) {
            isActive = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 11101)
            UMmanagerThridLogin.getInstance().onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 1) {
            String name = "custom_person.png";
            // The picture is expected under a fixed name at the root of external storage; if that
            // file is missing, the result is ignored.
            String tmpPic = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + name;
            if (!FileUtils.isFileExits(tmpPic)) {
                return;
            }
            updateUSer(tmpPic);
        }
    }

    /**
     * 更新用户信息
     *
     * @param picPath
     */
    public void updateUSer(String picPath) {
        try {
            // The picture is decoded to fit 70 by 70 dp; if decoding gives null, the default
            // no-login image is sent instead.
            Bitmap bm = Util.optionsBitmap(this, picPath, ScreenUtil.dip2px(this, 70), ScreenUtil.dip2px(this, 70));
            if (bm == null) {
                bm = BitmapFactory.decodeResource(getResources(), R.drawable.fw_nav_left_nologin_img);
            }
            LeftMenuPresenter leftMenuPresenter = new LeftMenuPresenter(null);
            // The current nickname is sent unchanged, so only the avatar bitmap is new.
            leftMenuPresenter.loadUpdateData(LoginManager.getInstance().getNickName(), bm, new IUIDataListener() {

                @Override
                public void uiDataSuccess(Object result) {
                    try {

                        ResultWrapper<UserInfo> wrapper = (ResultWrapper<UserInfo>) result;
                        // Code 1 counts as success: the stored login data takes the returned
                        // nickname, ID and avatar path, and the UI is told to refresh. Any other
                        // code shows the server's message.
                        if (wrapper.getCode() == 1) {
                            UserInfo info = wrapper.getData();
                            LoginManager.getInstance().updateUserInfo(BaseApplication.getInstance(), info.getNickName(), info.getUserID(), info.getHeadImgPath());
                            IntentUtil.updateUserInfo();
                            ToastUtil.showMidToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.user_update_success));
                        } else {
                            ToastUtil.showMidToast(BaseApplication.getInstance(), wrapper.getMsg());
                        }
                    } catch (Exception e) {

                    } finally {
                        // The popup is dismissed whether the reply succeeds, returns another code
                        // or throws while being read.
                        PopupWindowManager.getInstance().dismiss();
                    }
                }

                @Override
                public void uiDataError(VolleyError error) {
                    error.printStackTrace();
                    // The popup is also dismissed on a network error.
                    PopupWindowManager.getInstance().dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
