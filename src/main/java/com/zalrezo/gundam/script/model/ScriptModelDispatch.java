package com.zalrezo.gundam.script.model;

import android.content.Context;

import com.zalrezo.gundam.fengwo.bean.script.ScriptPathInfo;
import com.zalrezo.gundam.script.model.inf.IScriptUiModel;

/**
 * Gives the settings-UI model for a script's files.
 */
public class ScriptModelDispatch {

    public static IScriptUiModel getScriptModel(Context context, ScriptPathInfo info) {
        return new ScriptUiModel(context, info);
    }
}
