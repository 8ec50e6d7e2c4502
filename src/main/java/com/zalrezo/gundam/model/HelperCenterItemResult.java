/*
 * A serializable holder for a help-center entry that declares no fields.
 */
package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * A help-center entry.
 */
public class HelperCenterItemResult implements Serializable {
    private static final long serialVersionUID = 1L;
}
