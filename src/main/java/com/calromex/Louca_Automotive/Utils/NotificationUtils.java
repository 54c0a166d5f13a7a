/*
 * Turns push data carried as Intent extras into status-bar notifications, most of which open
 * HomePage with a "notificationload" extra saying what to show. showNotificationMessage picks the
 * layout from the "active" extra ("loaded", "loaded_APPVST", "OFFPRO", "SERVREM"). When that extra
 * is empty, it picks instead from whether the app is in the foreground, whether there is message
 * text, and whether an image URL downloads; some of those cases hand off to showSmallNotification
 * or showBigNotification. On API 26 and later, each posting path first registers a channel group
 * and a high-importance channel, mostly under an id derived from the user's stored sound setting,
 * then posts with that same number. The shared field MY_NOTIFICATION_ID is overwritten at the
 * start of each posting method and copied into the static Constants.mChannelId at the end. Several
 * paths also set other static Constants fields as a side effect of posting.
 */
package com.calromex.Louca_Automotive.Utils;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.activity.ApproveVehicle;
import com.calromex.Louca_Automotive.activity.HomePage;
import com.calromex.Louca_Automotive.activity.MenuDetailsPage;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Holds no state of its own beyond the context and id fields below, so a new instance can be made
 * per incoming message; the static helpers at the end need only a Context.
 */
public class NotificationUtils {
    /**
     * Context used to look up the notification and activity services and as the source of every
     * Intent and PendingIntent built here.
     */
    private Context mContext;
    /**
     * nextInt(200, 400) excludes the upper bound, so the start value is 200 to 399. Every shown
     * method that posts overwrites it with CommonCheck.GetChannelId(...) before reading it, so
     * this random value is only the value before the first call.
     */
    int MY_NOTIFICATION_ID = ThreadLocalRandom.current().nextInt(200, 400);
    /**
     * Resolved once at construction from the stored sound setting; the posting methods resolve the
     * same setting again into a local soundUri on every call, so a changed preference is picked up
     * per message.
     */
    Uri alarmSound = null;

    /**
     * The constructor reads LoginDetails.GetNotificationSound(), so that setting is consulted as
     * soon as an instance exists.
     */
    public NotificationUtils(Context context) {
        this.mContext = context;
        this.alarmSound = CommonCheck.GetNotificationSound(LoginDetails.GetNotificationSound());
    }

    /**
     * Convenience overload that takes the image URL from the "images" extra of the same intent; a
     * missing extra yields null, which the image paths treat as "no image".
     */
    public void showNotificationMessage(String title, String message, Intent intent) {
        showNotificationMessage(title, message, intent, intent.getStringExtra("images"));
    }

    /**
     * Dispatches on intent extras; title, message and intent are read on most paths, and intent
     * must be non-null because getStringExtra is called on it first thing.
     */
    public void showNotificationMessage(String title, String message, Intent intent, String imageUrl) {
        // The id doubles as the channel id string and the notification id below, so channel and
        // notification stay paired for the chosen sound.
        this.MY_NOTIFICATION_ID = CommonCheck.GetChannelId(LoginDetails.GetNotificationSound());
        Uri soundUri = CommonCheck.GetNotificationSound(LoginDetails.GetNotificationSound());
        // Content type 4 is AudioAttributes.CONTENT_TYPE_SONIFICATION and usage 5 is
        // USAGE_NOTIFICATION, so the channel sound plays on the notification stream.
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
        // Any value of "active" other than the four handled below falls through and posts nothing,
        // but Constants.mChannelId is still updated at the end.
        if (!TextUtils.isEmpty(intent.getStringExtra("active"))) {
            // "loaded" splits on message text: with no text it needs an image URL and shows a
            // picture notification; with text it shows a plain one.
            if (intent.getStringExtra("active").equalsIgnoreCase("loaded")) {
                // With an empty message and an empty imageUrl this branch posts nothing.
                if (TextUtils.isEmpty(message)) {
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // Downloads on the calling thread and may return null; on API 26+ a null
                        // bitmap simply leaves the large icon unset.
                        Bitmap bitmap = getBitmapFromURL(imageUrl);
                        // The string "notification" is the value of Context.NOTIFICATION_SERVICE.
                        NotificationManager notificationManager = (NotificationManager) this.mContext.getSystemService("notification");
                        // "type" only changes the tap target's extras and, for "askm", the
                        // preferred-shop statics; an empty type and any other value open HomePage
                        // the same way.
                        String type = intent.getStringExtra("type");
                        // Channels exist from API 26 (Android O); below that, sound, vibration and
                        // priority are set per notification on the builder.
                        if (Build.VERSION.SDK_INT >= 26) {
                            List<NotificationChannelGroup> listOfGroups = new ArrayList<>();
                            // The group id and its display name are both the title, so each
                            // distinct title becomes its own group in system settings.
                            listOfGroups.add(new NotificationChannelGroup(title, title));
                            notificationManager.createNotificationChannelGroups(listOfGroups);
                            // Importance 4 is NotificationManager.IMPORTANCE_HIGH. Re-creating a
                            // channel whose id already exists updates its name but leaves its
                            // sound and vibration as first registered, so the sound heard depends
                            // on which id GetChannelId returned.
                            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(this.MY_NOTIFICATION_ID), title, 4);
                            notificationChannel.enableLights(true);
                            notificationChannel.enableVibration(true);
                            notificationChannel.setGroup(title);
                            notificationChannel.setSound(soundUri, audioAttributes);
                            // Pattern is off/on durations in milliseconds starting with a delay:
                            // wait 100, vibrate 200, wait 300, and so on.
                            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                            notificationManager.createNotificationChannel(notificationChannel);
                            // Reads the channel back from the manager; its id equals
                            // String.valueOf(MY_NOTIFICATION_ID), since that is the id it was
                            // registered under.
                            String notification_channel = notificationManager.getNotificationChannel(String.valueOf(this.MY_NOTIFICATION_ID)).getId();
                            PendingIntent contentIntent1;
                            if (TextUtils.isEmpty(type)) {
                                // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT. With request
                                // code 0 and the same HomePage target, this PendingIntent matches
                                // earlier ones, because extras are ignored when matching, so its
                                // extras replace those of any still-posted notification built the
                                // same way.
                                contentIntent1 = PendingIntent.getActivity(this.mContext, 0, new Intent(this.mContext, HomePage.class).putExtra("importance", notificationManager.getNotificationChannel(notification_channel).getImportance()).putExtra("channel_id", notification_channel), 134217728 | PendingIntent.FLAG_IMMUTABLE);
                            } else if (type.equalsIgnoreCase("askm")) {
                                // These statics are set when the notification is posted, not when
                                // it is tapped, so a later "askm" message overwrites the shop
                                // chosen by an earlier one.
                                Constants.mPreferred_ShopSelection = true;
                                // A missing or non-numeric "shopsk" makes Integer.parseInt throw
                                // NumberFormatException, which leaves this method before anything
                                // is posted.
                                Constants.mPreferred_ShopSk = Integer.parseInt(intent.getStringExtra("shopsk"));
                                contentIntent1 = PendingIntent.getActivity(this.mContext, 0, new Intent(this.mContext, HomePage.class).putExtra("importance", notificationManager.getNotificationChannel(notification_channel).getImportance()).putExtra("channel_id", notification_channel).putExtra("notificationload", "ASKM"), 134217728 | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                contentIntent1 = PendingIntent.getActivity(this.mContext, 0, new Intent(this.mContext, HomePage.class).putExtra("importance", notificationManager.getNotificationChannel(notification_channel).getImportance()).putExtra("channel_id", notification_channel), 134217728 | PendingIntent.FLAG_IMMUTABLE);
                            }
                            // No builder priority is set; on API 26+ the channel's high importance
                            // and sound govern how it alerts.
                            NotificationCompat.Builder builder2 = new NotificationCompat.Builder(this.mContext, notification_channel).setContentTitle(title).setContentText(message).setGroup("").setContentIntent(contentIntent1).setLargeIcon(bitmap).setSound(soundUri).setSmallIcon(R.drawable.ic_time_to_leave_white_24dp);
                            // Posting with the same id as an existing notification replaces it
                            // rather than adding a second one.
                            notificationManager.notify(this.MY_NOTIFICATION_ID, builder2.build());
                        } else {
                            // Pre-O path: no channel, so the tap intent is a plain Intent wrapped
                            // below and the picture goes into BigPictureStyle.
                            Intent resultIntent1;
                            if (TextUtils.isEmpty(type)) {
                                resultIntent1 = new Intent(this.mContext, HomePage.class);
                            } else if (type.equalsIgnoreCase("askm")) {
                                resultIntent1 = new Intent(this.mContext, HomePage.class);
                                resultIntent1.putExtra("notificationload", "ASKM");
                                Constants.mPreferred_ShopSelection = true;
                                Constants.mPreferred_ShopSk = Integer.parseInt(intent.getStringExtra("shopsk"));
                            } else {
                                resultIntent1 = new Intent(this.mContext, HomePage.class);
                            }
                            // Only the pre-O branches write notifyToken; the API 26+ branches
                            // leave it unchanged.
                            Constants.notifyToken = "1";
                            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                            bigPictureStyle.setBigContentTitle(title);
                            // Html.fromHtml strips markup so tags in the message don't appear
                            // literally in the summary line; here the message is empty, so the
                            // summary is empty.
                            bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
                            bigPictureStyle.bigPicture(bitmap);
                            // Fixed id 101 means each pre-O picture notification from this branch
                            // replaces the previous one; setWhen(0) fixes the timestamp at epoch
                            // zero.
                            notificationManager.notify(101, new NotificationCompat.Builder(this.mContext).setTicker(title).setWhen(0).setContentTitle(title).setContentIntent(PendingIntent.getActivity(this.mContext, 0, resultIntent1, 134217728 | PendingIntent.FLAG_IMMUTABLE)).setSound(soundUri).setStyle(bigPictureStyle).setSmallIcon(R.drawable.ic_time_to_leave_white_24dp).setContentText(message).build());
                        }
                    }
                } else if (!TextUtils.isEmpty(message)) {
                    // Text notification for "loaded"; images are ignored here even when imageUrl
                    // is set.
                    NotificationManager notificationManager2 = (NotificationManager) this.mContext.getSystemService("notification");
                    if (Build.VERSION.SDK_INT >= 26) {
                        List<NotificationChannelGroup> listOfGroups2 = new ArrayList<>();
                        listOfGroups2.add(new NotificationChannelGroup(title, title));
                        notificationManager2.createNotificationChannelGroups(listOfGroups2);
                        NotificationChannel notificationChannel2 = new NotificationChannel(String.valueOf(this.MY_NOTIFICATION_ID), title, 4);
                        notificationChannel2.enableLights(true);
                        notificationChannel2.enableVibration(true);
                        notificationChannel2.setGroup(title);
                        notificationChannel2.setSound(soundUri, audioAttributes);
                        notificationChannel2.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                        notificationManager2.createNotificationChannel(notificationChannel2);
                        // Called after createNotificationChannel, so it changes only this local
                        // object, not the channel already registered with the system.
                        notificationChannel2.setShowBadge(true);
                        String notification_channel2 = notificationManager2.getNotificationChannel(String.valueOf(this.MY_NOTIFICATION_ID)).getId();
                        PendingIntent contentIntent;
                        String type4 = intent.getStringExtra("type");
                        if (TextUtils.isEmpty(type4)) {
                            contentIntent = PendingIntent.getActivity(this.mContext, 0, new Intent(this.mContext, HomePage.class).putExtra("importance", notificationManager2.getNotificationChannel(notification_channel2).getImportance()).putExtra("channel_id", notification_channel2), 134217728 | PendingIntent.FLAG_IMMUTABLE);
                        } else if (type4.equalsIgnoreCase("askm")) {
                            Constants.mPreferred_ShopSelection = true;
                            Constants.mPreferred_ShopSk = Integer.parseInt(intent.getStringExtra("shopsk"));
                            contentIntent = PendingIntent.getActivity(this.mContext, 0, new Intent(this.mContext, HomePage.class).putExtra("importance", notificationManager2.getNotificationChannel(notification_channel2).getImportance()).putExtra("channel_id", notification_channel2).putExtra("notificationload", "ASKM"), 134217728 | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            contentIntent = PendingIntent.getActivity(this.mContext, 0, new Intent(this.mContext, HomePage.class).putExtra("importance", notificationManager2.getNotificationChannel(notification_channel2).getImportance()).putExtra("channel_id", notification_channel2), 134217728 | PendingIntent.FLAG_IMMUTABLE);
                        }
                        // Badge icon type 1 is NotificationCompat.BADGE_ICON_SMALL.
                        NotificationCompat.Builder builder3 = new NotificationCompat.Builder(this.mContext, notification_channel2).setContentTitle(title).setContentText(message).setGroup("").setContentIntent(contentIntent).setSound(soundUri).setBadgeIconType(1).setSmallIcon(R.drawable.ic_time_to_leave_white_24dp);
                        notificationManager2.notify(this.MY_NOTIFICATION_ID, builder3.build());
                    } else {
                        // mChat_notify is set to 6 only in this pre-O text path; the API 26+
                        // branch above leaves it as it was.
                        Constants.mChat_notify = 6;
                        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                        inboxStyle.addLine(message);
                        Intent resultIntent12;
                        String type5 = intent.getStringExtra("type");
                        if (TextUtils.isEmpty(type5)) {
                            resultIntent12 = new Intent(this.mContext, HomePage.class);
                        } else if (type5.equalsIgnoreCase("askm")) {
                            resultIntent12 = new Intent(this.mContext, HomePage.class);
                            resultIntent12.putExtra("notificationload", "ASKM");
                            Constants.mPreferred_ShopSelection = true;
                            Constants.mPreferred_ShopSk = Integer.parseInt(intent.getStringExtra("shopsk"));
                        } else {
                            resultIntent12 = new Intent(this.mContext, HomePage.class);
                        }
                        Constants.notifyToken = "1";
                        PendingIntent resultPendingIntent2 = PendingIntent.getActivity(this.mContext, 0, resultIntent12, 134217728 | PendingIntent.FLAG_IMMUTABLE);
                        // setAutoCancel(true) dismisses the notification on tap; the API 26+
                        // branch above does not set it.
                        notificationManager2.notify(this.MY_NOTIFICATION_ID, new NotificationCompat.Builder(this.mContext).setAutoCancel(true).setTicker(title).setWhen(0).setContentTitle(title).setContentIntent(resultPendingIntent2).setSound(soundUri).setStyle(inboxStyle).setSmallIcon(R.drawable.ic_time_to_leave_white_24dp).setContentText(message).build());
                    }
                }
            } else if (intent.getStringExtra("active").equalsIgnoreCase("loaded_APPVST")) {
                // Both sub-branches open HomePage with notificationload "appointment" on API 26+,
                // but they differ in ids, and below API 26 the hidden case opens ApproveVehicle
                // instead.
                if (MainActivity.isVisible) {
                    NotificationManager notificationManager3 = (NotificationManager) this.mContext.getSystemService("notification");
                    if (Build.VERSION.SDK_INT >= 26) {
                        Constants.mChat_notify = 8;
                        List<NotificationChannelGroup> listOfGroups3 = new ArrayList<>();
                        listOfGroups3.add(new NotificationChannelGroup(title, title));
                        notificationManager3.createNotificationChannelGroups(listOfGroups3);
                        // Uses the fixed channel id "1" instead of the sound-based id, so this
                        // channel keeps the sound it was first created with whatever the current
                        // preference is.
                        NotificationChannel notificationChannel3 = new NotificationChannel(String.valueOf(1), title, 4);
                        notificationChannel3.enableLights(true);
                        notificationChannel3.enableVibration(true);
                        notificationChannel3.setGroup(title);
                        notificationChannel3.setSound(soundUri, audioAttributes);
                        notificationChannel3.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                        notificationManager3.createNotificationChannel(notificationChannel3);
                        String notification_channel3 = notificationManager3.getNotificationChannel(String.valueOf(1)).getId();
                        // Unlike most API 26+ paths, this builder sets no sound of its own, so the
                        // channel's sound is the only one.
                        NotificationCompat.Builder builder4 = new NotificationCompat.Builder(this.mContext, notification_channel3).setContentTitle(title).setContentText(message).setGroup("").setContentIntent(PendingIntent.getActivity(this.mContext, 0, new Intent(this.mContext, HomePage.class).putExtra("importance", notificationManager3.getNotificationChannel(notification_channel3).getImportance()).putExtra("channel_id", notification_channel3).putExtra("notificationload", "appointment"), 134217728 | PendingIntent.FLAG_IMMUTABLE)).setSmallIcon(R.drawable.ic_time_to_leave_white_24dp);
                        // Fixed notification id 1: each new message here replaces the previous one
                        // from this branch.
                        notificationManager3.notify(1, builder4.build());
                    } else {
                        Constants.mChat_notify = 8;
                        NotificationCompat.InboxStyle inboxStyle2 = new NotificationCompat.InboxStyle();
                        inboxStyle2.addLine(message);
                        Intent resultIntent13 = new Intent(this.mContext, HomePage.class);
                        resultIntent13.putExtra("notificationload", "appointment");
                        Constants.notifyToken = "1";
                        PendingIntent resultPendingIntent3 = PendingIntent.getActivity(this.mContext, 0, resultIntent13, 134217728 | PendingIntent.FLAG_IMMUTABLE);
                        notificationManager3.notify(1, new NotificationCompat.Builder(this.mContext).setAutoCancel(true).setTicker(title).setWhen(0).setContentTitle(title).setContentIntent(resultPendingIntent3).setSound(soundUri).setStyle(inboxStyle2).setSmallIcon(R.drawable.ic_time_to_leave_white_24dp).setContentText(message).build());
                    }
                } else {
                    // mChat_notify is set to 8 on every "loaded_APPVST" path, before posting.
                    Constants.mChat_notify = 8;
                    NotificationManager notificationManager4 = (NotificationManager) this.mContext.getSystemService("notification");
                    if (Build.VERSION.SDK_INT >= 26) {
                        List<NotificationChannelGroup> listOfGroups4 = new ArrayList<>();
                        listOfGroups4.add(new NotificationChannelGroup(title, title));
                        notificationManager4.createNotificationChannelGroups(listOfGroups4);
                        NotificationChannel notificationChannel4 = new NotificationChannel(String.valueOf(this.MY_NOTIFICATION_ID), title, 4);
                        notificationChannel4.enableLights(true);
                        notificationChannel4.enableVibration(true);
                        notificationChannel4.setGroup(title);
                        notificationChannel4.setSound(soundUri, audioAttributes);
                        notificationChannel4.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                        notificationManager4.createNotificationChannel(notificationChannel4);
                        String notification_channel4 = notificationManager4.getNotificationChannel(String.valueOf(this.MY_NOTIFICATION_ID)).getId();
                        NotificationCompat.Builder builder5 = new NotificationCompat.Builder(this.mContext, notification_channel4).setContentTitle(title).setContentText(message).setGroup("").setContentIntent(PendingIntent.getActivity(this.mContext, 0, new Intent(this.mContext, HomePage.class).putExtra("importance", notificationManager4.getNotificationChannel(notification_channel4).getImportance()).putExtra("channel_id", notification_channel4).putExtra("notificationload", "appointment"), 134217728 | PendingIntent.FLAG_IMMUTABLE)).setSmallIcon(R.drawable.ic_time_to_leave_white_24dp);
                        notificationManager4.notify(this.MY_NOTIFICATION_ID, builder5.build());
                    } else {
                        NotificationCompat.InboxStyle inboxStyle3 = new NotificationCompat.InboxStyle();
                        inboxStyle3.addLine(message);
                        // This pre-O case targets ApproveVehicle with no extras, while the other
                        // "loaded_APPVST" paths open HomePage.
                        Intent resultIntent14 = new Intent(this.mContext, ApproveVehicle.class);
                        // notifyToken becomes "0" only here; the other pre-O paths set "1".
                        Constants.notifyToken = "0";
                        PendingIntent resultPendingIntent4 = PendingIntent.getActivity(this.mContext, 0, resultIntent14, 134217728 | PendingIntent.FLAG_IMMUTABLE);
                        notificationManager4.notify(this.MY_NOTIFICATION_ID, new NotificationCompat.Builder(this.mContext).setAutoCancel(true).setTicker(title).setWhen(0).setContentTitle(title).setContentIntent(resultPendingIntent4).setSound(soundUri).setStyle(inboxStyle3).setSmallIcon(R.drawable.ic_time_to_leave_white_24dp).setContentText(message).build());
                    }
                }
            } else if (intent.getStringExtra("active").equalsIgnoreCase("OFFPRO")) {
                // "OFFPRO" with an empty message posts nothing.
                if (!TextUtils.isEmpty(message)) {
                    NotificationManager notificationManager5 = (NotificationManager) this.mContext.getSystemService("notification");
                    if (Build.VERSION.SDK_INT >= 26) {
                        List<NotificationChannelGroup> listOfGroups5 = new ArrayList<>();
                        listOfGroups5.add(new NotificationChannelGroup(title, title));
                        notificationManager5.createNotificationChannelGroups(listOfGroups5);
                        NotificationChannel notificationChannel5 = new NotificationChannel(String.valueOf(this.MY_NOTIFICATION_ID), title, 4);
                        notificationChannel5.enableLights(true);
                        notificationChannel5.enableVibration(true);
                        notificationChannel5.setGroup(title);
                        notificationChannel5.setSound(soundUri, audioAttributes);
                        notificationChannel5.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                        notificationManager5.createNotificationChannel(notificationChannel5);
                        String notification_channel5 = notificationManager5.getNotificationChannel(String.valueOf(this.MY_NOTIFICATION_ID)).getId();
                        // The offer key is copied from the incoming intent onto the HomePage
                        // intent, so the tapped notification carries it forward; a missing
                        // "offersk" is passed on as null.
                        NotificationCompat.Builder builder6 = new NotificationCompat.Builder(this.mContext, notification_channel5).setContentTitle(title).setContentText(message).setGroup("").setSound(soundUri).setContentIntent(PendingIntent.getActivity(this.mContext, 0, new Intent(this.mContext, HomePage.class).putExtra("importance", notificationManager5.getNotificationChannel(notification_channel5).getImportance()).putExtra("channel_id", notification_channel5).putExtra("notificationload", "OFFPRO").putExtra("offersk", intent.getStringExtra("offersk")), 134217728 | PendingIntent.FLAG_IMMUTABLE)).setSmallIcon(R.drawable.ic_time_to_leave_white_24dp);
                        notificationManager5.notify(this.MY_NOTIFICATION_ID, builder6.build());
                    } else {
                        NotificationCompat.InboxStyle inboxStyle4 = new NotificationCompat.InboxStyle();
                        inboxStyle4.addLine(message);
                        Intent resultIntent15 = new Intent(this.mContext, HomePage.class);
                        resultIntent15.putExtra("offersk", intent.getStringExtra("offersk"));
                        resultIntent15.putExtra("notificationload", "OFFPRO");
                        // 268435456 is PendingIntent.FLAG_CANCEL_CURRENT: the earlier matching
                        // PendingIntent is cancelled and a new one is made, so older notifications
                        // that held it no longer fire on tap.
                        PendingIntent resultPendingIntent5 = PendingIntent.getActivity(this.mContext, 0, resultIntent15, 268435456 | PendingIntent.FLAG_IMMUTABLE);
                        // setChannelId has no effect before API 26, the only case that reaches
                        // this line.
                        notificationManager5.notify(this.MY_NOTIFICATION_ID, new NotificationCompat.Builder(this.mContext).setTicker(title).setWhen(0).setContentTitle(title).setContentIntent(resultPendingIntent5).setSound(soundUri).setStyle(inboxStyle4).setSmallIcon(R.drawable.ic_time_to_leave_white_24dp).setContentText(message).setChannelId(String.valueOf(this.MY_NOTIFICATION_ID)).build());
                    }
                }
            } else if (intent.getStringExtra("active").equalsIgnoreCase("SERVREM") && !TextUtils.isEmpty(message)) {
                // "SERVREM" needs non-empty message text, tested together with the type check
                // above; an empty message posts nothing.
                NotificationManager notificationManager6 = (NotificationManager) this.mContext.getSystemService("notification");
                if (Build.VERSION.SDK_INT >= 26) {
                    List<NotificationChannelGroup> listOfGroups6 = new ArrayList<>();
                    listOfGroups6.add(new NotificationChannelGroup(title, title));
                    notificationManager6.createNotificationChannelGroups(listOfGroups6);
                    NotificationChannel notificationChannel6 = new NotificationChannel(String.valueOf(this.MY_NOTIFICATION_ID), title, 4);
                    notificationChannel6.enableLights(true);
                    notificationChannel6.enableVibration(true);
                    notificationChannel6.setGroup(title);
                    notificationChannel6.setSound(soundUri, audioAttributes);
                    notificationChannel6.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    notificationManager6.createNotificationChannel(notificationChannel6);
                    String notification_channel6 = notificationManager6.getNotificationChannel(String.valueOf(this.MY_NOTIFICATION_ID)).getId();
                    // Both vehicle keys are forwarded unchanged from the incoming intent; missing
                    // ones become null extras.
                    NotificationCompat.Builder builder7 = new NotificationCompat.Builder(this.mContext, notification_channel6).setContentTitle(title).setContentText(message).setGroup("").setContentIntent(PendingIntent.getActivity(this.mContext, 0, new Intent(this.mContext, HomePage.class).putExtra("importance", notificationManager6.getNotificationChannel(notification_channel6).getImportance()).putExtra("channel_id", notification_channel6).putExtra("notificationload", "SERVREM").putExtra("customervehicleSk", intent.getStringExtra("customervehicleSk")).putExtra("BTGroupSK", intent.getStringExtra("BTGroupSK")), 134217728 | PendingIntent.FLAG_IMMUTABLE)).setSmallIcon(R.drawable.ic_time_to_leave_white_24dp);
                    notificationManager6.notify(this.MY_NOTIFICATION_ID, builder7.build());
                } else {
                    NotificationCompat.InboxStyle inboxStyle5 = new NotificationCompat.InboxStyle();
                    inboxStyle5.addLine(message);
                    Intent resultIntent16 = new Intent(this.mContext, HomePage.class);
                    resultIntent16.putExtra("customervehicleSk", intent.getStringExtra("customervehicleSk"));
                    resultIntent16.putExtra("BTGroupSK", intent.getStringExtra("BTGroupSK"));
                    resultIntent16.putExtra("notificationload", "SERVREM");
                    PendingIntent resultPendingIntent6 = PendingIntent.getActivity(this.mContext, 0, resultIntent16, 268435456 | PendingIntent.FLAG_IMMUTABLE);
                    notificationManager6.notify(this.MY_NOTIFICATION_ID, new NotificationCompat.Builder(this.mContext).setTicker(title).setWhen(0).setContentTitle(title).setContentIntent(resultPendingIntent6).setSound(soundUri).setStyle(inboxStyle5).setSmallIcon(R.drawable.ic_time_to_leave_white_24dp).setContentText(message).setChannelId(String.valueOf(this.MY_NOTIFICATION_ID)).build());
                }
            }
        } else if (!isAppIsInBackground(this.mContext)) {
            // Foreground path: no "active" extra and the app's process is the foreground one.
            if (!TextUtils.isEmpty(message)) {
                // 603979776 is FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP. This modifies
                // the caller's own intent, which is then wrapped as the tap action, so tapping
                // reopens the incoming target with its original extras.
                intent.setFlags(603979776);
                // Passed to showSmallNotification, but on API 26+ that method builds its own
                // MenuDetailsPage intent and uses this one only below API 26.
                PendingIntent resultPendingIntent7 = PendingIntent.getActivity(this.mContext, 0, intent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
                // A fresh builder is passed in; only the pre-O path of showSmallNotification uses
                // it.
                showSmallNotification(new NotificationCompat.Builder(this.mContext), title, message, resultPendingIntent7, soundUri);
                // Plays the preference's ringtone directly on top of any channel or builder sound,
                // so in the foreground the sound can be heard twice.
                playNotificationSound();
            } else {
                intent.setFlags(603979776);
                // Empty-message foreground case: it only posts if the image URL passes the checks
                // below.
                PendingIntent resultPendingIntent8 = PendingIntent.getActivity(this.mContext, 0, intent, 268435456 | PendingIntent.FLAG_IMMUTABLE);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this.mContext);
                // Requires more than 4 characters and a match with Patterns.WEB_URL; for example,
                // "abc" or a null URL posts nothing at all.
                if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                    Bitmap bitmap2 = getBitmapFromURL(imageUrl);
                    // A download or decode failure falls back to a text-only notification with the
                    // same title, message and tap action.
                    if (bitmap2 != null) {
                        showBigNotification(bitmap2, mBuilder, title, message, resultPendingIntent8, soundUri);
                    } else {
                        showSmallNotification(mBuilder, title, message, resultPendingIntent8, soundUri);
                    }
                }
            }
        } else if (!TextUtils.isEmpty(message)) {
            // Background path with text: the tap always opens HomePage with "ASKM", whatever
            // "type" the intent carries, and no preferred-shop statics are set.
            NotificationManager notificationManager7 = (NotificationManager) this.mContext.getSystemService("notification");
            if (Build.VERSION.SDK_INT >= 26) {
                List<NotificationChannelGroup> listOfGroups7 = new ArrayList<>();
                listOfGroups7.add(new NotificationChannelGroup(title, title));
                notificationManager7.createNotificationChannelGroups(listOfGroups7);
                NotificationChannel notificationChannel7 = new NotificationChannel(String.valueOf(this.MY_NOTIFICATION_ID), title, 4);
                notificationChannel7.enableLights(true);
                notificationChannel7.enableVibration(true);
                notificationChannel7.setGroup(title);
                notificationChannel7.setSound(soundUri, audioAttributes);
                notificationChannel7.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager7.createNotificationChannel(notificationChannel7);
                notificationChannel7.setShowBadge(true);
                String notification_channel7 = notificationManager7.getNotificationChannel(String.valueOf(this.MY_NOTIFICATION_ID)).getId();
                // No builder sound here; on API 26+ the channel's sound applies.
                NotificationCompat.Builder builder8 = new NotificationCompat.Builder(this.mContext, notification_channel7).setContentTitle(title).setContentText(message).setGroup("").setContentIntent(PendingIntent.getActivity(this.mContext, 0, new Intent(this.mContext, HomePage.class).putExtra("importance", notificationManager7.getNotificationChannel(notification_channel7).getImportance()).putExtra("channel_id", notification_channel7).putExtra("notificationload", "ASKM"), 134217728 | PendingIntent.FLAG_IMMUTABLE)).setSmallIcon(R.drawable.ic_time_to_leave_white_24dp);
                notificationManager7.notify(this.MY_NOTIFICATION_ID, builder8.build());
            } else {
                NotificationCompat.InboxStyle inboxStyle6 = new NotificationCompat.InboxStyle();
                inboxStyle6.addLine(message);
                Intent resultIntent17 = new Intent(this.mContext, HomePage.class);
                resultIntent17.putExtra("notificationload", "ASKM");
                // Uses FLAG_CANCEL_CURRENT, unlike the API 26+ branch above, which uses
                // FLAG_UPDATE_CURRENT.
                PendingIntent resultPendingIntent9 = PendingIntent.getActivity(this.mContext, 0, resultIntent17, 268435456 | PendingIntent.FLAG_IMMUTABLE);
                notificationManager7.notify(this.MY_NOTIFICATION_ID, new NotificationCompat.Builder(this.mContext).setTicker(title).setWhen(0).setContentTitle(title).setContentIntent(resultPendingIntent9).setSound(soundUri).setStyle(inboxStyle6).setSmallIcon(R.drawable.ic_time_to_leave_white_24dp).setContentText(message).setChannelId(String.valueOf(this.MY_NOTIFICATION_ID)).build());
            }
        } else {
            // Background with no text behaves like the foreground empty-message case: image only,
            // from a valid URL, else nothing.
            intent.setFlags(603979776);
            PendingIntent resultPendingIntent10 = PendingIntent.getActivity(this.mContext, 0, intent, 268435456 | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder mBuilder2 = new NotificationCompat.Builder(this.mContext);
            // Same 4-character and WEB_URL checks as the foreground image path.
            if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                Bitmap bitmap3 = getBitmapFromURL(imageUrl);
                if (bitmap3 != null) {
                    showBigNotification(bitmap3, mBuilder2, title, message, resultPendingIntent10, soundUri);
                } else {
                    showSmallNotification(mBuilder2, title, message, resultPendingIntent10, soundUri);
                }
            }
        }
        // Runs on every path, including those that post nothing, so Constants.mChannelId always
        // ends up holding the last id computed.
        Constants.mChannelId = this.MY_NOTIFICATION_ID;
    }

    /**
     * Posts a text notification with the message in InboxStyle below API 26; on API 26+ it ignores
     * mBuilder and resultPendingIntent and opens MenuDetailsPage.
     */
    private void showSmallNotification(NotificationCompat.Builder mBuilder, String title, String message, PendingIntent resultPendingIntent, Uri soundUri) {
        // Recomputed here so the method gives the same id whether it is called from
        // showNotificationMessage or not.
        this.MY_NOTIFICATION_ID = CommonCheck.GetChannelId(LoginDetails.GetNotificationSound());
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
        NotificationManager notificationManager = (NotificationManager) this.mContext.getSystemService("notification");
        if (Build.VERSION.SDK_INT >= 26) {
            List<NotificationChannelGroup> listOfGroups = new ArrayList<>();
            listOfGroups.add(new NotificationChannelGroup(title, title));
            notificationManager.createNotificationChannelGroups(listOfGroups);
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(this.MY_NOTIFICATION_ID), title, 4);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setGroup(title);
            notificationChannel.setSound(soundUri, audioAttributes);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
            String notification_channel = notificationManager.getNotificationChannel(String.valueOf(this.MY_NOTIFICATION_ID)).getId();
            // The content intent built here replaces the caller's: tapping opens MenuDetailsPage
            // with the channel's importance and id as extras.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.mContext, notification_channel).setContentTitle(title).setContentText(message).setGroup("").setContentIntent(PendingIntent.getActivity(this.mContext, 0, new Intent(this.mContext, MenuDetailsPage.class).putExtra("importance", notificationManager.getNotificationChannel(notification_channel).getImportance()).putExtra("channel_id", notification_channel), 134217728 | PendingIntent.FLAG_IMMUTABLE)).setSmallIcon(R.drawable.ic_time_to_leave_white_24dp);
            notificationManager.notify(this.MY_NOTIFICATION_ID, builder.build());
        } else {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            inboxStyle.addLine(message);
            // Fixed id 100 below API 26, so successive small notifications replace each other; the
            // caller's builder and PendingIntent are used as given.
            notificationManager.notify(100, mBuilder.setTicker(title).setWhen(0).setContentTitle(title).setContentIntent(resultPendingIntent).setSound(soundUri).setStyle(inboxStyle).setSmallIcon(R.drawable.ic_time_to_leave_white_24dp).setContentText(message).build());
        }
        // Keeps Constants.mChannelId equal to the id this method posted under on API 26+.
        Constants.mChannelId = this.MY_NOTIFICATION_ID;
    }

    /**
     * Posts an image notification. On API 26+ the image and tap action are attached but no builder
     * sound, so the sound comes from the channel. Below 26 it uses BigPictureStyle with fixed id 101.
     */
    private void showBigNotification(Bitmap bitmap, NotificationCompat.Builder mBuilder, String title, String message, PendingIntent resultPendingIntent, Uri soundUri) {
        // Same sound-based id as the other paths, so image and text notifications for one sound
        // setting share a channel and replace each other.
        this.MY_NOTIFICATION_ID = CommonCheck.GetChannelId(LoginDetails.GetNotificationSound());
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
        NotificationManager notificationManager = (NotificationManager) this.mContext.getSystemService("notification");
        if (Build.VERSION.SDK_INT >= 26) {
            List<NotificationChannelGroup> listOfGroups = new ArrayList<>();
            listOfGroups.add(new NotificationChannelGroup(title, title));
            notificationManager.createNotificationChannelGroups(listOfGroups);
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(this.MY_NOTIFICATION_ID), title, 4);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setGroup(title);
            notificationChannel.setSound(soundUri, audioAttributes);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
            String notification_channel = notificationManager.getNotificationChannel(String.valueOf(this.MY_NOTIFICATION_ID)).getId();
            // The caller's content intent and the downloaded image are attached.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.mContext, notification_channel).setContentTitle(title).setContentText(message).setGroup("").setContentIntent(resultPendingIntent).setLargeIcon(bitmap).setStyle(new NotificationCompat.BigPictureStyle().setBigContentTitle(title).bigPicture(bitmap)).setSmallIcon(R.drawable.ic_time_to_leave_white_24dp);
            notificationManager.notify(this.MY_NOTIFICATION_ID, builder.build());
        } else {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.setBigContentTitle(title);
            // Html.fromHtml removes markup from the message before it becomes the expanded summary
            // line.
            bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
            bigPictureStyle.bigPicture(bitmap);
            // The caller's builder is reused, so anything the caller already set on it is kept
            // unless overwritten here.
            notificationManager.notify(101, mBuilder.setTicker(title).setWhen(0).setContentTitle(title).setContentIntent(resultPendingIntent).setSound(soundUri).setStyle(bigPictureStyle).setSmallIcon(R.drawable.ic_time_to_leave_white_24dp).setContentText(message).build());
        }
        // Records the id used on API 26+; below 26 the posted id was 101 but this still stores
        // MY_NOTIFICATION_ID.
        Constants.mChannelId = this.MY_NOTIFICATION_ID;
    }

    /**
     * Returns the decoded image, or null when the URL is malformed, the connection fails or the
     * bytes are not an image BitmapFactory can decode.
     */
    public Bitmap getBitmapFromURL(String strURL) {
        // Replaces the calling thread's StrictMode policy with permit-all so network access on the
        // main thread does not throw NetworkOnMainThreadException; the relaxed policy stays in
        // force on that thread after this returns.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        try {
            // MalformedURLException is a subclass of IOException, so a bad URL string lands in the
            // catch below and yields null.
            HttpURLConnection connection = (HttpURLConnection) new URL(strURL).openConnection();
            connection.setDoInput(true);
            connection.connect();
            // Blocks until the response is read; the connection is not disconnected here, and
            // decodeStream returns null for a non-image body.
            return BitmapFactory.decodeStream(connection.getInputStream());
        } catch (IOException e) {
            // Failures are only logged, so callers must check for null, as the image branches
            // above do.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Plays the ringtone for the stored sound preference once, independent of any notification
     * channel.
     */
    public void playNotificationSound() {
        try {
            // getRingtone can return null for an unplayable URI; the resulting
            // NullPointerException is caught below, so the method never throws.
            RingtoneManager.getRingtone(this.mContext, CommonCheck.GetNotificationSound(LoginDetails.GetNotificationSound())).play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only if this app's package is found in the foreground, otherwise true, so it
     * defaults to "background" when nothing matches.
     */
    public static boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        // "activity" is the value of Context.ACTIVITY_SERVICE.
        ActivityManager am = (ActivityManager) context.getSystemService("activity");
        // Above API 20 (Lollipop onward), it checks running processes.
        if (Build.VERSION.SDK_INT > 20) {
            for (ActivityManager.RunningAppProcessInfo runningProcess : am.getRunningAppProcesses()) {
                // Importance 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; a process can
                // carry several packages, so each package name in pkgList is compared.
                if (runningProcess.importance == 100) {
                    for (String activeProcess : runningProcess.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else if (am.getRunningTasks(1).get(0).topActivity.getPackageName().equals(context.getPackageName())) {
            // Up to API 20, it checks only the top activity of the single most recent task.
            isInBackground = false;
        }
        return isInBackground;
    }

    /**
     * Cancels every notification this app has posted, whichever method or id produced it.
     */
    public static void clearNotifications(Context context) {
        ((NotificationManager) context.getSystemService("notification")).cancelAll();
    }
}
