/*
 * A serializable profile of one user: identity, display fields, counters and VIP state. Identity
 * and display fields have setters so the local copy can be edited after a profile change. Counters
 * and VIP fields have only getters, so they change only when a new object is parsed.
 */
package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * The signed-in user's profile as the UserInfo and UpdateUserInfo answers give it.
 */
public class UserInfo implements Serializable {
    /**
     * Fixed so that serialized copies still read back after fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A long, the same type as the UserID that posts and requests carry.
     */
    private long UserID;
    private String UserName;
    private String NickName;
    private String HeadImgPath;
    private String PersonalInfo;
    private int IsExistNickName;
    private int MsgNum;
    private int GameNoticeNum;
    private int ReleaseTwitterCount;
    private int FansCount;
    private int AttentionCount;
    private int Honey;
    private int SGCoin;
    /**
     * IsVip and VIPType are plain ints, and nothing here interprets their values.
     */
    private int IsVip;
    private int VIPType;
    /**
     * The expiry stays a string as received, and nothing here parses it into a date.
     */
    private String VIPExpireTime;

    public long getUserID() {
        return UserID;
    }

    public void setUserID(long userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getHeadImgPath() {
        return HeadImgPath;
    }

    public void setHeadImgPath(String headImgPath) {
        HeadImgPath = headImgPath;
    }

    public String getPersonalInfo() {
        return PersonalInfo;
    }

    public void setPersonalInfo(String personalInfo) {
        PersonalInfo = personalInfo;
    }

    public int getIsExistNickName() {
        return IsExistNickName;
    }

    public int getMsgNum() {
        return MsgNum;
    }

    public int getGameNoticeNum() {
        return GameNoticeNum;
    }

    public int getReleaseTwitterCount() {
        return ReleaseTwitterCount;
    }

    public int getFansCount() {
        return FansCount;
    }

    public int getAttentionCount() {
        return AttentionCount;
    }

    public int getHoney() {
        return Honey;
    }

    public int getSGCoin() {
        return SGCoin;
    }

    public int getIsVip() {
        return IsVip;
    }

    public int getVIPType() {
        return VIPType;
    }

    public String getVIPExpireTime() {
        return VIPExpireTime;
    }
}
