/*
 * Drives the 7-Zip command line, using "7za" on Linux and "7z" elsewhere, through CmdExecutor.exec
 * to create archives, extract them and read the size of an entry inside one. Archive and extract
 * report success only when 7-Zip's output contains "Everything is Ok", so null output means
 * failure.
 */
package cn.daldaria.common.tools;

import android.text.TextUtils;

import cn.daldaria.common.util.FileUtils;
import cn.daldaria.common.util.Platform;
import cn.daldaria.common.util.StringParser;
import cn.daldaria.common.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class P7Zip {

    private static String get7zipFileName() {
        return Platform.isLinux() ? "7za" : "7z";
    }

    /**
     * zip files to archive path by 7z
     * @param source        src file path
     * @param archive       dst archive path, such as : "/path/test.zip"
     */
    public static boolean zipFile7za(File source, File archive) {
        if (source != null && source.exists() && archive != null) {
            List<String> cmdList = new ArrayList<>();
            cmdList.add(get7zipFileName());
            cmdList.add("a");
            cmdList.add(archive.getAbsolutePath());
            cmdList.add(source.getAbsolutePath());
            // The "-r" switch is added only for directories, so that their contents are archived
            // recursively.
            if (source.isDirectory()) {
                cmdList.add("-r");
            }
            String result = CmdExecutor.exec(cmdList);
            return result != null && result.contains("Everything is Ok");
        }
        // A null or missing source, or a null archive, returns false without running 7-Zip.
        return false;
    }

    /**
     * extract archive to same directory
     * @param archive archive path, such as : "/path/test.zip"
     */
    public static boolean x(File archive) {
        // The output directory sits next to the archive and is named by
        // FileUtils.getFileNameWithoutExtension.
        return x(archive, new File(archive.getParent(), FileUtils.getFileNameWithoutExtension(archive)));
    }

    /**
     * extract archive to output path
     * @param archive    archive path, such as : "/path/test.zip"
     * @param outputDir  extract to directory
     */
    public static boolean x(File archive, File outputDir) {
        if (outputDir.exists()) {
            // Any existing output directory is removed first, so files left from an earlier
            // extraction never mix with the new ones.
            FileUtils.deleteDir(outputDir, true);
        }

        List<String> cmdList = new ArrayList<>();
        cmdList.add(get7zipFileName());
        cmdList.add("x");
        cmdList.add(archive.getAbsolutePath());
        // 7-Zip expects the output path to follow "-o" directly, with no space between them.
        cmdList.add("-o" + outputDir.getAbsolutePath());
        String result = CmdExecutor.exec(cmdList);
        return result != null && result.contains("Everything is Ok");
    }

    /**
     * lists the sub directory inside the archive and takes its size from the last output line,
     * the total, which 7za begins with the date and time: "2026-12-14 16:15:42   8000   8000  2 files"
     */
    public static long listSubDirSize(String filePath, String subDir) {
        // "-r-" turns off recursive matching. The path and subDir are joined into one command
        // string rather than passed as separate arguments.
        String cmd = String.format("%s l %s -r- %s", get7zipFileName(), filePath, subDir);
        String output = CmdExecutor.exec(cmd);
        if (!TextUtils.isEmpty(output)) {
            String[] lines = output.split("\n");
            // The size is the third whitespace-separated token of the final line, after the date
            // and time. It falls back to 0 when the output is empty or that line has fewer than
            // three tokens.
            String[] split = StringUtils.splitWhitespace(lines[lines.length - 1]);
            if (split.length > 2) {
                return StringParser.parseLong(split[2]);
            }
        }
        return 0L;
    }
}
