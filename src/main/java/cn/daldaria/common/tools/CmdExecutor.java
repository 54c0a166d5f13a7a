/*
 * Starts local processes through ProcessBuilder with stderr merged into stdout, and either returns
 * all output as one string or streams it line by line. The string variants read the whole stream
 * with IoUtils.loadContent and return null when the process cannot start or reading fails;
 * exceptions are printed, not thrown. The su variants run "su -c <command>" except on Windows,
 * where the command runs directly. The line variant passes each line through an optional
 * TextFilter to an OnOutputLineListener, which can stop reading early; the file variant builds on
 * it with a listener that writes lines to a file.
 */
package cn.daldaria.common.tools;

import cn.daldaria.common.util.IoUtils;
import cn.daldaria.common.util.Platform;
import cn.daldaria.common.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.List;

public class CmdExecutor {

    /**
     * isFinished is checked before each line is read, so returning true ends reading at the next
     * line.
     */
    public interface OnOutputLineListener {

        void onOutputLine(String line);

        boolean isFinished();
    }

    /**
     * Lines for which accept returns false are skipped and never reach the listener.
     */
    public interface TextFilter {

        boolean accept(String text);
    }

    /**
     * split cmd by white spaces and then call {@link #exec(String, String[])} in "/"
     */
    public static String exec(String cmd) {
        String[] split = StringUtils.splitWhitespace(cmd);
        // No shell parses the tokens, so quotes, pipes and redirections reach the program as
        // literal arguments.
        return exec("/", split);
    }

    /**
     * Runtime.exec tokenizes cmd itself, and unlike the other variants stderr is not merged, so
     * only stdout is returned; null on IOException.
     */
    public static String run(String cmd) {
        String content = null;
        InputStream inputStream = null;
        try {
            Process process = Runtime.getRuntime().exec(cmd);
            if (process == null) {
                return null;
            }
            inputStream = process.getInputStream();
            content = IoUtils.loadContent(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
        return content;
    }

    public static String exec(String... cmds) {
        // A null dir leaves the working directory as this process's own.
        return exec(null, cmds);
    }

    public static String exec(String dir, String[] cmds) {
        String content = null;
        Process process = startProcess(dir, cmds);
        // A null process means the start failed, so the result stays null; it is also null if
        // loadContent throws.
        if (process != null) {
            InputStream inputStream = process.getInputStream();
            try {
                content = IoUtils.loadContent(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            IoUtils.closeQuietly(inputStream);
        }
        return content;
    }

    public static String exec(List<String> cmdList) {
        String content = null;
        InputStream inputStream = null;
        try {
            // This startProcess overload throws instead of returning null, so a start failure
            // lands in the same catch and yields null.
            inputStream = startProcess(cmdList).getInputStream();
            content = IoUtils.loadContent(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
        return content;
    }

    public static String execSu(String cmd) {
        return execSu("/", cmd);
    }

    public static String execSu(String dir, String cmd) {
        // cmd goes to su as the single argument after -c, so su's shell parses it; the
        // one-argument form runs in "/".
        return exec(dir, new String[]{"su", "-c", cmd});
    }

    public static String execSu(String dir, String[] cmds) {
        // No su on Windows, so the array runs as is; elsewhere elements are joined with single
        // spaces, e.g. {"ls","-l"} becomes su -c "ls -l".
        if (Platform.isWindows()) {
            return exec(dir, cmds);
        }
        return execSu(dir, StringUtils.mergeStringArray(cmds, " "));
    }

    public static void exec(String dir, String[] cmds, String outputFile) {
        exec(dir, cmds, outputFile, false, null);
    }

    public static void exec(String dir, String[] cmds, String outputFile, boolean append,
                            final TextFilter filter) {
        try {
            // With append false the file is truncated first. If it cannot be opened, the catch
            // below prints the error and no process starts.
            final PrintWriter pw = new PrintWriter(new FileOutputStream(outputFile, append));
            exec(dir, cmds, new OnOutputLineListener() {
                @Override
                public void onOutputLine(String line) {
                    pw.println(line);
                    // Flushing per line makes output visible in the file while the process still
                    // runs.
                    pw.flush();
                }

                @Override
                public boolean isFinished() {
                    // Never finished, so every line is read until the stream ends.
                    return false;
                }
            }, filter);
            IoUtils.closeQuietly(pw);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void exec(String dir, String[] cmds, OnOutputLineListener listener,
                            TextFilter filter) {
        BufferedReader br = null;
        try {
            Process process = CmdExecutor.startProcess(dir, cmds);
            // Without a listener the process starts but its output is never read.
            if (process == null || listener == null) {
                return;
            }

            String line;
            InputStream is = process.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            // isFinished is checked before readLine, so a finished listener stops reading without
            // waiting for another line; the process is not destroyed here.
            while (!listener.isFinished() && (line = br.readLine()) != null) {
                if (filter == null || filter.accept(line)) {
                    listener.onOutputLine(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the reader also closes the process's input stream.
            IoUtils.closeQuietly(br);
        }
    }

    public static void main(String[] args) {
        String s = CmdExecutor.exec(new String[]{"adb", "devices", ">>D:\\lllog.txt"});
        System.out.println(s);
    }

    @SuppressWarnings("SpellCheckingInspection")
    public static String chmodCmd(String mode, String path) {
        // Parts are not quoted, so a path with spaces becomes several arguments.
        return String.format("chmod %s %s", mode, path);
    }

    /**
     * start su process or direct process if it is on Windows
     */
    public static Process startSuProcess(String dir, String[] cmds) {
        // Same Windows rule as execSu(dir, String[]), but the Process is returned for the caller
        // to read and wait on.
        if (Platform.isWindows()) {
            return startProcess(dir, cmds);
        } else {
            return startProcess(dir, new String[]{"su", "-c", StringUtils.mergeStringArray(cmds, " ")});
        }
    }

    /**
     * start process with error output merged into standard output
     */
    private static Process startProcess(List<String> cmdList) throws IOException {
        ProcessBuilder builder = new ProcessBuilder(cmdList);
        // The merged stderr is why returned strings include error messages that callers match on.
        builder.redirectErrorStream(true);
        return builder.start();
    }

    public static Process startProcess(String dir, String[] cmds) {
        ProcessBuilder builder = new ProcessBuilder(cmds);
        if (dir != null) {
            builder.directory(new File(dir));
        }
        builder.redirectErrorStream(true);
        Process process = null;
        try {
            // On IOException null is returned; callers check for it.
            process = builder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return process;
    }
}
