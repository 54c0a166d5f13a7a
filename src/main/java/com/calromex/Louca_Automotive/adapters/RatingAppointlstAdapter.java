/*
 * Lists an appointment's job entries as rows of job name and job type, both drawn in the same gray
 * with the default typeface. The adapter indexes the list passed to its constructor directly.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.AppointDataResponse;

import java.util.ArrayList;

public class RatingAppointlstAdapter extends RecyclerView.Adapter<RatingAppointlstAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The empty initial list is replaced by the constructor's argument, so the caller's list is
     * the one read.
     */
    private ArrayList<AppointDataResponse.AppJobEntry> mJoblist_Package = new ArrayList<>();

    class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView mJobname;
        private TextView mJob_Type;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mJobname = itemView.findViewById(R.id.job_name);
            mJob_Type = itemView.findViewById(R.id.jobtype);
        }
    }

    public RatingAppointlstAdapter(Context context, ArrayList<AppointDataResponse.AppJobEntry> appJobEntries){
        this.mJoblist_Package = appJobEntries;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rating_appoint_list_data,
                parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // An empty name or type leaves that text view unchanged instead of setting blank text.
        if (!TextUtils.isEmpty(mJoblist_Package.get(position).getJobName())) {
            holder.mJobname.setText(mJoblist_Package.get(position).getJobName());
        }
        if (!TextUtils.isEmpty(mJoblist_Package.get(position).getJobType())) {
            holder.mJob_Type.setText(mJoblist_Package.get(position).getJobType());
        }
        holder.mJobname.setTextColor(Color.parseColor("#898989"));
        holder.mJob_Type.setTextColor(Color.parseColor("#898989"));
        // Resetting the typeface keeps the name plain in every row.
        holder.mJobname.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public int getItemCount() {
        return mJoblist_Package.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an entry's id changes when entries before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView only reuses a holder for the same
        // position and otherwise creates a new one for each position.
        return position;
    }
}
