/*
 * Supplies a presenter with the Context, script info, hook type, game id and adapter helper a
 * script control screen needs.
 */
package com.zalrezo.gundam.fengwo.ui.inf;

import android.content.Context;

import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;

public interface IYDLCloudVisualizationControlScriptView {
    Context getCurrentContext();

    SZScriptInfo getSZScriptInfo();

    String getHookType();

    long getGameId();

    IAdapterHelp getAdapter();
}
