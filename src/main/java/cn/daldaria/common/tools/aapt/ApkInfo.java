package cn.daldaria.common.tools.aapt;

/**
 * A package installed on a device, as `pm list package -f` names it: its apk path and package name.
 */
public class ApkInfo {
    private static final String SYSTEM_DIR = "/system/";

    private String mPackageName;
    private String mPath;

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    /**
     * Apps whose apk lies under /system/ (e.g. /system/app/Settings.apk) came with the device.
     */
    public boolean isSystemApp() {
        // Only the prefix counts: a path under /data/app/ is not a system app, and a null path
        // gives false.
        return mPath != null && mPath.startsWith(SYSTEM_DIR);
    }
}
