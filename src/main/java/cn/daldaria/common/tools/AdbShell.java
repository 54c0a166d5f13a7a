/*
 * Builds adb shell commands for one device serial and runs them through CmdExecutor.execSu, so the
 * adb client itself runs under local su. The execSu method wraps a command in a device-side su
 * call named by suCmd, and the rm, dd copy, mv and chmod helpers all go through that wrapper.
 */
package cn.daldaria.common.tools;

import android.text.TextUtils;

public class AdbShell {

    public static String exec(String device, String cmd) {
        // The whole string is one argument to local su -c, so that shell splits it. cmd is not
        // quoted, so its own quotes and spaces reach the device shell as written.
        return CmdExecutor.execSu(String.format("adb -s %s shell %s", device, cmd));
    }

    public static String execSu(String device, String suCmd, String cmd) {
        // First try single-quotes cmd so the device su gets it as one argument. If su replies "[-]
        // exec: No such file or directory", it took the quoted text as a program path, so the call
        // is retried unquoted.
        String result = exec(device, String.format("%s -c '%s'", suCmd, cmd));
        if (!TextUtils.isEmpty(result) && result.contains("[-] exec: No such file or directory")) {
            result = exec(device, String.format("%s -c %s", suCmd, cmd));
        }
        return result;
    }

    public static String execSuRm(String device, String suCmd, String path) {
        return execSu(device, suCmd, String.format("rm %s", path));
    }

    public static String execSuCp(String device, String suCmd, String from, String to) {
        // Copies with dd. On "write error:" the partial target is removed, and dd's output is
        // still returned.
        String result = execSu(device, suCmd, String.format("dd if=%s of=%s", from, to));
        if (result.contains("write error:")) {
            execSuRm(device, suCmd, to);
        }
        return result;
    }

    public static String execSuMv(String device, String suCmd, String from, String to) {
        return execSu(device, suCmd, String.format("mv %s %s", from, to));
    }

    public static String execSuChmod(String device, String suCmd, String mod, String path) {
        return execSu(device, suCmd, CmdExecutor.chmodCmd(mod, path));
    }
}
