package com.zalrezo.gundam.model.request;

/**
 * Creates a cloud-hook order for a script; LastReadTime lets the server count unread notices.
 */
public class YGJCreateOrderRequestInfo extends BaseRequestInfo {
    public long UserId;
    public long TopicID;
    public long ScriptID;
    public String OnlyID;
    public String LastReadTime;
}
