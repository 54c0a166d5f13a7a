/*
 * Shows a customer's saved addresses in a RecyclerView, one row per address. Each row gets a
 * two-line address text, a word-capitalized type label with an icon, an optional landmark line,
 * and edit and delete controls that appear only when the global Constants.AddressModiy flag is
 * set. When the list is opened from the appointment flow, a right arrow marks the row whose key
 * matches Add_Appointment_Fragment.mCustomerAddressSK. Taps on edit, delete or the row body go to
 * the AppoimtmentOnclick callback with the row position and action code 1, 2 or 3.
 */
package com.calromex.Louca_Automotive.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.AppoimtmentOnclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.fragments.Add_Appointment_Fragment;
import com.calromex.Louca_Automotive.models.CustomerAddressList;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class AddressList_Adapter extends RecyclerView.Adapter<AddressList_Adapter.MyViewHolder>
{
    /**
     * The empty list is only a default, because the constructor replaces it with the caller's list
     * reference; later changes to that list show once the adapter is notified.
     */
    private ArrayList<CustomerAddressList> mCustomerAddressList = new ArrayList<>();
    /**
     * Receives (position, action) for every tap; the action codes are listed in onClick.
     */
    private AppoimtmentOnclick mOnclick;

    public AddressList_Adapter(ArrayList<CustomerAddressList> mCustomerAddressList, AppoimtmentOnclick mOnclick)
    {
        this.mCustomerAddressList = mCustomerAddressList;
        this.mOnclick = mOnclick;
    }

    @Override
    public AddressList_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressList_Adapter.MyViewHolder holder, int position)
    {
        // With a house number the first line starts with it, e.g. "12", "Main St", "Springfield",
        // "IL", "62701", "USA" gives "12 Main St\nSpringfield, IL 62701 USA"; a null field is
        // concatenated as the text "null".
        if(!TextUtils.isEmpty(mCustomerAddressList.get(position).HouseNo))
        {
            String mText = mCustomerAddressList.get(position).HouseNo+ " "+mCustomerAddressList.get(position).Street + "\n"
                    +mCustomerAddressList.get(position).City+", "+mCustomerAddressList.get(position).State+ " "+mCustomerAddressList.get(position).Zipcode+" "+mCustomerAddressList.get(position).Country;

            String mFinalString = "";

            // Only one leading comma is dropped, because replaceFirst removes just the first
            // occurrence.
            boolean addRemoveCom = mText.startsWith(",");
            if(addRemoveCom)
            {
                mFinalString = mText.replaceFirst(",","");
            }
            else
            {
                mFinalString = mText;
            }

            // String.replace scans once from left to right, so ",,," becomes ",," rather than ",".
            mFinalString = mFinalString.replace(",,",",");

            holder.mFullAddress.setText(mFinalString);
        }
        else
        {
            // Without a house number the text starts directly with the street; the comma cleanup
            // below is the same as in the first branch.
            String mText = mCustomerAddressList.get(position).Street + "\n" +mCustomerAddressList.get(position).City+", "
                    +mCustomerAddressList.get(position).State+ " "+mCustomerAddressList.get(position).Zipcode+" "+mCustomerAddressList.get(position).Country;

            String mFinalString = "";

            boolean addRemoveCom = mText.startsWith(",");
            if(addRemoveCom)
            {
                mFinalString = mText.replaceFirst(",","");
            }
            else
            {
                mFinalString = mText;
            }

            mFinalString = mFinalString.replace(",,",",");

            holder.mFullAddress.setText(mFinalString);
        }

        // The flag is static and read on every bind, so it switches the controls for all rows, not
        // one row.
        if(Constants.AddressModiy)
        {
            holder.mEditLabel.setVisibility(View.VISIBLE);
            holder.mDeleteLabel.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.mEditLabel.setVisibility(View.GONE);
            holder.mDeleteLabel.setVisibility(View.GONE);
        }

        // WordUtils.capitalize upper-cases the first letter of each word, e.g. "near city park"
        // shows as "Landmark: Near City Park".
        if(!TextUtils.isEmpty(mCustomerAddressList.get(position).Landmark))
        {
            String land = WordUtils.capitalize(mCustomerAddressList.get(position).Landmark);
            holder.mLandmark.setText("Landmark: "+land);
            holder.mLandmark.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.mLandmark.setVisibility(View.GONE);
        }
        // The type is trimmed before the label is capitalized; a null AddressType throws
        // NullPointerException here.
        String AddressType = mCustomerAddressList.get(position).AddressType.trim();
        String addressier = WordUtils.capitalize(AddressType);
        holder.mAddressTypeLabel.setText(addressier);

        // The icon match uses the untrimmed type and ignores case, so "HOME" gets the home icon,
        // while " Home" with a leading space falls through to the generic location icon.
        if(mCustomerAddressList.get(position).AddressType.equalsIgnoreCase("Home"))
        {
            Glide.with(holder.mAddressTypeIcon).load(R.drawable.ic_homeaddress).into(holder.mAddressTypeIcon);
        }
        else if(mCustomerAddressList.get(position).AddressType.equalsIgnoreCase("Office"))
        {
            Glide.with(holder.mAddressTypeIcon).load(R.drawable.ic_officeaddress).into(holder.mAddressTypeIcon);
        }
        else
        {
            Glide.with(holder.mAddressTypeIcon).load(R.drawable.ic_locationaddress).into(holder.mAddressTypeIcon);
        }

        // When this condition fails the arrow's visibility is left untouched, so it keeps the
        // layout default or whatever state a recycled holder had before.
        if(Constants.isFromAddAppointment && !TextUtils.isEmpty(Add_Appointment_Fragment.mCustomerAddressSK))
        {
            if(mCustomerAddressList.get(position).CustomerAddressSK.equalsIgnoreCase(Add_Appointment_Fragment.mCustomerAddressSK))
            {
                holder.mRightArrow.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.mRightArrow.setVisibility(View.GONE);
            }
        }

        holder.mEditLabel.setTag(position);
        holder.mDeleteLabel.setTag(position);
    }

    @Override
    public int getItemCount()
    {
        return mCustomerAddressList.size();
    }

    /**
     * Caches the row's views once per holder and sends their clicks back through mOnclick.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        AppCompatImageView mRightArrow,mAddressTypeIcon;
        AppCompatTextView mAddressTypeLabel,mFullAddress,mEditLabel,mDeleteLabel,mLandmark;
        LinearLayout mTopLayout;

        MyViewHolder(View v)
        {
            super(v);
            mRightArrow = v.findViewById(R.id.rightheaded);
            mAddressTypeIcon = v.findViewById(R.id.addresstypeicon);
            mAddressTypeLabel = v.findViewById(R.id.addresstypename);
            mFullAddress = v.findViewById(R.id.fulladdress);
            mEditLabel = v.findViewById(R.id.editlabel);
            mDeleteLabel = v.findViewById(R.id.deletelabel);
            mTopLayout = v.findViewById(R.id.toplayout);
            mLandmark = v.findViewById(R.id.landmark);

            mEditLabel.setOnClickListener(this);//1
            mDeleteLabel.setOnClickListener(this);//2
            mTopLayout.setOnClickListener(this);//3
        }

        @Override
        public void onClick(View v)
        {
            // Edit sends 1, delete sends 2 and the row body sends 3. getAdapterPosition returns
            // the live position, which is RecyclerView.NO_POSITION (-1) if the item was removed
            // before layout.
            int id = v.getId();
            if(id == R.id.editlabel)//1
            {
                mOnclick.onMethodCallback(getAdapterPosition(),1);
            }
            else if(id == R.id.deletelabel)//2
            {
                mOnclick.onMethodCallback(getAdapterPosition(),2);
            }
            else if(id == R.id.toplayout)//3
            {
                mOnclick.onMethodCallback(getAdapterPosition(),3);
            }
        }
    }
}
