/*
 * Supplies spinner rows that list service advisors by receiving name, using the spinner_view
 * layout with its radio button hidden.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.ServiceAdvisor;

import java.util.List;

public class ServiceAdvisor_Adapter extends BaseAdapter {
    LayoutInflater mInflater;
    Context mContext;
    List<ServiceAdvisor> mServiceAdvisor_Array;

    /**
     * mInflater is not set here; getView fetches it again on every call.
     */
    public ServiceAdvisor_Adapter(Context context, List<ServiceAdvisor> ServiceAdvisor_Array){
        this.mContext = context;
        this.mServiceAdvisor_Array= ServiceAdvisor_Array;
    }
    @Override
    public int getCount() {
        return mServiceAdvisor_Array.size();
    }

    @Override
    public Object getItem(int position) {
        return mServiceAdvisor_Array.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        try {
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A fresh row replaces any view passed in; with a null parent, layout params from the
            // XML root are not applied.
            view =mInflater.inflate(R.layout.spinner_view, null, false);
            TextView mSpinner = view.findViewById(R.id.spin_values);
            RadioButton mRadioButton = view.findViewById(R.id.colorradio);

            mRadioButton.setVisibility(View.GONE);


            // A null or empty receiving name leaves the layout's default text.
            if (!TextUtils.isEmpty(mServiceAdvisor_Array.get(position).getReceivingName())){
                mSpinner.setText(mServiceAdvisor_Array.get(position).getReceivingName());
            }

        }catch (Exception e){

            // Any exception is only logged, and the method then returns whatever view holds, which
            // is the passed-in view if inflation failed.
            e.printStackTrace();
        }


        return view;
    }
}
