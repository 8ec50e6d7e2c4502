/*
 * Base for posts, holding the post, author and script ids. It has only getters, so the ids stay as
 * parsed or deserialized.
 */
package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * A community post.
 */
public class WeiBoContentInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private long TwitterID;
    private long UserID;
    private long ScriptID;

    public long getTwitterID() {
        return TwitterID;
    }

    public long getUserID() {
        return UserID;
    }

    public long getScriptID() {
        return ScriptID;
    }
}
