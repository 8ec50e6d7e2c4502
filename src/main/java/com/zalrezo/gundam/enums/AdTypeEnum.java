package com.zalrezo.gundam.enums;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;

/**
 * Ad pages and ad types, looked up by their label (the text of the string resource): the page or
 * type number the server sends in AdPage / AdType.
 */
public enum AdTypeEnum {
    INDEX_PAGE(R.string.foot_indext_tx, 1),
    FIND_PAGE(R.string.find_page, 2),
    TOPIC_PAGE(R.string.topic_page, 3),
    POPUP(R.string.popup, 3);

    private final int labelRes;
    private final int value;

    AdTypeEnum(int labelRes, int value) {
        this.labelRes = labelRes;
        this.value = value;
    }

    /**
     * The number for a label, or -1 when no entry has that label.
     */
    public static int getIntValue(String label) {
        for (AdTypeEnum item : values()) {
            if (BaseApplication.getInstance().getString(item.labelRes).equals(label)) {
                return item.value;
            }
        }
        return -1;
    }
}
