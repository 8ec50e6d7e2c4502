/*
 * Input field for the password, masked and on one line.
 */
package com.zalrezo.gundam.view.login;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zalrezo.gundam.R;
import com.zalrezo.util.ToastUtil;

/**
 * Password field.
 */
public class PwdView extends EditText {

    public PwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * The typed password, or "" after telling the user to type one.
     */
    public String getPwd() {
        // The password is trimmed, so spaces alone count as empty.
        String pwd = getText().toString().trim();
        if (pwd.length() == 0) {
            // The empty-field toast uses the application context; callers must still check for ""
            // and stop.
            ToastUtil.showToast(getContext().getApplicationContext(), getContext().getString(R.string.login_pwd_empty));
        }
        return pwd;
    }
}
