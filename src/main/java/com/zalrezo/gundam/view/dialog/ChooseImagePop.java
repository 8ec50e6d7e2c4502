/*
 * Shows a bottom popup offering to take a photo or pick a head image when changing the user
 * picture. A single static instance is kept. show builds it on first use and displays it at the
 * bottom of the activity's decor view. dismiss posts a CloudHookScriptDialogShow event and clears
 * the instance, so the next show builds a new one. Every button click ends in dismiss.
 */
package com.zalrezo.gundam.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.inf.IUpdateUserCallBack;
import com.zalrezo.gundam.view.DialogFatory;
import com.zalrezo.util.SystemIntentUtil;

import de.greenrobot.event.EventBus;

import java.io.File;

public class ChooseImagePop extends PopupWindow implements View.OnClickListener {

    /**
     * Shared by show and dismiss; null whenever no popup has been built since the last dismiss.
     */
    private static ChooseImagePop mChooseImagePop;
    private View rootView;

    private View takePhotoBtn;
    private View choosePhotoView;
    private View choosePhotoBtn;
    private View cancelBtn;

    private Context mContext;
    private IUpdateUserCallBack mCallBack;

    public ChooseImagePop(Context context, IUpdateUserCallBack callBack ) {
        super(context);
        this.mContext = context;
        this.mCallBack = callBack;
        
        setContentV(context);
        initView();
    }

    private void initView() {
        takePhotoBtn = rootView.findViewById(R.id.takePhotoBtn);
        choosePhotoView = rootView.findViewById(R.id.choosePhotoView);
        choosePhotoBtn = rootView.findViewById(R.id.choosePhotoBtn);
        cancelBtn = rootView.findViewById(R.id.cancelBtn);

        takePhotoBtn.setOnClickListener(this);
        choosePhotoBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        choosePhotoView.setOnClickListener(this);
    }

    private void setContentV(Context context) {
        try {
            rootView = LayoutInflater.from(context).inflate(R.layout.fw_person_change_notice, null);
            setContentView(rootView);
            setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            // 0xA0000000 is semi-transparent black. Any exception during this setup is printed and
            // swallowed.
            setBackgroundDrawable(new ColorDrawable(0xA0000000));
            setTouchable(true);
            setOutsideTouchable(true);
            setAnimationStyle(R.style.cloud_home_bottom_anim_style);
            setFocusable(true);
            update();
            setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Posts -1 as the second argument, where CloudHomeBottomPop passes its own index.
        EventBus.getDefault().post(new CloudHookEvent.CloudHookScriptDialogShow(true, -1));
        mChooseImagePop = null;
    }

    
    /**
     * An existing instance that is not showing is shown again with the context and callback it was
     * built with. The arguments matter only when a new instance is built. The context must be a
     * GunDamMainActivity, or the cast throws ClassCastException.
     */
    public static void show(Context context,IUpdateUserCallBack callBack) {
        if ((mChooseImagePop == null) || (!mChooseImagePop.isShowing())) {
            if (mChooseImagePop == null) {
                mChooseImagePop = new ChooseImagePop(context, callBack);
            }
            mChooseImagePop.showAtLocation(((GunDamMainActivity) context)
                    .getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        File file = null;
        switch (view.getId()) {
            case R.id.takePhotoBtn:
                // The photo target is custom_person.png at the root of external storage, passed to
                // toCapturePicture with 1 as its last argument.
                String mPath = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "custom_person.png";
                file = new File(mPath);
                SystemIntentUtil.toCapturePicture(mContext, file, 1);
                break;
            case R.id.choosePhotoBtn:
                // Picking a photo hands the same callback on to the picture-change popup obtained
                // from DialogFatory.
                DialogFatory.getInstance().getUserPicChangePop(mContext, mCallBack);
                break;
            default:
                break;
        }
        // Reached for every clicked view, including cancelBtn and choosePhotoView, which have no
        // case of their own.
        dismiss();
    }
}
