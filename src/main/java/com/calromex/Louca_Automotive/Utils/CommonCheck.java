/*
 * Collects static helpers used across the app: naming the device, mapping a sound name to a
 * notification sound, channel id and display name, great-circle distance, looking up translated
 * labels in a stored JSON string, building Retrofit clients, reformatting date strings, reading
 * cached body type groups, switching locale and layout direction, loading a remote image into a
 * view, and probing device lock and biometric support. The helpers share no fields; the state they
 * touch lives outside, in the PreferenceManager singleton, the labels held by LoginDetails,
 * Constants.mChannelId and the JVM default locale. changeLocale sets that default locale, and
 * every SimpleDateFormat built here without a locale reads it, so month and day names follow the
 * last language applied. Most conversion helpers catch their exceptions and return the input
 * unchanged, so callers get the original string whenever parsing fails.
 */
package com.calromex.Louca_Automotive.Utils;

import static androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;

import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricManager.Authenticators;
import androidx.core.text.TextUtilsCompat;

import com.calromex.Louca_Automotive.Language_Preference.Preference_Lang;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.inertfaces.RestManager;
import com.calromex.Louca_Automotive.models.BodyTypeGroup;
import com.calromex.Louca_Automotive.models.NotificationCountResponse;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The class has no fields or instance state; every member is static and is called through the
 * class name.
 */
public class CommonCheck {


    /**
     * Joins manufacturer and model, dropping the manufacturer when the model already begins with
     * it (a case-sensitive test). Example: manufacturer "maker" with model "maker x1" gives "Maker
     * X1"; with model "x1" it gives "Maker x1", where only the manufacturer part is capitalized.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Upper-cases the first letter of each whitespace-separated word and leaves the other
     * characters as they are. The flag stays set across non-letters, so "1abc def" becomes "1Abc
     * Def". The continue skips the plain append because the upper-cased letter was already
     * written. Null or empty input is returned unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }
        return phrase.toString();
    }


    /**
     * Deletes the notification channel whose id is the decimal text of Constants.mChannelId. Zero
     * means no channel is recorded, so nothing happens; otherwise the channel is looked up first
     * and deleted only if it exists. Both steps are guarded for Android 8.0 (API 26) and later,
     * where channels exist, so on older releases this does nothing.
     */
    public static void DeleteNotifyChannel( Context context)
    {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(Constants.mChannelId!=0) {
            NotificationManager channelManager = context.getSystemService(NotificationManager.class);

            NotificationChannel notificationChannel=null;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               notificationChannel = notificationManager.getNotificationChannel(String.valueOf(Constants.mChannelId));
            }
            if(notificationChannel!=null)
            {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    channelManager.deleteNotificationChannel(String.valueOf(Constants.mChannelId));
                }
            }
        }
    }

    /**
     * Builds an android.resource URI from the package name and the raw resource id of the chosen
     * sound. Names match case-insensitively; a null or empty name falls back to the horn sound,
     * while an unrecognized name returns null.
     */
    public static Uri GetNotificationSound(String PutSoundName)
    {
        if (TextUtils.isEmpty(PutSoundName))
            return Uri.parse("android.resource://com.calromex.Louca_Automotive/" + R.raw.horn);


        if (PutSoundName.equalsIgnoreCase("ShortBounce"))
            return Uri.parse("android.resource://com.calromex.Louca_Automotive/" + R.raw.shortbounce);
        else if (PutSoundName.equalsIgnoreCase("Ding"))
            return Uri.parse("android.resource://com.calromex.Louca_Automotive/" + R.raw.ding);
        else if (PutSoundName.equalsIgnoreCase("Blocks"))
            return Uri.parse("android.resource://com.calromex.Louca_Automotive/" + R.raw.blocks);
        else if (PutSoundName.equalsIgnoreCase("Horn"))
            return Uri.parse("android.resource://com.calromex.Louca_Automotive/" + R.raw.horn);
        else if (PutSoundName.equalsIgnoreCase("Whistle"))
            return Uri.parse("android.resource://com.calromex.Louca_Automotive/" + R.raw.whistle);

        return null;
    }

    /**
     * Maps the same five sound names to their display text, e.g. "shortbounce" to "Short bounce".
     * An unrecognized name returns null, and a null name throws NullPointerException because
     * equalsIgnoreCase is called on it.
     */
    public static String GetSoundRealname(String PutSoundName)
    {
        String RealSoundName = null;
        if (PutSoundName.equalsIgnoreCase("ShortBounce"))
            RealSoundName = "Short bounce";
        else if (PutSoundName.equalsIgnoreCase("Ding"))
            RealSoundName = "Ding";
        else if (PutSoundName.equalsIgnoreCase("Blocks"))
            RealSoundName = "Blocks";
        else if (PutSoundName.equalsIgnoreCase("Horn"))
            RealSoundName = "Horn";
        else if (PutSoundName.equalsIgnoreCase("Whistle"))
            RealSoundName = "Whistle";

        return RealSoundName;

    }

    /**
     * Gives each of the five sound names its own fixed numeric id. An unrecognized name yields 0,
     * the value DeleteNotifyChannel treats as no channel; a null name throws NullPointerException.
     */
    public static int GetChannelId(String PutSoundName)
    {
        int ChannelIdtemp = 0;
        if (PutSoundName.equalsIgnoreCase("ShortBounce"))
            ChannelIdtemp =120791;
        else if (PutSoundName.equalsIgnoreCase("Ding"))
            ChannelIdtemp =230796;
        else if (PutSoundName.equalsIgnoreCase("Blocks"))
            ChannelIdtemp =200218;
        else if (PutSoundName.equalsIgnoreCase("Horn"))
            ChannelIdtemp =160457;
        else if (PutSoundName.equalsIgnoreCase("Whistle"))
            ChannelIdtemp =3011976;

        return ChannelIdtemp;

    }




    /**
     * Haversine great-circle distance on a sphere of radius 6371 km, returned in kilometres or
     * miles rounded to two decimals. The unit is chosen by substring: any CodeType containing "km"
     * wins first, then one containing "mi." (dot required), and anything else yields 0. Example:
     * two points one degree of latitude apart on the same meridian give dLat 0.017453 rad, c
     * 0.017453 and 111.195 km, so "km" returns 111.19 and "mi." returns 69.09.
     */
    public static double CalculationByDistance( LatLng StartP,LatLng EndP,String CodeType) {
        double lat1 = StartP.latitude;
        double lat2 = EndP.latitude;
        double lon1 = StartP.longitude;
        double lon2 = EndP.longitude;
        double Radius = 6371;// radius of earth in Km
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math
                .toRadians(lat2)) * Math.sin(dLon / 2)
                * Math.sin(dLon / 2);
        double c = 2 * Math.asin(Math.sqrt(a));
        double valueResult = Radius * c;
        double km = valueResult / 1;
        DecimalFormat newFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        // Rounds to at most two decimals by formatting and reparsing. DecimalFormat uses US
        // symbols so that it always writes a '.' decimal separator.
        double prefixKMs = Double.parseDouble(newFormat.format(km));
        // Converts with the international mile of 1.609344 km, starting from the unrounded km
        // value so the two results are rounded independently.
        double Mi = km / 1.609344;
        double  prefixMIs = Double.parseDouble(newFormat.format(Mi));
        if(CodeType.contains("km"))
            return prefixKMs;
        else if(CodeType.contains("mi."))
            return prefixMIs;
        else
            return 0;
    }



    /**
     * Looks up a translated label by key; each call re-reads and re-parses the whole stored label
     * set.
     */
    public static String GetLanguageObject(String ValueKey)
    {
        String CurrencyData=ValueKey;
        try {
            // The labels are stored as a JSON string literal: unescaping turns \" into " and the
            // substring drops the first and last characters, the enclosing quotes, so stored text
            // "{\"k\":\"v\"}" becomes {"k":"v"} before parsing. A stored string shorter than two
            // characters makes substring throw, which the catch handles.
            String unescapedCurrencyKeyStamp = org.apache.commons.text.StringEscapeUtils.unescapeJson(LoginDetails.GetLanguageLabelsResponse());
            String StringformattedDateTime = unescapedCurrencyKeyStamp.substring(1, unescapedCurrencyKeyStamp.length() - 1);

            JSONObject mainObject = new JSONObject(StringformattedDateTime);

            // If the key is missing, the text does not parse or no labels are stored yet, the
            // exception is caught and the key itself is returned, so callers always get a
            // displayable string.
            CurrencyData=mainObject.getString(ValueKey);

        } catch (JSONException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return CurrencyData;
    }

    /**
     * Client for the app backend. The basic-level logging interceptor writes only request lines
     * and response codes to the log.
     */
    public static RestManager GetServicesUpgrade() {
        // Builds a new OkHttpClient and Retrofit instance on every call, with connect, read and
        // write timeouts of 1000 minutes each and Gson converting bodies. The base URL comes from
        // the backend.url system property, with a built-in fallback; Retrofit requires it to end
        // with '/' and resolves RestManager's relative endpoint paths against it.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(1000, TimeUnit.MINUTES)
                .readTimeout(1000, TimeUnit.MINUTES)
                .writeTimeout(1000, TimeUnit.MINUTES)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", "https://backend.example/mobileapp/service/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit.create(RestManager.class);
    }
    /**
     * Same construction without a logging interceptor, aimed at the host named by the
     * speedlimit.url property. It returns the same RestManager interface, so every endpoint it
     * declares resolves against this host.
     */
    public static RestManager GetSpeedlimit() {

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(1000, TimeUnit.MINUTES)
                .readTimeout(1000, TimeUnit.MINUTES)
                .writeTimeout(1000, TimeUnit.MINUTES)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("speedlimit.url", "https://nominatim.openstreetmap.org/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit.create(RestManager.class);
    }

    /**
     * "connectivity" is the value of Context.CONNECTIVITY_SERVICE. Any exception while fetching
     * the active network, including a null manager, leaves the info null, so the method reports
     * false instead of throwing; true needs an active network that is connected.
     */
    public static boolean isNetworkAvailable(Context mContext)
    {
        NetworkInfo activeNetworkInfo = null;
        try
        {
            activeNetworkInfo = ((ConnectivityManager)mContext.getSystemService("connectivity")).getActiveNetworkInfo();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return (activeNetworkInfo != null) && (activeNetworkInfo.isConnected());
    }


    /**
     * Converts an MM-dd-yyyy string into the pattern stored under And_DateFormat; with a stored
     * dd/MM/yyyy the day and month swap places and the separators become slashes. A parse failure
     * or an invalid stored pattern is swallowed and the input is returned unchanged.
     */
    public static String GetYearMMDD(String PassDate)
    {
        String SumbitDate=PassDate;
        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        String DefaultFormat="MM-dd-yyyy";
        try
        {
            SimpleDateFormat sdfSource = new SimpleDateFormat("MM-dd-yyyy");
            Date date = sdfSource.parse(SumbitDate);
            // With no stored pattern the default is the source pattern, so a successful parse
            // formats back to the same form.
            SimpleDateFormat sdfDestination = new SimpleDateFormat(preferenceManager.getString("And_DateFormat",DefaultFormat));
            SumbitDate = sdfDestination.format(date);
        }
        catch(Exception ignored)
        {

        }

        return SumbitDate;
    }

    /**
     * Chooses between only two output patterns: an exact "MM-dd-yyyy" display setting re-emits the
     * input in that same pattern, which pads single-digit fields such as month 3 and day 5 to
     * 03-05, and any other non-empty setting produces dd-MM-yyyy whatever its actual value. With
     * no setting, or when parsing fails, the input comes back as is.
     */
    public static String getDateFormatforView(String date){
        String actual_date = date;
        try {
             SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy");
            if(!TextUtils.isEmpty(LoginDetails.getDateDisplayFormat())){
                if(LoginDetails.getDateDisplayFormat().equals("MM-dd-yyyy")){
                    Date show_date = null;
                    show_date = simpleDateFormat.parse(date);
                    SimpleDateFormat sdfSource = new SimpleDateFormat("MM-dd-yyyy");
                    actual_date = sdfSource.format(show_date);
                }else {
                    Date show_date = null;
                    show_date = simpleDateFormat.parse(date);
                    SimpleDateFormat sdfSource = new SimpleDateFormat("dd-MM-yyyy");
                    actual_date = sdfSource.format(show_date);
                }
            }
        }catch (Exception e){

        }
        return actual_date;
    }

    /**
     * Parses text in the form Date.toString() produces (weekday, month, day, time, zone and year)
     * and keeps only the full month name and the year. Names are read and written in the default
     * locale, so after changeLocale switches to a language with other names the parse can fail and
     * the input is returned.
     */
    public static String getDateFormatforDate(String date){
        String actual_date = date;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy");
            Date show_date = simpleDateFormat.parse(date);
            SimpleDateFormat sdfSource = new SimpleDateFormat("MMMM yyyy");
            actual_date = sdfSource.format(show_date);

        }catch (Exception e){

        }
        return actual_date;
    }

    /**
     * Adds one hour to a yyyy-MM-dd HH:mm time. Calendar carries the overflow, so 23:30 becomes
     * 00:30 of the next day, rolling across month and year ends too. Unparseable input is returned
     * unchanged.
     */
    public static String getFinishedTime(String time){
        String updatedTime = time;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date show_date = simpleDateFormat.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(show_date);
            calendar.add(Calendar.HOUR, 1);
            updatedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
        }catch (Exception e){

        }
        return updatedTime;
    }

    /**
     * Same one-hour shift with a caller-supplied pattern used for both parsing and output. An
     * invalid pattern throws IllegalArgumentException inside the try, so the input is returned; a
     * date-only pattern prints the same date, since midnight plus one hour stays on that day.
     */
    public static String getFinishedTimeNew(String time,String dateFormat){
        String updatedTime = time;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
            Date show_date = simpleDateFormat.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(show_date);
            calendar.add(Calendar.HOUR, 1);
            updatedTime = new SimpleDateFormat(dateFormat).format(calendar.getTime());
        }catch (Exception e){

        }
        return updatedTime;
    }



    /**
     * Same conversion as GetYearMMDD but from yyyy-MM-dd input; any failure returns the input
     * unchanged.
     */
    public static String ChangeCalendarformat(String PassDate)
    {
        String SumbitDate=PassDate;
        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        String DefaultFormat="";
        try
        {
            SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdfSource.parse(SumbitDate);
            SimpleDateFormat sdfDestination = new SimpleDateFormat(preferenceManager.getString("And_DateFormat",DefaultFormat));
             SumbitDate = sdfDestination.format(date);
        }
        catch(Exception ignored)
        {

        }

        return SumbitDate;
    }


    /**
     * Same conversion from day-first dd-MM-yyyy input, again returning the input on any failure.
     */
    public static String GetFTYearMMDD(String PassDate)
    {
        String SumbitDate=PassDate;
        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        String DefaultFormat="";
        try
        {
            SimpleDateFormat sdfSource = new SimpleDateFormat("dd-MM-yyyy");
            Date date = sdfSource.parse(SumbitDate);
            SimpleDateFormat sdfDestination = new SimpleDateFormat(preferenceManager.getString("And_DateFormat",DefaultFormat));
            SumbitDate = sdfDestination.format(date);
        }
        catch(Exception ignored)
        {

        }

        return SumbitDate;
    }


    /**
     * Uses the default time zone and locale, so the same instant prints different wall-clock
     * values on devices set to different zones.
     */
    public static String Currentdate(Date curdate)
    {
        // HH is the 24-hour clock, so 14:05 prints as 14:05.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(curdate);
    }


    /**
     * Reads the body type groups cached under BODYTYPEGROUP. When nothing is stored, Gson returns
     * null for the empty string, and an empty list is returned.
     */
    public static ArrayList<BodyTypeGroup> GetBodyTypeReturn()
    {
        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        Gson gson = new Gson();
        NotificationCountResponse notificationCountResponse = gson.fromJson(preferenceManager.getString("BODYTYPEGROUP", ""), NotificationCountResponse.class);
        if (notificationCountResponse == null)
            return new ArrayList<>();
        return notificationCountResponse.getBodyTypeGroup();
    }

    /**
     * Counts the cached groups whose status is "1", deserializing the stored JSON again on each
     * call.
     */
    public static int GetBodyTypeReturnCount()
    {
        int OutputVale=0;
        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        Gson gson = new Gson();
        NotificationCountResponse notificationCountResponse = gson.fromJson(preferenceManager.getString("BODYTYPEGROUP", ""), NotificationCountResponse.class);
        for(BodyTypeGroup classNames : notificationCountResponse.getBodyTypeGroup()) {

            if(classNames.getStatus().equalsIgnoreCase("1"))
            {
                OutputVale++;
            }

        }
        return OutputVale;
    }

    /**
     * Returns "name#sk" for a group with status "1"; the loop does not stop at a match, so with
     * several enabled groups the last wins, e.g. A (sk 5) then B (sk 9) gives "B#9". With none
     * enabled it returns null.
     */
    public static String GetEnabledBodyTypeSk()
    {
        String OutputVale=null;
        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        Gson gson = new Gson();
        NotificationCountResponse notificationCountResponse = gson.fromJson(preferenceManager.getString("BODYTYPEGROUP", ""), NotificationCountResponse.class);
        for(BodyTypeGroup classNames : notificationCountResponse.getBodyTypeGroup()) {

            if(classNames.getStatus().equalsIgnoreCase("1"))
            {
                OutputVale=classNames.getBTGroupName() + "#" +classNames.getBTGroupSK();
            }

        }
        return OutputVale;
    }


    /**
     * Reverse lookup: returns the key whose label equals ValueKey, or null if none matches or no
     * labels are stored yet.
     */
    public static String GetjsonKeys(String ValueKey)
    {
        String CurrencyData=null;
        try {
            // Unwraps and parses the stored labels the same way as GetLanguageObject.
            String unescapedCurrencyKeyStamp = org.apache.commons.text.StringEscapeUtils.unescapeJson(LoginDetails.GetLanguageLabelsResponse());
            String StringformattedDateTime = unescapedCurrencyKeyStamp.substring(1, unescapedCurrencyKeyStamp.length() - 1);

            JSONObject mainObject = new JSONObject(StringformattedDateTime);
            // Scans every key without stopping, so when several keys share the label the last one
            // the iterator yields is returned.
            Iterator<?> keys = mainObject.keys();
            while( keys.hasNext() ){
                try
                {
                    String key = (String)keys.next();
                    Object value = mainObject.get(key);

                    // equals compares the stored value object with the string, so only
                    // string-valued entries can match; a numeric label never equals ValueKey, and
                    // a null ValueKey matches nothing. The inner catch lets one bad entry be
                    // skipped without ending the scan.
                    if(value.equals(ValueKey))
                    {
                        CurrencyData=key;
                    }


                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

        } catch (JSONException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return CurrencyData;
    }


    /**
     * Builds a Locale from the selected language code and asks for its layout direction; a
     * right-to-left language such as Arabic ("ar") gives true, any other false.
     */
    public static boolean isRTLLayoutDirection()
    {
        boolean RTLCheckOutput = false;
        if(TextUtilsCompat.getLayoutDirectionFromLocale(new Locale(Preference_Lang.GetSelectedLanguage()))==View.LAYOUT_DIRECTION_RTL)
            RTLCheckOutput = true;
        else
            RTLCheckOutput = false;

        return RTLCheckOutput;

    }


    /**
     * Works on a copy of the current configuration, then sets the locale, the matching layout
     * direction and the JVM default locale. The default locale is process-wide, so it also changes
     * how the date helpers here parse and print month and day names.
     */
    public static void changeLocale(Resources res, String lang)
    {
        Configuration conf = new Configuration(res.getConfiguration());
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        conf.locale = locale;
        conf.setLayoutDirection(locale);
        res.updateConfiguration(conf, null);
    }


    /**
     * Downloads and decodes synchronously on the calling thread; on Android's main thread the
     * network call throws NetworkOnMainThreadException, a runtime exception the IOException catch
     * does not handle, and loadBackground calls it from a worker thread. On IOException, or data
     * BitmapFactory cannot decode, the bitmap is null and an empty BitmapDrawable is still
     * returned instead of null. System Resources set its density rather than the app
     * configuration.
     */
    public static Drawable drawableFromUrl(String url) {
        Bitmap x;

        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            InputStream input = connection.getInputStream();

            // Decode the Bitmap
            x = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            x = null;
        }

        Resources resources = Resources.getSystem();
        return new BitmapDrawable(resources, x);
    }

    /** Downloads the image on a worker thread and sets it as the view's background. */
    public static void loadBackground(final String url, final View target) {
        // Each call starts a new thread for the download; post then hands the result to the view's
        // UI thread, where views may be changed. If the download fails, the view's background is
        // replaced with the empty drawable.
        new Thread(() -> {
            final Drawable d = drawableFromUrl(url);
            target.post(() -> target.setBackground(d));
        }).start();
    }


    /**
     * Returns true only when canAuthenticate reports that nothing is enrolled; success, missing
     * hardware or any other status gives false.
     */
    public static boolean isBiometricNotEnrolled(Context context) {
        int result = BiometricManager.from(context)
                .canAuthenticate(Authenticators.BIOMETRIC_WEAK | Authenticators.BIOMETRIC_STRONG | BIOMETRIC_ERROR_NONE_ENROLLED);
        return result == BIOMETRIC_ERROR_NONE_ENROLLED;
    }

    /**
     * Checks only that the device declares face hardware on API 29 and later; it says nothing
     * about whether a face is enrolled, and earlier releases always return false.
     */
    public static boolean isFaceIDEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.hasSystemFeature(PackageManager.FEATURE_FACE);
        }
        return false;
    }

    /**
     * True only when the fingerprint service exists, its hardware is detected and at least one
     * fingerprint is enrolled; a missing service yields a null manager and false.
     */
    public static boolean isFingerPrintEnrolled(Context context) {
        FingerprintManager localFingerprintManager = (FingerprintManager)context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (localFingerprintManager == null || !localFingerprintManager.isHardwareDetected ()){
            return false;

        } else if (!localFingerprintManager.hasEnrolledFingerprints()) {
            return false;

        }
        return true;
    }
    /**
     * Reports whether the lock screen is secured, for example by a PIN, pattern or password.
     */
    public static boolean isKeyLockEnabled(Context context) {
        KeyguardManager neyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return (neyguardManager.isKeyguardSecure());
    }
}
