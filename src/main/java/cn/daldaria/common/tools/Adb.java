/*
 * Runs adb commands on a chosen device serial through CmdExecutor.execSu with "/" as the working
 * directory, and turns their text output into booleans, strings or package lists. Every helper
 * adds "-s device", so each call targets one device. Success is judged by looking for fixed
 * phrases in the output, never by an exit code. Most device-side work goes through shell, which
 * startActivity, clearLogcat, getPackages, executeDex and hasRoot all call. The package list is
 * parsed line by line by parsePackageInfos and parseApkInfo, and SuCmdBuilder wraps several
 * commands into one su -c call.
 */
package cn.daldaria.common.tools;

import android.text.TextUtils;

import cn.daldaria.common.tools.aapt.ApkInfo;
import cn.daldaria.common.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Adb {

    private static final String TAG = Adb.class.getSimpleName();

    private static final String TEMP_DIR = "/data/local/tmp/";

    public static boolean pull(String device, String src, String dst) {
        String result = CmdExecutor.execSu("/", new String[]{"adb", "-s", device, "pull", src, dst});
        // Success rests only on the output containing "bytes in", so empty or null output counts
        // as a failed pull.
        return !TextUtils.isEmpty(result) && result.contains("bytes in");
    }

    public static boolean push(String device, String src, String dst) {
        String[] push = new String[]{"adb", "-s", device, "push", src, dst};
        String result = CmdExecutor.execSu("/", push);
        return !TextUtils.isEmpty(result) && result.contains("bytes in");
    }

    public static boolean pushFileToTmp(String device, String src) {
        if (TextUtils.isEmpty(src)) {
            Log.e(TAG, "[pushFileToTmp] src path is null");
            return false;
        }

        File file = new File(src);
        // Only the last name segment of src is kept, so pushing "/sdcard/a/b.apk" goes to
        // "/data/local/tmp/b.apk", and two sources with the same name land on the same
        // destination.
        String dst = getTempPath(file.getName());

        return push(device, src, dst);
    }

    public static String getTempPath(String fileName) {
        return TEMP_DIR + fileName;
    }

    public static boolean install(String device, String apkPath) {
        // "-r" allows replacing an app that is already installed, and the result counts as success
        // only when the output contains "Success".
        String result = CmdExecutor.execSu("/", new String[]{"adb", "-s", device, "install", "-r", apkPath});
        Log.i("AdbUtils", "install serial:" + device + ", apkPath:" + apkPath + ",result:" + result);
        return !TextUtils.isEmpty(result) && result.contains("Success");
    }

    /**
     * component in "package/.ActivityClass" form, e.g. com.example.app/.MainActivity
     */
    public static boolean startActivity(String device, String component) {
        String result = shell(device, "am start -n " + component);
        // Empty output, or any output containing "Error", counts as failure.
        return !TextUtils.isEmpty(result) && !result.contains("Error");
    }

    public static boolean forward(String device, int src, int dst) {
        String result = CmdExecutor.execSu("/", new String[]{"adb", "-s", device, "forward", "tcp:" + src, "tcp:" + dst});
        // A successful forward prints nothing, so only an exactly empty result returns true, and a
        // null result returns false.
        return "".equals(result);
    }

    public static boolean uninstall(String device, String packageName) {
        String result = CmdExecutor.execSu("/", new String[]{"adb", "-s", device, "uninstall", packageName});
        return !TextUtils.isEmpty(result) && result.contains("Success");
    }

    public static String shell(String device, String cmd) {
        String[] push = new String[]{"adb", "-s", device, "shell", cmd};
        return CmdExecutor.execSu("/", push);
    }

    public static Process shellProcess(String device, String cmd) {
        String[] push = new String[]{"adb", "-s", device, "shell", cmd};
        return CmdExecutor.startSuProcess("/", push);
    }

    public static String shellSu(String device, String... cmds) {
        SuCmdBuilder builder = new SuCmdBuilder();
        for (String cmd : cmds) {
            builder.cmd(cmd);
        }

        // For example, shellSu(d, "a", "b") runs shell(d, "su -c 'a;b;'").
        return shell(device, builder.build());
    }

    public static void clearLogcat(String device) {
        shell(device, "logcat -c");
    }

    public static List<ApkInfo> getPackages(String serial) {
        return parsePackageInfos(shell(serial, "pm list package -f"));
    }

    public static List<ApkInfo> getUserPackages(String serial) {
        List<ApkInfo> packages = getPackages(serial);
        List<ApkInfo> list = new ArrayList<>();
        for (ApkInfo pkg : packages) {
            if (!pkg.isSystemApp()) {
                list.add(pkg);
            }
        }
        return list;
    }

    public static String getIpAddress() {
        return CmdExecutor.execSu("/", new String[]{"ifconfig", "eth0"});
    }

    public static void executeDex(String device, String classpath, String className, String arguments) {
        // CLASSPATH is exported in the same shell command line, so the app_process started by exec
        // inherits it.
        String prefix = "export CLASSPATH=" + classpath + "; ";
        String command = prefix + "exec app_process /system/bin " + className + " " + arguments;
        shell(device, command);
    }

    private static List<ApkInfo> parsePackageInfos(String result) {
        List<ApkInfo> list = new ArrayList<>();
        if (!TextUtils.isEmpty(result)) {
            String[] split = result.split("\n");
            for (String line : split) {
                line = line.trim();
                if (!TextUtils.isEmpty(line)) {
                    ApkInfo apkInfo = parseApkInfo(line);
                    if (apkInfo != null) {
                        list.add(apkInfo);
                    }
                }
            }
        }

        return list;
    }

    private static ApkInfo parseApkInfo(String line) {
        ApkInfo apk = new ApkInfo();
        // The pattern splits only at the last '=', so "package:/data/app/x=y/base.apk=com.foo"
        // gives the path "/data/app/x=y/base.apk" and the package "com.foo". A line with no '='
        // yields one part and is skipped as null.
        String[] split = line.split("=(?=[^=]*$)");
        if (split.length != 2) {
            return null;
        }
        // replaceAll takes "package:" as a regex. Here it simply removes the literal prefix from
        // the path.
        String path = split[0].replaceAll("package:", "");
        apk.setPackageName(split[1]);
        apk.setPath(path);
        return apk;
    }

    public static boolean hasRoot(String device) {
        String result = Adb.shell(device, "su -h");
        // A device counts as rooted only when "su -h" prints usage text that starts with "Usage".
        return !TextUtils.isEmpty(result) && result.startsWith("Usage");
    }

    /**
     * The constructor opens the single quote, and build appends the closing quote on each call, so
     * an instance yields one command. Text added by cmd after build falls outside the quotes.
     */
    public static class SuCmdBuilder {

        private StringBuilder mBuilder;

        public SuCmdBuilder() {
            mBuilder = new StringBuilder();
            mBuilder.append("su -c ");
            mBuilder.append("'");
        }

        public SuCmdBuilder cmd(String cmd) {
            mBuilder.append(cmd).append(";");
            return this;
        }

        public String build() {
            mBuilder.append("'");
            return mBuilder.toString();
        }
    }
}
