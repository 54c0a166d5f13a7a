/*
 * Shows each offer in the list as one page of a pager, with its dates, promo code, description,
 * image and an action button, and turns taps on a page or its button into either a web page or the
 * appointment flow. A tap reaches onClick only for a logged-in customer, meaning CUSTOMERSK is
 * non-zero. When the body-type count is 1, the tap goes straight to LoadAddAppointment. When the
 * count is above 1, an announcement offer opens its site. Any other offer opens the vehicle-type
 * dialog, and that dialog's callback resumes LoadAddAppointment. The dialog step depends on
 * LoadVehicleType having filled mBodyTypeArray and on onClick having stored the page in the static
 * mClickedPos, both before the callback runs.
 */
package com.calromex.Louca_Automotive.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.VehicleType_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.Utils.Custom_Imgs;
import com.calromex.Louca_Automotive.activity.MenuDetailsPage;
import com.calromex.Louca_Automotive.activity.Website_Load;
import com.calromex.Louca_Automotive.models.BodyTypeGroup;
import com.calromex.Louca_Automotive.models.OfferList;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.ArrayList;

public class Offer_Pager_Adapter extends PagerAdapter implements View.OnClickListener, VehicleType_Onclick {
    /**
     * Static, so it is shared by every adapter instance; it carries the tapped page position from
     * onClick across the dialog to onMethodCallbackType.
     */
    public static int mClickedPos;
    private ArrayList<OfferList> mOffer_List;
    private Context mContext;
    private Dialog mDialogType;
    /**
     * Refreshed from CommonCheck on every tap, so it follows the current body-type data rather
     * than what existed when the adapter was built.
     */
    private int mVehicletypeCount = 0;
    /**
     * Replaced by the status-"1" subset in LoadVehicleType, so dialog positions index into the
     * same list the dialog shows.
     */
    private ArrayList<BodyTypeGroup> mBodyTypeArray = new ArrayList<>();
    PreferenceManager mPrefsMgr;

    public Offer_Pager_Adapter(Context context, ArrayList<OfferList> mOffer_Lists) {
        this.mContext = context;
        this.mOffer_List = mOffer_Lists;
        this.mPrefsMgr = PreferenceManager.getInstance();
    }

    @Override
    public int getCount() {
        // One page per offer; an empty list gives a pager with no pages.
        return mOffer_List.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false because the pager contract requires instantiateItem to
        // add the view to the container itself, which happens just before return.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.offer_pager_adapter, container, false);
        Custom_Imgs imgs = mView.findViewById(R.id.offer_image);
        TextView mFrom_Date = mView.findViewById(R.id.offsersdate);
        TextView mTill_Date = mView.findViewById(R.id.offeredate);
        TextView mFrom_Title = mView.findViewById(R.id.validfrmtitle);
        TextView mTill_Title = mView.findViewById(R.id.validtilltitle);
        TextView mOfferCode = mView.findViewById(R.id.offer_code);
        TextView title = mView.findViewById(R.id.offerTitle);
        TextView mOffer_Desc = mView.findViewById(R.id.offer_desc);
        TextView mBtnOffer = mView.findViewById(R.id.btn_offer);

        title.setText(CommonCheck.GetLanguageObject("promo_code"));
        mFrom_Title.setText(CommonCheck.GetLanguageObject("Valid_from"));
        mTill_Title.setText(CommonCheck.GetLanguageObject("expires_on"));
        // Uses the login subtitle colour when one is set, otherwise the tdtext resource colour.
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            mFrom_Title.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            mTill_Title.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            mFrom_Date.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            mTill_Date.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            mOfferCode.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            title.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            mBtnOffer.setText(CommonCheck.GetLanguageObject("Apply_Offer"));
            mOffer_Desc.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        } else {
            mFrom_Title.setTextColor(mContext.getResources().getColor(R.color.tdtext));
            mTill_Title.setTextColor(mContext.getResources().getColor(R.color.tdtext));
            mFrom_Date.setTextColor(mContext.getResources().getColor(R.color.tdtext));
            mTill_Date.setTextColor(mContext.getResources().getColor(R.color.tdtext));
            mOfferCode.setTextColor(mContext.getResources().getColor(R.color.tdtext));
            mOffer_Desc.setTextColor(mContext.getResources().getColor(R.color.tdtext));
        }
        // Each field is written only when its value is non-empty; otherwise the layout's default
        // text stays.
        if (!TextUtils.isEmpty(mOffer_List.get(position).getValidFrom())) {
            mFrom_Date.setText(mOffer_List.get(position).getValidFrom());
        }
        if (!TextUtils.isEmpty(mOffer_List.get(position).getValidTill())) {
            mTill_Date.setText(mOffer_List.get(position).getValidTill());
        }
        if (!TextUtils.isEmpty(mOffer_List.get(position).getImage())) {
            Glide.with(mContext).load(mOffer_List.get(position).getImage()).into(imgs);
        }
        if (!TextUtils.isEmpty(mOffer_List.get(position).getOfferCode())) {
            mOfferCode.setText(mOffer_List.get(position).getOfferCode());
        }
        if (!TextUtils.isEmpty(mOffer_List.get(position).getOfferDesc())) {
            mOffer_Desc.setText(mOffer_List.get(position).getOfferDesc());
        }
        // Hides the button for a guest (CUSTOMERSK 0), but the ShowOffer check below can make it
        // visible again.
        if (LoginDetails.getCUSTOMERSK() == 0) {
            mBtnOffer.setVisibility(View.GONE);
        }
        // ShowOffer "1" shows the button in the configured button colours and makes the whole page
        // clickable; any other value hides the button and adds no page listener.
        if (mOffer_List.get(position).getShowOffer().equalsIgnoreCase("1")) {
            mBtnOffer.setVisibility(View.VISIBLE);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
            shape.setStroke(2, Color.TRANSPARENT);
            // Eight values are x/y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so every corner is rounded by 20 px.
            shape.setCornerRadii(new float[]{20, 20, 20, 20, 20, 20, 20, 20});
            mBtnOffer.setBackground(shape);
            mBtnOffer.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));


            mView.setOnClickListener(this);
        } else {
            mBtnOffer.setVisibility(View.GONE);
        }
        // The position is stored as the tag because onClick receives only the view and reads the
        // index back by parsing the tag.
        mView.setTag(position);
        // For an announcement offer, the date, promo-code and title views are always hidden. A
        // site URL turns the button into a "more information" link with its own listener and tag;
        // without a URL the button is hidden as well.
        if(mOffer_List.get(position).AnnouncementOffer.equalsIgnoreCase("Y")) {
          if(!TextUtils.isEmpty(mOffer_List.get(position).getOfferSiteURL())) {
              mBtnOffer.setText(CommonCheck.GetLanguageObject("more_information"));
              mBtnOffer.setOnClickListener(this);
              mBtnOffer.setTag(position);

              mBtnOffer.setVisibility(View.VISIBLE);
              mFrom_Date.setVisibility(View.GONE);
              mTill_Date.setVisibility(View.GONE);
              mFrom_Title.setVisibility(View.GONE);
              mTill_Title.setVisibility(View.GONE);
              mOfferCode.setVisibility(View.GONE);
              title.setVisibility(View.GONE);
          }else{
              mBtnOffer.setVisibility(View.GONE);
              mFrom_Date.setVisibility(View.GONE);
              mTill_Date.setVisibility(View.GONE);
              mFrom_Title.setVisibility(View.GONE);
              mTill_Title.setVisibility(View.GONE);
              mOfferCode.setVisibility(View.GONE);
              title.setVisibility(View.GONE);
          }
        }

        // Returning the view itself as the page key is what lets isViewFromObject use a plain
        // identity check.
        container.addView(mView);
        return mView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the root of offer_pager_adapter is a RelativeLayout; any other root
        // type throws ClassCastException here.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * mVTSK is only read in the non-announcement branch, and it can arrive as null from onClick
     * when no body type has status "1".
     */
    private void LoadAddAppointment(String mVTSK, int mPos) {
        if (mOffer_List.get(mPos).AnnouncementOffer.equalsIgnoreCase("Y")) {

            Intent intent = new Intent(mContext, Website_Load.class);
            intent.putExtra("url", mOffer_List.get(mPos).getOfferSiteURL());
            intent.putExtra("mShopname", mOffer_List.get(mPos).getOfferName());
            mContext.startActivity(intent);
        } else {
            // Each Show flag from the offer is stored as "1" only when it is exactly "1", ignoring
            // case; an empty or any other value stores "0".
            Constants.mSelectedVTSK = mVTSK;

            if (!TextUtils.isEmpty(mOffer_List.get(mPos).getShowOffer())) {
                if (mOffer_List.get(mPos).getShowOffer().equalsIgnoreCase("1")) {
                    mPrefsMgr.setString("HideOffer", "1");
                } else {
                    mPrefsMgr.setString("HideOffer", "0");
                }
            } else {
                mPrefsMgr.setString("HideOffer", "0");
            }
            if (!TextUtils.isEmpty(mOffer_List.get(mPos).getShowOdometer())) {
                if (mOffer_List.get(mPos).getShowOdometer().equalsIgnoreCase("1")) {
                    mPrefsMgr.setString("HideOdometer", "1");
                } else {
                    mPrefsMgr.setString("HideOdometer", "0");
                }
            } else {
                mPrefsMgr.setString("HideOdometer", "0");
            }
            if (!TextUtils.isEmpty(mOffer_List.get(mPos).getShowTime())) {
                if (mOffer_List.get(mPos).getShowTime().equalsIgnoreCase("1")) {
                    mPrefsMgr.setString("ShowTime", "1");
                } else {
                    mPrefsMgr.setString("ShowTime", "0");
                }
            } else {
                mPrefsMgr.setString("ShowTime", "0");
            }
            // Written only when non-empty, so an offer without the value leaves the previously
            // stored preference unchanged.
            if (!TextUtils.isEmpty(mOffer_List.get(mPos).IAmMobileMechanic)) {
                mPrefsMgr.setString("IAmMobileMechanic", mOffer_List.get(mPos).IAmMobileMechanic);
            }
            if (!TextUtils.isEmpty(mOffer_List.get(mPos).getShowComment())) {
                if (mOffer_List.get(mPos).getShowComment().equalsIgnoreCase("1")) {
                    mPrefsMgr.setString("ShowComment", "1");
                } else {
                    mPrefsMgr.setString("ShowComment", "0");
                }
            } else {
                mPrefsMgr.setString("ShowComment", "0");
            }

            // These static Constants fields are how the selected offer's code, id and shop reach
            // the next screen; nothing is passed through the intent besides the bundle.
            mPrefsMgr.setString("StartDay", mOffer_List.get(mPos).getDay());
            Constants.promocode = mOffer_List.get(mPos).getOfferCode();
            Constants.offersk = mOffer_List.get(mPos).getOfferSK();
            Constants.SHOP_SK = mOffer_List.get(mPos).getShopSK();
            Constants.Shopname = mOffer_List.get(mPos).getShopName();
            Constants.promode_status = true;
            Constants.mFirst_Appointment = true;
            Bundle mBundle = new Bundle();
            // ShowServiceAdvisor "0" sends ACTIVITY 10 and "1" sends 14; any other value,
            // including the empty default, leaves ACTIVITY out of the bundle.
            String serviceAdvisor = mPrefsMgr.getString("ShowServiceAdvisor", "");
            if (serviceAdvisor.equalsIgnoreCase("0")) {
                mBundle.putInt(Constants.ACTIVITY, 10);
            } else if (serviceAdvisor.equalsIgnoreCase("1")) {
                mBundle.putInt(Constants.ACTIVITY, 14);
            }

            Intent mIntent = new Intent(mContext, MenuDetailsPage.class);
            mIntent.putExtras(mBundle);
            mContext.startActivity(mIntent);
        }


    }

    @Override
    public void onClick(View view) {


        // Taps from a guest (CUSTOMERSK 0) are ignored entirely.
        if (LoginDetails.getCUSTOMERSK() != 0) {
            // The tag is the Integer position set in instantiateItem, either on the page view or
            // on the button.
            int pos = Integer.parseInt(view.getTag().toString());
            mVehicletypeCount = CommonCheck.GetBodyTypeReturnCount();
            // With a count of 1, the loop keeps the BTGroupSK of the last group whose status is
            // "1". For example, statuses [0, 1, 0] pick the second group, and no "1" at all passes
            // null.
            if (mVehicletypeCount == 1) {
                String mVTSK = null;
                for (int i = 0; i < CommonCheck.GetBodyTypeReturn().size(); i++) {

                    if (CommonCheck.GetBodyTypeReturn().get(i).getStatus().equalsIgnoreCase("1")) {

                        mVTSK = CommonCheck.GetBodyTypeReturn().get(i).getBTGroupSK();
                    }
                }
                LoadAddAppointment(mVTSK, pos);
            } else if (mVehicletypeCount > 1) {
                // An announcement offer with an empty URL does nothing on tap in this branch.
                if(mOffer_List.get(pos).AnnouncementOffer.equalsIgnoreCase("Y")) {
                    if (!TextUtils.isEmpty(mOffer_List.get(pos).getOfferSiteURL())) {
                        Intent intent = new Intent(mContext, Website_Load.class);
                        intent.putExtra("url", mOffer_List.get(pos).getOfferSiteURL());
                        intent.putExtra("mShopname", mOffer_List.get(pos).getOfferName());
                        mContext.startActivity(intent);
                    }
                }else {
                    // Stored before the dialog opens because the dialog callback reports only the
                    // vehicle-type index, not the offer page.
                    mClickedPos = pos;
                    LoadVehicleType();
                }
            }


        }

    }


    /**
     * Builds a title-less dialog with a three-column grid of the body types whose status is "1".
     * For example, groups [A:0, B:1, C:1] show B and C, and tapping C reports index 1, which maps
     * to C in the filtered mBodyTypeArray.
     */
    public void LoadVehicleType() {
        mDialogType = new Dialog(mContext);
        mDialogType.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogType.setContentView(R.layout.choosevehicletype);
        TextView mTitle = mDialogType.findViewById(R.id.titleheader);
        mTitle.setText(CommonCheck.GetLanguageObject("select_vehicle_type"));
        mTitle.setTextColor(Color.BLACK);
        RecyclerView recyclerView = mDialogType.findViewById(R.id.choosevehicletype);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBodyTypeArray = CommonCheck.GetBodyTypeReturn();
        ArrayList<BodyTypeGroup> bodyTypeGroups = new ArrayList<>();
        for (int i = 0; i < mBodyTypeArray.size(); i++) {
            if (mBodyTypeArray.get(i).getStatus().equalsIgnoreCase("1")) {
                bodyTypeGroups.add(mBodyTypeArray.get(i));
            }
        }
        mBodyTypeArray = bodyTypeGroups;
        VehicleType_Adapter adapter = new VehicleType_Adapter(mContext, bodyTypeGroups, this);
        recyclerView.setAdapter(adapter);
        // A transparent window background lets the choosevehicletype layout's own shape show
        // instead of the default dialog frame.
        mDialogType.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialogType.show();
    }

    /**
     * On clicking the Vehicle Type Group, loads the appointment for the clicked offer
     *
     * @param mPos - position of the selected Vehicle Type Group
     */
    @Override
    public void onMethodCallbackType(int mPos) {
        // The dialog is closed first, then the chosen group's key and the page saved in
        // mClickedPos start the appointment flow.
        mDialogType.dismiss();
        LoadAddAppointment(mBodyTypeArray.get(mPos).getBTGroupSK(), mClickedPos);

    }
}
