/*
 * Shows a pager of parent vehicle videos taken from the static list
 * Vehiclevishuals.videoListClass, and under it a strip of child video thumbnails for the page in
 * view. onCreate reads the intent extras, themes the window from LoginDetails, opens the pager at
 * the given index and asks the presenter for that parent's children. Each later page change asks
 * again with the new page's VehicleVisualVideoSK. Results come back through VehicleVisualsResult,
 * which rebuilds the thumbnails. A tapped thumbnail opens Vehicle_Visual_Videos when it has parts,
 * or else calls the tracking service and opens VisualVideoPage with the returned URL.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Language_Preference.Preference_Lang;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.models.ListOfChildVideoResponse;
import com.calromex.Louca_Automotive.models.List_of_Child_Video_Request;
import com.calromex.Louca_Automotive.models.VideoParentChildInput;
import com.calromex.Louca_Automotive.models.VideoTrack_Request;
import com.calromex.Louca_Automotive.models.VideoTrack_Response;
import com.calromex.Louca_Automotive.new_.extra.CustomTypefaceSpan;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.ipresenters.IPresenters;
import com.calromex.Louca_Automotive.new_.presenters.GetVehicleVisualsVideoPresenter;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.views.IViews;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The presenter calls back through IViews.VehicleVisuals, so VehicleVisualsResult, Error,
 * showProcess and hideProcess are the hooks that finish each child list request.
 */
public class VideoParentChildActivity extends AppCompatActivity implements IViews.VehicleVisuals {
    ImageView mBackbutton;
    AppProcessBar mAppProgressBar;
    View snackBarView;
    /**
     * Starting pager index from the "position" extra. It also indexes
     * Vehiclevishuals.videoListClass for the first title.
     */
    int positin;
    /**
     * Key of the parent whose children are requested first. Later requests take the key from the
     * page being shown instead.
     */
    int parentVideoSK;

    private View btnPrev, btnNext;

    /**
     * Icon URLs in the same order as videoParentChildOutput.VehicleVisualVideosList, so index i in
     * both lists describes the same thumbnail.
     */
    private ArrayList<String> images;

    private LinearLayout thumbnailsContainer;

    /**
     * Public static, so it outlives this activity. It is set to the child list of the last
     * response each time a thumbnail is tapped.
     */
    public static List<ListOfChildVideoResponse.VVisualVideosList> aVehicle_ChildVideo = new ArrayList<>();
    /**
     * Last child list response, also public static. The thumbnail click handlers read it when they
     * fire, not when they were made.
     */
    public static ListOfChildVideoResponse videoParentChildOutput;
    TextView vdoTitle, norec;

    private FragmentStatePagerAdapter adapter;
    private ViewPager viewPager;
    private BitmapFactory.Options options;
    /**
     * Pager index last seen by the page change listener or the buttons. It is used only to decide
     * which arrow buttons show.
     */
    int position;
    RelativeLayout parent;
    IPresenters.IVehicleVisualsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_parent_child);

        // permitAll turns off StrictMode checks for this thread, so disk or network work on the
        // main thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        RelativeLayout homeLayout = (RelativeLayout) findViewById(R.id.toolbar);
        // When a background source URL is set, Glide loads it into layoutbackground, with the home
        // color, if one is stored, as the view's background behind it.
        String aUrl = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(aUrl)) {
            AppCompatImageView imageView = findViewById(R.id.layoutbackground);
            // parseColor throws IllegalArgumentException on an empty or malformed string; an
            // empty color is skipped here, as with the status bar colors below.
            if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
                imageView.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            }
            Glide.with(getApplicationContext()).load(aUrl).into(imageView);
            View decorated = getWindow().getDecorView();
            if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
                decorated.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            }
        } else {
            View decorated = getWindow().getDecorView();
            if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
                decorated.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            }
        }
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            homeLayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            // With no stored toolbar color the toolbar is left fully transparent.
            homeLayout.setBackgroundColor(0x00000000);
        }
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorView = getWindow().getDecorView();
            // The light status bar flag gives dark status bar icons. It is set only when the
            // stored status bar value is "#000000", in any letter case.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // This block runs only above LOLLIPOP. Clearing the translucent flag and asking to draw
        // the system bar background is what lets setStatusBarColor take effect.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(0x00000000);
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mBackbutton = (ImageView) findViewById(R.id.backbutton);
        mBackbutton.setOnClickListener(view -> finish());
        String mTitle_Name = getIntent().getStringExtra("title");
        // The intent must carry "partid" and "position" as strings, and "position" must parse as
        // an int, or onCreate throws here.
        String mPartId = getIntent().getStringExtra("partid").toString();
        positin = Integer.parseInt(getIntent().getStringExtra("position").toString());
        // Bundle.getInt returns 0 when the key is missing or holds another type.
        parentVideoSK = getIntent().getExtras().getInt("parentVideoSK");
        Typeface titleface = Typeface.createFromAsset(getAssets(), "fonts/PTC55F.ttf");
        PreferenceManager preferenceManager1 = PreferenceManager.getInstance();
        SpannableString title = new SpannableString(CommonCheck.GetLanguageObject("Vehicle_Visuals"));
        title.setSpan(new CustomTypefaceSpan("", titleface), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAppProgressBar = new AppProcessBar(this);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        vdoTitle = (TextView) findViewById(R.id.textView2);
        thumbnailsContainer = (LinearLayout) findViewById(R.id.container);
        btnNext = findViewById(R.id.next);

        btnPrev = (View) findViewById(R.id.prev);

        btnPrev.setOnClickListener(onClickListener(0));
        btnNext.setOnClickListener(onClickListener(1));
        if (positin == 0) {
            btnPrev.setVisibility(View.INVISIBLE);
        }
        // "lastposition" defaults to 0, so with no such extra the next button is hidden only when
        // starting at index 0.
        if (getIntent().getIntExtra("lastposition", 0) == positin) {
            btnNext.setVisibility(View.INVISIBLE);
        }
        {
            // Vehiclevishuals.videoListClass must already be filled and must hold index positin
            // when this activity starts.
            vdoTitle.setText(Vehiclevishuals.videoListClass.get(positin).getTitle());
        }
        // The progress dialog opened here is closed by hideProcess when the presenter reports a
        // result or an error.
        showProcess();
        presenter = new GetVehicleVisualsVideoPresenter(this);
        VideoParentChildInput videoParentChildInput = new VideoParentChildInput();
        videoParentChildInput.setBrand(Vehiclevishuals.brand);
        videoParentChildInput.setDriver_side(Vehiclevishuals.driver);
        videoParentChildInput.setLang(Vehiclevishuals.lang);
        videoParentChildInput.setWeb_site_id(Vehiclevishuals.website);
        videoParentChildInput.setPart_id(mPartId);
        List_of_Child_Video_Request viewLevel = new List_of_Child_Video_Request();
        viewLevel.setLang(Preference_Lang.GetSelectedLanguage());
        viewLevel.setParentVideoSK("" + parentVideoSK);
        viewLevel.setShopSK(LoginDetails.getSHOP_CUSTOMER_SK() + "");
        // The first child request is made here from the intent's parentVideoSK. The page listener
        // is attached only after setCurrentItem, so it does not fire for the first page.
        presenter.getVideoParentAndChild(this, viewLevel);
        // The adapter and the listener below both index the same static list, so page i, its title
        // and its VehicleVisualVideoSK always line up.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), Vehiclevishuals.videoListClass);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(positin);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Each selection sends a new child request. A result for an earlier page can still
                // arrive and rebuild the thumbnails.
                position = i;
                vdoTitle.setText(Vehiclevishuals.videoListClass.get(i).getTitle());
                VideoParentChildInput videoParentChildInput = new VideoParentChildInput();
                videoParentChildInput.setBrand(Vehiclevishuals.brand);
                videoParentChildInput.setDriver_side(Vehiclevishuals.driver);
                videoParentChildInput.setLang(Vehiclevishuals.lang);
                videoParentChildInput.setWeb_site_id(Vehiclevishuals.website);
                videoParentChildInput.setPart_id(Vehiclevishuals.videoListClass.get(i).getPartID());
                List_of_Child_Video_Request viewLevel = new List_of_Child_Video_Request();
                viewLevel.setLang(Preference_Lang.GetSelectedLanguage());
                viewLevel.setParentVideoSK("" + Vehiclevishuals.videoListClass.get(i).getVehicleVisualVideoSK());
                viewLevel.setShopSK(LoginDetails.getSHOP_CUSTOMER_SK() + "");
                presenter.getVideoParentAndChild(VideoParentChildActivity.this, viewLevel);
                // Arrow visibility follows the new index: with 5 pages, index 4 hides next and
                // index 0 hides prev; any index in between shows both.
                if (position == viewPager.getAdapter().getCount() - 1) {
                    btnNext.setVisibility(View.INVISIBLE);
                } else {
                    btnNext.setVisibility(View.VISIBLE);
                }
                if (position == 0) {
                    btnPrev.setVisibility(View.INVISIBLE);
                } else {
                    btnPrev.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // This must run after mBackbutton is assigned, since LoadToolView sets its image.
        LoadToolView((TextView) findViewById(R.id.title), VideoParentChildActivity.this, mTitle_Name);
    }

    /**
     * Sets the toolbar title when one is given. The back arrow is first tinted white, but it
     * replaces the button's image only when a title text color is stored; that color then also
     * tints the arrow and colors the title.
     */
    public void LoadToolView(TextView title_Name, Context context, String mTitle_Name) {
        if (!TextUtils.isEmpty(mTitle_Name)) {
            title_Name.setText(mTitle_Name);
        }
        Drawable original = ContextCompat.getDrawable(context, R.drawable.backbutton_arrow);
        if (original != null) {
            original.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                title_Name.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                original.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(original);
            }
        }
    }

    /**
     * Builds the arrow click handler: i equal to 0 moves back one page, and any positive i moves
     * forward one page.
     */
    private View.OnClickListener onClickListener(final int i) {
        return view -> {
            // Visibility here is worked out from the page before the move. The onPageSelected call
            // caused by setCurrentItem sets it again for the new page. For example, on page 3 of
            // 5, tapping next first shows both arrows, then the move to 4 hides next.
            position = viewPager.getCurrentItem();
            if (position == viewPager.getAdapter().getCount() - 1) {
                btnNext.setVisibility(View.INVISIBLE);
            } else {
                btnNext.setVisibility(View.VISIBLE);
            }
            if (position == 0) {
                btnPrev.setVisibility(View.INVISIBLE);
            } else {
                btnPrev.setVisibility(View.VISIBLE);
            }
            if (i > 0) {
                // Moves happen only within 0 to count minus 1, so a tap on the first or last page
                // does nothing.
                if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
                    btnPrev.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            } else {
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
            }
        };
    }

    /**
     * Adds one inflated item per icon URL, showing the matching child title and its icon loaded by
     * Picasso. Each child's AvURL is stored as the image's tag. The caller must have emptied the
     * container first, or the items pile up.
     */
    private void inflateThumbnails() {
        for (int i = 0; i < images.size(); i++) {
            // Inflating with a null parent drops the layout_* attributes on the item's root view.
            View view = getLayoutInflater().inflate(R.layout.item_image, null);
            ImageView thumb = (ImageView) view.findViewById(R.id.img_thumb);
            TextView editText = (TextView) view.findViewById(R.id.editText);
            // Each click handler keeps its own index i and looks the child up in the static
            // response only when tapped.
            thumb.setOnClickListener(onChagePageClickListener(i));
            editText.setText(videoParentChildOutput.VehicleVisualVideosList.get(i).Title);
            Picasso.get().load(images.get(i)).into(thumb);
            thumb.setTag(videoParentChildOutput.VehicleVisualVideosList.get(i).AvURL);
            thumbnailsContainer.addView(view);
        }
    }

    private View.OnClickListener onChagePageClickListener(final int position) {
        return view -> {
            // PartCount must parse as an int. A child with one or more parts opens another
            // listing, and one with none is sent straight to video tracking.
            if (Integer.parseInt(videoParentChildOutput.VehicleVisualVideosList.get(position).PartCount) > 0) {
                Intent aIntent = new Intent(VideoParentChildActivity.this, Vehicle_Visual_Videos.class);
                // These extras match the ones this activity reads in onCreate: "position" as a
                // String and "lastposition" as an int.
                aIntent.putExtra("position", String.valueOf(position));
                aIntent.putExtra("title", videoParentChildOutput.VehicleVisualVideosList.get(position).Title);
                aIntent.putExtra("lastposition", videoParentChildOutput.VehicleVisualVideosList.size() - 1);
                aIntent.putExtra("parentVideoSK", videoParentChildOutput.VehicleVisualVideosList.get(position).VehicleVisualVideoSK);
                aIntent.putExtra("partid", videoParentChildOutput.VehicleVisualVideosList.get(position).PartID);
                startActivity(aIntent);
            } else {
                Trackvideo(videoParentChildOutput.VehicleVisualVideosList.get(position).PartID, videoParentChildOutput.VehicleVisualVideosList.get(position).Title);
            }

            // This runs in the same click after either branch, once the launch or the tracking
            // call has been started.
            aVehicle_ChildVideo = videoParentChildOutput.VehicleVisualVideosList;
        };
    }

    /**
     * Shows the progress dialog and posts the part ID as the image path, along with the shop key
     * and the chosen language. Only a 200 reply whose body has the message "Success" opens
     * VisualVideoPage, passing the returned URL and the tapped title.
     */
    private void Trackvideo(String partId, String aTitle) {
        mAppProgressBar.showDialog(null);
        VideoTrack_Request videoTrackRequest = new VideoTrack_Request();
        videoTrackRequest.setImagePath(partId);
        videoTrackRequest.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        videoTrackRequest.setLang(Preference_Lang.GetSelectedLanguage());
        Call<VideoTrack_Response> createtown = CommonCheck.GetServicesUpgrade().Track_VehicleVideos(videoTrackRequest);
        createtown.enqueue(new Callback<VideoTrack_Response>() {
            @Override
            public void onResponse(Call<VideoTrack_Response> call, Response<VideoTrack_Response> response) {
                // A 200 reply with any other non-empty message shows that reply's display message,
                // run through the language lookup, as a toast.
                if (response.code() == 200) {
                    VideoTrack_Response newSubscribe = response.body();
                    if (newSubscribe != null) {
                        if (!TextUtils.isEmpty(newSubscribe.getServerMsg().getMsg())) {
                            if (newSubscribe.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", newSubscribe.getVehicleVisualVideoURL());
                                bundle.putString("title", aTitle);
                                Intent aIntent = new Intent(VideoParentChildActivity.this, VisualVideoPage.class);
                                aIntent.putExtras(bundle);
                                startActivity(aIntent);
                                // closeIfShowing is used on every exit path as the call that ends the
                                // progress dialog.
                                mAppProgressBar.closeIfShowing();
                            } else {
                                mAppProgressBar.closeIfShowing();
                                Toast.makeText(getApplicationContext(), CommonCheck.GetLanguageObject(newSubscribe.getServerMsg().getDisplayMsg()), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        mAppProgressBar.closeIfShowing();
                    }
                } else {
                    mAppProgressBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure(Call<VideoTrack_Response> call, Throwable t) {
                mAppProgressBar.closeIfShowing();
            }
        });
    }

    @Override
    public void VehicleVisualsResult(int aCode, Object aObj) {
        // The dialog is closed before the code is checked, so a result with any other code still
        // ends the loading state.
        hideProcess();
        switch (aCode) {
            // result of the child video list request
            case 46:
                videoParentChildOutput = (ListOfChildVideoResponse) aObj;
                // Rebuilt from scratch on each result. A null or empty child list leaves both
                // images and the container empty.
                images = new ArrayList<>();
                // Clearing first keeps thumbnails from an earlier page from staying beside the new
                // ones.
                thumbnailsContainer.removeAllViews();
                if (videoParentChildOutput.VehicleVisualVideosList != null && videoParentChildOutput.VehicleVisualVideosList.size() > 0) {
                    for (int i = 0; i < videoParentChildOutput.VehicleVisualVideosList.size(); i++) {
                        images.add(videoParentChildOutput.VehicleVisualVideosList.get(i).IconImage);
                    }
                    inflateThumbnails();
                }
                break;
        }
    }

    @Override
    public void Error(int aCode, String aErrorMsg) {
        hideProcess();
        // Clears thumbnails so that, after a failed request, none from the previous page stay on
        // screen.
        thumbnailsContainer.removeAllViews();
    }

    @Override
    public void showToast(String aMessage) {
        // Despite the name, Show_Snackbar shows a short Toast.
        Show_Snackbar(aMessage);
    }

    @Override
    public void showProcess() {
        // The null check covers calls that could come before onCreate creates the progress bar.
        if (mAppProgressBar != null) {
            mAppProgressBar.showDialog(null);
        }
    }

    @Override
    public void onResume() {
        // Portrait is requested again on every resume.
        super.onResume();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void hideProcess() {
        if (mAppProgressBar != null) {
            // Presenter requests end with closeDialog, while the tracking calls end with
            // closeIfShowing.
            mAppProgressBar.closeDialog();
        }
    }

    /**
     * Uses the application context, so the toast does not depend on this activity's window.
     */
    public void Show_Snackbar(String aMessage) {
        Toast.makeText(getApplicationContext(), aMessage, Toast.LENGTH_SHORT).show();
    }
}
