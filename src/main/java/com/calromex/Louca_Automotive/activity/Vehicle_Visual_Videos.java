/*
 * Shows a swipeable pager of child videos, taken from the static list
 * VideoParentChildActivity.aVehicle_ChildVideo and opened at the index given in the intent, under
 * a header styled from LoginDetails colours. onCreate and every later page selection send a
 * child-video request to the presenter, with the activity passed in as the view. An ID 46 result
 * stores the response in the static videoParentChildOutput, fills images with icon URLs in the
 * same order, and rebuilds the thumbnail strip. Tapping a thumbnail runs Trackvideo, which posts a
 * tracking request and, when the server answers "Success", opens VisualVideoPage with the returned
 * URL and the video title. The thumbnail listeners look up the list when clicked, so they always
 * use the latest response.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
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
import com.calromex.Louca_Automotive.adapters.ViewPagerAdapter_child;
import com.calromex.Louca_Automotive.models.ListOfChildVideoResponse;
import com.calromex.Louca_Automotive.models.List_of_Child_Video_Request;
import com.calromex.Louca_Automotive.models.VideoParentChildInput;
import com.calromex.Louca_Automotive.models.VideoTrack_Request;
import com.calromex.Louca_Automotive.models.VideoTrack_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.ipresenters.IPresenters;
import com.calromex.Louca_Automotive.new_.presenters.GetVehicleVisualsVideoPresenter;
import com.calromex.Louca_Automotive.new_.views.IViews;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Vehicle_Visual_Videos extends AppCompatActivity implements IViews.VehicleVisuals {

    private ViewPager viewPager;
    private FragmentStatePagerAdapter adapter;
    /**
     * Icon URLs in the same order as videoParentChildOutput.VehicleVisualVideosList.
     * inflateThumbnails pairs the two lists by index, so both must have the same length.
     */
    private ArrayList<String> images;
    private View btnNext;
    private View btnPrev;
    /**
     * Replaced on each ID 46 result. Thumbnail click listeners read it when clicked, not when they
     * are built.
     */
    public static ListOfChildVideoResponse videoParentChildOutput;
    private BitmapFactory.Options options;
    private LinearLayout thumbnailsContainer;
    IPresenters.IVehicleVisualsPresenter presenter;
    /**
     * Starting page index, parsed from the "position" string extra. It sets the first title and
     * the first arrow visibility.
     */
    int positin;
    int parentVideoSK;
    TextView vdoTitle;
    AppProcessBar mAppProgressBar;
    ImageView mBackbutton;
    /**
     * Current page index. The page listener and the arrow listeners keep it up to date.
     */
    int position;
    View snackBarView;
    RelativeLayout parent;
    TextView norec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_parent_child);
        ///********************** TOP Header Bar ********************************
        RelativeLayout toolbar = findViewById(R.id.toolbar);
        // When a background source is set, Glide loads it over the home colour. Either way the
        // decor view gets the home colour, so getHomeBGColor must hold a string Color.parseColor
        // accepts, such as "#RRGGBB".
        String mBackground_Source = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(mBackground_Source)) {
            AppCompatImageView layoutbackground = (AppCompatImageView) findViewById(R.id.layoutbackground);
            layoutbackground.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).load(mBackground_Source).into(layoutbackground);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            toolbar.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            // 0x00000000 is fully transparent, so the toolbar shows the background behind it.
            toolbar.setBackgroundColor(0x00000000);
        }
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decor = getWindow().getDecorView();
            // Only the value "#000000", in any case, turns on the light-status-bar flag, which
            // makes the system draw dark status icons.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor only takes effect when translucent status is cleared and the
            // window draws system bar backgrounds.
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

        mBackbutton = findViewById(R.id.backbutton);
        mBackbutton.setOnClickListener(view -> finish());
        // The "partid" and "position" extras are required strings. A missing one fails at
        // toString, and a non-numeric position throws NumberFormatException.
        String title = getIntent().getStringExtra("title");
        String partid = getIntent().getStringExtra("partid").toString();
        positin = Integer.parseInt(getIntent().getStringExtra("position").toString());
        // Bundle.getInt returns 0 when "parentVideoSK" is absent, so the first request would then
        // carry "0".
        parentVideoSK = getIntent().getExtras().getInt("parentVideoSK");

        Typeface.createFromAsset(getAssets(), "fonts/PTC55F.ttf");
        mAppProgressBar = new AppProcessBar(this);
        viewPager = findViewById(R.id.view_pager);
        vdoTitle = findViewById(R.id.textView2);
        thumbnailsContainer = (LinearLayout) findViewById(R.id.container);
        btnNext = findViewById(R.id.next);
        btnPrev = findViewById(R.id.prev);
        // State 0 means previous and any positive state means next; see onClickListener.
        btnPrev.setOnClickListener(onClickListener(0));
        btnNext.setOnClickListener(onClickListener(1));
        // The arrows are hidden at the ends. For example, positin 0 hides previous. The next arrow
        // is hidden when "lastposition" equals positin, and that extra defaults to 0, so without
        // it next is hidden only on the first page.
        if (positin == 0) {
            btnPrev.setVisibility(View.INVISIBLE);
        }
        if (getIntent().getIntExtra("lastposition", 0) == positin) {
            btnNext.setVisibility(View.INVISIBLE);
        }
        // positin must be a valid index into the shared list, or get throws
        // IndexOutOfBoundsException.
        vdoTitle.setText(VideoParentChildActivity.aVehicle_ChildVideo.get(positin).Title);
        // The dialog stays open until VehicleVisualsResult or Error calls hideProcess.
        showProcess();
        presenter = new GetVehicleVisualsVideoPresenter(this);
        VideoParentChildInput videoParentChildInput = new VideoParentChildInput();
        videoParentChildInput.setBrand(Vehiclevishuals.brand);
        videoParentChildInput.setDriver_side(Vehiclevishuals.driver);
        videoParentChildInput.setLang(Vehiclevishuals.lang);
        videoParentChildInput.setWeb_site_id(Vehiclevishuals.website);
        videoParentChildInput.setPart_id(partid);
        List_of_Child_Video_Request listOfChildVideoRequest = new List_of_Child_Video_Request();
        listOfChildVideoRequest.setLang(Preference_Lang.GetSelectedLanguage());
        listOfChildVideoRequest.setParentVideoSK(String.valueOf(parentVideoSK));
        listOfChildVideoRequest.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        presenter.getVideoParentAndChild(this, listOfChildVideoRequest);
        // The adapter wraps the same static list used for the titles and requests, so page index i
        // and list index i refer to the same video.
        adapter = new ViewPagerAdapter_child(getSupportFragmentManager(), VideoParentChildActivity.aVehicle_ChildVideo);
        viewPager.setAdapter(adapter);
        // The page listener is attached after this jump, so it does not fire onPageSelected. The
        // request sent above is the only one for the first page.
        viewPager.setCurrentItem(positin);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // For each selected page, the title is updated and a new request is sent. That
                // request uses the selected child's VehicleVisualVideoSK as the parent key and
                // also carries the driver side.
                position = i;
                vdoTitle.setText(VideoParentChildActivity.aVehicle_ChildVideo.get(i).Title);
                VideoParentChildInput videoParentChildInput = new VideoParentChildInput();
                videoParentChildInput.setBrand(Vehiclevishuals.brand);
                videoParentChildInput.setDriver_side(Vehiclevishuals.driver);
                videoParentChildInput.setLang(Vehiclevishuals.lang);
                videoParentChildInput.setWeb_site_id(Vehiclevishuals.website);
                videoParentChildInput.setPart_id(VideoParentChildActivity.aVehicle_ChildVideo.get(i).PartID);
                List_of_Child_Video_Request listOfChildVideoRequest = new List_of_Child_Video_Request();
                listOfChildVideoRequest.setLang(Preference_Lang.GetSelectedLanguage());
                listOfChildVideoRequest.setParentVideoSK(String.valueOf(VideoParentChildActivity.aVehicle_ChildVideo.get(i).VehicleVisualVideoSK));
                listOfChildVideoRequest.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
                listOfChildVideoRequest.setDriverSide(LoginDetails.GetDRIVERSIDE());
                presenter.getVideoParentAndChild(Vehicle_Visual_Videos.this, listOfChildVideoRequest);
                // Example: with 5 pages, selecting page 4 hides next and shows previous, while
                // selecting page 0 shows next and hides previous.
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

        TextView txtTitle = findViewById(R.id.title);
        LoadToolView(txtTitle, this, title);
    }


    /**
     * Opens an HTTP connection and decodes the whole body as a bitmap. Because the network call
     * blocks, Android requires it to run off the main thread. On IOException, or when the data
     * cannot be decoded, the returned drawable wraps a null bitmap.
     */
    public static Drawable drawableFromUrl(String url)  {
        Bitmap x;

        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            InputStream input = connection.getInputStream();

            x = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            x = null;
        }
        return new BitmapDrawable(Resources.getSystem(), x);
    }

    /**
     * The title text is set only when str is non-empty. The back arrow is tinted white first, then
     * retinted with the title colour when one is configured. The tinted drawable is installed on
     * mBackbutton only in that second case, so otherwise the button keeps its layout image.
     */
    public void LoadToolView(TextView title, Context mLSA, String str) {

        if (!TextUtils.isEmpty(str)) {
            title.setText(str);
        }
        Drawable mDrawable = ContextCompat.getDrawable(mLSA, R.drawable.backbutton_arrow);
        if (mDrawable != null) {
            mDrawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mDrawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), android.graphics.PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(mDrawable);
            }
        }

    }

    /**
     * Visibility is set from the page shown before the move. The move itself calls setCurrentItem,
     * which fires onPageSelected, and that sets visibility again for the new page. Example: with 3
     * pages on page 1, pressing next first shows both arrows, then moves to page 2, where
     * onPageSelected hides next.
     */
    private View.OnClickListener onClickListener(final int state) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                if (state > 0) {
                    if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
                        // Moving forward always leaves page 0, so previous must be visible.
                        btnPrev.setVisibility(View.VISIBLE);
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                } else {
                    // The bounds checks make presses at either end do nothing, apart from
                    // resetting visibility.
                    if (viewPager.getCurrentItem() > 0) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    }
                }
            }
        };
    }

    /**
     * Adds one inflated item per entry in images, in order. Each item gets the matching title, the
     * Picasso-loaded icon, the video's AvURL as its view tag, and a click listener bound to index
     * i. Callers must clear thumbnailsContainer first, or items pile up.
     */
    private void inflateThumbnails() {
        for (int i = 0; i < images.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_image, null);
            ImageView thumbnail = (ImageView) view.findViewById(R.id.img_thumb);
            TextView vdoTitle = (TextView) view.findViewById(R.id.editText);

            thumbnail.setOnClickListener(onChagePageClickListener(i));
            vdoTitle.setText(videoParentChildOutput.VehicleVisualVideosList.get(i).Title);
            Picasso.get().load(images.get(i)).into(thumbnail);
            thumbnail.setTag(videoParentChildOutput.VehicleVisualVideosList.get(i).AvURL);
            thumbnailsContainer.addView(view);
        }
    }

    /**
     * The index is captured here, but the list is read at click time. The selected PartID is sent
     * to Trackvideo as the image path.
     */
    private View.OnClickListener onChagePageClickListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String partID = videoParentChildOutput.VehicleVisualVideosList.get(position).PartID;
                String Title = videoParentChildOutput.VehicleVisualVideosList.get(position).Title;
                Trackvideo(partID, Title);
            }
        };
    }

    private void Trackvideo(String imagePath, String aTitle) {
        // Every branch of the callback calls closeIfShowing, except a 200 response whose server message
        // is empty.
        mAppProgressBar.showDialog(null);
        // The request carries the part id as the image path, along with the shop key and the
        // selected language.
        VideoTrack_Request trackRequest = new VideoTrack_Request();
        trackRequest.setImagePath(imagePath);
        trackRequest.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        trackRequest.setLang(Preference_Lang.GetSelectedLanguage());
        Call<VideoTrack_Response> mVideoTrack_Response = CommonCheck.GetServicesUpgrade().Track_VehicleVideos(trackRequest);
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so the callback can
        // start activities and show toasts directly.
        mVideoTrack_Response.enqueue(new Callback<VideoTrack_Response>() {
            @Override
            public void onResponse(Call<VideoTrack_Response> call, Response<VideoTrack_Response> response) {
                if (response.code() == 200) {
                    VideoTrack_Response mVideoTrack_Response = response.body();
                    if (mVideoTrack_Response != null) {
                        // getServerMsg must be non-null here, or this line throws
                        // NullPointerException.
                        if (!TextUtils.isEmpty(mVideoTrack_Response.getServerMsg().getMsg())) {
                            // The match is case-insensitive. Any other non-empty message shows the
                            // server's display message through CommonCheck.GetLanguageObject
                            // instead of opening the player.
                            if (mVideoTrack_Response.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", mVideoTrack_Response.getVehicleVisualVideoURL());
                                bundle.putString("title", aTitle);
                                // VisualVideoPage receives the returned URL under "url" and the
                                // thumbnail's title under "title".
                                Intent intent = new Intent(Vehicle_Visual_Videos.this, VisualVideoPage.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                mAppProgressBar.closeIfShowing();
                            } else {
                                mAppProgressBar.closeIfShowing();
                                Toast.makeText(getApplicationContext(), CommonCheck.GetLanguageObject(mVideoTrack_Response.getServerMsg().getDisplayMsg()), Toast.LENGTH_SHORT).show();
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

    /**
     * ID 46 is the child-video list result. Other IDs only close the dialog. The container is
     * cleared before rebuilding, so each page change replaces the strip instead of adding to it. A
     * null or empty list leaves the strip empty.
     */
    @Override
    public void VehicleVisualsResult(int ID, Object responses) {
        hideProcess();
        if (ID == 46) {
            videoParentChildOutput = ((ListOfChildVideoResponse) responses);
            images = new ArrayList<>();
            thumbnailsContainer.removeAllViews();
            if (videoParentChildOutput.VehicleVisualVideosList != null &&
                    videoParentChildOutput.VehicleVisualVideosList.size() > 0) {
                for (int i = 0; i < videoParentChildOutput.VehicleVisualVideosList.size(); i++) {
                    // Icons are added in list order, which keeps images aligned with
                    // VehicleVisualVideosList for inflateThumbnails.
                    images.add(videoParentChildOutput.VehicleVisualVideosList.get(i).IconImage);
                }
                inflateThumbnails();
            }
        }
    }

    /**
     * The strip is cleared so that it never shows the previous page's videos after a failed
     * request. The error text is not displayed.
     */
    @Override
    public void Error(int id, String error) {
        hideProcess();
        thumbnailsContainer.removeAllViews();


    }

    @Override
    public void showToast(String message) {
        // Show_Snackbar shows the message as a short Toast.
        Show_Snackbar(message);
    }

    @Override
    public void showProcess() {
        // The null check lets this be called before onCreate creates the progress bar.
        if (mAppProgressBar != null) {
            mAppProgressBar.showDialog(null);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Below Android O, portrait is requested again each time the activity resumes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void hideProcess() {
        // The null check lets this be called before onCreate creates the progress bar.
        if (mAppProgressBar != null) {
            mAppProgressBar.closeDialog();
        }
    }

    public void Show_Snackbar(String string) {
        // Uses the application context, so the Toast does not hold a reference to this activity.
        Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT).show();

    }


}
