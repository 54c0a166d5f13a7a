/*
 * Small file helpers that work only through java.io.File: opening a file for writing after
 * creating its parent directories, reading a whole file as text, cutting the extension off a name,
 * and deleting a directory tree without following links. The methods share no state.
 */
package cn.daldaria.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Opens the file for writing from its start, creating missing parent directories; an
     * existing file is replaced.
     */
    public static FileOutputStream openNewFileOutput(File file) throws IOException {
        File parent = file.getParentFile();
        // A bare file name has no parent, so no directory is made and the file is opened relative
        // to the working directory.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create directory " + parent);
        }
        return new FileOutputStream(file);
    }

    /**
     * Reads to end of file rather than by the file's length, so files under /proc, which report
     * a length of 0, are read whole. Returns null if the file cannot be read.
     */
    public static String readFileText(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            return IoUtils.loadContent(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // This runs both after a read and after a failure; in is still null when the
            // FileInputStream constructor itself threw.
            IoUtils.closeQuietly(in);
        }
    }

    /**
     * "test.zip" gives "test", "a.b.apk" gives "a.b"; a name with no dot, or only a leading one,
     * is returned whole.
     */
    public static String getFileNameWithoutExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // lastIndexOf takes the final dot, so "archive.tar.gz" gives "archive.tar".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * Deletes everything inside dir, and dir itself when deleteSelf is true. Returns false if
     * anything could not be deleted.
     */
    public static boolean deleteDir(File dir, boolean deleteSelf) {
        boolean result = true;
        // listFiles gives null when dir is not a directory or cannot be listed; then only the
        // deleteSelf step below runs.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A link to a directory is removed as a plain entry and not descended into, so the
                // tree it points to is left alone.
                if (child.isDirectory() && !isSymlink(child)) {
                    // &= keeps the loop going after a failure so every child is still tried, while
                    // result stays false from then on.
                    result &= deleteDir(child, true);
                } else {
                    result &= child.delete();
                }
            }
        }
        if (deleteSelf) {
            // This fails whenever any child above could not be removed, because the directory is
            // not empty.
            result &= dir.delete();
        }
        return result;
    }

    /**
     * Only the last path component is tested. The parent is made canonical first, so links higher
     * up the path don't count, and a path that then still resolves somewhere else is a link. When
     * the path can't be resolved the entry counts as a link, so deleteDir deletes it without
     * recursing.
     */
    private static boolean isSymlink(File file) {
        try {
            File parent = file.getParentFile();
            File resolved = parent == null ? file : new File(parent.getCanonicalFile(), file.getName());
            return !resolved.getCanonicalFile().equals(resolved.getAbsoluteFile());
        } catch (IOException e) {
            return true;
        }
    }
}
