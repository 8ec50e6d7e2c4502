package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * The account a user-name registration created, carried to the phone-binding screen.
 */
public class UserNameRegInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public long UserID;
    public String UserName;
    /** The password typed at registration, kept for the login that follows binding. */
    public String pwd;
    /** 1 when opened from the mall, otherwise from registration. */
    public int from;
}
