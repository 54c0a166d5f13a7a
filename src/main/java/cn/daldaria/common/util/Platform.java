package cn.daldaria.common.util;

import java.util.Locale;

/**
 * The operating system the library runs on, from the os.name property ("Linux" on Android too).
 */
public class Platform {
    /**
     * Read once, at class load. Locale.US keeps the lowercasing independent of the device
     * language.
     */
    private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase(Locale.US);

    public static boolean isWindows() {
        return OS_NAME.startsWith("windows");
    }

    public static boolean isLinux() {
        return OS_NAME.startsWith("linux");
    }
}
