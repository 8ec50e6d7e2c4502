package com.zalrezo.gundam.manager;

/**
 * An APK download shown in the notification bar; MyValues.downingAppMap keeps one per package.
 */
public class NotifitionApkManager {
}
