/*
 * Runs the tools helpers as real processes: a shell command, 7-Zip packing and unpacking, a Curl
 * upload to a local FTP server, and adb and pm package and partition work against a device serial.
 * Each test gets a fresh TemporaryFolder. The device tests share a serial that is unique per
 * instance and a matching directory under /tmp, which the @After method deletes. The tests then
 * read and check that directory as the device's files.
 */
package cn.daldaria.common.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.daldaria.common.apkparser.PackageParserTest;
import cn.daldaria.common.app.ResourcesManager;
import cn.daldaria.common.app.SystemManager;
import cn.daldaria.common.tools.aapt.ApkInfo;
import cn.daldaria.common.util.FileUtils;
import cn.daldaria.common.util.IoUtils;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * adb, pm and su are the stand-ins in stubs/device, which must come first on the PATH; the device
 * tools that PmUtils.install pushes are the stand-ins that the build puts into the app's assets.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit builds a new instance for each test method, so each test gets its own serial from
     * System.nanoTime. mDevice is derived from it: a serial ending in -123 maps to
     * /tmp/device-...-123.
     */
    private final String mSerial = "stand-in-" + System.nanoTime();
    private final File mDevice = new File("/tmp/device-" + mSerial);

    @After
    public void removeDevice() {
        // Runs after every test, so no test sees packages or files left on the device by an
        // earlier one.
        FileUtils.deleteDir(mDevice, true);
    }

    /**
     * Walks PATH in order and judges only the first directory holding an executable su. If no
     * directory has one, the method returns without failing.
     */
    private static void assertStandInsOnPath() {
        for (String dir : System.getenv("PATH").split(File.pathSeparator)) {
            if (new File(dir, "su").canExecute()) {
                assertTrue("stubs/device must come first on the PATH", dir.endsWith("stubs/device"));
                return;
            }
        }
    }

    /**
     * Exact match on package name over the full package list. Returns null when the package is
     * absent, which the uninstall check relies on.
     */
    private ApkInfo findPackage(String packageName) {
        for (ApkInfo info : Adb.getPackages(mSerial)) {
            if (info.getPackageName().equals(packageName)) {
                return info;
            }
        }
        return null;
    }

    private static byte[] read(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void cmdExecutorReturnsOutputAndExitCode() throws Exception {
        // The three spaces come back as one, because the command is split into words before echo
        // runs. The trailing newline is kept.
        assertEquals("hello world\n", CmdExecutor.exec("echo hello   world"));
        Process process = CmdExecutor.startProcess("/", new String[]{"sh", "-c", "echo out; echo err >&2; exit 3"});
        // Both lines arrive on the input stream in write order, so the error output is merged into
        // it. waitFor then yields the script's exit status, 3.
        assertEquals("out\nerr\n", IoUtils.loadContent(process.getInputStream()));
        assertEquals(3, process.waitFor());
    }

    @Test
    public void p7ZipPacksAndExtracts() throws Exception {
        File source = tmp.newFolder("docs");
        Files.write(new File(source, "a.txt").toPath(), "first".getBytes(StandardCharsets.UTF_8));
        File archive = new File(tmp.getRoot(), "backup.7z");

        // Extraction lands beside the archive in a folder named after it (backup). That folder
        // holds the packed folder docs itself, not just its contents.
        assertTrue(P7Zip.zipFile7za(source, archive));
        assertTrue(P7Zip.x(archive));
        assertEquals("first", new String(read(new File(tmp.getRoot(), "backup/docs/a.txt")), StandardCharsets.UTF_8));
    }

    @Test
    public void curlUploadsIpFileToConfiguredFtpServer() throws Exception {
        assertStandInsOnPath();
        Context context = RuntimeEnvironment.getApplication();
        ResourcesManager.init(context);
        File served = tmp.newFolder("ftp");
        int port;
        // Binding port 0 lets the OS choose a free port. The socket is closed at once so the FTP
        // server can bind that number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Curl.updateIp takes its host, port and login from ftp_config.txt in the app's files
        // directory.
        Files.write(new File(context.getFilesDir(), "ftp_config.txt").toPath(), ("ftp_hostname=127.0.0.1\n"
                + "ftp_port=" + port + "\nftp_username=box\nftp_password=secret\n").getBytes(StandardCharsets.UTF_8));
        Process server = new ProcessBuilder("/usr/bin/python3", "-m", "pyftpdlib", "-i", "127.0.0.1",
                "-p", String.valueOf(port), "-w", "-d", served.getPath(), "-u", "box", "-P", "secret")
                .redirectErrorStream(true).redirectOutput(new File(tmp.getRoot(), "ftp.log")).start();
        try {
            // Retries the connect every 100 ms until the server accepts. The assert fails on the
            // 101st refused attempt, roughly 10 seconds in.
            for (int i = 0; ; i++) {
                try (Socket socket = new Socket("127.0.0.1", port)) {
                    break;
                } catch (java.io.IOException e) {
                    assertTrue("FTP server did not start", i < 100);
                    Thread.sleep(100);
                }
            }
            Curl.updateIp();
        } finally {
            // In finally, so the server process ends even when the wait or the upload throws.
            server.destroy();
        }
        // The upload must be byte-for-byte the ip.txt in the app's files directory.
        assertArrayEquals(read(new File(context.getFilesDir(), "ip.txt")), read(new File(served, "ip.txt")));
    }

    @Test
    public void adbAndPmManagePackagesOnDevice() throws Exception {
        assertStandInsOnPath();
        File apk = PackageParserTest.buildApk(tmp.getRoot(), "com.example.sample");

        assertTrue(Adb.install(mSerial, apk.getPath()));
        File pulled = new File(tmp.getRoot(), "pulled.apk");
        // The install must place the APK at /data/app/<package>/base.apk, unchanged.
        assertTrue(Adb.pull(mSerial, "/data/app/com.example.sample/base.apk", pulled.getPath()));
        assertArrayEquals(read(apk), read(pulled));
        List<ApkInfo> userApps = Adb.getUserPackages(mSerial);
        assertEquals(1, userApps.size());
        assertEquals("com.example.sample", userApps.get(0).getPackageName());
        assertTrue(Adb.hasRoot(mSerial));

        assertTrue(PmUtils.uninstall(mSerial, "com.example.sample"));
        // Removing com.android.settings as well leaves the list empty. So before the test the
        // device listed that one system package, since getUserPackages counted only the new app.
        assertTrue(PmUtils.uninstall(mSerial, "com.android.settings"));
        assertTrue(Adb.getPackages(mSerial).isEmpty());
    }

    @Test
    public void pmUtilsInstallsApkWithLibrariesAsSystemApp() throws Exception {
        assertStandInsOnPath();
        Context context = RuntimeEnvironment.getApplication();
        SystemManager.init(context);
        ResourcesManager.init(context);
        File apk = PackageParserTest.buildApk(tmp.getRoot(), "com.example.system");
        File libs = tmp.newFolder("lib", "armeabi");
        Files.write(new File(libs, "libone.so").toPath(), new byte[5000]);
        Files.write(new File(libs, "libtwo.so").toPath(), new byte[3000]);
        // Run in the temporary root, so the relative paths become the entry names lib/armeabi/...
        // inside the APK.
        Process add = new ProcessBuilder("aapt", "add", apk.getPath(), "lib/armeabi/libone.so", "lib/armeabi/libtwo.so")
                .directory(tmp.getRoot()).redirectErrorStream(true)
                .redirectOutput(new File(tmp.getRoot(), "aapt.log")).start();
        assertEquals(0, add.waitFor());
        // apk.length() is read after aapt add, so it already includes the packed libraries. The
        // expected size adds their extracted bytes on top: 5000 + 3000 = 8000.
        assertEquals(apk.length() + 8000, PmUtils.getInstalledApkSize(apk.getPath()));

        // A system install must copy the APK to the path the package list reports and the
        // libraries to system/lib. It must leave /system mounted read-only again and
        // data/local/tmp empty.
        assertTrue(PmUtils.install(mSerial, apk.getPath()));
        ApkInfo installed = findPackage("com.example.system");
        assertTrue(installed.isSystemApp());
        assertArrayEquals(read(apk), read(new File(mDevice, installed.getPath())));
        assertArrayEquals(new byte[5000], read(new File(mDevice, "system/lib/libone.so")));
        assertArrayEquals(new byte[3000], read(new File(mDevice, "system/lib/libtwo.so")));
        assertTrue(AdbShell.exec(mSerial, "mount").contains("/system yaffs2 ro,relatime"));
        assertEquals(0, new File(mDevice, "data/local/tmp").list().length);

        assertTrue(PmUtils.uninstall(mSerial, "com.example.system"));
        assertFalse(new File(mDevice, installed.getPath()).exists());
        assertNull(findPackage("com.example.system"));
    }

    @Test
    public void partitionSizesAndRemount() throws Exception {
        assertStandInsOnPath();
        Partition.PartitionSize data = Partition.getData(mSerial);
        // 8L << 30 is 8 GiB (8589934592 bytes) in total, of which 6 GiB is available.
        assertEquals(8L << 30, data.mTotal);
        assertEquals(6L << 30, data.mAvailable);

        // After remounting through su, the mount table must list /system as rw.
        assertTrue(Partition.mountSystemRW(mSerial, "su"));
        assertTrue(AdbShell.exec(mSerial, "mount").contains("/system yaffs2 rw,relatime"));
    }
}
