package com.zalrezo.gundam.fengwo.bean.script;

/**
 * Where a script's files are, and its decoded content once read.
 */
public class ScriptPathInfo {
    public String lc_path;
    public String atc_Path;
    public String uiPath;
    public String uiCfgPath;
    public String rtd_path;
    public String uipPath;
    public byte[] compiledContent;
}
