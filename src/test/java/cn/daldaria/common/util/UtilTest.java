/*
 * Checks the util helpers on the host JVM: CpuInfo against the machine's own /proc/cpuinfo,
 * FileSizeFormatter's 1024-based formatting and parsing, BitUtil's little-endian packing, and
 * IoUtils copying with progress and text loading.
 */
package cn.daldaria.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class UtilTest {

    @Test
    public void cpuInfoReadsProcCpuinfo() throws Exception {
        String text = new String(Files.readAllBytes(Paths.get("/proc/cpuinfo")));
        assertEquals(text, CpuInfo.readCpuInfo());
        CpuInfo cpu = CpuInfo.getInstance();
        // The family is ARM only when the cpuinfo text contains "ARM", so on other hosts the
        // expected value is UNKNOWN.
        assertEquals(text.contains("ARM") ? CpuInfo.ANDROID_CPU_FAMILY_ARM : CpuInfo.ANDROID_CPU_FAMILY_UNKNOWN,
                cpu.getFamily());
        assertTrue(cpu.getCount() >= 1);
    }

    @Test
    public void fileSizeFormatter() {
        // Units are 1024-based: 1000 / 1024 = 0.977, shown as 0.98KB; 5526000 / 1048576 = 5.27MB;
        // the short form keeps one decimal, 5.3MB.
        assertEquals("0.98KB", FileSizeFormatter.formatSize(1000));
        assertEquals("5.27MB", FileSizeFormatter.formatSize(5526000));
        assertEquals("5.3MB", FileSizeFormatter.formatShortSize(5526000));
        assertEquals(2048, FileSizeFormatter.formatTextSizeToByte("2KB"));
        assertEquals(3L << 30, FileSizeFormatter.formatTextSizeToByte("3G"));
        // A number with no unit suffix parses to 0, not to 12 bytes.
        assertEquals(0, FileSizeFormatter.formatTextSizeToByte("12"));
        // 999 of 1000 is 99.9%, shown as 99%, so the percentage is cut off rather than rounded.
        assertEquals("99%", FileSizeFormatter.getDownloadingText(1000, 999));
        assertEquals("2.00KB/s", FileSizeFormatter.SpeedFormatter.formatSpeed(2048, 1000));
    }

    @Test
    public void bitUtilIsLittleEndian() {
        // The lowest byte comes first: 0x12345678 becomes 78 56 34 12.
        assertArrayEquals(new byte[]{0x78, 0x56, 0x34, 0x12}, BitUtil.toByteArray(0x12345678));
        assertEquals(0x12345678, BitUtil.toInt(BitUtil.toByteArray(0x12345678)));
        assertEquals((short) 0x1234, BitUtil.toShort(new byte[]{0x34, 0x12}));
        assertEquals(-2L, BitUtil.toLong(BitUtil.toByteArray(-2L)));
    }

    @Test
    public void ioUtilsCopiesAndLoads() throws Exception {
        byte[] data = new byte[3000];
        final List<Long> progress = new ArrayList<>();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long copied = IoUtils.copyStream(new ByteArrayInputStream(data), out, data.length,
                new IoUtils.ProgressListenrer() {
                    @Override
                    public void progress(long copyed, long total) {
                        progress.add(copyed);
                    }
                });
        assertEquals(3000, copied);
        // Progress is reported after each 1024-byte chunk. The last, partial chunk of 952 bytes
        // brings the count to the full 3000.
        assertEquals("[1024, 2048, 3000]", progress.toString());
        byte[] withBom = "\uFEFFhello".getBytes(StandardCharsets.UTF_8);
        // loadContent2 drops the leading byte-order mark U+FEFF from the decoded text.
        assertEquals("hello", IoUtils.loadContent2(new ByteArrayInputStream(withBom), "utf-8"));
        assertEquals("hello", IoUtils.loadContent(new ByteArrayInputStream("hello".getBytes()), "utf-8"));
        assertArrayEquals(data, IoUtils.loadBytes(new ByteArrayInputStream(data)));
    }
}
