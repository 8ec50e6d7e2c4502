/*
 * Holds one ad entry read by Gson. The SerializedName alternates let one class accept payloads
 * that send the title, link or topic id under different key names.
 */
package com.zalrezo.gundam.tools.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdBaseInfo implements Serializable {
    /**
     * STID : 1
     * Title : 登录获取VIP页广告
     * url : https://baidu.com
     * ExecCommand : 0
     * CommandArgs : 2
     * Command : 1
     * IfBrower : 0
     * AdObject : 3
     * TopicId : 0
     */
    public long STID;

    /**
     * Gson reads Title from Title, AdName or adName on input, but always writes it back as Title.
     */
    @SerializedName(value = "Title", alternate = {"AdName", "adName"})
    public String Title;

    @SerializedName(value = "url", alternate = {"H5Url", "AdUrl", "adAddUrl"})
    public String url;

    public String ExecCommand;

    public String CommandArgs;

    public String Command;

    public int IfBrower;

    public int AdObject;

    /**
     * Written as TopicId, but also read from TopicID.
     */
    @SerializedName(value = "TopicId", alternate = {"TopicID"})
    public long TopicID;
}
