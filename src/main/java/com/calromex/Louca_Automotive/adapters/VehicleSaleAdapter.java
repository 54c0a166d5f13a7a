/*
 * Shows vehicles for sale in a grid, giving each row the first image from a comma-separated image
 * list or a placeholder chosen by body-type group, an optional red "SOLD" label, the price with
 * its currency symbol, and the model. Binding stores each row's position as a tag on its parent
 * layout, and the holder's click handler reads that tag back and passes it to the
 * Grid_Lights_Onclick callback. The image view's padding is captured from the layout when the
 * holder is created; it is restored for real images, while placeholders get fixed padding and a
 * theme tint.
 */
package com.calromex.Louca_Automotive.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.VehicleforSale;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.lid.lib.LabelImageView;

import java.util.ArrayList;

public class VehicleSaleAdapter extends RecyclerView.Adapter<VehicleSaleAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The empty initial list is replaced by the constructor argument.
     */
    private ArrayList<VehicleforSale> mList_Images=new ArrayList<>();

    private Grid_Lights_Onclick mGrid_Onclick;


    public VehicleSaleAdapter(Context mContext, ArrayList<VehicleforSale> mList_Images, Grid_Lights_Onclick mGrid_Onclick) {

        this.mList_Images = mList_Images;
        this.mContext = mContext;
        this.mGrid_Onclick=mGrid_Onclick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_salelist_data, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        if (!TextUtils.isEmpty(mList_Images.get(position).getVehicleImages())) {

            // For example, "a.jpg,b.jpg" splits into two entries and only "a.jpg" is loaded.
            String s[]=mList_Images.get(position).getVehicleImages().split(",");

            Glide.with(mContext).load(s[0]).into(holder.mGrid_Logo);
            // Restores the layout's original padding and removes the tint, because this holder may
            // have last shown a padded, tinted placeholder.
            holder.mGrid_Logo.setPadding(holder.mPadLeft, holder.mPadTop, holder.mPadRight, holder.mPadBottom);
            holder.mGrid_Logo.clearColorFilter();
        } else {

            // BTGroupSK values "1", "2" and "3" pick one of three bundled drawables; for any other
            // value no new image is loaded.
            if(mList_Images.get(position).getBTGroupSK().equalsIgnoreCase("1")){

                Glide.with(mContext).load(R.drawable.ic_vehicle_logo).into(holder.mGrid_Logo);
            }else if(mList_Images.get(position).getBTGroupSK().equalsIgnoreCase("2")){

                Glide.with(mContext).load(R.drawable.marinelogo).into(holder.mGrid_Logo);
            }else if(mList_Images.get(position).getBTGroupSK().equalsIgnoreCase("3")){

                Glide.with(mContext).load(R.drawable.ic_motor_selected).into(holder.mGrid_Logo);
            }
            // Padding and tint apply only to placeholders; rows with a real image reset them.
            holder.mGrid_Logo.setPadding(30,30,30,30);
            // SRC_ATOP paints the subtitle color over the drawable's opaque pixels only, so the
            // placeholder keeps its shape in the theme color.
            holder.mGrid_Logo.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_ATOP);

        }

        // The sold label is shown only for "1" and hidden otherwise.
        holder.mGrid_Logo.setLabelVisual(false);
        // The label is switched off just above, so a recycled row shows "SOLD" only when this
        // item's Sold value is "1".
        if(!TextUtils.isEmpty(mList_Images.get(position).getSold())) {

            if (mList_Images.get(position).getSold().equalsIgnoreCase("1")) {


                // The label text is the localized "sold" string in upper case, drawn white on red
                // at a height of 30.
                holder.mGrid_Logo.setLabelText(CommonCheck.GetLanguageObject("sold").toUpperCase());
                holder.mGrid_Logo.setLabelBackgroundColor(Color.RED);
                holder.mGrid_Logo.setLabelTextColor(Color.WHITE);
                holder.mGrid_Logo.setLabelHeight(30);
                holder.mGrid_Logo.setLabelVisual(true);
            }
        }


        // Html.fromHtml decodes a symbol stored as an HTML entity before the price is appended;
        // for example "&euro;" with price "1500" shows "€1500".
        if(!mList_Images.get(position).getPrice().isEmpty() && !TextUtils.isEmpty(mList_Images.get(position).getCurrencySymbol())){


            holder.mcar_price.setText(Html.fromHtml(mList_Images.get(position).getCurrencySymbol())+mList_Images.get(position).getPrice());
        }else{

            // With no currency symbol, the price text is shown on its own.
            holder.mcar_price.setText(mList_Images.get(position).getPrice());
        }

        if (!mList_Images.get(position).getModel().isEmpty()) {

            holder.mCarModel.setText(mList_Images.get(position).getModel());
        }

        // The tag is rewritten on every bind, so a recycled holder reports the row it currently
        // shows.
        holder.mParentLayout.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mList_Images.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout mParentLayout;
        LabelImageView mGrid_Logo;
        TextView mcar_price,mCarModel;
        /**
         * The image view's original layout padding, used to undo the placeholder padding of 30.
         */
        int mPadLeft, mPadTop, mPadRight, mPadBottom;


        MyViewHolder(View itemView) {
            super(itemView);

            mParentLayout = (LinearLayout) itemView.findViewById(R.id.imv_vs_carview);

            mGrid_Logo = itemView.findViewById(R.id.imv_vs_car);
            mPadLeft = mGrid_Logo.getPaddingLeft();
            mPadTop = mGrid_Logo.getPaddingTop();
            mPadRight = mGrid_Logo.getPaddingRight();
            mPadBottom = mGrid_Logo.getPaddingBottom();

            mcar_price = (TextView) itemView.findViewById(R.id.car_price);
            mCarModel = (TextView) itemView.findViewById(R.id.car_model);

            mParentLayout.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {


            // Reads the position stored by onBindViewHolder.
            int position = (int) view.getTag();

            if (mGrid_Onclick != null) {
                mGrid_Onclick.onMethodCallback(position);

            }
        }
    }
}
