/*
 * Reports this box to an FTP server by uploading a freshly written ip.txt with curl run under su.
 * Both public methods rewrite the file from Adb.getIpAddress in the app files directory, then
 * upload it either to the server root or to /finished/. Connection settings come from an FtpConfig
 * backed by ftp_config.txt in the same directory, with a default for each key; the upload result
 * is only logged.
 */
package cn.daldaria.common.tools;

import cn.daldaria.common.app.BaseConfig;
import cn.daldaria.common.app.ResourcesManager;
import cn.daldaria.common.util.FileUtils;
import cn.daldaria.common.util.IoUtils;
import cn.daldaria.common.util.Log;
import cn.daldaria.common.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Curl {

    private static final String TAG = Curl.class.getSimpleName();

    public static void updateIp() {
        File ipFile = generateBoxIpFile();
        // generateBoxIpFile returns null when writing fails, so only a written file is uploaded.
        if (ipFile != null && ipFile.exists()) {
            ftpUploadFile(ipFile.getAbsolutePath());
        } else {
            Log.e("updateIp", "not found ip.txt");
        }
    }

    public static void notifyTestFinished() {
        File ipFile = generateBoxIpFile();
        if (ipFile != null && ipFile.exists()) {
            // A URL ending in "/" makes curl keep the local name, so the file lands as
            // /finished/ip.txt.
            ftpUploadFile(ipFile.getAbsolutePath(), "/finished/");
        } else {
            Log.e("notifyTestFinished", "not found ip.txt");
        }
    }

    /**
     * Writes this box's network details (`ifconfig eth0`) to ip.txt; null if it cannot be written.
     */
    private static File generateBoxIpFile() {
        // Rewritten on every call so each upload carries the current address.
        File ipFile = new File(getWorkDir(), "ip.txt");
        FileOutputStream out = null;
        try {
            out = FileUtils.openNewFileOutput(ipFile);
            out.write(StringUtils.getBytes(Adb.getIpAddress()));
        } catch (IOException e) {
            e.printStackTrace();
            // The finally block still closes the stream before null is returned.
            return null;
        } finally {
            IoUtils.closeQuietly(out);
        }
        return ipFile;
    }

    /**
     * The app's files directory, which holds ftp_config.txt and ip.txt.
     */
    private static File getWorkDir() {
        return ResourcesManager.getAppContext().getFilesDir();
    }

    private static void ftpUploadFile(String filePath) {
        ftpUploadFile(filePath, "/");
    }

    private static void ftpUploadFile(String filePath, String remotePath) {
        FtpConfig ftpConfig = new FtpConfig();
        // curl -u user:password -T "{file1,file2}" ftp://ftp.example.com/target/
        String shellCmd = "curl -u " + ftpConfig.getFtpUsername()
                + ":" + ftpConfig.getFtpPassword()
                + " -T " + filePath + " " + "ftp://"
                + ftpConfig.getFtpHostname() + ":" + ftpConfig.getFtpPort() + remotePath;

        // Parts are joined unquoted through CmdExecutor.execSu, so paths and credentials must hold
        // no spaces or shell characters.
        String result = CmdExecutor.execSu(shellCmd);
        // the logged command hides the password
        String loggedCmd = "curl -u " + ftpConfig.getFtpUsername()
                + ":***"
                + " -T " + filePath + " " + "ftp://"
                + ftpConfig.getFtpHostname() + ":" + ftpConfig.getFtpPort() + remotePath;
        // The result includes curl's stderr, since CmdExecutor merges it into the output.
        Log.v(TAG, "[uploadFile]shell cmd:" + loggedCmd + "\nresult:" + result);
    }

    /**
     * Keyed settings read through BaseConfig.getValue, each getter passing its default as the
     * second argument.
     */
    private static class FtpConfig extends BaseConfig {

        private static final String KEY_FTP_USERNAME = "ftp_username";
        private static final String KEY_FTP_PASSWORD = "ftp_password";
        private static final String KEY_FTP_HOSTNAME = "ftp_hostname";
        private static final String KEY_FTP_PORT = "ftp_port";

        @Override
        protected File getConfigFile() {
            return new File(getWorkDir(), "ftp_config.txt");
        }

        public String getFtpUsername() {
            return getValue(KEY_FTP_USERNAME, "ftp");
        }

        public String getFtpPassword() {
            return getValue(KEY_FTP_PASSWORD, "<ftp-password>");
        }

        public String getFtpHostname() {
            return getValue(KEY_FTP_HOSTNAME, "ftpserver.example");
        }

        public int getFtpPort() {
            // The int default selects the int form of getValue, giving port 2121 by default.
            return getValue(KEY_FTP_PORT, 2121);
        }
    }
}
