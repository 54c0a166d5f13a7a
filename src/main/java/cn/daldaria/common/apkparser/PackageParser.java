/*
 * Reads an APK as a zip archive, takes its binary AndroidManifest.xml entry, and feeds it to a
 * BinaryXmlParser. The parser's listener collects the package name, version, SDK levels and
 * launcher activities into a PackageInfo. parsePackage opens the archive and the stream and closes
 * both in every path. parseStream attaches a fresh ApkParserListener, which builds its result from
 * state gathered across onXmlEntry callbacks, so getPackageInfo only makes sense after parse
 * returns. BinaryXmlDump is another listener that prints every element and attribute, and main
 * parses a fixed path and prints the result.
 */
package cn.daldaria.common.apkparser;

import cn.daldaria.common.util.IoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PackageParser {

    /**
     * Path handed to ZipFile; it is not checked until parsePackage runs.
     */
    private String mArchiveSourcePath;

    public PackageParser(String archiveSourcePath) {
        mArchiveSourcePath = archiveSourcePath;
    }

    /**
     * Returns null instead of throwing on any failure: an unreadable archive, a missing manifest
     * entry, an I/O error while parsing, or a versionCode that is absent or not a decimal integer.
     */
    public PackageInfo parsePackage() {
        try {
            // An IOException here, such as a missing file or non-zip data, skips the inner try and
            // reaches the outer handler.
            ZipFile zip = new ZipFile(mArchiveSourcePath);
            InputStream in = null;
            PackageInfo pkg;
            try {
                ZipEntry entry = zip.getEntry("AndroidManifest.xml");
                if (entry == null) {
                    throw new FileNotFoundException("Cannot find AndroidManifest.xml in apk");
                } else {
                    in = zip.getInputStream(entry);
                }
                pkg = parseStream(in);
            } catch (IOException | NumberFormatException e) {
                e.printStackTrace();
                return null;
            } finally {
                // Runs on success and on both caught failures; in is still null if the entry
                // lookup threw.
                IoUtils.closeQuietly(in);
                IoUtils.closeQuietly(zip);
            }
            return pkg;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * A new listener for each call keeps state from separate parses apart.
     */
    private PackageInfo parseStream(InputStream in) throws IOException {
        BinaryXmlParser parser = new BinaryXmlParser();
        PackageParser.ApkParserListener listener = new PackageParser.ApkParserListener();
        parser.addListener(listener);
        parser.parse(in);
        return listener.getPackageInfo();
    }

    /**
     * The indent argument is the element's ancestor path, e.g. "//" for manifest and
     * "//manifest/application/" for an activity.
     */
    static class ApkParserListener implements BinaryXmlParser.BinaryXmlListener {

        private String packageName;

        private String appVersion;
        private String appVersionCode;
        private String minSdkVersion;
        private String targetSdkVersion;
        private String maxSdkVersion;

        private String mActivityName;
        /**
         * Kept in document order; only the first entry becomes launchableActivity.
         */
        private List<String> mLaunchActivities = new ArrayList<>();
        /**
         * Set by action or category elements inside the current activity's intent-filters; cleared
         * when a new activity starts or once an activity is recorded.
         */
        private boolean mMatchAction;
        private boolean mMatchCategory;

        public PackageInfo getPackageInfo() {
            PackageInfo packageInfo = new PackageInfo();
            packageInfo.packageName = packageName;
            packageInfo.versionName = appVersion;
            // Integer.valueOf throws NumberFormatException on null or non-numeric text, and
            // parsePackage turns that into a null result.
            packageInfo.versionCode = Integer.valueOf(appVersionCode);
            packageInfo.launchableActivity = getLaunchActivity();
            packageInfo.minSdkVersion = minSdkVersion;
            packageInfo.targetSdkVersion = targetSdkVersion;
            packageInfo.maxSdkVersion = maxSdkVersion;
            return packageInfo;
        }

        public String getLaunchActivity() {
            if (mLaunchActivities.size() > 0) {
                return mLaunchActivities.get(0);
            }
            return null;
        }

        /**
         * Clearing the name and flags after adding stops a second matching intent-filter of the
         * same activity from adding it again.
         */
        private void tryAddLaunchActivity() {
            if (mMatchAction && mMatchCategory && mActivityName != null && mActivityName.length() > 0) {
                mLaunchActivities.add(mActivityName);
                mActivityName = null;
                mMatchAction = false;
                mMatchCategory = false;
            }
        }

        @Override
        public void onXmlEntry(String indent, String tag, Attribute... attributes) {
            // Only the root manifest element, at indent "//", supplies package and version
            // attributes.
            if ("//".equals(indent) && "manifest".equals(tag)) {
                for (Attribute attribute : attributes) {
                    if ("package".equals(attribute.getName())) {
                        packageName = attribute.getValue();
                    } else if ("versionName".equals(attribute.getName())) {
                        appVersion = attribute.getValue();
                    } else if ("versionCode".equals(attribute.getName())) {
                        appVersionCode = attribute.getValue();
                    }
                }
            }

            // uses-sdk is matched at any depth because the indent is not checked, and a later
            // occurrence overwrites earlier values.
            if ("uses-sdk".equals(tag)) {
                for (Attribute attribute : attributes) {
                    if ("minSdkVersion".equals(attribute.getName())) {
                        minSdkVersion = attribute.getValue();
                    } else if ("targetSdkVersion".equals(attribute.getName())) {
                        targetSdkVersion = attribute.getValue();
                    } else if ("maxSdkVersion".equals(attribute.getName())) {
                        maxSdkVersion = attribute.getValue();
                    }
                }
            }

            // Resetting the flags here stops action MAIN in one activity from pairing with
            // category LAUNCHER in the next.
            if (indent.equals("//manifest/application/") && isActivityName(tag)) {
                tryAddLaunchActivity();
                mMatchAction = false;
                mMatchCategory = false;
                mActivityName = getNameAttr(attributes);
            } else if (PackageParser.ApkParserListener.isActivityPath(indent) && tag.equals("action")) {
                // The OR keeps a match once seen, so MAIN and LAUNCHER may come in either order
                // and among other actions. Example: activity ".Main" with action MAIN, then
                // category LAUNCHER. The action sets mMatchAction, the category sets
                // mMatchCategory, and tryAddLaunchActivity records ".Main".
                mMatchAction |= "android.intent.action.MAIN".equals(getNameAttr(attributes));
                tryAddLaunchActivity();
            } else if (PackageParser.ApkParserListener.isActivityPath(indent) && tag.equals("category")) {
                mMatchCategory |= "android.intent.category.LAUNCHER".equals(getNameAttr(attributes));
                tryAddLaunchActivity();
            }
        }

        /**
         * Returns the value of the first attribute whose getName() is exactly "name", or null if
         * there is none.
         */
        private static String getNameAttr(Attribute... attributes) {
            for (Attribute attr : attributes) {
                if (attr.getName().equals("name")) {
                    return attr.getValue();
                }
            }
            return null;
        }

        private static boolean isActivityName(String tag) {
            return tag.equals("activity") || tag.equals("activity-alias");
        }

        private static boolean isActivityPath(String indent) {
            return "//manifest/application/activity-alias/intent-filter/".equals(indent) ||
                    "//manifest/application/activity/intent-filter/".equals(indent);
        }
    }

    public static class BinaryXmlDump implements BinaryXmlParser.BinaryXmlListener {

        @Override
        public void onXmlEntry(String indent, String tag, Attribute... attributes) {
            System.out.printf("%s -> <%s%n", indent, tag);
            // replaceAll takes a regex in which "." matches every character, so "//manifest/"
            // becomes eleven spaces and the attribute lines line up under the tag.
            indent = indent.replaceAll(".", " ");
            for (Attribute attr : attributes) {
                System.out.printf("%s      %s=\"%s\"%n",
                        indent, attr.getName(), attr.getValue());
            }
        }
    }

    /**
     * If parsePackage returns null, the field reads below throw NullPointerException, which the
     * Throwable catch prints.
     */
    public static void main(String[] args) {
        File apkFile = new File("C:\\debug.apk");
        if (!apkFile.exists()) {
            System.err.println("Error: File Not Found: " + apkFile);
            System.exit(-1);
        }

        try {
            PackageInfo apkInfo = new PackageParser(""+apkFile).parsePackage();
            System.out.println("APK: " + apkFile);
            System.out.println("packageName    = " + apkInfo.packageName);
            System.out.println("appVersion     = " + apkInfo.versionName);
            System.out.println("appVersionCode = " + apkInfo.versionCode);
            System.out.println("launchableActivity = " + apkInfo.launchableActivity);
        } catch (Throwable e) {
            e.printStackTrace(System.err);
        }
    }
}
