package cn.daldaria.common.apkparser;

/**
 * What PackageParser reads from an apk's manifest; the sdk versions are null when uses-sdk does not
 * give them.
 */
public class PackageInfo {
    public String packageName;
    public String versionName;
    public int versionCode;
    public String launchableActivity;
    /**
     * These are strings rather than ints, so a value that is not given can stay null instead of 0.
     */
    public String minSdkVersion;
    public String targetSdkVersion;
    public String maxSdkVersion;
}
