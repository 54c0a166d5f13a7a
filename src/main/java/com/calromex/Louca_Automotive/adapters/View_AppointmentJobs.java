/*
 * Shows a vehicle appointment's job entries as rows of the jobs layout, each holding a job name
 * and a job type drawn in grey with the default typeface. The constructor stores the caller's list
 * reference in place of the initial empty list, so the row count and contents always follow that
 * list.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.VehicleAppointmentList;

import java.util.ArrayList;

public class View_AppointmentJobs extends RecyclerView.Adapter<View_AppointmentJobs.MyViewHolder> {
    private ArrayList<VehicleAppointmentList.AppJobEntry> mJoblist_Package=new ArrayList<>();
    private Context mContext;

    public View_AppointmentJobs(Context mContext, ArrayList<VehicleAppointmentList.AppJobEntry> joblist_Package){
        this.mJoblist_Package=joblist_Package;
        this.mContext=mContext;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.jobslayout, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Name and type are written only when non-null and non-empty; otherwise the text view
        // keeps what it already shows.
        if(!TextUtils.isEmpty(mJoblist_Package.get(position).getJobName())){
            holder.mJobname.setText(mJoblist_Package.get(position).getJobName());
        }
        if(!TextUtils.isEmpty(mJoblist_Package.get(position).getJobType())){
            holder.mJob_Type.setText(mJoblist_Package.get(position).getJobType());
        }
        // Colour and typeface are applied on every bind, whether or not any text was set above.
        holder.mJobname.setTextColor(Color.parseColor("#898989"));
        holder.mJob_Type.setTextColor(Color.parseColor("#898989"));
        holder.mJobname.setTypeface(Typeface.DEFAULT);
    }
    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id names a slot in the list rather than a particular
        // job.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so a holder is only reused for that same
        // position.
        return position;
    }
    @Override
    public int getItemCount() {
        return mJoblist_Package.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView mJobname,mJob_Type;
        MyViewHolder(View view) {
            super(view);
            mJobname=(TextView)view.findViewById(R.id.job_name);
            mJob_Type=(TextView)view.findViewById(R.id.jobtype);
        }
    }
}
