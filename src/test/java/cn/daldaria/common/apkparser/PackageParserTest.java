/*
 * Builds a real apk from a small manifest with the aapt tool in a temporary folder, then checks
 * what PackageParser reads from it. It also runs BinaryXmlParser over the apk's binary manifest to
 * collect its permissions. buildApk needs aapt on the PATH and the framework resources at the
 * given path. Parsing an empty file must give null.
 */
package cn.daldaria.common.apkparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PackageParserTest {
    /**
     * TemporaryFolder gives each test a new directory and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Builds an apk of the given package with Debian's aapt from a small manifest. */
    public static File buildApk(File dir, String packageName) throws IOException, InterruptedException {
        File manifest = new File(dir, "AndroidManifest.xml");
        // .Settings is declared before .Main, so the launchable activity can't simply be the first
        // one; it has to come from the MAIN and LAUNCHER intent filter.
        Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                + " package=\"" + packageName + "\" android:versionCode=\"42\" android:versionName=\"4.2\">"
                + "<uses-sdk android:minSdkVersion=\"21\" android:targetSdkVersion=\"29\"/>"
                + "<uses-permission android:name=\"android.permission.INTERNET\"/>"
                + "<uses-permission android:name=\"android.permission.CAMERA\"/>"
                + "<application><activity android:name=\".Settings\"/><activity android:name=\".Main\">"
                + "<intent-filter><action android:name=\"android.intent.action.MAIN\"/>"
                + "<action android:name=\"android.intent.action.VIEW\"/>"
                + "<category android:name=\"android.intent.category.LAUNCHER\"/></intent-filter>"
                + "</activity></application></manifest>").getBytes(StandardCharsets.UTF_8));
        File apk = new File(dir, packageName + ".apk");
        // -f overwrites, -M names the manifest, -I includes the framework resources so android:
        // attributes resolve, and -F names the output; inheritIO sends aapt's messages to the test
        // log.
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath())
                .inheritIO().start();
        // A non-zero exit from aapt fails the test here, before any parsing.
        assertEquals(0, aapt.waitFor());
        return apk;
    }

    @Test
    public void readsPackageVersionSdkLaunchActivityAndPermissions() throws Exception {
        File apk = buildApk(tmp.getRoot(), "com.example.sample");

        PackageInfo info = new PackageParser(apk.getPath()).parsePackage();
        assertEquals("com.example.sample", info.packageName);
        assertEquals("4.2", info.versionName);
        assertEquals(42, info.versionCode);
        // The activity name is expected as the manifest writes it, with its leading dot and no
        // package prefix.
        assertEquals(".Main", info.launchableActivity);
        // SDK levels are compared as the strings the parser keeps.
        assertEquals("21", info.minSdkVersion);
        assertEquals("29", info.targetSdkVersion);

        final List<String> permissions = new ArrayList<>();
        BinaryXmlParser parser = new BinaryXmlParser();
        parser.addListener(new BinaryXmlParser.BinaryXmlListener() {
            @Override
            public void onXmlEntry(String indent, String tag, Attribute... attributes) {
                // The listener gets every tag with its path, and only uses-permission tags
                // directly under manifest are kept.
                if ("//manifest/".equals(indent) && "uses-permission".equals(tag)) {
                    // The first attribute is taken as the name; in this manifest android:name is
                    // the only attribute of uses-permission.
                    permissions.add(attributes[0].getValue());
                }
            }
        });
        try (ZipFile zip = new ZipFile(apk)) {
            parser.parse(zip.getInputStream(zip.getEntry("AndroidManifest.xml")));
        }
        // The permissions must come in manifest order.
        assertEquals("[android.permission.INTERNET, android.permission.CAMERA]", permissions.toString());
        // newFile creates an empty file, which must give null and not an exception.
        assertNull(new PackageParser(tmp.newFile("broken.apk").getPath()).parsePackage());
    }
}
