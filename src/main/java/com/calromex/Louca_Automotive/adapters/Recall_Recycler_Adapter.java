/*
 * Binds a list of RecallList records to rows of the recall_list_item layout for a RecyclerView.
 * The constructor keeps the caller's list, getItemCount reports its size, and onBindViewHolder
 * reads the record at the bound position to fill the row. Each row has two kinds of text: heading
 * labels, each taken from CommonCheck.GetLanguageObject with a fixed literal key, and detail text
 * copied from the record's getters. MyViewHolder looks up all sixteen TextViews once when a row
 * view is created, so binding only sets text.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.RecallList;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.ArrayList;

public class Recall_Recycler_Adapter extends RecyclerView.Adapter<Recall_Recycler_Adapter.MyViewHolder>  {

    private Context mContext;
    /**
     * The empty list from the initializer is replaced by the constructor argument, so the adapter
     * shows the caller's own list object; it must not be null, because getItemCount calls size on
     * it.
     */
    private ArrayList<RecallList> mRecall_List_Array = new ArrayList<>();
    private PreferenceManager mPrefsMgr;


    /**
     * Stores the list reference as given rather than copying it, and keeps the object returned by
     * PreferenceManager.getInstance().
     */
    public Recall_Recycler_Adapter(Context context, ArrayList<RecallList> recallArrayList) {
        this.mRecall_List_Array = recallArrayList;
        this.mContext = context;
        mPrefsMgr = PreferenceManager.getInstance();

    }




    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false lets the layout's own size parameters apply
        // while leaving it to the RecyclerView to add the row.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recall_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The headings are set on every bind rather than once in the holder. Each key is a fixed
        // literal, so every row gets the same heading text.
        holder.mSummary_Title.setText(CommonCheck.GetLanguageObject("Summary"));
        holder.mConsequence_Title.setText(CommonCheck.GetLanguageObject("Consequence"));
        holder.mRemedy_Title.setText(CommonCheck.GetLanguageObject("Remedy"));
        holder.mNotes_Title.setText(CommonCheck.GetLanguageObject("Notes"));
        holder.mYear_Title.setText(CommonCheck.GetLanguageObject("Year"));
        holder.mMake_Title.setText(CommonCheck.GetLanguageObject("Make"));
        holder.mModel_Title.setText(CommonCheck.GetLanguageObject("Model"));


        // Each detail field is written only when its value is non-null and non-empty; otherwise
        // the TextView is cleared, so no text from an earlier bind of this holder remains.
        if (!TextUtils.isEmpty(mRecall_List_Array.get(position).getManufacturer())) {
            // Manufacturer text goes into the view with id txt_KNT, whatever the manufacturer is.
            holder.mManufacturer.setText(mRecall_List_Array.get(position).getManufacturer());
        } else {
            holder.mManufacturer.setText("");
        }

        if (!TextUtils.isEmpty(mRecall_List_Array.get(position).getComponent())) {
            // Component text is shown in the view with id txt_service_brakes for every record, not
            // only brake components.
            holder.mComponent.setText(mRecall_List_Array.get(position).getComponent());
        } else {
            holder.mComponent.setText("");
        }

        if (!TextUtils.isEmpty(mRecall_List_Array.get(position).getModelYear())) {
            // Example: a record with model year "2015" and a null make shows "2015" under the year
            // heading and an empty make field.
            holder.mYear_Detail.setText(mRecall_List_Array.get(position).getModelYear());
        } else {
            holder.mYear_Detail.setText("");
        }

        if (!TextUtils.isEmpty(mRecall_List_Array.get(position).getMake())) {
            holder.mMake_Detail.setText(mRecall_List_Array.get(position).getMake());
        } else {
            holder.mMake_Detail.setText("");
        }

        if (!TextUtils.isEmpty(mRecall_List_Array.get(position).getModel())) {
            holder.mModel_Detail.setText(mRecall_List_Array.get(position).getModel());
        } else {
            holder.mModel_Detail.setText("");
        }

        if (!TextUtils.isEmpty(mRecall_List_Array.get(position).getSummary())) {
            // Summary, consequence, remedy and notes follow the same pattern into the ed_ views; a
            // long value is shown in full as returned by the getter.
            holder.mSummary_Detail.setText(mRecall_List_Array.get(position).getSummary());
        } else {
            holder.mSummary_Detail.setText("");
        }

        if (!TextUtils.isEmpty(mRecall_List_Array.get(position).getConequence())) {
            holder.mConsequence_Detail.setText(mRecall_List_Array.get(position).getConequence());
        } else {
            holder.mConsequence_Detail.setText("");
        }

        if (!TextUtils.isEmpty(mRecall_List_Array.get(position).getRemedy())) {
            holder.mRemedy_Detail.setText(mRecall_List_Array.get(position).getRemedy());
        } else {
            holder.mRemedy_Detail.setText("");
        }

        if (!TextUtils.isEmpty(mRecall_List_Array.get(position).getNotes())) {
            holder.mNotes_Detail.setText(mRecall_List_Array.get(position).getNotes());
        } else {
            holder.mNotes_Detail.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called and no get(position)
        // is attempted.
        return mRecall_List_Array.size();
    }

    /**
     * Caches the row's TextViews so that binding avoids repeated findViewById calls. The _Title
     * fields receive heading labels and the remaining fields receive record values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mSummary_Title,mConsequence_Title,mRemedy_Title,mManufacturer,mComponent
                ,mNotes_Title,mYear_Title,mMake_Title,mModel_Title,mYear_Detail,mMake_Detail,mModel_Detail
                ,mSummary_Detail,mConsequence_Detail,mRemedy_Detail,mNotes_Detail;


        MyViewHolder(View view) {
            super(view);

            mSummary_Title = (TextView) view.findViewById(R.id.txt_sum);
            mConsequence_Title = (TextView) view.findViewById(R.id.txt_conseq);
            mRemedy_Title = (TextView) view.findViewById(R.id.txt_remedy);
            mNotes_Title = (TextView) view.findViewById(R.id.txt_notes);
            mYear_Title = (TextView) view.findViewById(R.id.txt_year);
            mMake_Title = (TextView) view.findViewById(R.id.txt_make);
            mModel_Title = (TextView) view.findViewById(R.id.txt_model);
            // The ids do not follow the field names: for example, model year goes to txt_yr and
            // make goes to tv_make. The layout must define all sixteen ids, or the matching field
            // is null and its first setText throws.
            mManufacturer = (TextView) view.findViewById(R.id.txt_KNT);
            mComponent = (TextView) view.findViewById(R.id.txt_service_brakes);
            mYear_Detail = (TextView) view.findViewById(R.id.txt_yr);
            mMake_Detail = (TextView) view.findViewById(R.id.tv_make);
            mModel_Detail = (TextView) view.findViewById(R.id.tv_model);
            mSummary_Detail = (TextView) view.findViewById(R.id.ed_summary);
            mConsequence_Detail = (TextView) view.findViewById(R.id.ed_conseq);
            mRemedy_Detail = (TextView) view.findViewById(R.id.ed_remedy);
            mNotes_Detail = (TextView) view.findViewById(R.id.ed_notes);


        }

    }

}
