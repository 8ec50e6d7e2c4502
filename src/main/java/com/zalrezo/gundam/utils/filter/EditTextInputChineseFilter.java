/*
 * Removes CJK ideographs (U+3400 to U+9FFF and U+F900 to U+FAFF) from typed or pasted text.
 */
package com.zalrezo.gundam.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps Chinese characters out of an input field.
 */
public class EditTextInputChineseFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        String kept = text.replaceAll("[\\u3400-\\u9fff\\uf900-\\ufaff]", "");
        // Returning null accepts the input unchanged; otherwise the stripped text replaces it.
        return kept.equals(text) ? null : kept;
    }
}
