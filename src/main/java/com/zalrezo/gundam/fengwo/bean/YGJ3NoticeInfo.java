package com.zalrezo.gundam.fengwo.bean;

import java.io.Serializable;

/**
 * A bulletin: its title, time and HTML body.
 */
public class YGJ3NoticeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String BulletinTitle;
    public String BulletinContent;
    public String CreateTime;
}
