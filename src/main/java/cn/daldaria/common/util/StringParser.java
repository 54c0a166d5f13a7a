package cn.daldaria.common.util;

/**
 * Number parsing that gives 0 instead of throwing for null or malformed text.
 */
public class StringParser {

    public static float parseFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0L;
        }
    }
}
