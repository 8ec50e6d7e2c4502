package com.zalrezo.gundam.script.model.inf;

import android.widget.LinearLayout;

/**
 * A script's settings UI: read builds the controls from the script's .ui file, parseUIConfigFile
 * puts the saved values into them, generateUIConfigFile writes the shown values back to the
 * .uicfg file and returns them.
 */
public interface IScriptUiModel {

    /**
     * Settings saved on the server (JSON object of control id to value); they win over the file.
     */
    void setYGJConfigJson(String configJson);

    LinearLayout read() throws Exception;

    void parseUIConfigFile() throws Exception;

    String generateUIConfigFile() throws Exception;
}
