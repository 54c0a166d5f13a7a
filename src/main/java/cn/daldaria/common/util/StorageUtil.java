package cn.daldaria.common.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * Sizes in bytes of the internal storage, the partition that holds the data directory.
 */
public class StorageUtil {

    public static long getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // The long getters avoid the int overflow of block counts on large partitions.
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}
