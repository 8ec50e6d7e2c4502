package com.zalrezo.gundam.fengwo.bean;

import java.io.Serializable;

/**
 * A game open for reservation, as the home list shows it; Status 2 means it can be downloaded.
 */
public class ReservationInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public long GameID;
    public String GameName;
    public String GameLogo;
    public String GamePackageName;
    public String GameIntroduce;
    public String GameIntroduceImg;
    public String DownUrl;
    public String FileSize;
    public String CreateTime;
    public int ReservedNum;
    public int Status;
}
