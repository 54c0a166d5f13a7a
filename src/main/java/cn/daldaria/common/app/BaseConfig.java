package cn.daldaria.common.app;

import cn.daldaria.common.util.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings read from a "key=value" text file (java.util.Properties format); each value falls back
 * to the given default when the file or the key is missing.
 */
public abstract class BaseConfig {
    private Properties mProperties;

    protected abstract File getConfigFile();

    protected String getValue(String key, String defValue) {
        String value = getProperties().getProperty(key);
        // Surrounding spaces are dropped. A key that is present with an empty value gives "", not
        // the default.
        return value != null ? value.trim() : defValue;
    }

    /**
     * A value that is not a decimal number also gives the default.
     */
    protected int getValue(String key, int defValue) {
        try {
            // A missing key turns the default into text and back: 5 gives "5" gives 5.
            return Integer.parseInt(getValue(key, String.valueOf(defValue)));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * The file is read once, on the first lookup.
     */
    private Properties getProperties() {
        if (mProperties == null) {
            mProperties = new Properties();
            File file = getConfigFile();
            // No file, or a directory in its place, leaves the properties empty, so every lookup
            // returns its default.
            if (file != null && file.isFile()) {
                InputStream in = null;
                try {
                    in = new FileInputStream(file);
                    // If loading fails, whatever was read before the failure stays, and the file
                    // is not read again.
                    mProperties.load(in);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    IoUtils.closeQuietly(in);
                }
            }
        }
        return mProperties;
    }
}
