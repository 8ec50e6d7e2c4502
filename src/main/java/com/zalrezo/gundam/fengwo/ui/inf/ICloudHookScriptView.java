package com.zalrezo.gundam.fengwo.ui.inf;

import android.view.View;

import com.kaopu.core.basecontent.loadstate.inf.IloadViewResult;

/**
 * Shows a script's settings view once it is built.
 */
public interface ICloudHookScriptView extends IloadViewResult {
    void refreshScriptView(View view);
}
