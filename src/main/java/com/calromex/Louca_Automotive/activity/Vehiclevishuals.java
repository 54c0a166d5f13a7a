/*
 * Shows a searchable list of vehicle visual videos inside a fragment, with a bottom tab bar. Once
 * the host activity is created, Variableinit wires the views, styles the search box and asks a
 * GetVehicleVisualsVideoPresenter for the videos. The presenter reports back through
 * VehicleVisualsResult, Error and the progress callbacks. videosResult keeps two lists from the
 * response: the top-level systems shown by default, and a flattened list of systems, part videos
 * and defect videos that the search box filters by title. Tapping a row packs that item's details
 * into a bundle, stores the list in use in a static field and opens VideoParentChildActivity.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Vehicle_Visuals_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.adapters.VisualVideoListAdapter;
import com.calromex.Louca_Automotive.models.VehicleVideoList;
import com.calromex.Louca_Automotive.models.VehicleVideoListOutput;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.ipresenters.IPresenters;
import com.calromex.Louca_Automotive.new_.presenters.GetVehicleVisualsVideoPresenter;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.views.IViews;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class Vehiclevishuals extends Fragment implements IViews.VehicleVisuals, Vehicle_Visuals_Onclick {
    private AppProcessBar mAppProgressBar;
    RecyclerView listView;
    private TextView norec;
    View mView;
    private PreferenceManager mPrefsMgr;

    private SearchView mSearchviewstore;
    /**
     * Top-level systems only, built in videosResult; it stays null until the first result arrives,
     * and the search listener checks that before filtering.
     */
    private ArrayList<VehicleVideoList> videoList;
    VehicleVideoListOutput mClonedResult;
    /**
     * Filtered matches for the current query; rebuilt on every text change and emptied when the
     * query is cleared.
     */
    private ArrayList<VehicleVideoList> videoListClone = new ArrayList<>();
    /**
     * Every system, part video and defect video flattened into one list, used only as the pool the
     * search filters.
     */
    ArrayList<VehicleVideoList> mFullVideos = new ArrayList<>();
    IPresenters.IVehicleVisualsPresenter presenter;
    String mdata;
    /**
     * These four public static fields are set from the latest non-empty response, so they can be
     * read without an instance of this fragment.
     */
    public static String driver;
    public static String lang;
    public static String website;
    public static String brand;
    /**
     * Holds a reference to whichever list the tapped row came from, assigned just before
     * VideoParentChildActivity starts; the list is shared, not copied.
     */
    public static ArrayList<VehicleVideoList> videoListClass = new ArrayList<>();

    public Vehiclevishuals() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already run at this point in the fragment lifecycle, so mView is set
        // for the findViewById calls below.
        Variableinit();
    }

    private void Variableinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        // Hides the soft keyboard if some view in this fragment still has focus when the screen
        // opens.
        View v = getView().findFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        mAppProgressBar = new AppProcessBar(getActivity());

        listView = mView.findViewById(R.id.llv_offer);
        listView.setHasFixedSize(true);
        listView.setItemViewCacheSize(20);
        listView.setDrawingCacheEnabled(true);
        listView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(layoutManager);
        mSearchviewstore = (SearchView) mView.findViewById(R.id.searcheditfn);
        mSearchviewstore.setFocusable(false);
        mSearchviewstore.clearFocus();

        // This changes the soft input mode of the whole host activity's window, not just this
        // fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // getIdentifier returns 0 when the platform id is missing, so the view lookup then yields
        // null and all of the styling below is skipped.
        int searchPlateId = mSearchviewstore.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchPlate = mSearchviewstore.findViewById(searchPlateId);
        if (searchPlate != null) {
            searchPlate.setBackgroundColor(Color.TRANSPARENT);
            int searchTextId = searchPlate.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/PTC55F.ttf");
            //Search Text color
            TextView searchText = (TextView) searchPlate.findViewById(searchTextId);
            ViewGroup.LayoutParams params = searchText.getLayoutParams();
            // Both this value and setHeight below are in pixels, while setTextSize(13) uses scaled
            // pixels, its default unit.
            params.height = 80;
            searchText.setLayoutParams(params);
            //cursor change
            try {
                // Sets a private TextView field by reflection; if the field is absent or access is
                // refused, the exception is swallowed and the cursor keeps its default look.
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(searchText, R.drawable.cursorcolor);
            } catch (Exception ignored) {
            }
            searchText.setTypeface(face);
            if (null != searchText) {
                searchText.setTextColor(Color.parseColor("#333333"));
                searchText.setHintTextColor(Color.parseColor("#585858"));
                searchText.setTextSize(13);
                searchText.setHeight(100);
            }
        }
        norec = mView.findViewById(R.id.txt_no_records_found);
        norec.setText(CommonCheck.GetLanguageObject("no_data"));
        // Color.parseColor throws IllegalArgumentException when the stored colour string is not a
        // valid colour, so the login colour values must be well formed.
        norec.setTextColor(Color.parseColor(LoginDetails.getIconColor()));

        // The progress dialog is shown before the request starts, and each exit path in
        // videosResult, Error and VehicleVisualsResult calls hideProcess.
        showProcess();
        mAppProgressBar.showDialog(CommonCheck.GetLanguageObject("loading"));
        presenter = new GetVehicleVisualsVideoPresenter(this);
        presenter.getVehicleVideos(getActivity());
        mSearchviewstore.setQueryHint(CommonCheck.GetLanguageObject("Search"));
        // Filtering runs on every text change; submit returns false, so SearchView keeps its
        // default submit behaviour.
        mSearchviewstore.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // With no network a toast is shown, and the list is still filtered locally.
                if (!CommonCheck.isNetworkAvailable(getActivity())) {
                    Show_Snackbar(CommonCheck.GetLanguageObject("verifyint"));
                }
                    // A non-empty query does a case-insensitive substring match of titles in
                    // mFullVideos; for example "oil" matches both "Oil Filter" and "Engine OIL",
                    // at any level of the hierarchy.
                    if (!TextUtils.isEmpty(newText)) {
                        mdata = newText.trim();
                        videoListClone.clear();
                        // Before the first response, videoList is null, so typing only clears the
                        // filtered list and leaves the RecyclerView unchanged.
                        if (videoList != null) {
                            for (int i = 0; i < mFullVideos.size(); i++) {
                                if (mFullVideos.get(i).getTitle().toLowerCase().contains(mdata.toLowerCase())) {
                                    videoListClone.add(mFullVideos.get(i));
                                }
                            }
                            // A new adapter is created on each keystroke rather than updating the
                            // existing one.
                            listView.setAdapter(new VisualVideoListAdapter(getActivity(), videoListClone, Vehiclevishuals.this));
                        }

                    } else {
                        videoListClone.clear();
                        if (videoList != null) {
                            // A cleared query shows the top-level systems again, not the flattened
                            // search list.
                            listView.setAdapter(new VisualVideoListAdapter(getActivity(), videoList, Vehiclevishuals.this));
                        }
                    }
                return true;
            }
        });

        // Runs after the presenter request is sent, so the tab bar is styled while the videos
        // load.
        Load_Bottom_View();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_vehiclevishuals, container, false);
        return mView;
    }

    private void Load_Bottom_View() {

        LinearLayout bottom_layout = mView.findViewById(R.id.layout_top);
        ImageView home = mView.findViewById(R.id.home);
        ImageView tools = mView.findViewById(R.id.tools);
        ImageView vehicle = mView.findViewById(R.id.vehicle);
        ImageView profile = mView.findViewById(R.id.profile);

        // The tools icon takes the highlight colour and the other three take the plain tab colour,
        // marking tools as the current tab.
        tools.setColorFilter(Color.parseColor(LoginDetails.getTapHighLightedColor()), PorterDuff.Mode.SRC_IN);
        home.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        vehicle.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        profile.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);

        //Vehicle tab icon by stored vehicle type
        int mVehicleType = mPrefsMgr.getInt("BTGroupSKs", 0);
        if (mVehicleType == 1) {
            Glide.with(getActivity()).load(R.drawable.ic_vehicle_selected).into(vehicle);
        } else if (mVehicleType == 2) {
            Glide.with(getActivity()).load(R.drawable.ic_big_anchor).into(vehicle);
        } else if (mVehicleType == 3) {
            Glide.with(getActivity()).load(R.drawable.ic_motor_selected).into(vehicle);
        }


        // An empty stored colour makes the bar transparent instead of passing an empty string to
        // Color.parseColor.
        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())) {
            bottom_layout.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        } else {
            bottom_layout.setBackgroundColor(Color.TRANSPARENT);
        }

        // Each of these three tabs sets the shared Constants flags and then starts MainActivity:
        // mTab_Loading is 0 for home, 3 for profile and 2 for vehicle.
        home.setOnClickListener(view -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 0;
            Vehiclevishuals home_icon = new Vehiclevishuals();
            Intent i = new Intent(getActivity(), MainActivity.class);
            startActivity(i);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            fragmentManager.beginTransaction().remove(home_icon).commit();

        });

        profile.setOnClickListener(view -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 3;
            Vehiclevishuals profile_icon = new Vehiclevishuals();
            Intent i = new Intent(getActivity(), MainActivity.class);
            startActivity(i);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            fragmentManager.beginTransaction().remove(profile_icon).commit();
        });
        vehicle.setOnClickListener(view -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 2;
            Vehiclevishuals vehicle_icon = new Vehiclevishuals();
            Intent i = new Intent(getActivity(), MainActivity.class);
            startActivity(i);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            fragmentManager.beginTransaction().remove(vehicle_icon).commit();

        });
        // The tools tab just finishes the host activity.
        tools.setOnClickListener(view -> getActivity().finish());

    }

    /*
     * This method is used to notify and
     * result from the api service
     * */
    @Override
    public void VehicleVisualsResult(int mcode, Object mObject) {
        // Only code 26 carries the video list; any other code only closes the progress dialog and
        // the object passed in is ignored.
        switch (mcode) {
            case 26:
                videosResult((VehicleVideoListOutput) mObject);
                break;
            default:
                hideProcess();
                break;
        }
    }

    @Override
    public void Error(int code, String message) {
        // Failures close the progress dialog and show the presenter's message as a short toast.
        hideProcess();
        Show_Snackbar(message);
    }

    @Override
    public void showToast(String message) {
        Show_Snackbar(message);
    }

    @Override
    public void showProcess() {
        if (mAppProgressBar != null)
            mAppProgressBar.showDialog(CommonCheck.GetLanguageObject("loading"));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void hideProcess() {
        // Only closeIfShowing is called here. What that does to the dialog is defined in AppProcessBar.
        if (mAppProgressBar != null)
            mAppProgressBar.closeIfShowing();
        else {
            // When no bar exists yet, one is created just to run the same close call, so this
            // method works even before Variableinit has run.
            mAppProgressBar = new AppProcessBar(getActivity());
            mAppProgressBar.closeIfShowing();
        }
    }

    /**
     * Despite its name, this shows a Toast; no Snackbar is used.
     */
    public void Show_Snackbar(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * When systems is null or empty, the no-records text is shown and nothing is bound to the
     * RecyclerView.
     */
    private void videosResult(VehicleVideoListOutput mResult) {
        hideProcess();
        // A fresh videoList is created on every result, while mFullVideos keeps its earlier
        // entries and this loop appends to it.
        videoList = new ArrayList<>();
        mClonedResult = mResult;
        if (mClonedResult.getSystems() != null) {
            if (mClonedResult.getSystems().size() > 0) {
                brand = mClonedResult.getBrand();
                driver = mClonedResult.getDriverside();
                website = mClonedResult.getWeb_site_id();
                lang = mClonedResult.getLang();
                if (mClonedResult.getSystems() != null) {
                    for (int i = 0; i < mClonedResult.getSystems().size(); i++) {
                        VehicleVideoList videosList = new VehicleVideoList();
                        videosList.setTitle(mClonedResult.getSystems().get(i).getTitle());
                        videosList.setAvUrl(mClonedResult.getSystems().get(i).getAvURL());
                        videosList.setPartID(mClonedResult.getSystems().get(i).getPartID());
                        videosList.setIconImage(mClonedResult.getSystems().get(i).getIconImage());
                        // Integer.parseInt throws NumberFormatException for a key that is not a
                        // plain integer string, which would end this method before any adapter is
                        // set.
                        videosList.setVehicleVisualVideoSK(Integer.parseInt(String.valueOf(mClonedResult.getSystems().get(i).getVehicleVisualVideoSK())));
                        mFullVideos.add(videosList);
                        // Depth-first order: each system is added, then each of its part videos,
                        // each followed at once by its defect videos, so a system with two parts
                        // of one defect each adds five entries.
                        if (mClonedResult.getSystems().get(i).getPartvideos() != null) {
                            for (int j = 0; j < mClonedResult.getSystems().get(i).getPartvideos().size(); j++) {
                                VehicleVideoList videosList1 = new VehicleVideoList();
                                videosList1.setTitle(mClonedResult.getSystems().get(i).getPartvideos().get(j).getTitle());
                                videosList1.setAvUrl(mClonedResult.getSystems().get(i).getPartvideos().get(j).getAvURL());
                                videosList1.setPartID(mClonedResult.getSystems().get(i).getPartvideos().get(j).getPartID());
                                videosList1.setIconImage(mClonedResult.getSystems().get(i).getPartvideos().get(j).getIconImage());
                                videosList1.setVehicleVisualVideoSK(Integer.parseInt(mClonedResult.getSystems().get(i).getPartvideos().get(j).getVehicleVisualVideoSK()));
                                mFullVideos.add(videosList1);
                                if (mClonedResult.getSystems().get(i).getPartvideos().get(j).getDefectVideo() != null) {
                                    for (int k = 0; k < mClonedResult.getSystems().get(i).getPartvideos().get(j).getDefectVideo().size(); k++) {
                                        VehicleVideoList videosList2 = new VehicleVideoList();
                                        videosList2.setTitle(mClonedResult.getSystems().get(i).getPartvideos().get(j).getDefectVideo().get(k).getTitle());
                                        videosList2.setAvUrl(mClonedResult.getSystems().get(i).getPartvideos().get(j).getDefectVideo().get(k).getAvURL());
                                        videosList2.setPartID(mClonedResult.getSystems().get(i).getPartvideos().get(j).getDefectVideo().get(k).getPartID());
                                        videosList2.setIconImage(mClonedResult.getSystems().get(i).getPartvideos().get(j).getDefectVideo().get(k).getIconImage());
                                        videosList2.setVehicleVisualVideoSK(Integer.parseInt(mClonedResult.getSystems().get(i).getPartvideos().get(j).getDefectVideo().get(k).getVehicleVisualVideoSK()));
                                        mFullVideos.add(videosList2);
                                    }
                                }
                            }
                        }
                    }
                }

                // This second pass keeps only the top level and copies the part count as well, so
                // the default list shows one row per system.
                for (int i = 0; i < mClonedResult.getSystems().size(); i++) {
                    VehicleVideoList videosList = new VehicleVideoList();
                    videosList.setTitle(mClonedResult.getSystems().get(i).getTitle());
                    videosList.setAvUrl(mClonedResult.getSystems().get(i).getAvURL());
                    videosList.setPartID(mClonedResult.getSystems().get(i).getPartID());
                    videosList.setIconImage(mClonedResult.getSystems().get(i).getIconImage());
                    videosList.setVehicleVisualVideoSK(mClonedResult.getSystems().get(i).getVehicleVisualVideoSK());
                    videosList.setPartCount(mClonedResult.getSystems().get(i).getPartCount());
                    videoList.add(videosList);
                }
                hideProcess();
                // The adapter gets this fragment as its click callback, which routes row taps to
                // onMethodCallback.
                listView.setAdapter(new VisualVideoListAdapter(getActivity(), videoList, this));
            } else {
                hideProcess();
                norec.setVisibility(View.VISIBLE);
            }

        } else {
            hideProcess();
            norec.setVisibility(View.VISIBLE);
        }
        // Called again here so the dialog is closed on every branch; closeIfShowing is called
        // whether or not a branch already closed it.
        hideProcess();
    }

    @Override
    public void onMethodCallback(int position) {
        Bundle bundle = new Bundle();
        // An empty query means positions index videoList; otherwise they index the filtered
        // videoListClone shown by the search adapter.
        if (TextUtils.isEmpty(mSearchviewstore.getQuery().toString())) {
            // Joining with "-" and splitting at the last "-" recovers partid and position, also
            // when the part ID itself contains "-".
            String data = (videoList.get(position).getPartID() + "-" + position);
            // Worked example: part ID "A-7" at position 3 gives "A-7-3", and splitting at the last
            // "-" yields "A-7" and "3".
            String[] separatedData = data.split("-(?=[^-]*$)");
            bundle.putString("partid", separatedData[0]);
            bundle.putString("position", separatedData[1]);
            bundle.putString("title", videoList.get(position).getTitle());
            // The index of the last row in the list in use; with five rows this is 4.
            bundle.putInt("lastposition", videoList.size() - 1);
            bundle.putInt("parentVideoSK", videoList.get(position).getVehicleVisualVideoSK());
            videoListClass = videoList;
        } else {
            // When a query is active but nothing matched, the bundle stays empty and the activity
            // below still starts.
            if (videoListClone != null && videoListClone.size() > 0) {
                String data = (videoListClone.get(position).getPartID() + "-" + position);
                String[] separatedData = data.split("-(?=[^-]*$)");
                bundle.putString("partid", separatedData[0]);
                bundle.putString("position", separatedData[1]);
                bundle.putString("title", videoListClone.get(position).getTitle());
                bundle.putInt("lastposition", videoListClone.size() - 1);
                bundle.putInt("parentVideoSK", videoListClone.get(position).getVehicleVisualVideoSK());
                videoListClass = videoListClone;
            }
        }

        // Starts VideoParentChildActivity with the bundle built above; the list the row came from
        // is reachable through videoListClass.
        Intent intToparent = new Intent(getActivity(), VideoParentChildActivity.class);
        intToparent.putExtras(bundle);
        startActivity(intToparent);
    }
}
