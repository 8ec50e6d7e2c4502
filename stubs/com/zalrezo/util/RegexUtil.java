/* Stand-in for the maker's util library RegexUtil: whole-text regex match. */
package com.zalrezo.util;

import java.util.regex.Pattern;

public class RegexUtil {

    public static boolean match(String regex, String text) {
        return text != null && Pattern.compile(regex).matcher(text).matches();
    }
}
