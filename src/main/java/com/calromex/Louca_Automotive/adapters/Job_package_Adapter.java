/*
 * Shows a list of work items where each row is either a job or a package, chosen by a job type of
 * "JOB" or "JPK", and lets the user select or deselect rows by tapping. Selection is kept in three
 * places that must stay in step: the adapter's aHashMap of selected positions, the shared static
 * Constants.mChecked_Position keyed by job SK with values like "JOB#true", and the selected flag
 * on the Services_Jobs_Packages.mWorkDescription item at the same position. Binding first draws
 * the row in its unselected grey look, then attaches tap handlers that parse a "<position>-<type>"
 * tag, and last restores the bold selected look from mChecked_Position. Because of that last step,
 * a full rebind after notifyDataSetChanged redraws every row from the shared map. When
 * Services_Jobs_Packages.AllowMultipleJobs is false, selecting a new row first clears every
 * earlier selection of either type.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Package_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.activity.Services_Jobs_Packages;
import com.calromex.Louca_Automotive.models.JobList;

import java.util.ArrayList;
import java.util.HashMap;

public class Job_package_Adapter extends RecyclerView.Adapter<Job_package_Adapter.MyViewHolder> {

    /**
     * Backing rows; a position indexes both this list and Services_Jobs_Packages.mWorkDescription,
     * so the two lists must have the same order and size.
     */
    private ArrayList<JobList> mJoblist_Package;
    private Context mContext;
    /**
     * Callback the holder's onClick forwards the split tag to; it is null-checked before each
     * call.
     */
    private Package_Onclick mPackage_Onclick;
    /**
     * Positions selected in this adapter, with key and value both the position string, e.g. "3" ->
     * "3"; a missing key means not selected.
     */
    private HashMap<String, String> aHashMap = new HashMap<>();

    public Job_package_Adapter(Context applicationContext, ArrayList<JobList> mJob_lists) {
        this.mJoblist_Package = mJob_lists;
        this.mContext = applicationContext;
        // A new adapter starts with no positions of its own; the restore step at the end of
        // onBindViewHolder refills this map from the shared mChecked_Position.
        aHashMap.clear();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout holds both the job and the package sub-layouts; binding shows one and hides
        // the other.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_package_view, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Rows with an empty type, or a type other than JOB or JPK, get no visibility change, tag
        // or reset here.
        if (!TextUtils.isEmpty(mJoblist_Package.get(position).getJobType())) {
            if (mJoblist_Package.get(position).getJobType().equalsIgnoreCase("JOB")) {
                holder.mJob_layout.setVisibility(View.VISIBLE);
                holder.mPackage_layout.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(mJoblist_Package.get(position).getJobName())) {
                    holder.mJob_name.setText(mJoblist_Package.get(position).getJobName());
                }

                // Tag format: "<position>-<type>", where type 1 is a job and 2 a package
                String mOnclick_Tag = position + "-" + 1;
                // The tap handler reads the tag from mJob_layout; a row without a tag is ignored
                // by that handler.
                holder.mjob_Select_layout.setTag(mOnclick_Tag);
                holder.mJob_layout.setTag(mOnclick_Tag);

                // Reset to the unselected grey, normal-weight look; the restore block below turns
                // it bold again if the row is recorded as selected.
                holder.mJob_name.setTextColor(Color.parseColor("#898989"));
                holder.mJob_name.setTypeface(Typeface.DEFAULT);

            } else if (mJoblist_Package.get(position).getJobType().equalsIgnoreCase("JPK")) {
                holder.mJob_layout.setVisibility(View.GONE);
                holder.mPackage_layout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mJoblist_Package.get(position).getJobName())) {
                    holder.mPackage_name.setText(mJoblist_Package.get(position).getJobName());
                }

                String mOnclick_Tag = position + "-" + 2;
                holder.mPackage_select_layout.setTag(mOnclick_Tag);
                holder.mPackage_layout.setTag(mOnclick_Tag);

                holder.mPackage_name.setTextColor(Color.parseColor("#898989"));
                holder.mPackage_name.setTypeface(Typeface.DEFAULT);

            }
        }

        // Toggles a job row; e.g. tag "3-1" splits into ["3", "1"], type 1 passes the check, and
        // position 3 is selected if aHashMap has no entry for "3", otherwise deselected.
        holder.mJob_layout.setOnClickListener(v -> {
            if (v.getTag() == null) return;
            String[] mGetTag = v.getTag().toString().split("-");
            int mPosition_of_Id = Integer.parseInt(mGetTag[1]);
            int mView_position = Integer.parseInt(mGetTag[0]);

            if (mPosition_of_Id == 1) {
                // Null when this position is not selected in this adapter, which sends the tap to
                // the select branch.
                String mSelected_position = aHashMap.get(String.valueOf(mView_position));
                if (!TextUtils.isEmpty(mSelected_position)) {
                    if (mSelected_position.equalsIgnoreCase(String.valueOf(mView_position))) {
                        // The shared map is set to false only when the item's flag is set; the
                        // highlight and the aHashMap entry are cleared either way.
                        if (Services_Jobs_Packages.mWorkDescription.get(mView_position).isSelceted()) {
                            String mGet_CheckValue = mJoblist_Package.get(position).getJobType() + "#" + "false";
                            Constants.mChecked_Position.put(mJoblist_Package.get(position).getJobSK(), mGet_CheckValue);
                            Services_Jobs_Packages.mWorkDescription.get(mView_position).setSelceted(false);
                        }
                        holder.mJob_Highlight.setVisibility(View.INVISIBLE);
                        // Removing by the value works because key and value are the same position
                        // string.
                        aHashMap.remove(mSelected_position);

                        holder.mJob_name.setTextColor(Color.parseColor("#898989"));
                        holder.mJob_name.setTypeface(Typeface.DEFAULT);

                    } else {
                        String mGet_CheckValue = mJoblist_Package.get(position).getJobType() + "#" + "true";
                        Constants.mChecked_Position.put(mJoblist_Package.get(position).getJobSK(), mGet_CheckValue);
                        Services_Jobs_Packages.mWorkDescription.get(mView_position).setSelceted(true);
                        aHashMap.put(String.valueOf(mView_position), String.valueOf(mView_position));
                        holder.mjob_Select_layout.setVisibility(View.VISIBLE);
                        holder.mJob_Highlight.setVisibility(View.VISIBLE);

                        holder.mJob_name.setTextColor(Color.parseColor("#000000"));
                        holder.mJob_name.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                } else {
                    // Single-selection mode wipes both maps and every item flag. The rebind that
                    // notifyDataSetChanged schedules runs after the new entry below is stored, so
                    // the tapped row comes back selected and all others come back unselected.
                    if (!Services_Jobs_Packages.AllowMultipleJobs) {
                        Constants.mChecked_Position.clear();
                        aHashMap.clear();

                        for (int a = 0; a < Services_Jobs_Packages.mWorkDescription.size(); a++) {
                            Services_Jobs_Packages.mWorkDescription.get(a).setSelceted(false);
                        }

                        notifyDataSetChanged();
                    }

                    // Stored as e.g. "JOB#true" under the job SK; the restore block at the end of
                    // binding reads it back.
                    String mGet_CheckValue = mJoblist_Package.get(position).getJobType() + "#" + "true";
                    Constants.mChecked_Position.put(mJoblist_Package.get(position).getJobSK(), mGet_CheckValue);
                    Services_Jobs_Packages.mWorkDescription.get(mView_position).setSelceted(true);
                    aHashMap.put(String.valueOf(mView_position), String.valueOf(mView_position));
                    holder.mjob_Select_layout.setVisibility(View.VISIBLE);
                    holder.mJob_Highlight.setVisibility(View.VISIBLE);

                    holder.mJob_name.setTextColor(Color.parseColor("#000000"));
                    holder.mJob_name.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
        });

        // Same toggle for package rows; only tags with type 2, e.g. "5-2", are handled.
        holder.mPackage_layout.setOnClickListener(v -> {
            if (v.getTag() == null) return;
            String[] mGetTag = v.getTag().toString().split("-");
            int mPosition_of_Id = Integer.parseInt(mGetTag[1]);
            int mView_position = Integer.parseInt(mGetTag[0]);

            if (mPosition_of_Id == 2) {
                String mSelected_position = aHashMap.get(String.valueOf(mView_position));

                if (!TextUtils.isEmpty(mSelected_position)) {
                    if (mSelected_position.equalsIgnoreCase(String.valueOf(mView_position))) {

                        if (Services_Jobs_Packages.mWorkDescription.get(mView_position).isSelceted()) {
                            String mGet_CheckValue = mJoblist_Package.get(position).getJobType() + "#" + "false";
                            Constants.mChecked_Position.put(mJoblist_Package.get(position).getJobSK(), mGet_CheckValue);
                            Services_Jobs_Packages.mWorkDescription.get(mView_position).setSelceted(false);
                        }

                        holder.mPackage_Highlight.setVisibility(View.INVISIBLE);
                        aHashMap.remove(mSelected_position);

                        holder.mPackage_name.setTextColor(Color.parseColor("#898989"));
                        holder.mPackage_name.setTypeface(Typeface.DEFAULT);

                    } else {
                        String mGet_CheckValue = mJoblist_Package.get(position).getJobType() + "#" + "true";
                        Constants.mChecked_Position.put(mJoblist_Package.get(position).getJobSK(), mGet_CheckValue);
                        Services_Jobs_Packages.mWorkDescription.get(mView_position).setSelceted(true);
                        aHashMap.put(String.valueOf(mView_position), String.valueOf(mView_position));
                        holder.mPackage_select_layout.setVisibility(View.VISIBLE);
                        holder.mPackage_Highlight.setVisibility(View.VISIBLE);

                        holder.mPackage_name.setTextColor(Color.parseColor("#000000"));
                        holder.mPackage_name.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                } else {
                    // Clearing here also drops selected job rows, because mChecked_Position and
                    // mWorkDescription hold both types.
                    if (!Services_Jobs_Packages.AllowMultipleJobs) {
                        Constants.mChecked_Position.clear();
                        aHashMap.clear();

                        for (int a = 0; a < Services_Jobs_Packages.mWorkDescription.size(); a++) {
                            Services_Jobs_Packages.mWorkDescription.get(a).setSelceted(false);
                        }

                        notifyDataSetChanged();
                    }

                    // Stored as e.g. "JPK#true" under the job SK.
                    String mGet_CheckValue = mJoblist_Package.get(position).getJobType() + "#" + "true";
                    Constants.mChecked_Position.put(mJoblist_Package.get(position).getJobSK(), mGet_CheckValue);
                    Services_Jobs_Packages.mWorkDescription.get(mView_position).setSelceted(true);
                    aHashMap.put(String.valueOf(mView_position), String.valueOf(mView_position));
                    holder.mPackage_select_layout.setVisibility(View.VISIBLE);
                    holder.mPackage_Highlight.setVisibility(View.VISIBLE);

                    holder.mPackage_name.setTextColor(Color.parseColor("#000000"));
                    holder.mPackage_name.setTypeface(Typeface.DEFAULT_BOLD);
                }

            }
        });

        // Restore the selection state saved as "<jobType>#<true|false>" per job key
        if (Constants.mChecked_Position.size() > 0) {
            // Looks up this row by job SK; with no entry both highlights are hidden. When the
            // shared map is empty, the whole block is skipped and highlight visibility is left as
            // it is.
            String mGetValue = Constants.mChecked_Position.get(mJoblist_Package.get(position).getJobSK());
            if (!TextUtils.isEmpty(mGetValue)) {
                // E.g. "JPK#true" gives section "JPK" and check value "true".
                String[] mGet_TAg = mGetValue.split("#");
                String mGet_section = mGet_TAg[0];
                String mCheckValue = mGet_TAg[1];

                // A true JOB entry gets the job look, and a true entry of any other type gets the
                // package look. An entry ending in false changes nothing, leaving the grey look
                // set above.
                if (mGet_section.equalsIgnoreCase("JOB") && mCheckValue.equalsIgnoreCase("true")) {
                    // Re-marking the item flag and aHashMap keeps them in step with the shared
                    // map, which matters after a new adapter starts with an empty aHashMap.
                    Services_Jobs_Packages.mWorkDescription.get(position).setSelceted(true);
                    aHashMap.put(String.valueOf(position), String.valueOf(position));
                    holder.mjob_Select_layout.setVisibility(View.VISIBLE);
                    holder.mJob_Highlight.setVisibility(View.VISIBLE);
                    holder.mJob_name.setTextColor(Color.parseColor("#000000"));
                    holder.mJob_name.setTypeface(Typeface.DEFAULT_BOLD);
                } else if (mCheckValue.equalsIgnoreCase("true")) {
                    Services_Jobs_Packages.mWorkDescription.get(position).setSelceted(true);
                    aHashMap.put(String.valueOf(position), String.valueOf(position));
                    holder.mPackage_select_layout.setVisibility(View.VISIBLE);
                    holder.mPackage_Highlight.setVisibility(View.VISIBLE);
                    holder.mPackage_name.setTextColor(Color.parseColor("#000000"));
                    holder.mPackage_name.setTypeface(Typeface.DEFAULT_BOLD);
                }

            } else {
                holder.mJob_Highlight.setVisibility(View.GONE);
                holder.mPackage_Highlight.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mJoblist_Package.size();
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position; the position captured in the tap handlers and in the tags then still matches the
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds both the job and the package views of one row; which one is visible depends on the
     * bound item's type.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout mJob_layout, mPackage_layout;
        ImageView mJob_Highlight, mPackage_Highlight;
        RelativeLayout mPackage_select_layout, mjob_Select_layout;
        TextView mPackage_name, mJob_name;

        MyViewHolder(View view) {
            super(view);
            mJob_layout = view.findViewById(R.id.job_list_layout);
            mPackage_layout = view.findViewById(R.id.package_list_layout_package);
            mjob_Select_layout = view.findViewById(R.id.job_select_layout);
            mJob_Highlight = view.findViewById(R.id.jobs_select);
            mPackage_Highlight = view.findViewById(R.id.package_highlight);
            mPackage_select_layout = view.findViewById(R.id.package_layout_visible);
            mJob_name = view.findViewById(R.id.job_name);
            mPackage_name = view.findViewById(R.id.package_name);

            mJob_layout.setOnClickListener(this);
            mPackage_layout.setOnClickListener(this);
        } //end of viewholder

        @Override
        public void onClick(View v) {
            // Splits the same "<position>-<type>" tag, e.g. "2-1" becomes ["2", "1"], and passes
            // the array unchanged.
            String[] mGetTag = v.getTag().toString().split("-");
            int mId = v.getId();
            // Both ids forward the same array, so the callback tells a job from a package by its
            // second element.
            switch (mId) {
                case R.id.job_list_layout:
                    if (mPackage_Onclick != null) {
                        mPackage_Onclick.onMethodCallback(mGetTag);
                    }
                    break;
                case R.id.package_list_layout_package:
                    if (mPackage_Onclick != null) {
                        mPackage_Onclick.onMethodCallback(mGetTag);
                    }
                    break;
            }
        }//end of onclick
    }//end of myviewholder
}//end of class
