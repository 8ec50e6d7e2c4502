/*
 * Request fields for user-centre calls, sent with the base fields as userid, stid, gameid, type
 * and lastreadtime by toPrames.
 */
package com.zalrezo.gundam.model.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UserCentreRequestInfo extends BaseRequestInfo {
    private long UserID;
    private long STID;
    private long GameID;
    private int Type;
    private String LastReadTime;

    /**
     * Leaves every field at zero or null; a null LastReadTime is sent as "null".
     */
    public UserCentreRequestInfo() {

    }

    public UserCentreRequestInfo(long userID) {
        super();
        this.UserID = userID;
    }

    public long getUserID() {
        return UserID;
    }

    public void setUserID(long userID) {
        UserID = userID;
    }

    public long getSTID() {
        return STID;
    }

    public void setSTID(long sTID) {
        STID = sTID;
    }

    public long getGameID() {
        return GameID;
    }

    public void setGameID(long gameID) {
        GameID = gameID;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getLastReadTime() {
        return LastReadTime;
    }

    /**
     * Stores an already URL-encoded value, which getProperty encodes again, so "a b" is stored as
     * "a+b" and sent as "a%2Bb". A null argument becomes "null". UTF-8 is always supported, so the
     * catch does not run in practice.
     */
    public void setLastReadTime(String lastReadTime) {
        try {
            LastReadTime = URLEncoder.encode(String.valueOf(lastReadTime), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
