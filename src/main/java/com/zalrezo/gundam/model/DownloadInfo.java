/*
 * A serializable holder for a script download that declares no fields.
 */
package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * A script download.
 */
public class DownloadInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
