package com.zalrezo.gundam.view.login;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zalrezo.gundam.R;
import com.zalrezo.util.RegexUtil;
import com.zalrezo.util.ToastUtil;

/**
 * Mobile phone number field.
 */
public class TelView extends EditText {

    public TelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * The typed number if it is a mainland mobile number (11 digits starting with 1), else "";
     * showToast tells the user why.
     */
    public String getTel(boolean showToast) {
        String tel = getText().toString().trim().replace(" ", "");
        if (RegexUtil.match("^1\\d{10}$", tel)) {
            return tel;
        }
        if (showToast) {
            ToastUtil.showToast(getContext().getApplicationContext(), getContext().getString(R.string.tel_error));
        }
        return "";
    }
}
