/*
 * Installs and uninstalls APKs on a device identified by a serial number, including placing APKs
 * directly into /system on rooted devices. Both system paths first find the block device that
 * `/system` is mounted from. They then send one batch of root shell commands that remounts
 * `/system` read-write, changes files, and remounts it read-only. Install first copies the bundled
 * `7za` and `cp` assets into the app's files directory, then pushes them and the APK to the
 * device's temp area before running them there.
 */
package cn.daldaria.common.tools;

import android.text.TextUtils;

import cn.daldaria.common.app.ResourcesManager;
import cn.daldaria.common.tools.aapt.ApkInfo;
import cn.daldaria.common.util.Log;

import java.io.File;
import java.util.List;

public class PmUtils {

    private static final String TAG = PmUtils.class.getSimpleName();
    private static final String TOOLS = "tools/";
    private static final String P7ZIP = "7za";
    private static final String CP = "cp";

    /**
     * Finds the package in the list from `Adb.getPackages` and picks the system or normal removal
     * path; a package not in the list returns true, as if already removed.
     */
    public static boolean uninstall(String serialNo, String packageName) {
        List<ApkInfo> infos = Adb.getPackages(serialNo);
        ApkInfo info = null;
        for (ApkInfo tmpInfo : infos) {
            if (tmpInfo.getPackageName().equals(packageName)) {
                info = tmpInfo;
                break;
            }
        }
        if (info != null) {
            if (info.isSystemApp()) {
                return uninstallSystemApp(serialNo, info);
            } else {
                return Adb.uninstall(serialNo, packageName);
            }
        } else {
            return true;
        }
    }

    /**
     * Returns false only when no `/system` mount device is found; otherwise returns true after
     * issuing the commands.
     */
    private static boolean uninstallSystemApp(String serialNo, ApkInfo info) {
        String dev = findMountSystemDev(serialNo);
        if (TextUtils.isEmpty(dev)) {
            return false;
        }
        // `/system` is made writable before the APK file is deleted and made read-only again
        // before `pm uninstall` runs.
        Adb.shellSu(serialNo,
                "mount -o remount,rw -t " + dev + " /system",
                "rm " + info.getPath(),
                "mount -o remount,ro -t " + dev + " /system",
                "pm uninstall " + info.getPackageName());
        return true;
    }

    /**
     * Each step must succeed before the next, in order: root check, local tools, mount lookup,
     * then the three pushes; any failure logs and returns false.
     */
    public static boolean install(String serialNo, String apkPath) {
        if (!Adb.hasRoot(serialNo)) {
            Log.e(TAG, "phone not root,cant install apk to system");
            return false;
        }

        // ensure tools available
        if (!ensureTools()) {
            Log.e(TAG, "copy tools to sdcard error!");
            return false;
        }

        // find mount
        String dev = findMountSystemDev(serialNo);
        if (TextUtils.isEmpty(dev)) {
            Log.e(TAG, "mount, not found /system/");
            return false;
        }

        // push 7za
        if (!Adb.pushFileToTmp(serialNo, getPath(P7ZIP))) {
            Log.e(TAG, "push 7za to /data/local/tmp/7za error");
            return false;
        }

        // push cp
        if (!Adb.pushFileToTmp(serialNo, getPath(CP))) {
            Log.e(TAG, "push cp to /data/local/tmp/cp error");
            return false;
        }

        // push apk
        File apk = new File(apkPath);
        String apkName = apk.getName();
        if (!Adb.pushFileToTmp(serialNo, apkPath)) {
            Log.e(TAG, "push apk to /data/local/tmp/cp error, path:" + apkPath);
            return false;
        }

        String tempApk = Adb.getTempPath(apkName);
        // Hyphens become underscores, so `my-app.apk` is copied to `/system/app/my_app.apk`.
        String systemApk = "/system/app/" + apkName.replaceAll("-", "_");
        String cpPath = Adb.getTempPath(CP);
        String p7zaPath = Adb.getTempPath(P7ZIP);

        // `7za e` extracts the `lib/armeabi/` entries without their folder paths into
        // `/system/lib/`, and `-aoa` overwrites files already there; this runs while `/system` is
        // still writable.
        String result = Adb.shellSu(serialNo,
                // 挂载
                "mount -o remount,rw -t " + dev + " /system",
                // cp apk to /system/app
                "." + cpPath + " " + shellQuote(tempApk) + " " + shellQuote(systemApk),
                // decompress so file to lib/
                "." + p7zaPath + " e " + shellQuote(systemApk) + " -aoa " + "-o/system/lib/ " + "lib/armeabi/",
                // umount /system
                "mount -o remount,ro -t " + dev + " /system",
                // delete temp file
                "rm " + shellQuote(tempApk),
                "rm " + p7zaPath,
                "rm " + cpPath);

        // The command output is only logged, so once the pushes succeed this method returns true.
        Log.i(TAG, "text:" + result);
        return true;
    }

    /**
     * Wraps the value in single quotes and turns each inner quote into `'\''`, so `O'Brien`
     * becomes `'O'\''Brien'`.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    private static boolean ensureTools() {
        return ensureFileExe(P7ZIP) && ensureFileExe(CP);
    }

    /**
     * Copies the asset `tools/<name>` only when the file is absent, then makes it executable
     * through `su`; an existing file returns true without being copied again.
     */
    private static boolean ensureFileExe(String fileName) {
        String p7Zip = getPath(fileName);
        File p7ZipFile = new File(p7Zip);
        boolean result = true;
        if (!p7ZipFile.exists()) {
            result = ResourcesManager.copyAssetFile(TOOLS + fileName, p7Zip);
            CmdExecutor.exec("su", "-c", "chmod 777 " + p7Zip);
        }
        return result;
    }

    private static String findMountSystemDev(String serialNo) {
        String text = Adb.shell(serialNo, "mount | grep ' /system '");
        Log.i(TAG, "findMountSystemDev result:" + text);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // The device is the text before `" /system "`, so `/dev/block/sda9 /system ext4 ro` gives
        // `/dev/block/sda9`.
        int index = text.indexOf(" /system ");
        if (index < 0) {
            return null;
        }
        return text.substring(0, index);
    }

    private static String getPath(String fileName) {
        File files = ResourcesManager.getAppContext().getFilesDir();
        return new File(files, fileName).getAbsolutePath();
    }

    /**
     * Returns -1 for a missing file; otherwise adds the APK size to the size of its `lib/armeabi`
     * entries, the part that install extracts.
     */
    public static long getInstalledApkSize(String apkPath) {
        File apk = new File(apkPath);
        if (!apk.exists()) {
            return -1L;
        }
        long apkSize = apk.length();
        String lib = "lib/armeabi";
        long soSize = P7Zip.listSubDirSize(apkPath, lib);
        return apkSize + soSize;
    }
}
