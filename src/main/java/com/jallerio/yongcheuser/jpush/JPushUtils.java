package com.jallerio.yongcheuser.jpush;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Checks on values handed to JPush.
 */
public class JPushUtils {

    private static final Pattern ALIAS_PATTERN = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_@!#$&*+=.|]+$");

    /**
     * An alias may hold letters, digits, Chinese characters, '_' and @!#$&*+=.| and be at most 40
     * bytes long in UTF-8.
     */
    public static boolean isValidAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return false;
        }
        if (alias.getBytes(StandardCharsets.UTF_8).length > 40) {
            return false;
        }
        return ALIAS_PATTERN.matcher(alias).matches();
    }
}
