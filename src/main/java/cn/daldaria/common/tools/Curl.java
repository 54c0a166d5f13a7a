package cn.daldaria.common.tools;

import cn.daldaria.common.app.BaseConfig;
import cn.daldaria.common.util.Log;

import java.io.File;

public class Curl {

    private static final String TAG = Curl.class.getSimpleName();

    public static void updateIp() {
        File ipFile = generateBoxIpFile();
        if (ipFile != null && ipFile.exists()) {
            ftpUploadFile(ipFile.getAbsolutePath());
        } else {
            Log.e("updateIp", "not found ip.txt");
        }
    }

    public static void notifyTestFinished() {
        File ipFile = generateBoxIpFile();
        if (ipFile != null && ipFile.exists()) {
            ftpUploadFile(ipFile.getAbsolutePath(), "/finished/");
        } else {
            Log.e("notifyTestFinished", "not found ip.txt");
        }
    }

    private static File generateBoxIpFile() {
        return new File("");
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

        String result = CmdExecutor.execSu(shellCmd);
        // the logged command hides the password
        String loggedCmd = "curl -u " + ftpConfig.getFtpUsername()
                + ":***"
                + " -T " + filePath + " " + "ftp://"
                + ftpConfig.getFtpHostname() + ":" + ftpConfig.getFtpPort() + remotePath;
        Log.v(TAG, "[uploadFile]shell cmd:" + loggedCmd + "\nresult:" + result);
    }

    private static class FtpConfig extends BaseConfig {

        private static final String KEY_FTP_USERNAME = "ftp_username";
        private static final String KEY_FTP_PASSWORD = "ftp_password";
        private static final String KEY_FTP_HOSTNAME = "ftp_hostname";
        private static final String KEY_FTP_PORT = "ftp_port";

        @Override
        protected File getConfigFile() {
            return new File(new File(""), "ftp_config.txt");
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
            return getValue(KEY_FTP_PORT, 2121);
        }
    }
}
