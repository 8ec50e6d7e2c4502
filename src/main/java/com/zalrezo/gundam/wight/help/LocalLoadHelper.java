package com.zalrezo.gundam.wight.help;

import android.content.Context;
import android.view.View;

import com.zalrezo.gundam.wight.local.FwScriptLocalLoadHelper;

/**
 * The list views' load-state helper: the same as FwScriptLocalLoadHelper with the default
 * loading, empty and failed views.
 */
public class LocalLoadHelper extends FwScriptLocalLoadHelper {

    public LocalLoadHelper(Context context, View contentView, View.OnClickListener click) {
        super(context, contentView, click);
    }
}
