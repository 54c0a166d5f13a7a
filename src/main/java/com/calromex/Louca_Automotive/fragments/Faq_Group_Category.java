/*
 * Lists FAQ categories in a RecyclerView and opens the questions of a tapped category in
 * Faq_List_Activity. Setup runs from onActivityCreated: it prepares the list, starts an
 * asynchronous Retrofit request with the shop customer key and status "Y", and builds the same
 * bottom tab bar as the FAQ list screen. A successful reply is cached as JSON in preferences, kept
 * in mFaq_List and bound through Faq_Category_Adapter, which calls onMethodCallback with the
 * tapped position.
 */
package com.calromex.Louca_Automotive.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Onclick_Callback;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.activity.Faq_List_Activity;
import com.calromex.Louca_Automotive.adapters.Faq_Category_Adapter;
import com.calromex.Louca_Automotive.models.Faq_Category_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Faq_Group_Category extends Fragment implements Onclick_Callback {

    private View mView;
    private AppProcessBar mAppProcessBar;

    private RecyclerView mFaq_Recyclerview;
    /**
     * Set only when a reply succeeds; onMethodCallback indexes into it, so positions must come
     * from the adapter built over this same list.
     */
    private List<Faq_Category_Response.FaqList> mFaq_List;
    private ImageView mNo_Faq_List;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return (mView = inflater.inflate(R.layout.faq_fragment_category, container, false));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Variableinit();
    }

    /**
     * Called from onActivityCreated, by which point onCreateView has already stored mView.
     */
    private void Variableinit() {
        mAppProcessBar = new AppProcessBar(getActivity());
        mNo_Faq_List = mView.findViewById(R.id.ic_noquestions_ui);
        mFaq_Recyclerview = mView.findViewById(R.id.appointment_recycler);
        mFaq_Recyclerview.setHasFixedSize(false);
        // Keeps up to 20 off-screen item views so that scrolling back to them does not rebind
        // them.
        mFaq_Recyclerview.setItemViewCacheSize(20);
        mFaq_Recyclerview.setDrawingCacheEnabled(true);
        mFaq_Recyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mFaq_Recyclerview.setLayoutManager(layoutManager);

        Load_Faq_CategoryApi();
        Load_Bottom_View();
    }

    private void Load_Bottom_View() {
        LinearLayout layout_bottom = mView.findViewById(R.id.layout_top);

        ImageView toogle_homeicon = mView.findViewById(R.id.home);
        ImageView toggle_toolsicon = mView.findViewById(R.id.tools);
        ImageView toggle_vehicleicon = mView.findViewById(R.id.vehicle);
        ImageView toggle_profileicon = mView.findViewById(R.id.profile);

        toggle_toolsicon.setColorFilter(Color.parseColor(LoginDetails.getTapHighLightedColor()), PorterDuff.Mode.SRC_IN);
        toogle_homeicon.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        toggle_vehicleicon.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        toggle_profileicon.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);

        // Reads BTGroupSKs from the shared PreferenceManager: 1, 2 or 3 swap the vehicle tab
        // drawable, and any other value keeps the layout's icon.
        int mTabGroup = PreferenceManager.getInstance().getInt("BTGroupSKs", 0);
        if (mTabGroup == 1) {
            Glide.with(getActivity()).load(R.drawable.ic_vehicle_selected).into(toggle_vehicleicon);
        } else if (mTabGroup == 2) {
            Glide.with(getActivity()).load(R.drawable.ic_big_anchor).into(toggle_vehicleicon);
        } else if (mTabGroup == 3) {
            Glide.with(getActivity()).load(R.drawable.ic_motor_selected).into(toggle_vehicleicon);
        }

        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())) {
            layout_bottom.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        } else {
            layout_bottom.setBackgroundColor(Color.TRANSPARENT);
        }

        // Unlike Faq_Fragment, this screen sets no tab index when it opens; each click sets it
        // just before starting MainActivity, with home 0, profile 3 and vehicle 2.
        toogle_homeicon.setOnClickListener(view -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 0;
            Faq_Group_Category mGroup_Category = new Faq_Group_Category();
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().getSupportFragmentManager().beginTransaction().remove(mGroup_Category).commit();
        });

        toggle_profileicon.setOnClickListener(view -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 3;
            Faq_Group_Category mGroup_Category = new Faq_Group_Category();
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().getSupportFragmentManager().beginTransaction().remove(mGroup_Category).commit();
        });

        toggle_vehicleicon.setOnClickListener(view -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 2;
            Faq_Group_Category mGroup_Category = new Faq_Group_Category();
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().getSupportFragmentManager().beginTransaction().remove(mGroup_Category).commit();
        });

        // Tools only finishes the host activity.
        toggle_toolsicon.setOnClickListener(view -> getActivity().finish());
    }

    private void Load_Faq_CategoryApi() {

        // Shows the dialog with no text; every response path closes it again.
        mAppProcessBar.showDialog(null);
        String mCustomer_SK = String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK());
        String status = "Y";
        Call<Faq_Category_Response> call = CommonCheck.GetServicesUpgrade().GetFaqCatergory(mCustomer_SK, status);
        call.enqueue(new Callback<Faq_Category_Response>() {
            @Override
            public void onResponse(Call<Faq_Category_Response> call, Response<Faq_Category_Response> response) {
                // Only HTTP 200 is parsed; any other code, like a transport failure in onFailure,
                // closes the dialog and leaves the list visible without showing the empty image.
                if (response.code() == 200) {
                    mAppProcessBar.closeIfShowing();
                    Faq_Category_Response mResult = response.body();
                    if (mResult != null) {
                        // A non-empty message other than SUCCESS shows the empty image, while an
                        // empty message changes no view.
                        if (!TextUtils.isEmpty(mResult.getServerMsg().getMsg())) {
                            if (mResult.getServerMsg().getMsg().equalsIgnoreCase("SUCCESS")) {
                                if (mResult.getFaqList() != null) {
                                    // Stores the whole reply as JSON under faqresponse, not only
                                    // the category list.
                                    new PreferenceManager().setString("faqresponse", new Gson().toJson(mResult));
                                    // The copy is what both the adapter and onMethodCallback read.
                                    mFaq_List = new ArrayList<>(mResult.getFaqList());
                                    Faq_Category_Adapter adapter = new Faq_Category_Adapter(getActivity(), mFaq_List, Faq_Group_Category.this);
                                    mFaq_Recyclerview.setAdapter(adapter);
                                } else {
                                    mFaq_Recyclerview.setVisibility(View.GONE);
                                    mNo_Faq_List.setVisibility(View.VISIBLE);
                                    mNo_Faq_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
                                }
                            } else {
                                mFaq_Recyclerview.setVisibility(View.GONE);
                                mNo_Faq_List.setVisibility(View.VISIBLE);
                                mNo_Faq_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
                            }
                        }
                    } else {
                        mFaq_Recyclerview.setVisibility(View.GONE);
                        mNo_Faq_List.setVisibility(View.VISIBLE);
                        mNo_Faq_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
                    }
                    mAppProcessBar.closeIfShowing();
                } else {
                    mAppProcessBar.closeIfShowing();
                    mFaq_Recyclerview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Faq_Category_Response> call, Throwable t) {
                mAppProcessBar.closeIfShowing();
                mFaq_Recyclerview.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Opens Faq_List_Activity with the tapped position and that category's description as the
     * "position" and "catdesc" extras. Example: tapping the third row sends position 2 and the
     * description of mFaq_List.get(2).
     */
    @Override
    public void onMethodCallback(int position) {
        Intent intent = new Intent(getActivity(), Faq_List_Activity.class);
        intent.putExtra("position", position);
        intent.putExtra("catdesc", mFaq_List.get(position).getCategoryDesc());
        startActivity(intent);
    }
}
