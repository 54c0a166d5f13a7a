/*
 * Binds a list of customer vehicles into RecyclerView cards, showing plate, model and a picture
 * that Glide loads either from the vehicle's picture string or from a drawable chosen by
 * Constants.mSelectedVTSK. Which card shows the check mark (mSelect_Vehicle) is decided by shared
 * static flags in Constants: mEdit_Appointment, Autoselect, mFirst_Appointment, mList_hash and
 * mAdd_vehicles_stat. Several of these flags are cleared here once used, so the order in which
 * rows bind affects what later rows show. Tapping a card stores its position in mClickable_Status,
 * schedules a rebind of all rows and reports the position through Hori_Onclick, while tapping the
 * second layout only reports the position. In edit mode the appointment being edited is read from
 * the "apparray" JSON extra of the Intent given to the constructor.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calromex.Louca_Automotive.Interface_Onclick.Hori_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.models.CustVehiclelist;
import com.calromex.Louca_Automotive.models.VehicleAppointmentList;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Horil_Cust_vehi_list_Adapter extends RecyclerView.Adapter<Horil_Cust_vehi_list_Adapter.MyViewHolder> {

    private ArrayList<CustVehiclelist> mVehicle_list;
    private Context mContext;
    /**
     * Source of the "apparray" extra, which is re-read on every bind while
     * Constants.mEdit_Appointment is true, so it must carry that extra in edit mode.
     */
    private Intent mIntent;
    /**
     * Position whose check mark the size-2 and larger branches show, with -1 meaning none; taps
     * set it, and some bind branches overwrite it with the row being bound.
     */
    private int mClickable_Status = -1;
    private Hori_Onclick mOnclick_listener;

    /**
     * Stores the given list by reference, so later changes to that list show only after the
     * adapter is notified.
     */
    public Horil_Cust_vehi_list_Adapter(Context pContext, ArrayList<CustVehiclelist> pVehicleList, Hori_Onclick pOnclickListener, Intent pIntent) {
        mVehicle_list = pVehicleList;
        mContext = pContext;
        mOnclick_listener = pOnclickListener;
        mIntent = pIntent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vehicle_list_cust_view, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Boxed resource ids make Glide's load(Integer) overload treat each value as a drawable
        // resource id.
        Integer defaultCarLogo = R.drawable.ic_vehicle_logo_ui;
        Integer defaultMariLogo = R.drawable.marinelogo;
        Integer defaultOutPutLogo = R.drawable.ic_output_onlinepngtools;
        if (Constants.mEdit_Appointment) {
            // The plate is dereferenced here before any emptiness check, so every row needs a
            // non-null plate; "Testinglast" is compared ignoring case.
            if (mVehicle_list.get(position).getLicencePlateNo().equalsIgnoreCase("Testinglast")) {
                holder.mFirstlayout.setVisibility(View.GONE);
                holder.mSelect_Vehicle.setVisibility(View.VISIBLE);

            } else {
                // Each non-"Testinglast" row overwrites mClickable_Status with its own position,
                // so after a full pass it holds the last such row that was bound.
                mClickable_Status = position;
                holder.mFirstlayout.setVisibility(View.VISIBLE);
                holder.mSelect_Vehicle.setVisibility(View.GONE);

            }

            // An empty plate leaves the TextView as it was, which on a recycled holder is the text
            // of an earlier row; the same holds for the model below.
            if (!TextUtils.isEmpty(mVehicle_list.get(position).getLicencePlateNo())) {
                holder.mLicense.setText(mVehicle_list.get(position).getLicencePlateNo());
            }

            if (!TextUtils.isEmpty(mVehicle_list.get(position).getModelName())) {
                holder.mModel.setText(mVehicle_list.get(position).getModelName());
            }

            if (!TextUtils.isEmpty(mVehicle_list.get(position).getVehiclePicture())) {

                // Cropping runs before rounding, so the 22-pixel corners are cut from the final
                // cropped bounds.
                RequestOptions requestOptions = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(22));

                Glide
                        .with(mContext)
                        .load(mVehicle_list.get(position).getVehiclePicture())
                        .apply(requestOptions)
                        .into(holder.mCar_logo);
            } else {
                // Only the values "1", "2" and "3" pick a fallback drawable; any other value
                // leaves the image view unchanged.
                if (Constants.mSelectedVTSK.equalsIgnoreCase("1")) {
                    // A failure here only prints a stack trace, and binding continues with the
                    // rest of the row.
                    try {
                        Glide
                                .with(mContext)
                                .load(defaultCarLogo)
                                .into(holder.mCar_logo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Constants.mSelectedVTSK.equalsIgnoreCase("2")) {
                    try {
                        Glide
                                .with(mContext)
                                .load(defaultMariLogo)
                                .into(holder.mCar_logo);
                        holder.mAddVehicle_Logo.setPadding(50, 50, 50, 50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Constants.mSelectedVTSK.equalsIgnoreCase("3")) {
                    try {
                        Glide
                                .with(mContext)
                                .load(defaultOutPutLogo)
                                .into(holder.mCar_logo);
                        holder.mAddVehicle_Logo.setPadding(50, 50, 50, 50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Gson gson = new Gson();
            // The appointment is parsed from the Intent's JSON extra on every bind in edit mode;
            // getExtras() is null when the Intent has no extras, so the extra must be present.
            VehicleAppointmentList pAppoinmentList = gson.fromJson(mIntent.getExtras().getString("apparray"), VehicleAppointmentList.class);
            String vehicleId = mVehicle_list.get(position).getCustomerVehicleSK();
            // When this row is the booked vehicle it gets the check mark and edit mode is switched
            // off, so rows bound afterwards, and every later rebind, take the non-edit branch
            // below.
            if (pAppoinmentList.getCustomerVehicleSK().equalsIgnoreCase(vehicleId)) {
                holder.mSelect_Vehicle.setVisibility(View.VISIBLE);
                Constants.mEdit_Appointment = false;
            }
            // Tags are set on every bind so that a recycled holder's click listener reads the
            // position it currently shows, not the one it was created for.
            holder.mLayout_Card.setTag(position);
            holder.mSecond_layout.setTag(position);
            holder.mLayout_Card.setOnClickListener(v -> {
                int vehiclepos = (int) v.getTag();
                // notifyDataSetChanged only schedules the rebind, so mClickable_Status is already
                // updated when rows are rebound after this handler returns.
                notifyDataSetChanged();
                mClickable_Status = vehiclepos;
                if (mOnclick_listener != null) {
                    mOnclick_listener.onMethodCallback(vehiclepos);
                }

            });
        } else {
            // Outside edit mode the layout depends on the list size: exactly one row, exactly two
            // rows, or any other count.
            if (mVehicle_list.size() == 1) {
                // Nothing restores the first layout when the single row is not "Testinglast", so
                // visibility is left as the inflated or recycled view had it.
                if (mVehicle_list.get(position).getLicencePlateNo().equalsIgnoreCase("Testinglast")) {
                    holder.mSecond_layout.setVisibility(View.VISIBLE);
                    holder.mFirstlayout.setVisibility(View.GONE);
                }
                holder.mSecond_layout.setTag(position);
                // This listener calls mOnclick_listener without a null check, so a listener must
                // be supplied whenever this branch can run.
                holder.mSecond_layout.setOnClickListener(v -> {
                    int vehicle_position = (int) v.getTag();
                    mOnclick_listener.onMethodCallback(vehicle_position);
                });

                // In the single-row case the fallback drawable goes into mAddVehicle_Logo, not
                // mCar_logo.
                if (Constants.mSelectedVTSK.equalsIgnoreCase("1")) {
                    try {
                        Glide
                                .with(mContext)
                                .load(defaultCarLogo)
                                .into(holder.mAddVehicle_Logo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Constants.mSelectedVTSK.equalsIgnoreCase("2")) {
                    try {
                        Glide
                                .with(mContext)
                                .load(defaultMariLogo)
                                .into(holder.mAddVehicle_Logo);
                        holder.mAddVehicle_Logo.setPadding(50, 50, 50, 50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Constants.mSelectedVTSK.equalsIgnoreCase("3")) {
                    try {
                        Glide
                                .with(mContext)
                                .load(defaultOutPutLogo)
                                .into(holder.mAddVehicle_Logo);
                        holder.mAddVehicle_Logo.setPadding(50, 50, 50, 50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if (mVehicle_list.size() == 2) {
                // With two rows, each non-"Testinglast" row sets mClickable_Status to its
                // position, as in edit mode.
                if (mVehicle_list.get(position).getLicencePlateNo().equalsIgnoreCase("Testinglast")) {

                    holder.mFirstlayout.setVisibility(View.GONE);
                    holder.mSelect_Vehicle.setVisibility(View.VISIBLE);

                } else {
                    mClickable_Status = position;
                    holder.mFirstlayout.setVisibility(View.VISIBLE);
                    holder.mSelect_Vehicle.setVisibility(View.GONE);

                }

                if (!TextUtils.isEmpty(mVehicle_list.get(position).getLicencePlateNo())) {
                    holder.mLicense.setText(mVehicle_list.get(position).getLicencePlateNo());
                }

                if (!TextUtils.isEmpty(mVehicle_list.get(position).getModelName())) {
                    holder.mModel.setText(mVehicle_list.get(position).getModelName());
                }

                if (!TextUtils.isEmpty(mVehicle_list.get(position).getVehiclePicture())) {
                    Glide.with(mContext).
                            load(mVehicle_list.get(position).getVehiclePicture())
                            .into(holder.mCar_logo);
                } else {
                    if (Constants.mSelectedVTSK.equalsIgnoreCase("1")) {
                        try {
                            Glide
                                    .with(mContext)
                                    .load(defaultCarLogo)
                                    .into(holder.mCar_logo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (Constants.mSelectedVTSK.equalsIgnoreCase("2")) {
                        try {
                            Glide
                                    .with(mContext)
                                    .load(defaultMariLogo)
                                    .into(holder.mCar_logo);
                            holder.mCar_logo.setPadding(50, 50, 50, 50);
                            Glide
                                    .with(mContext)
                                    .load(defaultMariLogo)
                                    .into(holder.mAddVehicle_Logo);
                            holder.mAddVehicle_Logo.setPadding(50, 50, 50, 50);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (Constants.mSelectedVTSK.equalsIgnoreCase("3")) {
                        try {
                            Glide
                                    .with(mContext)
                                    .load(defaultOutPutLogo)
                                    .into(holder.mAddVehicle_Logo);
                            holder.mAddVehicle_Logo.setPadding(50, 50, 50, 50);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                holder.mLayout_Card.setTag(position);
                holder.mSecond_layout.setTag(position);
                holder.mLayout_Card.setOnClickListener(v -> {
                    int vehicle_position = (int) v.getTag();
                    notifyDataSetChanged();
                    mClickable_Status = vehicle_position;
                    if (mOnclick_listener != null) {
                        mOnclick_listener.onMethodCallback(vehicle_position);
                    }

                });
                // The final visibility depends only on mClickable_Status. For rows [A,
                // "Testinglast"], binding A sets it to 0 and shows A's check; binding row 1 shows
                // its check at first, then hides it because 0 != 1.
                holder.mSelect_Vehicle.setVisibility(View.INVISIBLE);
                if (mClickable_Status == position) {
                    holder.mSelect_Vehicle.setVisibility(View.VISIBLE);
                } else {
                    holder.mSelect_Vehicle.setVisibility(View.GONE);
                }

                if (mVehicle_list.size() == 1) {
                    holder.mSelect_Vehicle.setVisibility(View.VISIBLE);
                }

                holder.mSecond_layout.setOnClickListener(v -> {
                    int vehicle_position = (int) v.getTag();
                    mOnclick_listener.onMethodCallback(vehicle_position);
                });


            } else {
                // With three or more rows, binding never changes mClickable_Status, so the check
                // mark only follows taps and the one-shot flags below.
                if (mVehicle_list.get(position).getLicencePlateNo().equalsIgnoreCase("Testinglast")) {
                    holder.mFirstlayout.setVisibility(View.GONE);
                    holder.mSelect_Vehicle.setVisibility(View.VISIBLE);
                } else {
                    holder.mFirstlayout.setVisibility(View.VISIBLE);
                    holder.mSelect_Vehicle.setVisibility(View.GONE);

                }
                if (!TextUtils.isEmpty(mVehicle_list.get(position).getLicencePlateNo())) {
                    holder.mLicense.setText(mVehicle_list.get(position).getLicencePlateNo());
                }

                if (!TextUtils.isEmpty(mVehicle_list.get(position).getModelName())) {
                    holder.mModel.setText(mVehicle_list.get(position).getModelName());
                }

                if (!TextUtils.isEmpty(mVehicle_list.get(position).getVehiclePicture())) {
                    Glide.with(mContext).
                            load(mVehicle_list.get(position).getVehiclePicture())
                            .into(holder.mCar_logo);
                } else {
                    if (Constants.mSelectedVTSK.equalsIgnoreCase("1")) {
                        try {
                            Glide
                                    .with(mContext)
                                    .load(defaultCarLogo)
                                    .into(holder.mCar_logo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // For value "1" the padding is applied to mCar_logo outside the try, so it
                        // runs even if the Glide call throws.
                        holder.mCar_logo.setPadding(50, 50, 50, 50);
                    } else if (Constants.mSelectedVTSK.equalsIgnoreCase("2")) {
                        try {
                            Glide
                                    .with(mContext)
                                    .load(defaultMariLogo)
                                    .into(holder.mCar_logo);
                            holder.mCar_logo.setPadding(50, 50, 50, 50);
                            Glide
                                    .with(mContext)
                                    .load(defaultMariLogo)
                                    .into(holder.mAddVehicle_Logo);
                            holder.mAddVehicle_Logo.setPadding(50, 50, 50, 50);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (Constants.mSelectedVTSK.equalsIgnoreCase("3")) {
                        try {
                            Glide
                                    .with(mContext)
                                    .load(defaultOutPutLogo)
                                    .into(holder.mCar_logo);
                            holder.mCar_logo.setPadding(50, 50, 50, 50);
                            Glide
                                    .with(mContext)
                                    .load(defaultOutPutLogo)
                                    .into(holder.mAddVehicle_Logo);
                            holder.mAddVehicle_Logo.setPadding(50, 50, 50, 50);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                holder.mLayout_Card.setTag(position);
                holder.mSecond_layout.setTag(position);
                holder.mLayout_Card.setOnClickListener(v -> {
                    int vehicle_position = (int) v.getTag();
                    notifyDataSetChanged();
                    mClickable_Status = vehicle_position;
                    if (mOnclick_listener != null) {
                        mOnclick_listener.onMethodCallback(vehicle_position);
                    }

                });
                // With mClickable_Status at -1 no row keeps a check here; the flag blocks below
                // may still show one.
                holder.mSelect_Vehicle.setVisibility(View.INVISIBLE);
                if (mClickable_Status == position) {
                    holder.mSelect_Vehicle.setVisibility(View.VISIBLE);
                } else {
                    holder.mSelect_Vehicle.setVisibility(View.GONE);
                }
                holder.mSecond_layout.setOnClickListener(v -> {
                    int vehicle_position = (int) v.getTag();
                    mOnclick_listener.onMethodCallback(vehicle_position);
                });

            }

            // The flag blocks run in this order, and each can only show the check except the
            // first-appointment block, which hides it on rows other than 0. Autoselect is one-shot
            // and targets the second-to-last row, for example position 3 of 5 rows, and it is
            // cleared only when that row binds.
            if ((position == (mVehicle_list.size() - 2)) && Constants.Autoselect) {
                Constants.Autoselect = false;
                if (position == (mVehicle_list.size() - 2)) {
                    holder.mSelect_Vehicle.setVisibility(View.VISIBLE);
                }
            }

            // While this flag is set every row but 0 is forced INVISIBLE; binding position 0
            // clears it, so later binds skip this block.
            if (Constants.mFirst_Appointment) {
                if (position == 0) {
                    holder.mSelect_Vehicle.setVisibility(View.VISIBLE);
                    Constants.mFirst_Appointment = false;
                } else {
                    holder.mSelect_Vehicle.setVisibility(View.INVISIBLE);
                }
            }

            // Mark the vehicle matching the first stored position/vehicle entry as selected
            if (Constants.mList_hash.size() > 0) {
                // The check is shown only if both the stored "pos" and "custvehsk" match this row;
                // for example {"pos":"1","custvehsk":"42"} marks row 1 only when its key is "42".
                // parseInt throws NumberFormatException when "pos" is not a decimal integer.
                String mCust_vehi_Sk = Constants.mList_hash.get(0).get("custvehsk");
                int mPosition_Appo = Integer.parseInt(Constants.mList_hash.get(0).get("pos"));
                if (mPosition_Appo == position) {
                    if (mCust_vehi_Sk.equalsIgnoreCase(String.valueOf(mVehicle_list.get(position).getCustomerVehicleSK()))) {
                        holder.mSelect_Vehicle.setVisibility(View.VISIBLE);
                    }
                }
            }
            // When the value is 2, it marks the second-to-last row and resets to 0, so the mark is
            // applied once.
            if ((Constants.mAdd_vehicles_stat == 2)) {
                if (position == (mVehicle_list.size() - 2)) {
                    Constants.mAdd_vehicles_stat = 0;
                    holder.mSelect_Vehicle.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    @Override
    public int getItemCount() {
        // The count includes "Testinglast" rows, which are bound like any other row.
        return mVehicle_list.size();
    }

    /**
     * Looks up the card's child views once per holder so that binds don't repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mLayout_Card;
        LinearLayout mFirstlayout;
        LinearLayout mCard_select;
        LinearLayout mSecond_layout;
        TextView mLicense;
        TextView mModel;
        ImageView mCar_logo;
        ImageView mSelect_Vehicle;
        ImageView mAddVehicle_Logo;

        MyViewHolder(View itemView) {
            super(itemView);
            mLayout_Card = (RelativeLayout) itemView.findViewById(R.id.relativeLayout2);
            mCard_select = (LinearLayout) itemView.findViewById(R.id.cardselect);
            mModel = (TextView) itemView.findViewById(R.id.car_model);
            mLicense = (TextView) itemView.findViewById(R.id.lic_name);
            mCar_logo = (ImageView) itemView.findViewById(R.id.image);
            mSelect_Vehicle = (ImageView) itemView.findViewById(R.id.img_row_select);
            mFirstlayout = (LinearLayout) itemView.findViewById(R.id.Firstlayout);
            mSecond_layout = (LinearLayout) itemView.findViewById(R.id.secondlayout);
            mAddVehicle_Logo = (ImageView) itemView.findViewById(R.id.imv_vs_car);
        }
    }
}
