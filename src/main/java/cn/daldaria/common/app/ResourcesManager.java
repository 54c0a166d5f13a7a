/*
 * Gives static access to the app's resources, assets and the system's resources by name or id, so
 * callers need no Context of their own. init stores the application Context and caches its
 * Resources, package name and AssetManager. Each lookup by name resolves the name with
 * getIdentifier against that package, then reads the value by id. The system Resources and display
 * metrics are taken when the class loads, so the Sys lookups, dipToPixel and getStatusBarHeight
 * work before init, while the rest need init to have run first. Asset helpers open a stream with
 * openAssetFile, report failure as null, false or -1, and close the stream themselves.
 */
package cn.daldaria.common.app;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import cn.daldaria.common.util.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Locale;

public class ResourcesManager {
    private static final String TAG = "ResourcesManager";
    private static final String SYS_PACKAGE_NAME = "android";
    /**
     * Loaded when the class loads and independent of init; these describe the platform's resources
     * and display, not the app's.
     */
    private static final Resources sSysRes = Resources.getSystem();
    private static final DisplayMetrics DISPLAY_METRICS = sSysRes.getDisplayMetrics();
    private static Context sAppContext;
    private static Resources sRes;
    private static String sPackageName;
    private static AssetManager sAssetManager;

    /**
     * Must run before any app-resource method; until then sRes, sPackageName and sAssetManager are
     * null and the methods that use them throw NullPointerException. Calling it again replaces all
     * four values.
     */
    public static void init(Context appContext) {
        sAppContext = appContext;
        sRes = appContext.getResources();
        sPackageName = appContext.getPackageName();
        sAssetManager = appContext.getAssets();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static Resources getResources() {
        return sRes;
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists in the app package;
     * the id getters pass that 0 back unchanged.
     */
    public static int getAnimId(String name) {
        return sRes.getIdentifier(name, "anim", sPackageName);
    }

    public static int getDimenId(String name) {
        return sRes.getIdentifier(name, "dimen", sPackageName);
    }

    /**
     * A missing name gives id 0, which getDimensionPixelSize rejects with
     * Resources.NotFoundException; the other readers below that take a name behave the same way.
     */
    public static int getDimensionPixelSize(String name) {
        int id = getDimenId(name);
        return sRes.getDimensionPixelSize(id);
    }

    public static int getViewId(String name) {
        return sRes.getIdentifier(name, "id", sPackageName);
    }

    public static int getLayoutId(String name) {
        return sRes.getIdentifier(name, "layout", sPackageName);
    }

    public static int getDrawableId(String name) {
        return sRes.getIdentifier(name, "drawable", sPackageName);
    }

    public static Drawable getDrawable(String name) {
        int id = getDrawableId(name);
        return sRes.getDrawable(id);
    }

    public static int getStyleId(String name) {
        return sRes.getIdentifier(name, "style", sPackageName);
    }

    public static int getColor(int id) {
        return sRes.getColor(id);
    }

    public static int getColor(String name) {
        int id = sRes.getIdentifier(name, "color", sPackageName);
        return sRes.getColor(id);
    }

    public static CharSequence getText(int id) {
        return sRes.getText(id);
    }

    public static String getString(int id) {
        return sRes.getString(id);
    }

    public static String getString(int id, Object... formatArgs) {
        return sRes.getString(id, formatArgs);
    }

    public static String getString(String name) {
        int id = getStringId(name);
        return sRes.getString(id);
    }

    public static String getString(String name, Object... formatArgs) {
        int id = getStringId(name);
        return sRes.getString(id, formatArgs);
    }

    public static String[] getStringArray(int id) {
        return sRes.getStringArray(id);
    }

    public static int getStringId(String name) {
        return sRes.getIdentifier(name, "string", sPackageName);
    }

    /**
     * Resolves the id name within the app package, then searches the given view's subtree for that
     * id.
     */
    public static View findViewByIdName(View view, String name) {
        return view.findViewById(getViewId(name));
    }

    public static View inflateView(String name) {
        // Inflates with the application Context and no parent, so the layout's root layout
        // parameters are not applied to any container.
        return View.inflate(sAppContext, getLayoutId(name), null);
    }

    public static Typeface createFromAsset(String assetName) {
        return Typeface.createFromAsset(sAssetManager, assetName);
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened; the caller owns the
     * returned stream and must close it.
     */
    public static InputStream openAssetFile(String assetName) {
        InputStream is = null;
        try {
            is = sAssetManager.open(assetName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;
    }

    public static long getAssetFileSize(String assetName) {
        InputStream is = openAssetFile(assetName);
        // -1 stays the result when the asset cannot be opened or available() throws; otherwise the
        // result is what available() reports for the freshly opened stream.
        long size = -1;
        if (is != null) {
            try {
                size = is.available();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(is);
            }
        }
        return size;
    }

    public static Bitmap getAssetBitmap(String assetName) {
        // A null or empty name returns null before any stream is opened.
        if (TextUtils.isEmpty(assetName)) {
            return null;
        }

        InputStream is = openAssetFile(assetName);
        Bitmap bmp = BitmapFactory.decodeStream(is);
        IoUtils.closeQuietly(is);
        return bmp;
    }

    public static boolean copyAssetFile(String assetName, String output) {
        return copyAssetFile(assetName, new File(output));
    }

    /**
     * Returns false when the asset cannot be opened or the copy throws; once opened, the input
     * stream is closed whether or not the copy succeeds.
     */
    public static boolean copyAssetFile(String assetName, File output) {
        InputStream is = openAssetFile(assetName);
        if (is == null) {
            return false;
        }

        boolean result = true;
        try {
            IoUtils.copyStream(is, output);
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } finally {
            IoUtils.closeQuietly(is);
        }
        return result;
    }

    /**
     * Returns the text from IoUtils.loadContent, or null if reading throws; the stream is closed
     * either way. An unknown id makes openRawResource throw before the try block is reached.
     */
    public static String readRawFile(int id) {
        Log.d(TAG, "Fetching raw file with id: " + id);
        InputStream inputStream = sRes.openRawResource(id);
        try {
            return IoUtils.loadContent(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
        return null;
    }

    /**
     * Changes both the JVM default locale and the locale of the cached app Resources, so later
     * string lookups through this class use it; the new Configuration sets only the locale and
     * reuses the current display metrics.
     */
    public static void updateLocale(String locale) {
        Locale locale_us = new Locale(locale);
        Locale.setDefault(locale_us);
        Configuration config_us = new Configuration();
        config_us.locale = locale_us;
        sRes.updateConfiguration(config_us, sRes.getDisplayMetrics());
    }

    /**
     * Converts using the system display density: at density 2.0, 16 dp gives 32.0 px.
     */
    public static float dipToPixel(int dpi) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, DISPLAY_METRICS);
    }

    /**
     * Calls Canvas.isHardwareAccelerated by reflection; returns false below Honeycomb or when the
     * lookup or the call throws.
     */
    public static boolean isHardwareAccelerated(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Method method = Canvas.class.getDeclaredMethod("isHardwareAccelerated");
                return (Boolean) method.invoke(canvas);
            } catch (Exception e) {
                // ignored
            }
        }
        return false;
    }


    /**
     * Reads the platform's status_bar_height dimension from the system Resources, so it does not
     * depend on init.
     */
    public static int getStatusBarHeight() {
        int statusBarHeightId = sSysRes.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = sSysRes.getDimensionPixelSize(statusBarHeightId);
        return statusBarHeight;
    }

    /**
     * Looks up in the system Resources under the android package, so the returned ids refer to
     * platform resources, not the app's.
     */
    private static int getSysIdentifier(String name, String defType) {
        return sSysRes.getIdentifier(name, defType, SYS_PACKAGE_NAME);
    }

    public static int getSysDrawableId(String name) {
        return getSysIdentifier(name, "drawable");
    }

    public static Drawable getSysDrawable(String name) {
        int id = getSysDrawableId(name);
        return sSysRes.getDrawable(id);
    }

    public static int getSysLayoutId(String name) {
        return getSysIdentifier(name, "layout");
    }

    public static int getSysColorId(String name) {
        return getSysIdentifier(name, "color");
    }
}
