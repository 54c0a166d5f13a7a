/*
 * Installs a process-wide uncaught-exception handler that, when a thread dies with an unhandled
 * throwable, collects package and device build details plus caller-supplied key/value pairs into a
 * Properties object. It writes them, followed by the stack trace, to a file on external storage,
 * starts a report activity pointing at that file, and then kills the process. A single instance
 * created by init listens to the default shared preferences, so changing the enable flag installs
 * or removes the handler at runtime. The handler that was the default before installation is kept
 * so disable can put it back.
 */
package cn.daldaria.common.crashreport;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

import cn.daldaria.common.app.ResourcesManager;
import cn.daldaria.common.util.FileSizeFormatter;
import cn.daldaria.common.util.IoUtils;
import cn.daldaria.common.util.Log;
import cn.daldaria.common.util.StorageUtil;
import cn.daldaria.common.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class CrashReporter implements Thread.UncaughtExceptionHandler,
        SharedPreferences.OnSharedPreferenceChangeListener {
    protected static final String LOG_TAG = "ACRA";

    /**
     * Extra key under which showCrashDialog passes the report file path to the report activity.
     */
    static final String EXTRA_REPORT_FILE_NAME = "REPORT_FILE_NAME";

    /**
     * Extra key under which showCrashDialog passes the report email address to the report
     * activity.
     */
    static final String EXTRA_REPORT_EMAIL = "REPORT_EMAIL";

    /**
     * Boolean preference key; when no value is stored, isCrashReportEnableByDefault supplies true,
     * so the handler is installed unless the flag is explicitly false.
     */
    public static final String PREF_ENABLE_ACRA = "acra.enable";

    private static final String CRASH_FILE = "crash.txt";

    private static final String PACKAGE_NAME_KEY = "PackageName";

    private static final String PHONE_MODEL_KEY = "PhoneModel";

    private static final String ANDROID_VERSION_KEY = "AndroidVersion";

    private static final String BOARD_KEY = "Board";

    private static final String BRAND_KEY = "Brand";

    private static final String DEVICE_KEY = "Device";

    private static final String FINGERPRINT_KEY = "FingerPrint";

    private static final String HOST_KEY = "Host";

    private static final String ID_KEY = "Id";

    private static final String MODEL_KEY = "Model";

    private static final String PRODUCT_KEY = "Product";

    private static final String TAGS_KEY = "Tags";

    private static final String TIME_KEY = "Time";

    private static final String TYPE_KEY = "Type";

    private static final String USER_KEY = "User";

    private static final String DISPLAY_KEY = "Display";

    private static final String VERSION_CODE_KEY = "VersionCode";

    private static final String VERSION_NAME_KEY = "VersionName";

    private static final String SDK_VERSION_KEY = "SDKVersion";

    private static final String CUSTOM_DATA_KEY = "CustomData";

    private static final String STACK_TRACE_KEY = "StackTrace";

    private static final String LOCAL_KEY = "Local";

    private static final String TOTAL_MEM_SIZE_KEY = "TotalMem";

    private static final String AVAILABLE_MEM_SIZE_KEY = "AvailableMem";

    private Context mContext;

    private final Properties mCrashProperties = new Properties();

    /**
     * Filled by addCustomData; each entry becomes one "key = value" line in the CustomData
     * property, a repeated key replaces the earlier value, and HashMap gives no fixed line order.
     */
    Map<String, String> mCustomParameters = new HashMap<String, String>();

    /**
     * The stack text from the latest handleException call; saveCrashReportFile writes it after the
     * properties block rather than as a property value.
     */
    private String mStackString;// of the exception

    /**
     * Set once by init; later init calls with another context are ignored, and this static
     * reference keeps the registered preference listener reachable.
     */
    private static CrashReporter sInstance;

    /**
     * The default handler found when initAcra first ran; stays null if there was none, and disable
     * then leaves this handler in place.
     */
    private Thread.UncaughtExceptionHandler mDfltExceptionHandler;

    public static void init(Context context) {
        if (sInstance == null) {
            sInstance = new CrashReporter(context);
        }
    }

    private CrashReporter(Context context) {
        mContext = context;

        // acra check
        SharedPreferences prefs = getACRASharedPreferences();
        // Registering before the flag is read means any later write of PREF_ENABLE_ACRA, including
        // one from setCrashReportEnable, reaches onSharedPreferenceChanged.
        prefs.registerOnSharedPreferenceChangeListener(this);
        boolean disableACRA = prefs.getBoolean(PREF_ENABLE_ACRA,
                isCrashReportEnableByDefault());
        if (disableACRA) {
            initAcra();
        }
    }

    private void initAcra() {
        // Initialize ACRA exception handler, save the default exception handler
        // for later use
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // The identity check keeps repeated calls from storing this object as the previous
        // handler; otherwise disable would simply reinstall this handler.
        if (current != this) {
            mDfltExceptionHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Check if the user wants to report bugs
        if (PREF_ENABLE_ACRA.equals(key)) {
            // Starts true so a failed read, such as getBoolean throwing ClassCastException for a
            // non-boolean value, leaves reporting enabled.
            Boolean enableAcra = true;
            try {
                enableAcra = prefs.getBoolean(key,
                        isCrashReportEnableByDefault());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Enable ACRA
            if (enableAcra) {
                initAcra();
            } else {
                disable();
            }
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Any throwable raised while building or saving the report is caught, so the process still
        // reaches killProcess; the previous default handler is not called on this path.
        try {
            onCrashed(t, e);
            handleException(e);
        } catch (Throwable fatality) {
            // Don't want to mess the application up whatever happens
            try {
                fatality.printStackTrace();
            } catch (Throwable printFailure) {
                // If even printing fails, the process is killed before the failure is rethrown.
                android.os.Process.killProcess(android.os.Process.myPid());
                throw printFailure;
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public File getCrashReportFile() {
        // Always the same file at the root of external storage, and the stream in
        // saveCrashReportFile is opened without append, so each crash replaces the previous
        // report.
        return new File(Environment.getExternalStorageDirectory(), CRASH_FILE);
    }

    /**
     * Disable ACRA
     */
    public void disable() {
        if (null != mDfltExceptionHandler) {
            Thread
                    .setDefaultUncaughtExceptionHandler(mDfltExceptionHandler);
        }
    }

    public void setCrashReportEnable(boolean enable) {
        SharedPreferences.Editor prefEditor = getACRASharedPreferences().edit();
        prefEditor.putBoolean(PREF_ENABLE_ACRA, enable);
        // commit writes synchronously and notifies registered listeners, so
        // onSharedPreferenceChanged installs or removes the handler right away.
        prefEditor.commit();
    }

    public boolean isCrashReportEnableByDefault() {
        return true;
    }

    public SharedPreferences getACRASharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    public void onCrashed(Thread t, Throwable e) {

    }

    public String getReportEmail() {
        return ResourcesManager.getString("crash_report_email");
    }

    public void addCustomData(String key, String value) {
        mCustomParameters.put(key, value);
    }

    private void handleException(Throwable e) {
        // A null throwable is replaced so the report still carries a stack trace.
        Throwable tempEx = e;
        if (null == tempEx) {
            tempEx = new Exception("Report requested by developer");
        }
        // retrieve crash data
        retrieveCrashData();
        // mCrashProperties is reused across calls, so keys from an earlier report stay present
        // unless overwritten here.
        mCrashProperties.put(CUSTOM_DATA_KEY, createCustomInfoString());
        mStackString = getStackString(tempEx);
        // The StackTrace property is written empty; the real trace follows the properties block in
        // the saved file.
        mCrashProperties.put(STACK_TRACE_KEY, "");
        // The file is written before the activity starts so the path it receives already exists;
        // the returned path is not used here.
        saveCrashReportFile();
        showCrashDialog();
        Log.e(Log.getApplicationTag(), tempEx);
    }

    private String getStackString(Throwable e) {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        e.printStackTrace(pw);

        // printStackTrace already includes "Caused by" sections, and each cause is then printed
        // again on its own; for a chain A caused by B caused by C, the output holds A's full
        // trace, then B's, then C's.
        Throwable cause = e.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }

        final String stacktraceAsString = writer.toString();
        pw.close();
        return stacktraceAsString;
    }

    /**
     * Generates the string containing the custom data that will be appended to
     * the report.
     * 
     * @return the string containing the already formatted custom data.
     */
    private String createCustomInfoString() {
        // For example, a single entry user/42 yields "user = 42\n", and an empty map yields the
        // empty string.
        String CUSTOM_DATA_SEPARATOR = " = ";
        String CUSTOM_DATA_LINE_SEPARATOR = "\n";

        StringBuffer customInfo = new StringBuffer("");

        Iterator<String> iterator = mCustomParameters.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = mCustomParameters.get(key);
            customInfo.append(key + CUSTOM_DATA_SEPARATOR + value
                    + CUSTOM_DATA_LINE_SEPARATOR);
        }

        return customInfo.toString();
    }

    /**
     * Retrieves crash data by filling in {@link #mCrashProperties}. This is
     * called from handleException.
     */
    private void retrieveCrashData() {
        try {
            // getPackageInfo can throw NameNotFoundException; since every later put is inside the
            // same try, such an exception leaves all build fields unrecorded.
            final PackageInfo pi = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);
            if (pi != null) {
                mCrashProperties.put(VERSION_NAME_KEY, (pi.versionName != null ? pi.versionName
                        : "not set"));
                mCrashProperties.put(VERSION_CODE_KEY, String
                        .valueOf(pi.versionCode));
            } else {
                mCrashProperties.put(PACKAGE_NAME_KEY,
                        "Package info unavailable");
            }

            mCrashProperties.put(PACKAGE_NAME_KEY, mContext.getPackageName());
            mCrashProperties.put(PHONE_MODEL_KEY, Build.MODEL);
            mCrashProperties.put(ANDROID_VERSION_KEY, Build.VERSION.RELEASE);
            mCrashProperties.put(SDK_VERSION_KEY, String
                    .valueOf(Build.VERSION.SDK_INT));
            mCrashProperties.put(BOARD_KEY, Build.BOARD);
            mCrashProperties.put(BRAND_KEY, Build.BRAND);
            mCrashProperties.put(DEVICE_KEY, Build.DEVICE);
            mCrashProperties.put(DISPLAY_KEY, Build.DISPLAY);
            mCrashProperties.put(FINGERPRINT_KEY, Build.FINGERPRINT);
            mCrashProperties.put(HOST_KEY, Build.HOST);
            mCrashProperties.put(ID_KEY, Build.ID);
            mCrashProperties.put(MODEL_KEY, Build.MODEL);
            mCrashProperties.put(PRODUCT_KEY, Build.PRODUCT);
            mCrashProperties.put(TAGS_KEY, Build.TAGS);
            // Build.TIME is milliseconds since the epoch and is rendered as a GMT date string.
            mCrashProperties.put(TIME_KEY, new Date(Build.TIME).toGMTString());
            mCrashProperties.put(TYPE_KEY, Build.TYPE);
            mCrashProperties.put(USER_KEY, Build.USER);
            mCrashProperties.put(LOCAL_KEY, Locale.getDefault().toString());
            // Total and available internal storage sizes, each turned into text by
            // FileSizeFormatter.
            mCrashProperties.put(TOTAL_MEM_SIZE_KEY, FileSizeFormatter
                    .formatSize(StorageUtil.getTotalInternalMemorySize()));
            mCrashProperties.put(AVAILABLE_MEM_SIZE_KEY, FileSizeFormatter
                    .formatSize(StorageUtil.getAvailableInternalMemorySize()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCrashDialog() {
        Intent reportIntent = new Intent(mContext, CrashReportDialog.class);
        reportIntent.putExtra(EXTRA_REPORT_FILE_NAME,
                getCrashReportFile().getPath());
        reportIntent.putExtra(EXTRA_REPORT_EMAIL, getReportEmail());
        // mContext need not be an Activity, and starting an activity from a non-Activity context
        // without FLAG_ACTIVITY_NEW_TASK throws.
        reportIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(reportIntent);
    }

    private String saveCrashReportFile() {
        String result = null;
        FileOutputStream os = null;
        final File file = getCrashReportFile();
        final File parent = file.getParentFile();
        // Creates the parent directories when absent so opening the stream does not fail on a
        // missing directory.
        if (!parent.exists()) {
            parent.mkdirs();
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            os = new FileOutputStream(file);
            // Properties.store writes a comment line, a timestamp comment line and escaped
            // key=value lines in ISO 8859-1; the stack trace bytes are appended directly after
            // them.
            mCrashProperties.store(os, "");

            // Write the stacktrace to the report
            os.write(StringUtils.getBytes(mStackString));
            os.write(StringUtils.getBytes("\n\n"));
            os.flush();
            // The path is set only after a full write; on any exception the method returns null,
            // and the finally block closes the stream in both cases.
            result = file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(os);
        }
        return result;
    }

}
