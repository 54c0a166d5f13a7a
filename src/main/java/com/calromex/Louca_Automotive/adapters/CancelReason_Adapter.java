/*
 * Lists cancel reasons as radio buttons in cancelreason_layout rows, each button's checked state
 * copied from its CancelReasons item's reasonStatus flag. A tap sends only the row index, read
 * from the button's tag set during binding, to the Grid_Lights_Onclick callback. The adapter
 * itself changes no reasonStatus flag, so what appears checked after the next bind depends only on
 * those flags.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.CancelReasons;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.ArrayList;

public class CancelReason_Adapter extends RecyclerView.Adapter<CancelReason_Adapter.MyViewHolder>{


    private ArrayList <CancelReasons> mCancelReasonsArray;
    private Context mContext;
    private PreferenceManager mPrefMgr;
    private Grid_Lights_Onclick mGrid_Onclick;

    public CancelReason_Adapter(Context context, ArrayList<CancelReasons> cancelReasonsArray,
                                Grid_Lights_Onclick gridOnclick){

        mCancelReasonsArray=cancelReasonsArray;
        mContext=context;
        mGrid_Onclick=gridOnclick;
        // The PreferenceManager singleton is fetched once per adapter.
        mPrefMgr=PreferenceManager.getInstance();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RadioButton mRadioReasons;

        MyViewHolder(@NonNull View itemView) {

            super(itemView);

            mRadioReasons=itemView.findViewById(R.id.radioone);
            mRadioReasons.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The tag is the Integer stored by onBindViewHolder; unboxing relies on the row having
            // been bound.
            final int position=(int)v.getTag();

            // With no callback the tap is ignored.
            if(mGrid_Onclick!=null){

                mGrid_Onclick.onMethodCallback(position);
            }
        }
    }
    @NonNull
    @Override
    public CancelReason_Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.cancelreason_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CancelReason_Adapter.MyViewHolder holder, int position) {

        if(!(TextUtils.isEmpty(mCancelReasonsArray.get(position).getmReasonname()))){
            // Names pass through CommonCheck.GetLanguageObject; an empty name leaves the button's
            // text unchanged.
            holder.mRadioReasons.setText(CommonCheck.GetLanguageObject(mCancelReasonsArray.get(position).getmReasonname()));
        }

        // Checked is set in both branches so a recycled button never keeps the previous row's
        // state.
        if((mCancelReasonsArray.get(position).isReasonStatus())){

            holder.mRadioReasons.setChecked(true);
        }else{

            holder.mRadioReasons.setChecked(false);
        }

        holder.mRadioReasons.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mCancelReasonsArray.size();
    }
}
