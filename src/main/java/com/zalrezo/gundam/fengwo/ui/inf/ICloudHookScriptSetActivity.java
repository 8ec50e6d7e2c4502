/*
 * Load-state view that receives the script settings as one string and builds its UI from it.
 */
package com.zalrezo.gundam.fengwo.ui.inf;

import com.kaopu.core.basecontent.loadstate.inf.IloadViewResult;

/**
 * 类描述：脚本设置
 */

public interface ICloudHookScriptSetActivity extends IloadViewResult {
    void configScriptUI(String data);
}
