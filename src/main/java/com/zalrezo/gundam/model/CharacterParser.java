/*
 * Turns a string into pinyin one character at a time with pinyin4j. It is reached through one
 * shared instance that is created on first use.
 */
package com.zalrezo.gundam.model;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 汉字转换成拼音: Chinese characters become their pinyin (first reading, no tone); other
 * characters stay as they are.
 */
public class CharacterParser {

    private static CharacterParser instance;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * A null argument throws. An empty string returns an empty string. The result grows by one
     * pinyin syllable per Chinese character.
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            if (pinyin != null && pinyin.length > 0) {
                // Takes only the first reading and strips its tone digits, so readings "zhong1"
                // and "zhong4" give "zhong".
                sb.append(pinyin[0].replaceAll("[0-9]", ""));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
