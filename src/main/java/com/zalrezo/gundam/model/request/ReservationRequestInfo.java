/*
 * Adds a user ID, sent as userid; the static serialVersionUID is skipped by the reflective
 * collector.
 */
package com.zalrezo.gundam.model.request;

public class ReservationRequestInfo extends BaseMapRequestInfo {
    private static final long serialVersionUID = 1L;
    private long UserID;

    public long getUserID() {
        return UserID;
    }

    public void setUserID(long userID) {
        UserID = userID;
    }
}
