package com.zalrezo.gundam.tools.collectdata.bean;

import java.io.Serializable;

/**
 * The analytics event codes reported when a download starts, completes or fails.
 */
public class CollectDownloadInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String downloadStart;
    public String downloadCompleted;
    public String downloadFaild;
}
