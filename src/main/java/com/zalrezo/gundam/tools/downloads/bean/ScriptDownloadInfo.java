package com.zalrezo.gundam.tools.downloads.bean;

import com.kaopu.download.kernel.BaseDownloadInfo;

/**
 * A script file download task, broadcast by IntentUtil.toScriptFileComplete when it is done.
 */
public class ScriptDownloadInfo extends BaseDownloadInfo {
}
