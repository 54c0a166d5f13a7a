/*
 * Receives Firebase Cloud Messaging pushes, stores refreshed tokens, and turns each message into
 * either an in-app broadcast or a system tray notification. onMessageReceived first loads the
 * user's chosen sound into the shared alarmSound field. It then sends a notification body to
 * Handle_Notification and a data payload to Handle_Notification_Data; the payload is a JSON string
 * under the "data" key, which Gson parses into Notification_resp. Handle_Notification_Data
 * branches on the payload's notification type, writes selected keys into static Constants fields
 * for screens to read later, and then broadcasts to a visible screen or builds a notification. On
 * Android O and up, each notification built here creates a channel and a channel group on the
 * spot, with ids taken from MY_NOTIFICATION_ID and the title.
 */
package com.calromex.Louca_Automotive.FCM;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calromex.Louca_Automotive.Chat_Function.Ask_My_Mechanic;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.Utils.NotificationUtils;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.activity.ApproveVehicle;
import com.calromex.Louca_Automotive.activity.HomePage;
import com.calromex.Louca_Automotive.fragments.AppoinmentFragment;
import com.calromex.Louca_Automotive.models.Notification_resp;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Reassigned with a new NotificationUtils on every showNotificationMessage and
     * showNotificationMessageWithBigImage call, so it only holds the helper used last;
     * Handle_Notification uses its own local helper instead.
     */
    private NotificationUtils notificationUtils;

    //Chat Sound
    Uri alarmSound = null;
    /**
     * Marks channel sound as a notification sonification; passed with alarmSound to
     * NotificationChannel.setSound in the BKD, rate, info and WFUA channels, while the QUOTE
     * channel sets no sound and so keeps the system default.
     */
    AudioAttributes audioAttributes = new AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build();
    /**
     * Picked once per service instance from 200 to 399 (nextInt excludes the upper bound). It
     * serves at once as notification id, channel id (as a string) and PendingIntent request code,
     * so each notification posted by one instance replaces the previous one. For example, with 317
     * the channel is "317" and every notify call uses id 317. A new instance draws again and can
     * land on the same value.
     */
    int MY_NOTIFICATION_ID = ThreadLocalRandom.current().nextInt(200, 400);

    /**
     * Only stores the new token locally under "FirebaseToken" in the PreferenceManager singleton;
     * calling toString on a String returns the same value.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        PreferenceManager.getInstance().setString("FirebaseToken",s.toString());

    }


    /**
     * Steps run in a fixed order: resolve the sound, clear the channel when Constants.mChannelId
     * is set, handle the notification part, then handle the data part. A message carrying both
     * parts goes through both handlers.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);
        // Runs before the null check and on every message, so a changed sound preference applies
        // from the next message on; every builder and channel below reads alarmSound.
        alarmSound = CommonCheck.GetNotificationSound(LoginDetails.GetNotificationSound());

        if (remoteMessage == null)
            return;

        // Called before any channel is created in this pass, so any deletion happens ahead of the
        // new channel rather than after it.
        if(Constants.mChannelId != 0){
            CommonCheck.DeleteNotifyChannel(getApplicationContext());
        }

        // Only the body of the notification part is used; its title is not read.
        if (remoteMessage.getNotification() != null) {
            String body = remoteMessage.getNotification().getBody();
            Handle_Notification(body);
        }

        // The data map is wrapped in a JSONObject and only its "data" key is read. If that key is
        // absent, getString throws JSONException, which is printed, and the message is dropped
        // without a notification.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            Gson gson = new Gson();
            JSONObject json = new JSONObject(remoteMessage.getData());
            try{
                // The "data" value must itself be a JSON string matching Notification_resp; Gson
                // builds the typed object from it, while the JSONObject keeps the raw text.
                Notification_resp res = gson.fromJson(json.getString("data"), Notification_resp.class);
                // The raw JSONObject is passed along so the chat and appointment branches can
                // forward the original "data" string unparsed.
                Handle_Notification_Data(res, json);
            }catch(JSONException e){
                e.printStackTrace();
            }


        }
    }

    /**
     * Branches on payload notification type, compared without regard to case; a type matching none
     * of the branches is silently ignored. Precondition: resp.getPayload() must be non-null,
     * because the first check already calls it. Each branch reads the title from resp and the
     * message, file path and keys from the payload.
     */
    private void Handle_Notification_Data(Notification_resp resp, JSONObject jsonData){
        // Returns on a null response or on a null or empty notification type, so nothing is shown
        // for such payloads.
        if(resp == null || TextUtils.isEmpty(resp.getPayload().getNotificationType()))
            return;

        // ASKM has three outcomes. In the foreground with the chat screen visible, it sends a
        // package-scoped broadcast carrying the raw JSON. In the foreground with that screen
        // hidden, it sends a local "pushNotification" broadcast. In the background, it posts a
        // tray notification that opens MainActivity.
        if(resp.getPayload().getNotificationType().equalsIgnoreCase("ASKM")){
            //Showing notification when ASKM

            if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
                // Ask_My_Mechanic.isVisible is a static flag read at the moment the message
                // arrives; no other synchronisation exists here.
                if(Ask_My_Mechanic.isVisible){
                    // Set before the broadcast so the flag is already true when the receiver runs.
                    Constants.mNotification_Receive = true;
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    try {
                        // The receiver gets the raw "data" string under "notify" and parses it
                        // itself. If getString fails, the bundle has no "notify" key, but the
                        // broadcast is still sent.
                        bundle.putString("notify", jsonData.getString("data"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtras(bundle);
                    // The receiver is matched by this action string alone, since the intent names
                    // no component.
                    intent.setAction("com.calromex.Louca_Automotive.Ask_My_Mechanic.Receive_Chat_Message");
                    // setPackage limits delivery to receivers inside this app, even though this is
                    // the system-wide sendBroadcast.
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                }else{
                    // LocalBroadcastManager delivers only inside this process, to receivers
                    // registered for action "pushNotification". The extras below are read by key,
                    // and "type" set to "askm" marks the chat case.
                    Intent pushNotification = new Intent("pushNotification");

                    pushNotification.putExtra("message", resp.getPayload().getMessage());
                    pushNotification.putExtra("title", resp.getTitle());
                    pushNotification.putExtra("images", resp.getPayload().getFilePath());
                    pushNotification.putExtra("active", "loaded" );
                    pushNotification.putExtra("type", "askm" );
                    pushNotification.putExtra("shopsk", resp.getPayload().getShopSK() );
                    // A shop key that is not numeric, or is null, makes parseInt throw before the
                    // broadcast is sent. Example: "12" sets mPreferred_ShopSk to 12.
                    Constants.mPreferred_ShopSk = Integer.parseInt(resp.getPayload().getShopSK());
                    // Broadcast it so it can be shown in the activity
                    LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                }

            } else {
                // The shop key is stored before the notification is built, so whatever opens from
                // the tray can read it from Constants; the same parse rules apply.
                Constants.mPreferred_ShopSk = Integer.parseInt(resp.getPayload().getShopSK());
                // If the app is in background, show notification in tray
                String imageUrl = resp.getPayload().getFilePath();
                String Heading_title = resp.getTitle();
                String content_text = resp.getPayload().getMessage();

                // NEW_TASK with CLEAR_TASK clears any existing task before MainActivity starts;
                // showNotificationMessage sets the same flags again.
                Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                resultIntent.putExtra("message", content_text);
                resultIntent.putExtra("title", Heading_title);
                resultIntent.putExtra("images", imageUrl);
                resultIntent.putExtra("background", false);


                // A null or empty file path picks the text-only notification; any other value is
                // handed to NotificationUtils as the image URL.
                if (TextUtils.isEmpty(imageUrl)) {
                    showNotificationMessage(getApplicationContext(), Heading_title, content_text, resultIntent);
                } else {
                    // image is present, show notification with image
                    showNotificationMessageWithBigImage(getApplicationContext(), Heading_title, content_text, null, resultIntent, imageUrl);
                }
            }

        }else if(resp.getPayload().getNotificationType().equalsIgnoreCase("APPVST")){
            //Load data for appointment status

            if (AppoinmentFragment.isVisible) {
                // Sent only when the appointment fragment is visible. Unlike the ASKM case, the
                // notification below is still built whether or not the fragment is showing.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                try {
                    bundle.putString("notify", jsonData.getString("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent.putExtras(bundle);
                // The receiver is matched by this action string and limited to this package, as in
                // the chat case.
                intent.setAction("com.calromex.Louca_Automotive.AppoinmentFragment.Receive_Chat_Message");
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            }

            // These Constants are written before the status branch, for every APPVST message, so
            // later screens see the most recent appointment's keys.
            Constants.shopSk = resp.getPayload().getShopSK();
            Constants.customerSk = resp.getPayload().getCustomerSk();
            Constants.statusCode = resp.getPayload().getStatusCode();
            // The status code is compared here without regard to case, but BKD below uses exact
            // equals; a null status code fails at this call.
            if (resp.getPayload().getStatusCode().equalsIgnoreCase("WFUA")) {
                //Wait For USER APPROVAL
                String Heading_title = resp.getTitle();
                String content_text = resp.getPayload().getMessage();
                Constants.shopSk = resp.getPayload().getShopSK();
                Constants.customerSk = resp.getPayload().getCustomerSk();
                Load_WFUANotification(getApplicationContext(), Heading_title, content_text);
            } else if (resp.getPayload().getStatusCode().equals("BKD")) {
                // Reached only on an exact, case-sensitive "BKD". Tapping the notification opens
                // HomePage with "notificationload" set to "appointment".
                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                String Heading_title = resp.getTitle();
                String content_text = resp.getPayload().getMessage();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                    List<NotificationChannelGroup> groupList = new ArrayList<>();
                    // The group's id and name are both the title, so each distinct title gets its
                    // own group. Creating a group whose id already exists updates it instead of
                    // adding a duplicate.
                    NotificationChannelGroup group = new NotificationChannelGroup(Heading_title, Heading_title);
                    groupList.add(group);
                    notificationManager.createNotificationChannelGroups(groupList);

                    // When a channel with this id already exists, Android updates only its name,
                    // description and group. Sound, lights and vibration keep the values set when
                    // that id was first created.
                    NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(MY_NOTIFICATION_ID), Heading_title, NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.enableLights(true);
                    notificationChannel.enableVibration(true);
                    notificationChannel.setGroup(Heading_title);
                    notificationChannel.setSound(alarmSound, audioAttributes);
                    // Android reads this pattern as alternating off and on times in milliseconds,
                    // starting with a 100 ms wait: 200 on, 300 off, 400 on, and so on, 2800 ms in
                    // all.
                    notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});


                    notificationManager.createNotificationChannel(notificationChannel);
                    // Reads back the channel just created; its id equals
                    // String.valueOf(MY_NOTIFICATION_ID), and the builder needs it to attach the
                    // notification to that channel.
                    String finalChnId = notificationManager.getNotificationChannel(String.valueOf(MY_NOTIFICATION_ID)).getId();
                    Intent intent = new Intent(getApplicationContext(), HomePage.class);
                    intent.putExtra("notificationload", "appointment");
                    // Request code MY_NOTIFICATION_ID: FLAG_UPDATE_CURRENT puts this intent's
                    // extras only on this instance's HomePage PendingIntent; Android 12 and up
                    // require FLAG_IMMUTABLE or FLAG_MUTABLE.
                    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), MY_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // On O and up the channel's sound decides what plays, and the builder's
                    // setSound applies only below O. This builder does not set auto-cancel, so the
                    // notification stays after it is tapped.
                    NotificationCompat.Builder notificationBuilder =
                            new NotificationCompat.Builder(getApplicationContext(), finalChnId)
                                    .setContentTitle(Heading_title)
                                    .setContentText(content_text)
                                    .setContentIntent(pendingIntent)
                                    .setGroup("")
                                    .setSound(alarmSound)
                                    .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp)
                            ;

                    // Reusing MY_NOTIFICATION_ID replaces any notification this instance posted
                    // earlier, whatever its type.
                    notificationManager.notify(MY_NOTIFICATION_ID, notificationBuilder.build());

                } else {

                    // Below O there are no channels: a single-line InboxStyle is used, setWhen(0)
                    // sets the timestamp to 0, and auto-cancel removes the notification once it is
                    // tapped.
                    NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
                    style.addLine(content_text);
                    Intent intent = new Intent(getApplicationContext(), HomePage.class);
                    intent.putExtra("notificationload", "appointment");
                    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), MY_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // The builder that takes no channel id is used on this pre-O path only.
                    Notification notification = new NotificationCompat.Builder(getApplicationContext())
                            .setAutoCancel(true)
                            .setTicker(Heading_title)
                            .setWhen(0)
                            .setContentTitle(Heading_title)
                            .setContentIntent(pendingIntent)
                            .setSound(alarmSound)
                            .setStyle(style)
                            .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp)
                            .setContentText(content_text)
                            .build();

                    notificationManager.notify(MY_NOTIFICATION_ID, notification);
                }
            } else {
                //Notification Doesn't contain any action
                String imageUrl = resp.getPayload().getFilePath();
                // Any other status code gets a MainActivity notification whose "active" extra is
                // "loaded_APPVST", so it is told apart from the ASKM and OFFPRO cases.
                String Heading_title = resp.getTitle();
                String content_text = resp.getPayload().getMessage();

                // Same launch flags and extras as the ASKM background case, plus "active".
                Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                resultIntent.putExtra("message", content_text);
                resultIntent.putExtra("title", Heading_title);
                resultIntent.putExtra("images", imageUrl);
                resultIntent.putExtra("background", false);
                resultIntent.putExtra("active", "loaded_APPVST");

                if (TextUtils.isEmpty(imageUrl)) {
                    showNotificationMessage(getApplicationContext(), Heading_title, content_text, resultIntent);
                } else {
                    // image is present, show notification with image
                    showNotificationMessageWithBigImage(getApplicationContext(), Heading_title, content_text, null, resultIntent, imageUrl);
                }
            }

        }else if(resp.getPayload().getNotificationType().equalsIgnoreCase("OFFPRO")){
            //Show Offer details for loyalty dashboard

            String imageUrl = resp.getPayload().getFilePath();
            // OFFPRO adds the offer key under "offersk", so MainActivity can open the matching
            // offer; as elsewhere, an image picks the big-image layout.
            String Heading_title = resp.getTitle();
            String content_text = resp.getPayload().getMessage();
            // Same MainActivity intent pattern as the other tray cases; "active" is set to
            // "OFFPRO".
            Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            resultIntent.putExtra("message", content_text);
            resultIntent.putExtra("title", Heading_title);
            resultIntent.putExtra("images", imageUrl);
            resultIntent.putExtra("background", false);
            resultIntent.putExtra("active", "OFFPRO");
            resultIntent.putExtra("offersk", resp.getPayload().getOfferSK());
            if (TextUtils.isEmpty(imageUrl)) {
                showNotificationMessage(getApplicationContext(), Heading_title, content_text, resultIntent);
            } else {
                // image is present, show notification with image
                showNotificationMessageWithBigImage(getApplicationContext(), Heading_title, content_text, null, resultIntent, imageUrl);
            }
        }else if(resp.getPayload().getNotificationType().equalsIgnoreCase("INFO")){
            // INFO carries only a title and message; Load_InfoNotification builds a HomePage
            // notification with "notificationload" set to "INFO".
            String Heading_title = resp.getTitle();
            String content_text = resp.getPayload().getMessage();

            Load_InfoNotification(getApplicationContext(), Heading_title, content_text);
        }else if(resp.getPayload().getNotificationType().equalsIgnoreCase("RATEAPPVST")){
            //Ask the user to rate the appointment
            String Heading_title = resp.getTitle();
            String content_text = resp.getPayload().getMessage();
            // The appointment key goes through Constants rather than the intent, because the rate
            // notification's HomePage intent carries only "RateUs".
            Constants.AppointmentSK = resp.getPayload().getAppointmentSK();

            Load_RateNotification(getApplicationContext(), Heading_title, content_text);
        }else if(resp.getPayload().getNotificationType().equalsIgnoreCase("SERVREM")){
            //Service reminder

            String imageUrl = resp.getPayload().getFilePath();
            // SERVREM passes the customer vehicle key and BTGroupSK as extras. BTGroupSK is read
            // straight from the payload field, not through a getter.
            String Heading_title = resp.getTitle();
            String content_text = resp.getPayload().getMessage();
            // Same MainActivity pattern; "active" is set to "SERVREM".
            Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            resultIntent.putExtra("message", content_text);
            resultIntent.putExtra("title", Heading_title);
            resultIntent.putExtra("images", imageUrl);
            resultIntent.putExtra("background", false);
            resultIntent.putExtra("active", "SERVREM");
            resultIntent.putExtra("customervehicleSk", resp.getPayload().getCustomerVehicleSK());
            resultIntent.putExtra("BTGroupSK", resp.getPayload().BTGroupSK);
            if (TextUtils.isEmpty(imageUrl)) {
                showNotificationMessage(getApplicationContext(), Heading_title, content_text, resultIntent);
            } else {
                // image is present, show notification with image
                showNotificationMessageWithBigImage(getApplicationContext(), Heading_title, content_text, null, resultIntent, imageUrl);
            }
        }else if(resp.getPayload().getNotificationType().equalsIgnoreCase("QUOTE")){
            //Quote notification
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

            // QUOTE builds its notification inline rather than through a helper, with the same
            // O-and-up and pre-O split as BKD.
            String Heading_title = resp.getTitle();
            String content_text = resp.getPayload().getMessage();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                List<NotificationChannelGroup> groupList = new ArrayList<>();
                NotificationChannelGroup group = new NotificationChannelGroup(Heading_title, Heading_title);
                groupList.add(group);
                notificationManager.createNotificationChannelGroups(groupList);

                // This channel gets lights and vibration but no setSound call, unlike the other
                // channels here.
                NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(MY_NOTIFICATION_ID), Heading_title, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setGroup(Heading_title);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});


                notificationManager.createNotificationChannel(notificationChannel);
                String finalChnId = notificationManager.getNotificationChannel(String.valueOf(MY_NOTIFICATION_ID)).getId();
                Intent intent = new Intent(getApplicationContext(), HomePage.class);
                intent.putExtra("notificationload", "QUOTE");
                // The quote keys are read from the public payload field. They go to HomePage only
                // as extras, on a PendingIntent whose request code is MY_NOTIFICATION_ID, so
                // other instances' HomePage intents do not replace them.
                intent.putExtra("ApptJobDetailsSK", resp.payload.ApptJobDetailsSK);
                // The parent key goes next to the job details key, so HomePage receives both in
                // one intent.
                intent.putExtra("ParentSK", resp.payload.ParentSK);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), MY_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(getApplicationContext(), finalChnId)
                                .setContentTitle(Heading_title)
                                .setContentText(content_text)
                                .setContentIntent(pendingIntent)
                                .setGroup("")
                                .setSound(alarmSound)
                                .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp)
                ;

                notificationManager.notify(MY_NOTIFICATION_ID, notificationBuilder.build());

            } else {

                NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
                style.addLine(content_text);
                Intent intent = new Intent(getApplicationContext(), HomePage.class);
                intent.putExtra("notificationload", "QUOTE");
                // The pre-O path carries the same QUOTE extras as the channel path.
                intent.putExtra("ApptJobDetailsSK", resp.payload.ApptJobDetailsSK);
                intent.putExtra("ParentSK", resp.payload.ParentSK);

                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), MY_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Notification notification = new NotificationCompat.Builder(getApplicationContext())
                        .setAutoCancel(true)
                        .setTicker(Heading_title)
                        .setWhen(0)
                        .setContentTitle(Heading_title)
                        .setContentIntent(pendingIntent)
                        .setSound(alarmSound)
                        .setStyle(style)
                        .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp)
                        .setContentText(content_text)
                        .build();

                notificationManager.notify(MY_NOTIFICATION_ID, notification);
            }
        }
    }

    /**
     * Posts the rating prompt. Tapping opens HomePage with "notificationload" set to "RateUs"; the
     * appointment key was already put in Constants.AppointmentSK by the caller.
     */
    private void Load_RateNotification(Context context, String Heading_title, String content_text){
        // Takes its NotificationManager from the passed context, but builds intents with
        // getApplicationContext(); the callers here pass the application context anyway.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            List<NotificationChannelGroup> groupList = new ArrayList<>();
            NotificationChannelGroup group = new NotificationChannelGroup(Heading_title, Heading_title);
            groupList.add(group);
            notificationManager.createNotificationChannelGroups(groupList);

            // The channel is keyed and behaves like the BKD one, so it shares that id, and the
            // settings first created for it, with every other channel this instance creates.
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(MY_NOTIFICATION_ID), Heading_title, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setGroup(Heading_title);
            notificationChannel.setSound(alarmSound, audioAttributes);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});


            notificationManager.createNotificationChannel(notificationChannel);
            String finalChnId = notificationManager.getNotificationChannel(String.valueOf(MY_NOTIFICATION_ID)).getId();
            Intent intent = new Intent(getApplicationContext(), HomePage.class);
            intent.putExtra("notificationload", "RateUs");
            // FLAG_UPDATE_CURRENT replaces the extras of the HomePage PendingIntent that this
            // instance's request code MY_NOTIFICATION_ID already holds, not those of other
            // instances' notifications.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), MY_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(getApplicationContext(), finalChnId)
                            .setContentTitle(Heading_title)
                            .setContentText(content_text)
                            .setContentIntent(pendingIntent)
                            .setGroup("")
                            .setSound(alarmSound)
                            .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp)
                    ;

            notificationManager.notify(MY_NOTIFICATION_ID, notificationBuilder.build());

        } else {

            // Pre-O fallback: a single-line InboxStyle with auto-cancel, the same as the other
            // helpers.
            NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
            style.addLine(content_text);
            Intent intent = new Intent(getApplicationContext(), HomePage.class);
            intent.putExtra("notificationload", "RateUs");
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), MY_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new NotificationCompat.Builder(getApplicationContext())
                    .setAutoCancel(true)
                    .setTicker(Heading_title)
                    .setWhen(0)
                    .setContentTitle(Heading_title)
                    .setContentIntent(pendingIntent)
                    .setSound(alarmSound)
                    .setStyle(style)
                    .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp)
                    .setContentText(content_text)
                    .build();

            notificationManager.notify(MY_NOTIFICATION_ID, notification);
        }
    }

    /**
     * Posts a plain information notification that opens HomePage with "notificationload" set to
     * "INFO"; the structure matches Load_RateNotification except for that extra.
     */
    private void Load_InfoNotification(Context context, String Heading_title, String content_text) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            List<NotificationChannelGroup> groupList = new ArrayList<>();
            NotificationChannelGroup group = new NotificationChannelGroup(Heading_title, Heading_title);
            groupList.add(group);
            notificationManager.createNotificationChannelGroups(groupList);

            // Shares the id MY_NOTIFICATION_ID with the other channels, so the title only renames
            // that shared channel.
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(MY_NOTIFICATION_ID), Heading_title, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setGroup(Heading_title);
            notificationChannel.setSound(alarmSound, audioAttributes);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});


            notificationManager.createNotificationChannel(notificationChannel);
            String finalChnId = notificationManager.getNotificationChannel(String.valueOf(MY_NOTIFICATION_ID)).getId();
            Intent intent = new Intent(getApplicationContext(), HomePage.class);
            intent.putExtra("notificationload", "INFO");
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), MY_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(getApplicationContext(), finalChnId)
                            .setContentTitle(Heading_title)
                            .setContentText(content_text)
                            .setContentIntent(pendingIntent)
                            .setGroup("")
                            .setSound(alarmSound)
                            .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp)
                    ;

            notificationManager.notify(MY_NOTIFICATION_ID, notificationBuilder.build());

        } else {

            // Pre-O fallback with the same InboxStyle, auto-cancel and zero timestamp as the other
            // helpers.
            NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
            style.addLine(content_text);
            Intent intent = new Intent(getApplicationContext(), HomePage.class);
            intent.putExtra("notificationload", "INFO");
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), MY_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new NotificationCompat.Builder(getApplicationContext())
                    .setAutoCancel(true)
                    .setTicker(Heading_title)
                    .setWhen(0)
                    .setContentTitle(Heading_title)
                    .setContentIntent(pendingIntent)
                    .setSound(alarmSound)
                    .setStyle(style)
                    .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp)
                    .setContentText(content_text)
                    .build();

            notificationManager.notify(MY_NOTIFICATION_ID, notification);
        }
    }
    /**
     * Posts the approval request, which opens ApproveVehicle with no extras; the screen relies on
     * the shopSk and customerSk values the caller wrote to Constants.
     */
    private void Load_WFUANotification(Context context, String Heading_title, String content_text) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Set only on the O-and-up path; the pre-O branch leaves mChat_notify unchanged.
            Constants.mChat_notify = 8;

            List<NotificationChannelGroup> groupList = new ArrayList<>();

            NotificationChannelGroup group = new NotificationChannelGroup(Heading_title, Heading_title);
            groupList.add(group);
            notificationManager.createNotificationChannelGroups(groupList);

            // Same shared channel id and settings as the other helpers, so its sound follows
            // alarmSound only when the id is new.
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(MY_NOTIFICATION_ID), Heading_title, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setGroup(Heading_title);
            notificationChannel.setSound(alarmSound, audioAttributes);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});


            notificationManager.createNotificationChannel(notificationChannel);
            String finalChnId = notificationManager.getNotificationChannel(String.valueOf(MY_NOTIFICATION_ID)).getId();

            Intent intentWFUA = new Intent(context, ApproveVehicle.class);

            // Request code 0, not MY_NOTIFICATION_ID, so every WFUA notification from any instance
            // maps to one PendingIntent, which FLAG_UPDATE_CURRENT refreshes.
            PendingIntent pendingIntentWFUA = PendingIntent.getActivity(context, 0, intentWFUA, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context, finalChnId)
                            .setContentTitle(Heading_title)
                            .setContentText(content_text)
                            .setGroup("")
                            .setContentIntent(pendingIntentWFUA)
                            .setSound(alarmSound)
                            .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp)
                    ;

            notificationManager.notify(MY_NOTIFICATION_ID, notificationBuilder.build());
        } else {
            // Pre-O fallback: one InboxStyle line; tapping opens ApproveVehicle and clears the
            // notification.
            NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
            style.addLine(content_text);

            Intent intentWFUA = new Intent(context, ApproveVehicle.class);

            PendingIntent contentIntentWFUA = PendingIntent.getActivity(context, 0, intentWFUA, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new NotificationCompat.Builder(context)
                    .setAutoCancel(true)
                    .setTicker(Heading_title)
                    .setWhen(0)
                    .setContentTitle(Heading_title)
                    .setContentIntent(contentIntentWFUA)
                    .setSound(alarmSound)
                    .setStyle(style)
                    .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp)
                    .setContentText(content_text)
                    .build();

            notificationManager.notify(MY_NOTIFICATION_ID, notification);
        }
    }



    /**
     * Showing notification with text only
     */
    private void showNotificationMessage(Context context, String title, String message, Intent intent) {

        // Builds a fresh helper on each call and stores it in the field. It sets the launch flags
        // again so any intent passed in starts with a cleared task.
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, intent);
    }

    /**
     * Showing notification with text and image
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl) {
        // Same as the text-only path; the image URL is passed on to NotificationUtils, and the
        // timeStamp argument is not forwarded.
        notificationUtils = new NotificationUtils(context);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, intent, imageUrl);
    }
    /**
     * Handles the notification part only while the app is in the foreground: it sends a local
     * broadcast and plays a sound. In the background this method does nothing; FCM normally shows
     * notification-part messages on its own when the app is not in the foreground.
     */
    private void Handle_Notification(String message) {

        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {


            // Only "message" is set here, so "pushNotification" receivers get no title, type or
            // shop key for this path, unlike the ASKM broadcast.
            Intent pushNotification = new Intent("pushNotification");

            pushNotification.putExtra("message", message);

            // Broadcast it so it can be shown in the activity
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
            // A local broadcast makes no sound, so the sound is played here through a new helper
            // rather than the shared field.
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.playNotificationSound();
        }

    }
}
