package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * Base of the items a user can follow; TopicInfo stores its own columns.
 */
public class AttentionInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
