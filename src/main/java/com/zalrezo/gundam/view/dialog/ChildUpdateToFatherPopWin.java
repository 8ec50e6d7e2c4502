/*
 * Builds a full-screen popup from child_updateto_father_view whose tv_open_fengwo text launches
 * another installed app by package name through PackageUtil.lanuchApk. The mark argument picks how
 * the window may be dismissed. dismiss notifies an optional listener of the class's own
 * OnDismissListener type after the window closes.
 */
package com.zalrezo.gundam.view.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.util.PackageUtil;

public class ChildUpdateToFatherPopWin extends PopupWindow {
    private Context mContext;
    private OnDismissListener onDismissListener;
    private ImageView ivChild;
    private ImageView ivFather;
    private TextView tvAppName;
    private TextView tvOpenFeWo;
    /**
     * This nested type shadows PopupWindow.OnDismissListener inside the class, so
     * setOnDismissListener below is an overload taking this type, not the inherited setter.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    public ChildUpdateToFatherPopWin(Context context, int mark) {
        super();
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(
                R.layout.child_updateto_father_view, null);
        ivChild = view.findViewById(R.id.icon_child);
        ivFather = view.findViewById(R.id.icon_father);
        tvAppName = view.findViewById(R.id.tv_my_appname);
        tvOpenFeWo = view.findViewById(R.id.tv_open_fengwo);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With mark 1, taps outside dismiss the window, using an empty BitmapDrawable background.
        // Mark 2 keeps focus but ignores outside taps. Any other value leaves the PopupWindow
        // defaults.
        if (mark == 1) {
            setFocusable(true);
            setOutsideTouchable(true);
            setBackgroundDrawable(new BitmapDrawable());
        } else if (mark == 2) {
            setFocusable(true);
            setOutsideTouchable(false);
        }
        // Field initialisers run before this constructor body, so onClickListener is already
        // non-null here.
        tvOpenFeWo.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 跳转到父app
            PackageUtil.lanuchApk(BaseApplication.getInstance(),"com.zalrezo.gundam");
        }
    };


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, so the listener is told only after the window is closed.
        super.dismiss();
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
