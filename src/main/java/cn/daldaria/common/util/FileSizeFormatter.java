/*
 * Turns byte counts into short readable strings with binary units, parses such strings back into
 * bytes, and formats download progress and transfer speeds. A size steps up a unit whenever its
 * value exceeds 900, dividing by 1024 each time.
 */
package cn.daldaria.common.util;

import android.text.TextUtils;

public class FileSizeFormatter {

    public static String formatSize(long size) {
        return formatSize(size, false);
    }

    public static String formatShortSize(long size) {
        return formatSize(size, true);
    }

    /**
     * The step is taken above 900 rather than 1024, so 1000 bytes becomes 0.977 and prints
     * "0.98KB". Decimals shrink as the number grows: below 1 there are always two, below 10 there
     * is one in short form, below 100 there are none in short form, and above that none. For
     * example, 5.5 MB prints as "5.5MB" short and "5.50MB" long. String.format uses the default
     * locale, so the decimal separator may be a comma.
     */
    private static String formatSize(long size, boolean shortFormat) {
        String desc = "B";
        float tmpSize = size;

        if (tmpSize > 900) {
            tmpSize /= 1024f;
            desc = "KB";
        }

        if (tmpSize > 900) {
            tmpSize /= 1024f;
            desc = "MB";
        }

        if (tmpSize > 900) {
            tmpSize /= 1024f;
            desc = "GB";
        }

        if (tmpSize > 900) {
            tmpSize /= 1024f;
            desc = "TB";
        }

        if (tmpSize > 900) {
            tmpSize /= 1024f;
            desc = "PB";
        }

        String resultStr = "";
        if (tmpSize < 1.0f) {
            resultStr = String.format("%.2f", tmpSize);

        } else if (tmpSize < 10.0f) {
            if (shortFormat) {
                resultStr = String.format("%.1f", tmpSize);
            } else {
                resultStr = String.format("%.2f", tmpSize);
            }

        } else if (tmpSize < 100.0f) {
            if (shortFormat) {
                resultStr = String.format("%.0f", tmpSize);
            } else {
                resultStr = String.format("%.2f", tmpSize);
            }

        } else {
            resultStr = String.format("%.0f", tmpSize);
        }

        resultStr += desc;
        return resultStr;
    }

    /**
     * Integer division truncates, so 2047 gives 1.
     */
    public static int formatSizeToK(int size) {
        return size / 1024;
    }

    public static String formatSizeToM(long size) {
        return String.format("%.2fM", size / (1024f * 1024f));
    }
    
    /**
     * Full units are tried before one-letter ones, so "10KB" matches KB rather than B. Each unit's
     * power of 1024 is its distance from the end of the list, so KB gives 10 * 1024 = 10240.
     * "1.5G" falls through to the short list and gives 1.5 * 1024^3. Text with no unit suffix,
     * such as "100", returns 0.
     */
    public static long formatTextSizeToByte(String sizeText) {
        if (TextUtils.isEmpty(sizeText)) {
            return 0;
        }

        String upperText = sizeText.toUpperCase();
        String[] unitList = new String[] {"PB", "TB", "GB", "MB", "KB", "B"};
        String[] shortUnitList = new String[] {"P", "T", "G", "M", "K", "B"};

        for (int i = 0; i < unitList.length; i++) {
            String unit = unitList[i];
            if (upperText.endsWith(unit)) {
                float value = StringParser.parseFloat(sizeText.substring(0, sizeText.length() - unit.length()));
                int indexPow = unitList.length - i - 1;

                return (long) (float) (value * (Math.pow(1024, indexPow)));
            }
        }

        for (int i = 0; i < shortUnitList.length; i++) {
            String unit = shortUnitList[i];
            if (upperText.endsWith(unit)) {
                float value = StringParser.parseFloat(sizeText.substring(0, sizeText.length() - unit.length()));
                int indexPow = shortUnitList.length - i - 1;

                return (long) (float) (value * (Math.pow(1024, indexPow)));
            }
        }

        return 0;
    }
    
    public static String getDownloadingText(long total, long cur) {
        // A non-positive total avoids division by zero. Otherwise the percentage is truncated, so
        // 2 of 3 gives "66%".
        if (total <= 0) {
            return "0%";
        }
        
        return (cur * 100) / total + "%";
    }
    
    public static String formatSizeForDownload(long total, long cur) {
        return String.format("%.2fM/%.2fM", total/(1024f*1024f), cur/(1024f*1024f));
    }
    
    public static class SpeedFormatter {
            
            private static final String B_S = "B/s";
            private static final String KB_S = "KB/s";
            private static final String MB_S = "MB/s";
            private static final int CONVERSION_FACTOR = 1024;

        /**
         * Each step divides by 1024 and stops once the value is below 1024, topping out at MB/s.
         * For example, 1536 gives "1.50KB/s".
         */
        public static String formatSpeed(float speed) {
            if (speed < CONVERSION_FACTOR) { // B

                String kspeed = String.valueOf(String.format("%.2f", speed));

                kspeed += B_S;
                return kspeed;
            }

            speed = speed / CONVERSION_FACTOR;

            if (speed < CONVERSION_FACTOR) { // KB

                String kspeed = String.valueOf(String.format("%.2f", speed));

                kspeed += KB_S;
                return kspeed;
            }

            speed = speed / CONVERSION_FACTOR; // MB

            String kspeed = String.valueOf(String.format("%.2f", speed));

            kspeed += MB_S;
            return kspeed;
        }

        /**
         * A count of 500 or less yields "0KB/s". Otherwise the count is scaled by 1000 over
         * totalTime, with 1500 used when the time is not positive. Trace: 3000 over 1500 gives
         * 2000, printed as "1.95KB/s".
         */
        @SuppressWarnings("unused")
        public static String formatSpeed(long totalKBytes, long totalTime) {
            if (totalKBytes <= 500) { // the bytes is small (<0.5KB), return zero

            String dynSpeed = "0KB/s";
            return dynSpeed;
            }

            float speed = totalKBytes * 1000.0f / (totalTime > 0 ? totalTime : 1500L);

            return formatSpeed(speed);
        }
    }
}
