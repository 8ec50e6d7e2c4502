package com.zalrezo.gundam.vip.event;

import com.zalrezo.gundam.model.UserInfo;

/**
 * EventBus events about login state, VIP state and the home page.
 */
public class VipEvent {

    /** Login state changed; mType 1 is a login, 2 asks for phone login. */
    public static class LoginStatueEvent {
        public Object mObj;
        public int mType;

        public LoginStatueEvent(Object obj, int type) {
            this.mObj = obj;
            this.mType = type;
        }
    }

    /** The user's VIP information was refreshed. */
    public static class VipViewRefreshEvent {
        public UserInfo mInfo;

        public VipViewRefreshEvent(UserInfo info) {
            this.mInfo = info;
        }
    }

    /** A red dot should change: 1 for an update, 3 for messages. Subscribers read the static type. */
    public static class RedPointEvent {
        public static int mType;

        public RedPointEvent(int type) {
            mType = type;
        }
    }

    public static class HomeRefreshData {
    }

    public static class HomeTitleReceiveRedEvent {
    }

    public static class RefreshTopicEvent {
    }

    public static class RefreshEvent {
    }
}
