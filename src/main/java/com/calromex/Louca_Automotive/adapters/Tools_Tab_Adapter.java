/*
 * Shows the app's tools menu as a grid of RecyclerView tiles, one for each Shoptools entry.
 * onBindViewHolder matches the tool code against a fixed set of codes to choose the tile's icon
 * and title. It then paints the icon, the title and a rounded background with the button colours
 * from LoginDetails. The position is stored as a tag on the tile layout, and a tap passes it to
 * the AllOnclick listener, which decides what each tool opens.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.AllOnclick;
import com.calromex.Louca_Automotive.models.Shoptools;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.ArrayList;

public class Tools_Tab_Adapter extends RecyclerView.Adapter<Tools_Tab_Adapter.MyViewHolder> {
    ArrayList<Shoptools> mList;
    /**
     * Gets the position of the tapped tile; taps are ignored when it is null.
     */
    AllOnclick mOnclick;
    Context mContext;
    private PreferenceManager mPrefsMgr;

    public Tools_Tab_Adapter(Context context, ArrayList<Shoptools> hourList, AllOnclick onclick) {
        mList = hourList;
        mContext = context;
        mOnclick = onclick;
        mPrefsMgr = PreferenceManager.getInstance();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tools_menu_view, parent, false);
        return new MyViewHolder(v);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView aTitle;
        ImageView aLogo;
        RelativeLayout mTools_Layout;

        /**
         * Looks up the tile's views once and listens for taps on the whole tile layout.
         */
        public MyViewHolder(View view) {
            super(view);
            aLogo = view.findViewById(R.id.iconsask);
            aTitle = view.findViewById(R.id.titles);
            mTools_Layout = view.findViewById(R.id.toolsview);


            mTools_Layout.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The tag is written in onBindViewHolder, so a tile has to be bound before it can be
            // tapped.
            int pos = (Integer) view.getTag();

            if (mOnclick != null) {
                mOnclick.onMethodCallback(pos);
            }

        }

    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Codes are compared ignoring case, so "warlgt" also selects this tile, and the code must
        // not be null. Most titles are looked up by key through CommonCheck.GetLanguageObject;
        // where no branch matches, the icon and title are left as they were, so a recycled holder
        // keeps those of the entry it showed before.
        if (mList.get(position).getAppToolCode().equalsIgnoreCase("WARLGT")) {
            holder.aLogo.setImageResource(R.drawable.ic_warning_tools);
            holder.aTitle.setText(CommonCheck.GetLanguageObject("Warning_Lights"));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));
        } else if (mList.get(position).getAppToolCode().equalsIgnoreCase("BUSTRK")) {
            holder.aLogo.setImageResource(R.drawable.ic_business_mile_tools);
            holder.aTitle.setText(CommonCheck.GetLanguageObject("Business_Miles_Tracker"));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));

        } else if (mList.get(position).getAppToolCode().equalsIgnoreCase("RECALL")) {
            holder.aLogo.setImageResource(R.drawable.ic_vc_recall);
            holder.aTitle.setText(CommonCheck.GetLanguageObject("Recalls"));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));

        } else if (mList.get(position).getAppToolCode().equalsIgnoreCase("Offers")) {
            holder.aLogo.setImageResource(R.drawable.ic_offers_tools);
            holder.aTitle.setText(CommonCheck.GetLanguageObject("Current_offers"));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));

        } else if (mList.get(position).getAppToolCode().equalsIgnoreCase("FNDCAR")) {
            holder.aLogo.setImageResource(R.drawable.ic_findcar_tools);
            holder.aTitle.setText(CommonCheck.GetLanguageObject("Find_My_Car"));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));

        } else if (mList.get(position).getAppToolCode().equalsIgnoreCase("FAQ")) {
            holder.aLogo.setImageResource(R.drawable.ic_faq_tools);
            holder.aTitle.setText(CommonCheck.GetLanguageObject("FAQ"));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));

        } else if (mList.get(position).getAppToolCode().equalsIgnoreCase("HRSLoc")) {
            holder.aLogo.setImageResource(R.drawable.ic_hours_tools_ui);
            holder.aTitle.setText(CommonCheck.GetLanguageObject("Opening_Hours"));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));

        } else if (mList.get(position).getAppToolCode().equalsIgnoreCase("VEHVIS")) {
            holder.aLogo.setImageResource(R.drawable.ic_vehiclevisuals_tools);
            holder.aTitle.setText(CommonCheck.GetLanguageObject("Vehicle_Visuals"));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));

        } else if (mList.get(position).getAppToolCode().equalsIgnoreCase("FELTRK")) {
            holder.aLogo.setImageResource(R.drawable.vs_fuel);
            holder.aTitle.setText(CommonCheck.GetLanguageObject("Fuel_Tracker"));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));

        } else if (mList.get(position).getAppToolCode().equalsIgnoreCase("Voyo")) {
            holder.aLogo.setImageResource(R.drawable.vs_engine_no);
            // This title is the only one read from the app's string resources and not from the
            // language lookup.
            holder.aTitle.setText(mContext.getString(R.string.voyolabel));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));

        } else if (mList.get(position).getAppToolCode().equalsIgnoreCase("SHOPTOOLS")) {
            holder.aLogo.setImageResource(R.drawable.shoptoolsicon);
            // Shop tools use the description sent with the entry as their title, not a fixed key.
            holder.aTitle.setText(mList.get(position).getAppToolDesc());
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));
        } else if (mList.get(position).getAppToolCode().equalsIgnoreCase("WEATID")) {
            holder.aLogo.setImageResource(R.drawable.weathertides);
            holder.aTitle.setText(CommonCheck.GetLanguageObject("WEATID"));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));

        } else if (mList.get(position).getAppToolCode().equalsIgnoreCase("VEHSAL") || mList.get(position).getAppToolCode().equalsIgnoreCase("Sale")) {
            holder.aLogo.setImageResource(R.drawable.vfssale);
            holder.aTitle.setText(CommonCheck.GetLanguageObject("vehicleforsale"));
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));

        } else if (mList.get(position).getAppToolCode().equalsIgnoreCase("Odometer")) {
            holder.aLogo.setImageResource(R.drawable.speedometericon);
            // These last four titles are fixed English text and do not go through the language
            // lookup.
            holder.aTitle.setText("Speedometer");
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));

        } else if (mList.get(position).getAppToolCode().equalsIgnoreCase("Towing")) {
            holder.aLogo.setImageResource(R.drawable.towingicon);
            holder.aTitle.setText("Towing Services");
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));

        } else if (mList.get(position).getAppToolCode().equalsIgnoreCase("Accident")) {
            holder.aLogo.setImageResource(R.drawable.accidentreport);
            holder.aTitle.setText("Accidental Reports");
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));

        } else if (mList.get(position).getAppToolCode().equalsIgnoreCase("GoogleReview")) {
            holder.aLogo.setImageResource(R.drawable.greview);
            holder.aTitle.setText("Google Review");
            holder.aLogo.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));

        }

        // The title colour is set after the branches, so it applies even when no code matched; the
        // icon tint is only set inside a matching branch.
        holder.aTitle.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));

        // A new background drawable is built for each bind, so every tile has its own instance
        // instead of sharing one whose colour could change for all of them.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE); // here you can set the shape
        drawable.setColor(Color.parseColor(LoginDetails.getButtonBGColor())); // here you can set the color

        // The eight values are x and y radius pairs for the four corners, going clockwise from
        // top-left; GradientDrawable reads them as pixels, so all corners are rounded by 15px
        // whatever the screen density.
        drawable.setCornerRadii(new float[]{15f, 15f, 15f, 15f, 15f, 15f, 15f, 15f});

        holder.mTools_Layout.setBackground(drawable);

        // Read back in MyViewHolder.onClick to report which tile was tapped.
        holder.mTools_Layout.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
