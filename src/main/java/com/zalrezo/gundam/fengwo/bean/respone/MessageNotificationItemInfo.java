package com.zalrezo.gundam.fengwo.bean.respone;

/**
 * One item of a message-box notification: the command that IntentUtil.messageJump hands to
 * AdOnClick, with its arguments.
 */
public class MessageNotificationItemInfo {
    public String Command;
    public String CommandArgs;
}
