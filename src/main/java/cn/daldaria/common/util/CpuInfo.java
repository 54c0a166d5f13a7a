/*
 * Reads /proc/cpuinfo once into a lazily created shared instance and, only when that text contains
 * "ARM", derives a core count, a processor name and a bitmask of ARM feature flags from it.
 * Parsing is line-based: the helpers either take the value after ": " from the first line starting
 * with a field name, or count the lines starting with it. Any other text leaves the defaults in
 * place: family unknown, no features, one core and a null name.
 */
package cn.daldaria.common.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public final class CpuInfo {
    public static final int ANDROID_CPU_FAMILY_UNKNOWN = 0;
    public static final int ANDROID_CPU_FAMILY_ARM = 1;
    public static final int ANDROID_CPU_FAMILY_X86 = 2;
    /**
     * Feature values are distinct bits, so they are ORed into mCpuFeatures and tested with a mask,
     * e.g. (getFeatures() & ANDROID_CPU_ARM_FEATURE_NEON) != 0.
     */
    public static final int ANDROID_CPU_ARM_FEATURE_ARMV7 = 1;
    public static final int ANDROID_CPU_ARM_FEATURE_VFPV3 = 2;
    public static final int ANDROID_CPU_ARM_FEATURE_NEON = 4;
    public static final int ANDROID_CPU_ARM_FEATURE_LDREX_STREX = 8;

    private static CpuInfo sInstance = null;

    private int mCpuFamily = 0;
    private int mCpuFeatures = 0;
    private int mCpuCount = 1;
    private String mProcessorInfo = null;

    private CpuInfo() {
        String cpuinfo = CpuInfo.readCpuInfo();
        // An empty or missing read returns before any parsing, so every field keeps its default.
        if (TextUtils.isEmpty(cpuinfo)) {
            return;
        }

        // Family detection is a plain substring test on the whole text, and cores and features are
        // parsed only for ARM.
        if(cpuinfo.contains("ARM")) {
            mCpuFamily = ANDROID_CPU_FAMILY_ARM;
            extractCpuCores(cpuinfo);
            extractCpuFeatures(cpuinfo);
        }

    }

    /**
     * Built on the first call and reused afterwards, so /proc/cpuinfo is read and parsed once per
     * process.
     */
    public static CpuInfo getInstance() {
        if(sInstance == null) {
            sInstance = new CpuInfo();
        }

        return sInstance;
    }

    public static String readCpuInfo() {
        return FileUtils.readFileText("/proc/cpuinfo");
    }

    public int getFamily() {
        return mCpuFamily;
    }

    public int getFeatures() {
        return mCpuFeatures;
    }

    public int getCount() {
        return mCpuCount;
    }

    public String getProcessorInfo() {
        return mProcessorInfo;
    }

    /**
     * The name comes from the value on the first line. Cores are the lines beginning with
     * lowercase "processor", retried with capitalised "Processor" when none match, because
     * startsWith is case-sensitive. When both counts are zero the result is one core named
     * "unknown", which replaces any name already taken from the first line.
     */
    private void extractCpuCores(String cpuinfo) {
        // Count the number of cores in /proc/cpuinfo
        mProcessorInfo = extractCpuName(cpuinfo);
        mCpuCount = countCpuInfoField(cpuinfo, "processor");
        if (TextUtils.isEmpty(mProcessorInfo)) {
            mProcessorInfo = extractCpuInfoField(cpuinfo, "processor");
        }

        if (mCpuCount == 0) {
            // countCpuInfoField earlier was case sensitive. Some CPUs have
            // uppercase "processor".
            mCpuCount = countCpuInfoField(cpuinfo, "Processor");
            if (TextUtils.isEmpty(mProcessorInfo)) {
                mProcessorInfo = extractCpuInfoField(cpuinfo, "Processor");
            }

            if (mCpuCount == 0) {
                mCpuCount = 1; // Probably a single core device!
                mProcessorInfo = "unknown";
            }
        }
    }

    /**
     * Architecture text that is not an integer falls back to 6, which still earns LDREX_STREX but
     * not ARMV7. Trace: "CPU architecture: 7" with Features containing "neon" gives 1 | 8 | 4 | 2
     * = 15.
     */
    private void extractCpuFeatures(String cpuinfo) {
        // Extract the list of CPU features from /proc/cpuinfo
        String result = extractCpuInfoField(cpuinfo, "CPU architecture");

        if (!TextUtils.isEmpty(result)) {
            int architecture = 6;
            try {
                architecture = Integer.valueOf(result);
            } catch (NumberFormatException e) {
            }

            // A "(v6l)" processor is treated as ARMv6 even if the architecture says 7.
            boolean hasARMv7 = (architecture >= 7);
            if (hasARMv7) {
                String proInfo = extractCpuInfoField(cpuinfo, "Processor");
                if (!TextUtils.isEmpty(proInfo) && proInfo.contains("(v6l)")) {
                    hasARMv7 = false;
                }
            }
            if (hasARMv7) {
                mCpuFeatures |= ANDROID_CPU_ARM_FEATURE_ARMV7;
            }

            if (architecture >= 6) {
                mCpuFeatures |= ANDROID_CPU_ARM_FEATURE_LDREX_STREX;
            }
            
            String features = extractCpuInfoField(cpuinfo, "Features");
            if (!TextUtils.isEmpty(features)) {
                // Splitting is on single spaces, so a feature counts only as an exact whole token.
                // "neon" also implies VFPV3.
                String[] featrueArry = features.split(" ");
                List<String> featrueList = Arrays.asList(featrueArry);

                if (featrueList.contains("vfpv3") || featrueList.contains("vfpv3d16")) {
                    mCpuFeatures |= ANDROID_CPU_ARM_FEATURE_VFPV3;
                }

                if (featrueList.contains("neon")) {
                    mCpuFeatures |= ANDROID_CPU_ARM_FEATURE_NEON | ANDROID_CPU_ARM_FEATURE_VFPV3;
                }
            }
        }
    }

    /**
     * Returns the text after the first ": " on the first line starting with field, so "CPU
     * architecture: 7" gives "7". Returns "" when no such line has that separator.
     */
    private String extractCpuInfoField(String cpuinfo, String field) {
        Scanner scan = new Scanner(cpuinfo);
        try {
            while (scan.hasNextLine()) {
                String line = scan.nextLine();
                if (line.startsWith(field)) {
                    String parts[] = line.split(": ");
                    if (parts.length > 1) {
                        return parts[1];
                    }
                }
            }

            return "";
        } finally {
            scan.close();
        }
    }

    /*
     * Count the lines of cpuinfo that start with field.
     */
    private int countCpuInfoField(String cpuinfo, String field) {
        Scanner scan = new Scanner(cpuinfo);

        int count = 0;
        try {
            while (scan.hasNextLine()) {
                String line = scan.nextLine();
                if (line.startsWith(field)) {
                    count++;
                }
            }
        } finally {
            scan.close();
        }

        return count;
    }

    /**
     * Only the first line is examined. It is split once on a colon followed by whitespace, so
     * "Processor\t: ARMv7 rev 2" yields "ARMv7 rev 2". A blank first line, no such colon or an
     * empty value gives null.
     */
    private String extractCpuName(String cpuinfo) {
        final int BUFFER_SIZE = 1024;
        String name = null;
        BufferedReader reader = null;
        try {
            StringReader sReader = new StringReader(cpuinfo);
            reader = new BufferedReader(sReader, BUFFER_SIZE);
            String line = reader.readLine();
            if (TextUtils.isEmpty(line)) {
                return null;
            }

            String[] values = line.split(":\\s+", 2);
            if (values == null || values.length != 2) {
                return null;
            }

            if (TextUtils.isEmpty(values[1])) {
                return null;
            }

            name = values[1].trim();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.closeQuietly(reader);
        }

        return name;
    }
}
