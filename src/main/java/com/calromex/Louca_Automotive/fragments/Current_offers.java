/*
 * Shows the offers returned for a shop as pages of a ViewPager, with a no-records image when there
 * are none, and draws the screen's bottom tab bar with the tools tab highlighted. Offers are
 * requested through OfferPresenter only from onResume, when Constants.mPreferred_ShopSelection is
 * set, and the presenter answers through OfferResult or Error. Other screens share state with this
 * one through Constants: the tab index in mTab_Loading, the clicked offer in mOffers_Clickedpos
 * and isOfferclick, and the preferred-shop flags. Tapping the globe icon in the host activity
 * opens PreferredLoc_Option and finishes that activity.
 */
package com.calromex.Louca_Automotive.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.activity.PreferredLoc_Option;
import com.calromex.Louca_Automotive.activity.ToolsPage;
import com.calromex.Louca_Automotive.adapters.Offer_Pager_Adapter;
import com.calromex.Louca_Automotive.models.ListOfOffers_Response;
import com.calromex.Louca_Automotive.models.OfferList;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.ipresenters.IPresenters;
import com.calromex.Louca_Automotive.new_.presenters.OfferPresenter;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.views.IViews;

import java.util.ArrayList;

public class Current_offers extends Fragment implements IViews.Offer, View.OnClickListener {

    View mView;
    AppProcessBar mAppProgressBar;

    IPresenters.IOfferPresenter mPresenter;
    ViewPager mView_Pager;

    /**
     * Offers shown in the pager; each result with request code 33 replaces the whole list.
     */
    ArrayList<OfferList> mOffer_list_array = new ArrayList<>();

    ImageView mNo_Records;
    private PreferenceManager mPrefsMgr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.offer_frag_page, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Variableinit();
    }

    @Override
    public void onClick(View v) {
        // Sets the preferred-location values in Constants, then opens PreferredLoc_Option and
        // finishes the host activity.
        if (v.getId() == R.id.filters) {
            Constants.aPosition_PrefLoc = 2;
            Constants.mIspreferredaskmymechanic = false;
            startActivity(new Intent(getActivity(), PreferredLoc_Option.class));
            getActivity().finish();
        }
    }

    private void Variableinit() {
        Constants.mClickednotificationType = "";
        mPrefsMgr = PreferenceManager.getInstance();

        // Tab index 1 marks the tools tab as current; the home, vehicle and profile tabs use 0, 2
        // and 3.
        Constants.mTab_Click = true;
        Constants.mTab_Loading = 1;

        mPresenter = new OfferPresenter(this);
        mAppProgressBar = new AppProcessBar(getActivity());
        mView_Pager = mView.findViewById(R.id.view_pager);
        mNo_Records = mView.findViewById(R.id.txt_no_records_found);

        // The globe icon is looked up in the activity layout, not in this fragment's view, so the
        // host activity must contain it.
        ImageView mFilters = getActivity().findViewById(R.id.filters);

        mFilters.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), android.graphics.PorterDuff.Mode.SRC_ATOP);
        // With no locations the globe is hidden; a negative count leaves its visibility as the
        // layout sets it.
        if (ToolsPage.mLocation_Count == 0) {
            mFilters.setVisibility(View.GONE);
        } else if (ToolsPage.mLocation_Count > 0) {
            mFilters.setVisibility(View.VISIBLE);
        }
        Glide.with(getActivity()).load(R.drawable.globe_solid).into(mFilters);
        mFilters.setOnClickListener(this);

        Load_Bottom_View();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests offers only while a shop selection is pending; the flag is cleared first, so
        // later resumes make no new request until it is set again.
        if (Constants.mPreferred_ShopSelection) {
            Constants.isFromCurrOffers = true;
            Constants.mPreferred_ShopSelection = false;
            mPresenter.getOfferList(Constants.mPreferred_ShopSk, getActivity());
        }
    }

    private void Load_Bottom_View() {
        LinearLayout mLayout_Top = mView.findViewById(R.id.layout_top);
        ImageView mHome = mView.findViewById(R.id.home);
        ImageView mTools = mView.findViewById(R.id.tools);
        ImageView mVehicle = mView.findViewById(R.id.vehicle);
        ImageView mProfile = mView.findViewById(R.id.profile);

        // Tools gets the highlight colour and the other three tabs get the plain tab text colour;
        // each colour string goes through Color.parseColor.
        mTools.setColorFilter(Color.parseColor(LoginDetails.getTapHighLightedColor()), android.graphics.PorterDuff.Mode.SRC_IN);
        mHome.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);
        mVehicle.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);
        mProfile.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);

        // BTGroupSKs picks the vehicle tab icon: 1, 2 and 3 each load their own drawable, and any
        // other value, including the default 0, keeps the icon from the layout.
        final int mVehicleType = mPrefsMgr.getInt("BTGroupSKs", 0);
        if (mVehicleType == 1) {
            Glide.with(getActivity()).load(R.drawable.ic_vehicle_selected).into(mVehicle);
        } else if (mVehicleType == 2) {
            Glide.with(getActivity()).load(R.drawable.ic_big_anchor).into(mVehicle);
        } else if (mVehicleType == 3) {
            Glide.with(getActivity()).load(R.drawable.ic_motor_selected).into(mVehicle);
        }

        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())) {
            mLayout_Top.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        } else {
            mLayout_Top.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }

        // Home, profile and vehicle each set mTab_Loading to their tab index (0, 3 and 2) and
        // start MainActivity; the tools tab finishes the activity instead.
        mHome.setOnClickListener(view -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 0;
            final Current_offers mCurrent_offers = new Current_offers();
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().getSupportFragmentManager().beginTransaction().remove(
                    mCurrent_offers).commit();
        });
        mProfile.setOnClickListener(view -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 3;
            final Current_offers mCurrent_offers = new Current_offers();
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().getSupportFragmentManager().beginTransaction().remove(
                    mCurrent_offers).commit();
        });
        mVehicle.setOnClickListener(view -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 2;
            final Current_offers mCurrent_offers = new Current_offers();
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().getSupportFragmentManager().beginTransaction().remove(
                    mCurrent_offers).commit();
        });
        mTools.setOnClickListener(view -> {
            getActivity().finish();
        });
    }

    @Override
    public void showProcess() {

    }

    @Override
    public void hideProcess() {
    }

    @Override
    public void showToast(String server_response) {
        Show_Snackbar(server_response);
    }

    public void Show_Snackbar(String display_txt) {
        Toast.makeText(getActivity(), display_txt, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only request code 33 is handled. It stores StartDay and a ShowServiceAdvisor value of 1 or 0
     * in preferences, converts the response's offers into OfferList items and fills the pager. A
     * null response gives an empty list, which shows the no-records image.
     */
    @Override
    public void OfferResult(int requestCode, Object object) {
        ListOfOffers_Response mget_off_list_resp = null;
        // When isOfferclick is set, Constants.mOffers_Clickedpos holds the clicked offer's SK on
        // entry, and the loop below turns it into a page index.
        int mOffers_Clickedpos = Constants.mOffers_Clickedpos;
        ArrayList<OfferList> mOfferlists = new ArrayList<OfferList>();
        if (requestCode == 33) {
            mget_off_list_resp = (ListOfOffers_Response) object;
            if (mget_off_list_resp != null) {

                mPrefsMgr.setString("StartDay", mget_off_list_resp.getStartDay());

                // Only a value of 1 stores 1; an empty or any other value stores 0.
                if(!TextUtils.isEmpty(mget_off_list_resp.getShowServiceAdvisor()))
                {
                    if(mget_off_list_resp.getShowServiceAdvisor().equalsIgnoreCase("1"))
                    {
                        mPrefsMgr.setString("ShowServiceAdvisor","1");
                    } else {
                        mPrefsMgr.setString("ShowServiceAdvisor","0");
                    }
                } else {
                    mPrefsMgr.setString("ShowServiceAdvisor","0");
                }
                // While isOfferclick is set, each non-matching item resets mOffers_Clickedpos to
                // 0, and the item whose OfferSK equals the clicked value stores its index and
                // clears the flag. Example: a clicked value of 57 with SKs 12, 57, 90 gives 0,
                // then 1, and 90 is no longer checked, so the pager opens on page 1. If no SK
                // matches, it opens on page 0.
                for (int aLoop = 0; aLoop < mget_off_list_resp.getOffersList().size(); aLoop++) {
                    if (Constants.isOfferclick) {
                        if (mget_off_list_resp.getOffersList().get(aLoop).getOfferSK().equalsIgnoreCase(String.valueOf(mOffers_Clickedpos))) {
                            Constants.mOffers_Clickedpos = aLoop;
                            Constants.isOfferclick = false;
                        } else {
                            Constants.mOffers_Clickedpos = 0;
                        }
                    }
                    // Each offer is copied field by field into a new OfferList, including the
                    // public AnnouncementOffer and IAmMobileMechanic fields.
                    OfferList mToolsList = new OfferList();
                    mToolsList.setOfferName(mget_off_list_resp.getOffersList().get(aLoop).getOfferName());
                    mToolsList.setOfferDesc(mget_off_list_resp.getOffersList().get(aLoop).getOfferDesc());

                    String mValidFrom = mget_off_list_resp.getOffersList().get(aLoop).getValidFrom();
                    String mValidTill = mget_off_list_resp.getOffersList().get(aLoop).getValidTill();

                    mToolsList.setValidFrom(mValidFrom);
                    mToolsList.setValidTill(mValidTill);

                    mToolsList.setImage(mget_off_list_resp.getOffersList().get(aLoop).getImage());
                    mToolsList.setOfferCode(mget_off_list_resp.getOffersList().get(aLoop).getOfferCode());
                    mToolsList.setOfferSiteURL(mget_off_list_resp.getOffersList().get(aLoop).getOfferSiteURL());
                    mToolsList.setOfferSK(mget_off_list_resp.getOffersList().get(aLoop).getOfferSK());
                    mToolsList.setShopName(mget_off_list_resp.getOffersList().get(aLoop).getShopName());
                    mToolsList.setShowOffer(mget_off_list_resp.getOffersList().get(aLoop).getShowOffer());
                    mToolsList.setShowOdometer(mget_off_list_resp.getOffersList().get(aLoop).getShowOdometer());
                    mToolsList.setShopSK(mget_off_list_resp.getOffersList().get(aLoop).getShopSK());
                    mToolsList.setShowTime(mget_off_list_resp.getOffersList().get(aLoop).getShowTime());
                    mToolsList.setShowComment(mget_off_list_resp.getOffersList().get(aLoop).getShowComment());
                    mToolsList.setDay(mget_off_list_resp.getOffersList().get(aLoop).getDay());
                    mToolsList.AnnouncementOffer = mget_off_list_resp.getOffersList().get(aLoop).AnnouncementOffer;
                    mToolsList.IAmMobileMechanic = mget_off_list_resp.getOffersList().get(aLoop).IAmMobileMechanic;
                    mOfferlists.add(mToolsList);
                }
            }
            // The flag is cleared even for a null response or an empty list, so an old click
            // cannot steer a later result.
            Constants.isOfferclick = false;
            mOffer_list_array = mOfferlists;
            if (mOffer_list_array.size() > 0) {
                mNo_Records.setVisibility(View.GONE);
                mView_Pager.setVisibility(View.VISIBLE);
                mView_Pager.setAdapter(new Offer_Pager_Adapter(getActivity(), mOffer_list_array));
                // Opens on the page found above; without a pending click, the previous
                // mOffers_Clickedpos value is used as the page index.
                mView_Pager.setCurrentItem(Constants.mOffers_Clickedpos);
            } else {
                mNo_Records.setVisibility(View.VISIBLE);
                mView_Pager.setVisibility(View.GONE);
                // Tints the no-records image with the subtitle colour.
                mNo_Records.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), android.graphics.PorterDuff.Mode.SRC_IN);

            }
        }
    }

    /**
     * A message of exactly failed shows the no-records image without a toast, and any other
     * message is shown as a toast; the pager's visibility is not changed here.
     */
    @Override
    public void Error(int requestCode, String msg) {
        if (msg.equals("failed")) {

            mNo_Records.setVisibility(View.VISIBLE);
        } else
            Show_Snackbar(msg);
    }

}
