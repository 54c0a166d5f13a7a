/*
 * Reads partition sizes and the /system mount state of a device over adb, and remounts /system
 * read-write through a device-side su. getPartitionSize parses `df <path>` output in either of two
 * layouts and converts sizes to bytes with FileSizeFormatter. mountSystemRW reads the /system line
 * of `mount`, returns early if it is already rw, otherwise remounts with the recorded device, type
 * and directory, then re-reads the mount table to confirm. mountSystemRW2 only issues a plain
 * remount and treats empty output as success.
 */
package cn.daldaria.common.tools;

import android.text.TextUtils;

import cn.daldaria.common.util.FileSizeFormatter;
import cn.daldaria.common.util.Log;
import cn.daldaria.common.util.StringUtils;

public class Partition {

    private static final String TAG = Partition.class.getSimpleName();

    public static final String SYSTEM = "/system";
    public static final String DATA = "/data";

    public static class PartitionSize {

        /**
         * Both in bytes; both stay 0 when the df output matches neither layout.
         */
        public long mTotal;
        public long mAvailable;
    }

    public static PartitionSize getSystemSize(String device) {
        return getPartitionSize(device, SYSTEM);
    }

    public static PartitionSize getData(String device) {
        return getPartitionSize(device, DATA);
    }

    public static PartitionSize getPartitionSize(String device, String path) {
        PartitionSize partition = new PartitionSize();
        // two lines: header and one row with total in column 1 and available in column 3
        // one line: "<path>: <total> total, <used> used, <available> available (block size <n>)"
        String result = Adb.shell(device, "df " + path);
        // Output is split on "\r\n"; any line count other than one or two leaves both sizes at 0.
        String[] results = result.split("\r\n");
        if (results.length == 2) {
            String block = results[1];
            // e.g. row "/system 1.5G 1.2G 300M 4096" gives split[1]="1.5G" as total and
            // split[3]="300M" as available.
            String[] split = block.split("\\s{1,}");
            partition.mTotal = FileSizeFormatter.formatTextSizeToByte(split[1]);
            partition.mAvailable = FileSizeFormatter.formatTextSizeToByte(split[3]);
        } else if (results.length == 1) {
            String block = results[0];
            // e.g. "/system: 1048576K total, 524288K used, 524288K available (block size 4096)"
            // becomes "1048576K 524288K 524288K 4096", so split[0] is total and split[2]
            // available.
            block = block.replace(path + ":", "");
            block = block.replace("total,", "");
            block = block.replace("used,", "");
            block = block.replace("available", "");
            block = block.replace("(", "");
            block = block.replace(")", "");
            block = block.replace("block size", "");
            block = block.trim();
            String[] split = block.split("\\s{1,}");
            partition.mTotal = FileSizeFormatter.formatTextSizeToByte(split[0]);
            partition.mAvailable = FileSizeFormatter.formatTextSizeToByte(split[2]);
        }
        return partition;
    }

    public static boolean mountSystemRW2(String device, String suCmd) {
        String result = AdbShell.execSu(device, suCmd, "mount -o remount,rw /system");
        // Any output at all, even a warning, counts as failure.
        return result != null && result.length() == 0;
    }

    public static boolean mountSystemRW(String device, String suCmd) {
        MountInfo info = getSystemInfo(device);
        if (info == null) {
            return false;
        }

        if (info.isMountRW()) {
            return true;
        }

        // The remount output is ignored; success is judged only by re-reading the mount table.
        info.mountRW(device, suCmd);
        info = getSystemInfo(device);
        return info != null && info.isMountRW();
    }

    private static MountInfo getSystemInfo(String device) {
        // Spaces around /system match only that mount point, not paths such as /system/vendor.
        String result = AdbShell.exec(device, "mount | grep ' /system '");
        Log.v(TAG, "findMountSystemDev result:" + result);

        if (TextUtils.isEmpty(result)) {
            return null;
        }

        String[] split = StringUtils.splitWhitespace(result);
        // Four tokens are needed for device, directory, type and options; with several lines only
        // the first line's tokens are used.
        if (split == null || split.length <= 3) {
            return null;
        }

        MountInfo info = new MountInfo();
        info.mDevice = split[0];          // "/devices/virtual/mtd/mtd1" device
        info.mDirectory = split[1];       // "/system" mount directory
        info.mType = split[2];            // "yaffs2"  system type
        info.mOptions = split[3];         // "ro,relatime" options

        return info;
    }

    public static class MountInfo {

        public String mDevice;
        public String mDirectory;
        public String mType;
        public String mOptions;

        public boolean isMountRW() {
            // Options look like "rw,relatime" or "ro,relatime"; only the prefix is checked.
            return mOptions.startsWith("rw");
        }

        public String mountRW(String device, String suCmd) {
            return AdbShell.execSu(device, suCmd, mountCmd("remount,rw"));
        }

        public String mountRO(String device, String suCmd) {
            return AdbShell.execSu(device, suCmd, mountCmd("remount,ro"));
        }

        private String mountCmd(String op) {
            // e.g. "mount -r -w -o remount,rw -t yaffs2 /devices/virtual/mtd/mtd1 /system".
            return String.format("mount -r -w -o %s -t %s %s %s", op, mType, mDevice, mDirectory);
        }
    }
}
