package com.zalrezo.gundam.fengwo.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A cloud (XBY) order kept on the device until its receipt reaches the server; keyed by orderId.
 */
@DatabaseTable(tableName = "XBYOrderInfo")
public class XBYOrderInfo {
    @DatabaseField(id = true)
    public long orderId;
    @DatabaseField
    public long UserID;
    @DatabaseField
    public String UserName;
    @DatabaseField
    public String xbySessionID;
    @DatabaseField
    public long GameID;
    @DatabaseField
    public long ScriptId;
    @DatabaseField
    public String OnlyID;
    @DatabaseField
    public int AgreeSGBPay;
    @DatabaseField
    public int isTry;

    public XBYOrderInfo() {
    }
}
