/*
 * Binds chat messages into a RecyclerView in which every row holds both a left and a right bubble,
 * shows one of them, and inside it shows the sub-layout that matches the message's File_type:
 * text, image, video, audio, PDF or quote. onBindViewHolder drives everything. It picks the side
 * and type, loads images with Picasso or Glide, starts Load_Video_Thumbnailview tasks for video
 * frames, and wires click handlers that open other screens or start audio. Audio goes through one
 * shared MediaPlayer: a play click calls playAudio, which resets the player and runs the Player
 * task. When preparation succeeds, the task starts playback, records mPlayingPosition and calls
 * notifyDataSetChanged, so rebinding that row points the shared PlaybackUpdater at its seek bar
 * and time label; the updater then reposts itself on mHandler until mPlayingPosition returns to
 * -1.
 */
package com.calromex.Louca_Automotive.Chat_Function;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Language_Preference.Preference_Lang;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.activity.ApproveQuoteObservations;
import com.calromex.Louca_Automotive.activity.FullscreenIMage;
import com.calromex.Louca_Automotive.activity.VisualVideoPage;
import com.calromex.Louca_Automotive.models.ChatMessage;
import com.calromex.Louca_Automotive.models.VideoTrack_Request;
import com.calromex.Louca_Automotive.models.VideoTrack_Response;
import com.calromex.Louca_Automotive.new_.helper.AppUtils;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

public class Ask_My_Mech_RecylerAdapter extends RecyclerView.Adapter<Ask_My_Mech_RecylerAdapter.MyViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so getItemCount and onBindViewHolder
     * read it directly and the caller's later changes show up once the caller triggers a notify
     * call.
     */
    private List<ChatMessage> chatMessageList;
    /**
     * Used to start activities, read colours, build dialogs and open shared preferences; every
     * listener created during binding captures it.
     */
    Context context;
    /**
     * One MediaPlayer serves every row, so only one clip can play at a time; playAudio stops and
     * resets it before each new source is set.
     */
    private final MediaPlayer mPlayer = new MediaPlayer();
    /**
     * Adapter position of the row whose clip is playing, or -1 when none is. Player.onPostExecute
     * sets it, while the completion listener and stopPlayback clear it. Binding compares it with
     * the row position to decide which seek bar gets live updates, and PlaybackUpdater stops
     * reposting itself once it is -1.
     */
    private int mPlayingPosition = -1;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the adapter, so
     * the updater's view changes run on that thread; the adapter therefore has to be created on
     * the main thread.
     */
    private Handler mHandler = new Handler();
    /**
     * A single runnable reused for whichever row is playing; binding swaps its target bar and
     * label as rows are rebound.
     */
    private PlaybackUpdater mProgressUpdater = new PlaybackUpdater();
    /**
     * Supplies the two date patterns read by ConvertDate; it stays null if getInstance throws in
     * the constructor.
     */
    private PreferenceManager mPrefsMgr;
    /**
     * Spinner shown while the AMMVID video-tracking request is in flight.
     */
    KProgressHUD mProgress;

    /**
     * With a null context nothing is assigned, so the list, context, preference manager and
     * progress HUD all stay null.
     */
    public Ask_My_Mech_RecylerAdapter(List<ChatMessage> chatMessageList, Context context) {
        if (context != null) {
            this.chatMessageList = chatMessageList;
            this.context = context;
            try {
                // A failure is only logged, leaving mPrefsMgr null, and ConvertDate then cannot
                // read its patterns.
                mPrefsMgr = PreferenceManager.getInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The HUD is only built here and is shown on an AMMVID click; setCancellable(true)
            // lets the user dismiss it with the back button.
            mProgress = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
        }
    }

    /**
     * Tints a bubble background white. mutate() gives this view its own drawable state, because
     * drawables loaded from the same resource share constant state and recolouring one would
     * recolour every row that uses it. Drawable types other than the three handled are left
     * unchanged.
     */
    private static void setBackgroundColorShape(Drawable drawable) {
        if (drawable instanceof ShapeDrawable) {
            // cast to 'ShapeDrawable'
            ShapeDrawable shapeDrawable = (ShapeDrawable) drawable.mutate();
            shapeDrawable.getPaint().setColor(Color.parseColor("#ffffff"));


        } else if (drawable instanceof GradientDrawable) {
            // cast to 'GradientDrawable'
            GradientDrawable gradientDrawable = (GradientDrawable) drawable.mutate();
            gradientDrawable.setColor(Color.parseColor("#ffffff"));
        } else if (drawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) drawable.mutate();
            colorDrawable.setColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Same mutate-and-tint logic as setBackgroundColorShape, but with the configured button
     * background colour; it does nothing when no colour is set. A malformed colour string makes
     * Color.parseColor throw IllegalArgumentException, which ends up in the catch of
     * onBindViewHolder.
     */
    private static void setButtonBackgroundColorwithShape(Drawable drawable) {
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            String textColor = LoginDetails.getButtonBGColor();

            if (drawable instanceof ShapeDrawable) {
                // cast to 'ShapeDrawable'
                ShapeDrawable shapeDrawable = (ShapeDrawable) drawable.mutate();
                shapeDrawable.getPaint().setColor(Color.parseColor(textColor));


            } else if (drawable instanceof GradientDrawable) {
                // cast to 'GradientDrawable'
                GradientDrawable gradientDrawable = (GradientDrawable) drawable.mutate();
                gradientDrawable.setColor(Color.parseColor(textColor));
            } else if (drawable instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) drawable.mutate();
                colorDrawable.setColor(Color.parseColor(textColor));
            }
        }
    }

    /**
     * Reformats a server timestamp by parsing it with the And_DateTimeUTCFormat pattern as UTC and
     * formatting it with And_DateTimeMerFormat. The output formatter gets no explicit zone, so it
     * uses the device's default time zone. Only ParseException is handled, by returning the input
     * unchanged; a null preference manager or an invalid pattern throws through to the catch in
     * onBindViewHolder.
     */
    private String ConvertDate(String dateandTime) {
        try {
            SimpleDateFormat input = new SimpleDateFormat(mPrefsMgr.getString("And_DateTimeUTCFormat", ""));
            // Without this the input would be read as device-local time, and every displayed time
            // would be shifted by the zone offset.
            input.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date oneWayTripDate = input.parse(dateandTime);                 // parse input
            SimpleDateFormat output = new SimpleDateFormat(mPrefsMgr.getString("And_DateTimeMerFormat", ""));
            return output.format(oneWayTripDate);    // format output
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only after a parse failure, so the row shows the raw server string.
        return dateandTime;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ChatMessage chatMessageObj = chatMessageList.get(position);
        try {
            // Both play buttons are tagged with the current adapter position on every bind,
            // whatever the message type.
            holder.left_play.setTag(position);
            holder.right_play.setTag(position);
            // Messages whose left flag is false go to the left bubble, and those with a true flag
            // go to the right branch below. A message with an empty File_type matches neither
            // branch, and a null File_type throws here and is caught at the end of the method.
            if (!chatMessageObj.left && !chatMessageObj.File_type.isEmpty()) {
                // Left Side
                holder.left.setVisibility(View.VISIBLE);
                holder.right.setVisibility(View.GONE);
                // The date text goes through ConvertDate, so the format comes from the stored
                // preference patterns.
                holder.left_datee.setText(ConvertDate(chatMessageObj.dateandTime));
                holder.left_name.setText(chatMessageObj.name);
                if (!TextUtils.isEmpty(chatMessageObj.File_type)) {
                    // Audio bubble: shows the player controls plus a caption, which is hidden when
                    // the message is empty or starts with "{Atta".
                    if (chatMessageObj.File_type.equalsIgnoreCase("AUD")) {
                        holder.vid_title.setVisibility(View.GONE);
                        holder.left_audio.setVisibility(View.VISIBLE);
                        holder.left_triangle.setVisibility(View.GONE);
                        holder.left_txt_layout.setVisibility(View.GONE);
                        holder.left_img_Layout.setVisibility(View.GONE);
                        holder.left_video_layout.setVisibility(View.GONE);
                        holder.mLeftPdfLayout.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(chatMessageObj.message)) {
                            if (!chatMessageObj.message.startsWith("{Atta")) {
                                holder.left_audio_txt.setVisibility(View.VISIBLE);
                                holder.left_audio_txt.setText(chatMessageObj.message);

                            } else {
                                holder.left_audio_txt.setVisibility(View.GONE);
                            }
                        } else {
                            holder.left_audio_txt.setVisibility(View.GONE);
                        }
                        // This row is the one playing, so the shared updater is aimed at this
                        // holder's bar and time label and a tick is scheduled after 100 ms. That
                        // way progress continues on the freshly bound view after the
                        // notifyDataSetChanged in Player.onPostExecute.
                        if (position == mPlayingPosition) {
                            mProgressUpdater.mBarToUpdate = holder.left_SeekBar;
                            mProgressUpdater.tvToUpdate = holder.left_length;

                            mHandler.postDelayed(mProgressUpdater, 100);
                            if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {

                                // The active clip's bar is tinted with the button text colour to
                                // tell it apart from idle bars.
                                holder.left_SeekBar.getProgressDrawable().setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);

                            }

                        } else {
                            // For a row that is not playing, the bar is reset to black and zero.
                            // If the updater was still aimed at this recycled bar, it is detached
                            // so progress from the playing clip is not drawn onto an unrelated
                            // message. This happens only when the message has an audio path.
                            if (!TextUtils.isEmpty(chatMessageObj.image)) {
                                String audiopath = chatMessageObj.image;

                                holder.left_SeekBar.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.chat_txt_black), PorterDuff.Mode.SRC_IN);
                                holder.left_SeekBar.setProgress(0);
                                if (mProgressUpdater.mBarToUpdate == holder.left_SeekBar) {
                                    mProgressUpdater.mBarToUpdate = null;
                                }
                            }
                        }
                    } else if (chatMessageObj.File_type.equalsIgnoreCase("VID")) {
                        holder.vid_title.setVisibility(View.GONE);
                        holder.left_video_layout.setVisibility(View.VISIBLE);
                        holder.left_txt_layout.setVisibility(View.GONE);
                        holder.left_img_Layout.setVisibility(View.GONE);
                        holder.left_audio.setVisibility(View.GONE);
                        holder.left_triangle.setVisibility(View.GONE);
                        holder.mLeftPdfLayout.setVisibility(View.GONE);
                        // The thumbnail is taken from the video itself by a background task, so it
                        // shows up some time after binding.
                        new Load_Video_Thumbnailview(chatMessageObj.image, holder.left_video).execute();
                        // Opens the video page with the message's image field as the URL and its
                        // text as the title.
                        holder.left_video_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, VisualVideoPage.class);
                                intent.putExtra("url", chatMessageObj.image);
                                intent.putExtra("title", chatMessageObj.message);
                                context.startActivity(intent);
                            }
                        });
                    } else if (chatMessageObj.File_type.equalsIgnoreCase("IMG")) {
                        holder.vid_title.setVisibility(View.GONE);
                        holder.left_img_Layout.setVisibility(View.VISIBLE);
                        holder.left_txt_layout.setVisibility(View.GONE);
                        holder.left_triangle.setVisibility(View.GONE);
                        holder.left_video_layout.setVisibility(View.GONE);
                        holder.left_audio.setVisibility(View.GONE);
                        holder.mLeftPdfLayout.setVisibility(View.GONE);
                        // The image caption is shown unless the message starts with "{Atta".
                        if (!chatMessageObj.message.startsWith("{Atta")) {
                            holder.left_image_txt.setVisibility(View.VISIBLE);
                            holder.left_image_txt.setText(chatMessageObj.message);
                        } else {
                            holder.left_image_txt.setVisibility(View.GONE);
                        }
                        try {
                            // Only links starting with "http" are loaded; otherwise the image view
                            // and the left_gif spinner keep whatever state they had.
                            if (chatMessageObj.image.startsWith("http")) {
                                Transformation transformation = new RoundedTransformationBuilder()
                                        .borderColor(Color.BLACK)
                                        .borderWidthDp(3)
                                        .cornerRadiusDp(30)
                                        .oval(false)
                                        .build();

                                // Picasso resizes to 160 by 160 pixels, centre-crops (which
                                // Picasso allows only after a resize), then rounds the corners at
                                // 30 dp with a 3 dp black border. Both callbacks hide the loading
                                // spinner, and on error the gallery icon is shown.
                                Picasso.get().load(chatMessageObj.image).error(R.drawable.ic_menu_gallery).centerCrop().resize(160, 160).transform(transformation).into(holder.left_img, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                        holder.left_gif.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        holder.left_gif.setVisibility(View.GONE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        holder.left_attach.setVisibility(View.GONE);

                    } else if (chatMessageObj.File_type.equalsIgnoreCase("MSG")) {
                        holder.vid_title.setVisibility(View.GONE);
                        holder.left_audio.setVisibility(View.GONE);
                        holder.left_triangle.setVisibility(View.VISIBLE);
                        holder.left_attach.setVisibility(View.INVISIBLE);
                        holder.left_txt_layout.setVisibility(View.VISIBLE);
                        holder.left_img_Layout.setVisibility(View.GONE);
                        holder.left_image_txt.setVisibility(View.GONE);
                        holder.left_video_layout.setVisibility(View.GONE);
                        holder.mLeftPdfLayout.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(chatMessageObj.message)) {
                            // Html.fromHtml renders any markup in the message, then Linkify.ALL
                            // turns web addresses, email addresses, phone numbers and map
                            // addresses in the rendered text into tappable links.
                            holder.left_chatText.setText(Html.fromHtml(chatMessageObj.message));
                            Linkify.addLinks(holder.left_chatText, Linkify.ALL);

                        }
                    } else if (chatMessageObj.File_type.equalsIgnoreCase("AMMVID")) {
                        holder.left_video_layout.setVisibility(View.VISIBLE);
                        holder.left_txt_layout.setVisibility(View.GONE);
                        holder.left_img_Layout.setVisibility(View.GONE);
                        holder.left_audio.setVisibility(View.GONE);
                        holder.left_triangle.setVisibility(View.GONE);
                        holder.vid_title.setVisibility(View.VISIBLE);
                        holder.vid_title.setText(chatMessageObj.message);
                        holder.mLeftPdfLayout.setVisibility(View.GONE);
                        Glide.with(context)
                                .load(chatMessageObj.VideoScreenshot)
                                .into(holder.left_video);

                        // A click shows the HUD and calls Track_VehicleVideos with the attachment
                        // path, the preferred shop key and the selected language. The video page
                        // opens only for HTTP 200, a non-null body and a server message equal to
                        // "Success" ignoring case. It then plays the URL returned by the server,
                        // not the message's own path.
                        holder.left_video_layout.setOnClickListener(view -> {
                            mProgress.show();
                            VideoTrack_Request videoTrack_request = new VideoTrack_Request();
                            videoTrack_request.setImagePath(chatMessageObj.image);
                            videoTrack_request.setShopSK(String.valueOf(Constants.mPreferred_ShopSk));
                            videoTrack_request.setLang(Preference_Lang.GetSelectedLanguage());
                            CommonCheck.GetServicesUpgrade().Track_VehicleVideos(videoTrack_request).enqueue(new retrofit2.Callback<VideoTrack_Response>() {
                                @Override
                                public void onResponse(Call<VideoTrack_Response> call, Response<VideoTrack_Response> response) {
                                    // On Android, Retrofit delivers enqueue callbacks on the main
                                    // thread, so dismissing the HUD and starting an activity here
                                    // is allowed.
                                    if (response.code() == 200) {
                                        VideoTrack_Response videoTrack_response = response.body();
                                        if (videoTrack_response != null) {
                                            if (!TextUtils.isEmpty(videoTrack_response.getServerMsg().getMsg())) {

                                                if (videoTrack_response.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                                    mProgress.dismiss();
                                                    Intent intent = new Intent(context, VisualVideoPage.class);
                                                    intent.putExtra("url", videoTrack_response.getVehicleVisualVideoURL());
                                                    intent.putExtra("title", chatMessageObj.message);
                                                    context.startActivity(intent);
                                                } else {
                                                    // Any server message other than "Success" just
                                                    // closes the spinner, with no message shown to the
                                                    // user.
                                                    mProgress.dismiss();
                                                }


                                            }
                                        } else {
                                            mProgress.dismiss();
                                        }
                                    } else {
                                        mProgress.dismiss();
                                    }
                                }

                                @Override
                                public void onFailure(Call<VideoTrack_Response> call, Throwable t) {
                                    // Network or conversion failures also close the spinner
                                    // without feedback.
                                    mProgress.dismiss();
                                }
                            });

                        });
                    } else if (chatMessageObj.File_type.equalsIgnoreCase("PDF")) {
                        holder.left_video_layout.setVisibility(View.GONE);
                        holder.left_txt_layout.setVisibility(View.GONE);
                        holder.left_img_Layout.setVisibility(View.GONE);
                        holder.left_audio.setVisibility(View.GONE);
                        holder.left_triangle.setVisibility(View.GONE);
                        holder.mLeftPdfLayout.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(chatMessageObj.message)) {
                            holder.leftPdfText.setVisibility(View.VISIBLE);
                            holder.leftPdfText.setText(chatMessageObj.message);
                        } else {
                            holder.leftPdfText.setVisibility(View.GONE);
                        }
                        Glide
                                .with(context)
                                .load(R.drawable.pdficon)
                                .into(holder.leftpdfview);
                        holder.mLeftPdfLayout.setOnClickListener(view -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(chatMessageObj.image));
                            context.startActivity(intent);
                        });
                    } else if (chatMessageObj.File_type.equalsIgnoreCase("QUOTE")) {
                        holder.vid_title.setVisibility(View.GONE);
                        holder.left_img_Layout.setVisibility(View.VISIBLE);
                        holder.left_txt_layout.setVisibility(View.GONE);
                        holder.left_triangle.setVisibility(View.GONE);
                        holder.left_video_layout.setVisibility(View.GONE);
                        holder.left_audio.setVisibility(View.GONE);
                        holder.mLeftPdfLayout.setVisibility(View.GONE);
                        holder.left_image_txt.setVisibility(View.VISIBLE);
                        holder.left_image_txt.setText(chatMessageObj.message);
                        try {
                            Transformation transformation = new RoundedTransformationBuilder()
                                    .borderColor(Color.BLACK)
                                    .borderWidthDp(3)
                                    .cornerRadiusDp(30)
                                    .oval(false)
                                    .build();

                            // The image host comes from the JVM system property imagehost.url when
                            // it is set, otherwise from the built-in default, and the image path
                            // is appended to it.
                            Picasso.get().load(System.getProperty("imagehost.url", "https://i.ibb.co/") + "pdGQSLv/images.png").error(R.drawable.ic_menu_gallery).centerCrop().resize(160, 160).transform(transformation).into(holder.left_img, new Callback() {
                                @Override
                                public void onSuccess() {

                                    holder.left_gif.setVisibility(View.GONE);

                                }

                                @Override
                                public void onError(Exception e) {
                                    holder.left_gif.setVisibility(View.GONE);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Opens the quote approval screen for this message's ApptJobDetailsSK,
                        // with ShowAllJobs set to "0" so only that job is meant to be listed.
                        holder.left_img_Layout.setOnClickListener(view -> {
                            Intent intent = new Intent(context, ApproveQuoteObservations.class);
                            intent.putExtra("ShowAllJobs", "0");
                            intent.putExtra("AppjobImageSK", chatMessageObj.ApptJobDetailsSK);
                            context.startActivity(intent);
                        });

                        holder.left_attach.setVisibility(View.GONE);
                    }
                }

                // Set on every left-side row, but it acts only when File_type is "img" ignoring
                // case, opening the image full screen.
                holder.left_img.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(chatMessageObj.File_type)) {
                        if (chatMessageObj.File_type.equalsIgnoreCase("img")) {
                            Intent intent = new Intent(context, FullscreenIMage.class);
                            intent.putExtra("imgurl", chatMessageObj.image);
                            context.startActivity(intent);
                        }
                    }
                });
                // If the shared player is playing anything, even another row's clip, the click
                // pauses it. Otherwise playAudio plays this clip from the start, because it stops
                // and resets the player rather than resuming. A pause leaves mPlayingPosition
                // unchanged, so the updater keeps showing the paused position.
                holder.left_play.setOnClickListener(view -> {

                    if (!TextUtils.isEmpty(chatMessageObj.image)) {
                        if (mPlayer.isPlaying()) {
                            holder.left_SeekBar.setTag(position);
                            mPlayer.pause();
                        } else {
                            holder.left_SeekBar.setTag(position);
                            playAudio(chatMessageObj.image, position, holder.left_play);
                        }
                    } else {
                        // With no audio path, a localized File_nt_found toast is shown instead.
                        AppUtils.showToast(context, CommonCheck.GetLanguageObject("File_nt_found"), false);
                    }
                });
                // Branding colours from LoginDetails are applied to the left bubble's text, audio
                // length label and play icon; all are skipped when no colour is configured.
                if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {

                    holder.left_chatText.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
                    holder.left_audio_txt.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
                    holder.left_length.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
                    holder.left_play.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));
                    holder.left_image_txt.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
                }

                // The triangle background must be a LayerDrawable whose right_tangle layer is a
                // RotateDrawable wrapping a GradientDrawable; otherwise a cast fails and the outer
                // catch ends the binding. Recolouring the inner gradient makes the pointer match
                // the bubble colour applied just below.
                if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
                    LayerDrawable layerDrawable = (LayerDrawable) holder.left_triangle.getBackground();
                    RotateDrawable rotateDrawable = (RotateDrawable) layerDrawable.findDrawableByLayerId(R.id.right_tangle);
                    GradientDrawable gradientDrawable = (GradientDrawable) rotateDrawable.getDrawable();
                    gradientDrawable.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));

                    setButtonBackgroundColorwithShape(holder.left_txt_layout.getBackground());
                    setButtonBackgroundColorwithShape(holder.left_img_Layout.getBackground());


                    setButtonBackgroundColorwithShape(holder.left_audio_bg.getBackground());
                }
            } else if (!chatMessageObj.File_type.isEmpty()) {
                // Right Side
                if (!TextUtils.isEmpty(chatMessageObj.File_type)) {
                    // The audio length box is tinted white on every right-side bind, whatever the
                    // message type.
                    setBackgroundColorShape(holder.right_length_LinearLayout.getBackground());
                    holder.right.setVisibility(View.VISIBLE);
                    holder.left.setVisibility(View.GONE);
                    holder.right_datee.setText(ConvertDate(chatMessageObj.dateandTime));
                    holder.right_name.setText(chatMessageObj.name);
                    // The right audio bar starts grey, then turns to the button text colour while
                    // playing or to black otherwise.
                    if (chatMessageObj.File_type.equalsIgnoreCase("AUD")) {
                        holder.right_SeekBar.getProgressDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                        holder.right_txt_layout.setVisibility(View.GONE);
                        holder.right_triangle.setVisibility(View.GONE);
                        holder.right_audio.setVisibility(View.VISIBLE);
                        holder.right_img_Layout.setVisibility(View.GONE);
                        holder.mRightPdfLayout.setVisibility(View.GONE);
                        holder.right_video_layout.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(chatMessageObj.message)) {
                            if (!chatMessageObj.message.startsWith("{Atta")) {
                                holder.right_audio_txt.setVisibility(View.VISIBLE);
                                holder.right_audio_txt.setText(chatMessageObj.message);
                            } else {
                                holder.right_audio_txt.setVisibility(View.GONE);
                            }
                        } else {
                            holder.right_audio_txt.setVisibility(View.GONE);
                        }

                        // Same re-aiming of the shared updater as on the left side, so progress
                        // follows the playing row onto its new view.
                        if (position == mPlayingPosition) {
                            if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {

                                holder.right_SeekBar.getProgressDrawable().setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
                            }
                            mProgressUpdater.mBarToUpdate = holder.right_SeekBar;
                            mProgressUpdater.tvToUpdate = holder.right_length;
                            mHandler.postDelayed(mProgressUpdater, 100);

                        } else {
                            if (!TextUtils.isEmpty(chatMessageObj.image)) {
                                String audiopath = chatMessageObj.image;
                                String filename = audiopath.substring(audiopath.lastIndexOf("/") + 1);
                                holder.right_SeekBar.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.chat_txt_black), PorterDuff.Mode.SRC_IN);
                                holder.right_SeekBar.setProgress(0);
                                // Detaches the updater from a recycled bar that now shows a
                                // message that is not playing.
                                if (mProgressUpdater.mBarToUpdate == holder.right_SeekBar) {
                                    mProgressUpdater.mBarToUpdate = null;
                                }
                            }
                        }
                    } else if (chatMessageObj.File_type.equalsIgnoreCase("VID")) {
                        holder.right_txt_layout.setVisibility(View.GONE);
                        holder.right_img_Layout.setVisibility(View.GONE);
                        holder.right_audio.setVisibility(View.GONE);
                        holder.right_triangle.setVisibility(View.GONE);
                        holder.mRightPdfLayout.setVisibility(View.GONE);
                        holder.right_video_layout.setVisibility(View.VISIBLE);
                        holder.mRightPdfLayout.setVisibility(View.GONE);
                        // Background frame extraction as on the left; the click handler for this
                        // layout is attached after the type branches.
                        new Load_Video_Thumbnailview(chatMessageObj.image, holder.right_video).execute();
                    } else if (chatMessageObj.File_type.equalsIgnoreCase("IMG")) {
                        holder.right_img_Layout.setVisibility(View.VISIBLE);
                        holder.right_txt_layout.setVisibility(View.GONE);
                        holder.right_triangle.setVisibility(View.GONE);
                        holder.right_video_layout.setVisibility(View.GONE);
                        holder.right_audio.setVisibility(View.GONE);
                        holder.mRightPdfLayout.setVisibility(View.GONE);
                        if (!chatMessageObj.message.startsWith("{Atta")) {
                            holder.right_image_txt.setVisibility(View.VISIBLE);
                            holder.right_image_txt.setText(chatMessageObj.message);
                        } else {
                            holder.right_image_txt.setVisibility(View.GONE);
                        }
                        try {
                            Transformation transformation = new RoundedTransformationBuilder()
                                    .borderColor(Color.BLACK)
                                    .borderWidthDp(3)
                                    .cornerRadiusDp(30)
                                    .oval(false)
                                    .build();
                            // As on the left, only links starting with "http" are loaded; others
                            // leave the image view and spinner as they were.
                            if (chatMessageObj.image.startsWith("http")) {
                                Picasso.get().load(chatMessageObj.image).error(R.drawable.ic_menu_gallery).centerCrop().resize(160, 160).transform(transformation).into(holder.right_img, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                        holder.right_gif.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        holder.right_gif.setVisibility(View.GONE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        holder.right_attach.setVisibility(View.GONE);
                    } else if (chatMessageObj.File_type.equalsIgnoreCase("MSG")) {
                        holder.right_audio.setVisibility(View.GONE);
                        holder.right_triangle.setVisibility(View.VISIBLE);
                        holder.right_attach.setVisibility(View.INVISIBLE);
                        holder.right_txt_layout.setVisibility(View.VISIBLE);

                        holder.right_img_Layout.setVisibility(View.GONE);
                        holder.right_image_txt.setVisibility(View.GONE);
                        holder.right_video_layout.setVisibility(View.GONE);
                        holder.mRightPdfLayout.setVisibility(View.GONE);
                        // Same HTML rendering and link detection as the left text bubble.
                        if (!TextUtils.isEmpty(chatMessageObj.message)) {
                            holder.right_chatText.setText(Html.fromHtml(chatMessageObj.message));
                            Linkify.addLinks(holder.right_chatText, Linkify.ALL);
                        }
                    } else if (chatMessageObj.File_type.equalsIgnoreCase("PDF")) {
                        holder.right_txt_layout.setVisibility(View.GONE);
                        holder.right_img_Layout.setVisibility(View.GONE);
                        holder.right_audio.setVisibility(View.GONE);
                        holder.right_triangle.setVisibility(View.GONE);
                        holder.right_video_layout.setVisibility(View.GONE);
                        // The PDF layout becomes visible with a fixed icon; tapping it opens the
                        // attachment link through ACTION_VIEW.
                        holder.mRightPdfLayout.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(chatMessageObj.message)) {
                            holder.rightPdfText.setVisibility(View.VISIBLE);
                            holder.rightPdfText.setText(chatMessageObj.message);
                        } else {
                            holder.rightPdfText.setVisibility(View.GONE);
                        }
                        Glide
                                .with(context)
                                .load(R.drawable.pdficon)
                                .into(holder.rightPdfview);
                        holder.mRightPdfLayout.setOnClickListener(view -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(chatMessageObj.image));
                            context.startActivity(intent);
                        });
                    } else if (chatMessageObj.File_type.equalsIgnoreCase("QUOTE")) {
                        holder.right_txt_layout.setVisibility(View.GONE);
                        holder.right_img_Layout.setVisibility(View.GONE);
                        holder.right_audio.setVisibility(View.GONE);
                        holder.right_triangle.setVisibility(View.GONE);
                        holder.right_video_layout.setVisibility(View.GONE);
                        holder.mRightPdfLayout.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(chatMessageObj.message)) {
                            holder.rightPdfText.setVisibility(View.VISIBLE);
                            holder.rightPdfText.setText(chatMessageObj.message);
                        } else {
                            holder.rightPdfText.setVisibility(View.GONE);
                        }

                        Glide
                                .with(context)
                                .load(R.drawable.approquotes)
                                .into(holder.rightPdfview);
                        holder.mRightPdfLayout.setOnClickListener(view -> {
                            Intent intent = new Intent(context, ApproveQuoteObservations.class);
                            intent.putExtra("ShowAllJobs", "0");
                            intent.putExtra("AppjobImageSK", chatMessageObj.ApptJobDetailsSK);
                            context.startActivity(intent);
                        });
                    }

                } else {
                    setBackgroundColorShape(holder.right_length_LinearLayout.getBackground());
                    holder.right.setVisibility(View.GONE);
                    holder.left.setVisibility(View.GONE);
                    holder.right_datee.setText(ConvertDate(chatMessageObj.dateandTime));
                    holder.right_name.setText(chatMessageObj.name);
                }

                // These three listeners are set on every right-side row whatever its type; each
                // only matters when its view is visible.
                holder.right_video_layout.setOnClickListener(view -> {
                    Intent intent = new Intent(context, VisualVideoPage.class);
                    intent.putExtra("url", chatMessageObj.image);
                    intent.putExtra("title", chatMessageObj.message);
                    context.startActivity(intent);
                });
                // Same pause-or-restart toggle as the left play button, driven by the shared
                // player's state rather than by this row.
                holder.right_play.setOnClickListener(view -> {

                    if (!TextUtils.isEmpty(chatMessageObj.image)) {
                        if (mPlayer.isPlaying()) {
                            holder.right_SeekBar.setTag(position);
                            mPlayer.pause();
                        } else {
                            holder.right_SeekBar.setTag(position);
                            playAudio(chatMessageObj.image, position, holder.right_play);
                        }
                    } else {
                        AppUtils.showToast(context, CommonCheck.GetLanguageObject("File_nt_found"), false);
                    }
                });
                // Unlike the left side, an image message with no path shows an Image_nt_found
                // toast instead of opening the viewer.
                holder.right_img.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(chatMessageObj.File_type)) {
                        if (chatMessageObj.File_type.equalsIgnoreCase("img")) {
                            if (!TextUtils.isEmpty(chatMessageObj.image)) {
                                Intent intent = new Intent(context, FullscreenIMage.class);
                                intent.putExtra("imgurl", chatMessageObj.image);
                                context.startActivity(intent);
                            } else {
                                AppUtils.showToast(context, CommonCheck.GetLanguageObject("Image_nt_found"), false);
                            }

                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One row per message; each row shows either a left or a right bubble.
        return chatMessageList.size();
    }


    /**
     * stop() and reset() put the shared player back in the idle state that setDataSource needs,
     * then the Player task prepares aLink off the main thread. The file name is the text after the
     * last '/', for example "clips/a1.mp3" gives "a1.mp3", or the whole link when there is no '/',
     * and it becomes the preference key for the duration label. Any exception clears playback
     * state.
     */
    private void playAudio(String aLink, int aPos, ImageView aPlay) {
        try {
            mPlayer.stop();
            mPlayer.reset();

            String filename = aLink.substring(aLink.lastIndexOf("/") + 1);
            new Player(aPos, filename, aPlay).execute(aLink);
        } catch (Exception e) {
            e.printStackTrace();
            stopPlayback();
        }
    }

    /**
     * Public so the hosting screen can end playback. Clearing mPlayingPosition makes the updater
     * skip its repost on the next tick, ending the refresh loop, and clearing the targets stops
     * writes to row views. Only a player that is currently playing is stopped; a paused one stays
     * paused.
     */
    public void stopPlayback() {
        mPlayingPosition = -1;
        mProgressUpdater.mBarToUpdate = null;
        mProgressUpdater.tvToUpdate = null;
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
        }
    }

    /**
     * Runs on mHandler. Each tick with a playing position and a target bar writes the elapsed time
     * as mm:ss and a percentage, then reposts itself after 500 ms. Otherwise it resets the target
     * bar to black and zero and does not repost. An exception before the repost also ends the loop
     * after being logged.
     */
    private class PlaybackUpdater implements Runnable {
        SeekBar mBarToUpdate = null;
        TextView tvToUpdate = null;

        @Override
        public void run() {
            try {
                if (mPlayingPosition != -1 && mBarToUpdate != null) {
                    long mCurrentDuration = 0;
                    // Despite the name, this holds the current position; only mCurrent feeds the
                    // label below.
                    long mTotalDuration = mPlayer.getCurrentPosition();
                    long mTotDuration = mPlayer.getDuration();
                    mCurrentDuration = mPlayer.getDuration();
                    double mCurrent = mPlayer.getCurrentPosition();

                    // For example, 75,000 ms gives minutes "1" and seconds 75 − 60 = 15, padded to
                    // "01:15"; at ten minutes or more the minutes are not padded, so 605,000 ms
                    // gives "10:05".
                    String minutes = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) mCurrent));
                    String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) mCurrent) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) mCurrent)));
                    if (Integer.parseInt(minutes) < 10) {
                        minutes = "0" + minutes;
                    }
                    if (Integer.parseInt(seconds) < 10) {
                        seconds = "0" + seconds;
                    }
                    String ctime = minutes + ":" + seconds;
                    tvToUpdate.setText(ctime);

                    // set song progress thumb
                    long curr = mPlayer.getCurrentPosition();
                    // The check skips the division while the duration is unknown or zero. For
                    // example, 30,000 ms into a 120,000 ms clip gives 30000 × 100 / 120000 = 25.
                    // Multiplying before dividing keeps integer precision, since dividing first
                    // would give 0, and the result fits a bar max of 100, the ProgressBar default
                    // unless the layout sets another.
                    if (mPlayer.getDuration() > 0) {
                        int progress = (int) (mPlayer.getCurrentPosition() * 100 / mPlayer.getDuration());
                        mBarToUpdate.setProgress(progress);
                    }

                    // Self-repost is the only thing that keeps the loop alive, so any path that
                    // skips this line stops the updates.
                    mHandler.postDelayed(this, 500);
                } else {
                    // With no playing position, the last target bar is shown as idle again.
                    mBarToUpdate.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.chat_txt_black), PorterDuff.Mode.SRC_IN);
                    mBarToUpdate.setProgress(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up every child view once per inflated row; each row holds both bubbles with every
     * type's sub-layout, and binding only toggles their visibility.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView right_chatText, left_chatText, right_datee, left_datee, left_name, right_name;
        private RelativeLayout left, right, left_img_Layout, right_img_Layout,mLeftPdfLayout,mRightPdfLayout;
        private RelativeLayout right_txt_layout, left_txt_layout, right_triangle, left_triangle,left_video_layout,right_video_layout;
        private ImageView right_img, right_attach, left_img, left_attach, left_play, right_play,left_video,right_video,leftpdfview,rightPdfview;
        private ProgressBar left_gif, right_gif;
        private SeekBar right_SeekBar, left_SeekBar;
        private TextView right_length, left_length;
        private RelativeLayout left_audio, right_audio,right_audio_bg,left_audio_bg;
        private LinearLayout left_length_LinearLayout, right_length_LinearLayout;
        private TextView right_image_txt, left_image_txt,vid_title,left_audio_txt,right_audio_txt,leftPdfText,rightPdfText;

        MyViewHolder(View view) {
            super(view);
            mLeftPdfLayout = view.findViewById(R.id.leftpdfview);
            leftpdfview = view.findViewById(R.id.leftpdfThumbnailvideo);
            rightPdfText = view.findViewById(R.id.rightpdfviewtxt);
            leftPdfText = view.findViewById(R.id.leftpdfviewtxt);
            mRightPdfLayout = view.findViewById(R.id.rightpdfview);
            rightPdfview = view.findViewById(R.id.pdfThumbnailvideo);
            vid_title = view.findViewById(R.id.vid_title);
            right_video_layout = view.findViewById(R.id.rightvideoview);
            right_video = view.findViewById(R.id.Thumbnailvideo);
            left_video_layout = view.findViewById(R.id.leftvideoview);
            left_video = view.findViewById(R.id.leftThumbnailvideo);
            right_chatText = view.findViewById(R.id.right_msgr);
            right_datee = view.findViewById(R.id.right_txt_date);
            right_audio = view.findViewById(R.id.right_audio);
            left_audio = view.findViewById(R.id.left_audio);
            left_length = view.findViewById(R.id.left_audio_length);
            left_image_txt = view.findViewById(R.id.left_image_txt);
            left_audio_txt = view.findViewById(R.id.left_audio_txt);
            right_length = view.findViewById(R.id.right_audio_length);
            left_play = view.findViewById(R.id.left_play_audio);
            right_play = view.findViewById(R.id.right_play_audio);
            left_SeekBar = view.findViewById(R.id.left_seekBar);
            right_SeekBar = view.findViewById(R.id.right_seekBar);
            right_triangle = view.findViewById(R.id.right_angle);
            right_name = view.findViewById(R.id.right_name);
            right_img_Layout = view.findViewById(R.id.right_image_layout);
            right_txt_layout = view.findViewById(R.id.right_txt_layout);
            right_attach = view.findViewById(R.id.right_attach);
            left = view.findViewById(R.id.left_chat_layout);
            right = view.findViewById(R.id.right_chat_layout);
            right_img = view.findViewById(R.id.right_lpar);
            left_chatText = view.findViewById(R.id.left_msgr);
            left_datee = view.findViewById(R.id.left_txt_date);
            left_triangle = view.findViewById(R.id.left_angle);
            left_name = view.findViewById(R.id.left_name);
            left_img_Layout = view.findViewById(R.id.left_image_layout);
            left_txt_layout = view.findViewById(R.id.left_txt_layout);
            left_attach = view.findViewById(R.id.left_attach);
            left_img = view.findViewById(R.id.left_lpar);
            left_gif = view.findViewById(R.id.left_gif);
            right_gif = view.findViewById(R.id.right_gif);
            left_length_LinearLayout = view.findViewById(R.id.left_audio_length_layout);
            right_length_LinearLayout = view.findViewById(R.id.right_audio_length_layout);
            right_audio_bg = view.findViewById(R.id.right_audio_bg);
            left_audio_bg = view.findViewById(R.id.left_audio_bg);
            right_image_txt = view.findViewById(R.id.right_image_txt);
            right_audio_txt = view.findViewById(R.id.right_audio_txt);
        }
    }

    /**
     * Prepares the shared player on a background thread, stores the clip's duration label in the
     * App_Sh_Prefs preferences under the file name, and starts playback in onPostExecute. A
     * buffering dialog with the localized Buffer_label text stays up in the meantime.
     */
    private class Player extends AsyncTask<String, Void, Boolean> {
        private ProgressDialog progress;
        String name;
        int position;
        ImageView aPlayIcon;

        Player(int position, String name, ImageView aPlayIcon) {
            this.name = name;
            this.position = position;
            this.aPlayIcon = aPlayIcon;
            // Not cancelable, so the user cannot dismiss the buffering dialog before preparation
            // ends.
            progress = new ProgressDialog(context);
            progress.setCancelable(false);
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            Boolean prepared = false;

            try {
                String audioPath = strings[0];
                mPlayer.setDataSource(strings[0]);
                // Registered before prepare. When the clip ends, mPlayingPosition goes back to -1,
                // so the updater's next tick resets the bar and stops reposting.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mPlayingPosition = -1;
                    }
                });
                // prepare() blocks until the source is ready to play, which is why it runs in
                // doInBackground and not on the main thread.
                mPlayer.prepare();
                int mytime = mPlayer.getDuration();
                String songTotalDurationLabel = "";
                // Same mm:ss scheme as the updater; for example, a 185,000 ms clip gives 3 minutes
                // and 185 − 180 = 5 seconds, stored as "03:05".
                String minutes = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) mytime));
                String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) mytime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) mytime)));
                if (Integer.parseInt(minutes) < 10) {
                    minutes = "0" + minutes;
                }
                if (Integer.parseInt(seconds) < 10) {
                    seconds = "0" + seconds;
                }
                songTotalDurationLabel = minutes + ":" + seconds;
                // apply() writes asynchronously. The key is only the file name, so two links that
                // end in the same name share one entry and the later one overwrites it.
                SharedPreferences preferences = context.getSharedPreferences("App_Sh_Prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(name, songTotalDurationLabel);
                editor.apply();
                prepared = true;
            } catch (IOException e) {
                // An unreadable or unsupported source leaves prepared false, so onPostExecute
                // starts nothing.
                if (progress.isShowing()) {
                    progress.cancel();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (progress.isShowing()) {
                    progress.cancel();
                }
            }
            // The result decides in onPostExecute whether playback starts.
            return prepared;
        }

        @Override
        protected void onPostExecute(Boolean aResult) {
            super.onPostExecute(aResult);
            if (progress.isShowing()) {
                progress.cancel();
            }
            // mPlayingPosition is assigned before notifyDataSetChanged so that the rebind sees
            // which row is playing and attaches the updater to it; the updater is also posted here
            // after 500 ms.
            if (mPlayer != null && aResult) {
                // Starts the player only when it was prepared.
                mPlayer.start();
                mPlayingPosition = position;
                mHandler.postDelayed(mProgressUpdater, 500);
                // Rebinds every visible row, which also resets the bars of rows that are not
                // playing.
                notifyDataSetChanged();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setMessage(CommonCheck.GetLanguageObject("Buffer_label"));
            progress.show();
        }
    }

    /**
     * Pulls one frame from a video link on a background thread and, if one is obtained, shows it
     * in the given ImageView.
     */
    private class Load_Video_Thumbnailview extends AsyncTask<Void, Void, Bitmap> {
        String aVideo_Url_global;
        ImageView aRight_video_global;

        Load_Video_Thumbnailview(String aVideo_Url, ImageView aRight_video) {
            aVideo_Url_global = aVideo_Url;
            aRight_video_global = aRight_video;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap bitmap = null;
            MediaMetadataRetriever mediaMetadataRetriever = null;
            try {
                mediaMetadataRetriever = new MediaMetadataRetriever();
                // The overload with a header map accepts a network URL, while the single-argument
                // form expects a local file path; the empty map adds no request headers.
                if (Build.VERSION.SDK_INT >= 14) {
                    mediaMetadataRetriever.setDataSource(aVideo_Url_global, new HashMap<String, String>());
                } else {
                    mediaMetadataRetriever.setDataSource(aVideo_Url_global);
                }
                // With no time argument, the retriever picks a representative frame itself, and
                // the result may be null.
                bitmap = mediaMetadataRetriever.getFrameAtTime();
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                // Releasing in finally frees the retriever's native resources even when setting
                // the source or extracting the frame fails.
                try {
                    if (mediaMetadataRetriever != null) {
                        mediaMetadataRetriever.release();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null bitmap, from a failed extraction, leaves the thumbnail view as it was.
            if (bitmap != null) {
                aRight_video_global.setImageBitmap(bitmap);
            }
        }
    }
}
