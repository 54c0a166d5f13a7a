/*
 * Shows the shop's vehicles for sale in a two-column grid that loads more as the user scrolls and
 * refreshes on pull. The first load sends offset "0" and key "0", then builds the adapter. Each
 * scroll load sends the current list size as offset and the last item's key, as long as
 * TotalRecords is larger than the list. A pull-to-refresh sends the first item's key and puts the
 * returned items at the front. All three paths share mList_Images and TotalRecords, and each
 * change is followed by notifyDataSetChanged or a new adapter. Tapping an item passes the list
 * through the static Constants.mListDetailsVehicle to VehicleSaleDetail.
 */
package com.calromex.Louca_Automotive.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calromex.Louca_Automotive.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.Utils.EndlessRecyclerViewScrollListener;
import com.calromex.Louca_Automotive.activity.VehicleSaleDetail;
import com.calromex.Louca_Automotive.adapters.VehicleSaleAdapter;
import com.calromex.Louca_Automotive.models.VehicleForSaleListResp;
import com.calromex.Louca_Automotive.models.VehicleSaleListReq;
import com.calromex.Louca_Automotive.models.VehicleforSale;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleSale extends Fragment implements Grid_Lights_Onclick, SwipeRefreshLayout.OnRefreshListener {
    private AppProcessBar mAppProgressBar;
    private PreferenceManager mPrefsMgr;
    private RecyclerView mVehcilelist;
    private VehicleSaleAdapter mVehicleSaleAdapter;
    View mView;
    /**
     * Holds the latest non-empty first or next page response. The refresh callback uses a local
     * variable of the same name and does not touch this field.
     */
    private VehicleForSaleListResp mGetvehicleStock_Response;
    /**
     * Backing data for the grid. A first load replaces it with the response's list, a scroll load
     * appends to its end, and a refresh inserts at index 0.
     */
    private ArrayList<VehicleforSale> mList_Images = new ArrayList<>();
    /**
     * Server-reported total, parsed from a string. For example, with 45 total and 20 loaded,
     * scrolling asks for offset "20"; once 45 are loaded, scrolling stops asking.
     */
    private int TotalRecords = 0;
    SwipeRefreshLayout swipeContainer;

    public VehicleSale() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        return mView = inflater.inflate(R.layout.fragment_vehicle_sale, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Variableinit();

    }

    private void Variableinit() {
        mAppProgressBar = new AppProcessBar(getActivity());
        mPrefsMgr = PreferenceManager.getInstance();
        mVehcilelist = mView.findViewById(R.id.vehiclelist);

        swipeContainer = mView.findViewById(R.id.swipeContainer);
        // Setup refresh listener which triggers new data loading
        swipeContainer.setOnRefreshListener(this);
        // These three colors cycle in the swipe spinner's animation.
        int blue = getResources().getColor(R.color.gblue);
        int red = getResources().getColor(R.color.gred);
        int yellow = getResources().getColor(R.color.gyellow);

        // Configure the refreshing colors
        swipeContainer.setColorSchemeColors(blue, red, yellow);
        mVehcilelist.setHasFixedSize(true);
        // Two columns. The cast to LinearLayoutManager below works because GridLayoutManager
        // extends it.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mVehcilelist.setLayoutManager(layoutManager);

        // The first page is requested before the scroll listener is attached, so the grid starts
        // filling at once.
        loadVehicleSale("0", "0");

        mVehcilelist.addOnScrollListener(new EndlessRecyclerViewScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // With TotalRecords 0, before any non-empty page, no further load happens. When it
                // does run, the list is non-empty, so reading the last item is in range.
                if (TotalRecords > mList_Images.size()) {
                    Log.d("totalcount", String.valueOf(mList_Images.size()) + " " + mList_Images.get(mList_Images.size() - 1).getVehicleForSaleSK());
                    loadVehicleSale(String.valueOf(mList_Images.size()), mList_Images.get(mList_Images.size() - 1).getVehicleForSaleSK());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        LoadRefreshVehicleSale();
    }

    private void LoadRefreshVehicleSale() {
        // With nothing loaded yet, there is no newest key to send, so the swipe spinner stops and
        // the dialog of the first load shows progress instead.
        if (mList_Images.isEmpty()) {
            swipeContainer.setRefreshing(false);
            loadVehicleSale("0", "0");
            return;
        }
        mAppProgressBar.showDialog(CommonCheck.GetLanguageObject("loading"));
        VehicleSaleListReq mVehicleSaleListReq = new VehicleSaleListReq();
        mVehicleSaleListReq.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        // Refresh sends the key of the newest item, mList_Images.get(0); an empty list gets a
        // first load instead.
        mVehicleSaleListReq.setVehicleForSaleSK(mList_Images.get(0).getVehicleForSaleSK());
        CommonCheck.GetServicesUpgrade().GetRefreshVehicleSaleList(mVehicleSaleListReq).enqueue(new Callback<VehicleForSaleListResp>() {
            @Override
            public void onResponse(Call<VehicleForSaleListResp> call, Response<VehicleForSaleListResp> response) {
                if (response.code() == 200) {
                    VehicleForSaleListResp mGetvehicleStock_Response = response.body();
                    if (mGetvehicleStock_Response != null) {
                        // TotalRecords is updated from every non-null refresh reply, even one that
                        // adds no items, which changes when scroll loading stops.
                        TotalRecords = Integer.parseInt(mGetvehicleStock_Response.getTotalRecords());
                        if (mGetvehicleStock_Response.getVehicleforSale() != null) {
                            if (mGetvehicleStock_Response.getVehicleforSale().size() > 0) {
                                // New items go ahead of existing ones in the order received. For
                                // example, [C,B,A] plus a reply [E,D] gives [E,D,C,B,A].
                                mList_Images.addAll(0,mGetvehicleStock_Response.getVehicleforSale());
                                mVehicleSaleAdapter.notifyDataSetChanged();
                                if (swipeContainer != null)
                                    swipeContainer.setRefreshing(false);
                                if (mAppProgressBar != null)
                                    mAppProgressBar.closeIfShowing();
                            }
                        }
                    }
                } else {
                    // Only the non-200 path stops the spinner here. The spinner was already
                    // stopped right after the call was queued.
                    swipeContainer.setRefreshing(false);
                }
                if (mAppProgressBar != null)
                    mAppProgressBar.closeIfShowing();
            }

            @Override
            public void onFailure(Call<VehicleForSaleListResp> call, Throwable t) {
                t.printStackTrace();
                swipeContainer.setRefreshing(false);
                if (mAppProgressBar != null)
                    mAppProgressBar.closeIfShowing();
            }
        });
        // enqueue returns before the reply, so this runs at once. The swipe spinner stops
        // immediately, and the progress dialog shows the wait.
        swipeContainer.setRefreshing(false);
    }

    /**
     * Loads one page. Offset "0" means a first load that replaces the list and builds a new
     * adapter; any other offset appends to the list. An empty or missing page only closes the
     * dialog and leaves the list and TotalRecords unchanged.
     */
    private void loadVehicleSale(final String offset, String vehicleSaleSK) {
        mAppProgressBar.showDialog(CommonCheck.GetLanguageObject("loading"));
        VehicleSaleListReq mVehicleSaleListReq = new VehicleSaleListReq();
        mVehicleSaleListReq.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        mVehicleSaleListReq.setOffset(offset);
        mVehicleSaleListReq.setVehicleForSaleSK(vehicleSaleSK);
        CommonCheck.GetServicesUpgrade().GetVehicleSaleList(mVehicleSaleListReq).enqueue(new Callback<VehicleForSaleListResp>() {
            @Override
            public void onResponse(Call<VehicleForSaleListResp> call, Response<VehicleForSaleListResp> response) {
                if (response.code() == 200) {
                    VehicleForSaleListResp mGetvehicleStock_Response = response.body();
                    if (mGetvehicleStock_Response != null && mGetvehicleStock_Response.getVehicleforSale() != null) {
                        if (mGetvehicleStock_Response.getVehicleforSale().size() > 0) {
                            TotalRecords = Integer.parseInt(mGetvehicleStock_Response.getTotalRecords());
                            VehicleSale.this.mGetvehicleStock_Response = mGetvehicleStock_Response;
                            // Offset is compared as text, so only the exact string "0" triggers
                            // the first-load branch.
                            if (offset.equalsIgnoreCase("0")) {
                                mList_Images = new ArrayList<>();
                                mList_Images.clear();
                                // After these steps the list is the response's own list object,
                                // and the new adapter below is built on it.
                                mList_Images = VehicleSale.this.mGetvehicleStock_Response.getVehicleforSale();
                                // mVehicleSaleAdapter is null until this first-load branch runs;
                                // a refresh of the empty list loads through here as well.
                                mVehicleSaleAdapter = new VehicleSaleAdapter(getContext(), mList_Images, VehicleSale.this);
                                mVehcilelist.setAdapter(mVehicleSaleAdapter);
                                if (mAppProgressBar != null)
                                    mAppProgressBar.closeIfShowing();
                            } else {
                                // Next page appended at the end, then the whole grid is told to
                                // redraw.
                                mList_Images.addAll(VehicleSale.this.mGetvehicleStock_Response.getVehicleforSale());
                                mVehicleSaleAdapter.notifyDataSetChanged();
                                if (mAppProgressBar != null)
                                    mAppProgressBar.closeIfShowing();
                            }
                        } else {
                            if (mAppProgressBar != null)
                                mAppProgressBar.closeIfShowing();
                        }
                    } else {
                        if (mAppProgressBar != null)
                            mAppProgressBar.closeIfShowing();
                    }
                } else {
                    if (mAppProgressBar != null)
                        mAppProgressBar.closeIfShowing();
                }
            }

            @Override
            public void onFailure(Call<VehicleForSaleListResp> call, Throwable t) {
                // On failure the list stays as it was; only the stack trace is printed and the
                // dialog is closed.
                t.printStackTrace();
                if (mAppProgressBar != null)
                    mAppProgressBar.closeIfShowing();
            }
        });
    }

    @Override
    public void onMethodCallback(int position) {
        // Called by the adapter with an index into mList_Images. The detail screen gets the whole
        // list through the static field and the index as the "positions" extra.
        Intent mIntent = new Intent(getContext(), VehicleSaleDetail.class);
        Constants.mListDetailsVehicle = mList_Images;
        mIntent.putExtra("positions", position);
        startActivity(mIntent);
    }
}
