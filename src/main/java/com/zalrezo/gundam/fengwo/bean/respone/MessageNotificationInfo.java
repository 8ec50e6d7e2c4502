package com.zalrezo.gundam.fengwo.bean.respone;

/**
 * A message-box notification; IntentUtil.messageJump reads its Title.
 */
public class MessageNotificationInfo {
    public String Title;
}
