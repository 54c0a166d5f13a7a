package cn.daldaria.common.util;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

public class StringUtils {

    /**
     * Splits on runs of spaces, tabs and line breaks, ignoring those at either end; null for
     * null or blank text.
     */
    public static String[] splitWhitespace(String text) {
        // Without this check, blank text would split into one empty string.
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        // Trimming first keeps a leading empty element out of the result.
        return text.trim().split("\\s+");
    }

    /**
     * Joins the items in order with the separator between them, e.g. {"su", "-c"} and " " give
     * "su -c".
     */
    public static String mergeStringArray(String[] items, String separator) {
        return TextUtils.join(separator, items);
    }

    /**
     * UTF-8 bytes of the text; null gives an empty array.
     */
    public static byte[] getBytes(String text) {
        if (text == null) {
            return new byte[0];
        }
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
