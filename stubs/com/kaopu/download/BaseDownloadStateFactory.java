/* Stand-in for the kaopu download library's BaseDownloadStateFactory: the task states and what display and click do in each. */
package com.kaopu.download;

import com.kaopu.download.abst.ADownloadDisplayHelper;

public class BaseDownloadStateFactory {

    public enum State {
        NONE, NEW, WAIT, CONNECT, DOWNLOADING, PAUSING, PAUSED, CANCELING, DOWNLOADED, FAILED
    }

    public static DownloadState getState(State state) {
        return new DownloadState(state);
    }

    public static class DownloadState {

        private final State mState;

        DownloadState(State state) {
            mState = state;
        }

        public State getState() {
            return mState;
        }

        public void display(ADownloadDisplayHelper<?> helper) {
            switch (mState) {
                case NEW: helper.onDownloadNewDisplay(); break;
                case WAIT: helper.onDownloadWaitDisplay(); break;
                case CONNECT: helper.onDownloadConnectDisplay(); break;
                case DOWNLOADING: helper.onDownloadingDisplay(); break;
                case PAUSING: helper.onDownloadPausingDisplay(); break;
                case PAUSED: helper.onDownloadPausedDisplay(); break;
                case CANCELING: helper.onDownloadCancelingDisplay(); break;
                case DOWNLOADED: helper.onDownloadedDisplay(); break;
                case FAILED: helper.onDownloadFailedDisplay(); break;
                default: helper.onDownloadNoneDisplay(); break;
            }
        }

        public void onClick(BaseDownloadClickHelper<?> helper) {
            switch (mState) {
                case NEW: helper.onNewClick(); break;
                case WAIT: helper.onWaitClick(); break;
                case CONNECT: helper.onConnectClick(); break;
                case DOWNLOADING: helper.onDownloadingClick(); break;
                case PAUSING: helper.onPausingClick(); break;
                case PAUSED: helper.onPausedClick(); break;
                case CANCELING: helper.onCancelingClick(); break;
                case DOWNLOADED: helper.onDownloadedClick(); break;
                case FAILED: helper.onFailedClick(); break;
                default: helper.onNoneClick(); break;
            }
        }
    }
}
