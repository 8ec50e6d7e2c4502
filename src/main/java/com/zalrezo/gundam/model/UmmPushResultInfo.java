/*
 * Holds a push as received: its display text, the after_open action, free extra key-value pairs
 * and the app's own payload as a JPushModeInfo under custom. The three play flags are the only
 * writable fields, so lights, vibration and sound can be switched after parsing.
 */
package com.zalrezo.gundam.model;

import java.util.Map;

/**
 * A received push: its text, what to open and the app's own payload (custom).
 */
public class UmmPushResultInfo {
    private String title;
    private String text;
    private String after_open;
    private Map<String, String> extra;
    private JPushModeInfo custom;
    private boolean play_lights;
    private boolean play_vibrate;
    private boolean play_sound;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    /**
     * The getter name differs from the field name after_open. Anything that maps by field name
     * relies on the underscore spelling.
     */
    public String getAfterOpen() {
        return after_open;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    /**
     * Returns the custom field, which is already typed as a JPushModeInfo rather than a raw
     * string.
     */
    public JPushModeInfo getCustomInfo() {
        return custom;
    }

    public boolean isPlayLights() {
        return play_lights;
    }

    public boolean isPlayVibrate() {
        return play_vibrate;
    }

    public boolean isPlaySound() {
        return play_sound;
    }

    public void setPlayLights(boolean playLights) {
        play_lights = playLights;
    }

    public void setPlayVibrate(boolean playVibrate) {
        play_vibrate = playVibrate;
    }

    public void setPlaySound(boolean playSound) {
        play_sound = playSound;
    }
}
