/*
 * Lists the available languages, each row showing a flag image loaded with Glide, the language
 * name and a check icon. The check icon appears only for the language whose code matches
 * Preference_Lang.GetSelectedLanguage. Text and check icon take the subtitle colour from
 * LoginDetails when one is set. Tapping a row passes its index, stored in the row layout's tag
 * during binding, to the Grid_Lights_Onclick callback.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.Louca_Automotive.Language_Preference.ListLanguage_Response;
import com.calromex.Louca_Automotive.Language_Preference.Preference_Lang;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.ArrayList;

public class Change_Language_Adapter extends RecyclerView.Adapter<Change_Language_Adapter.MyViewHolder> {

    private ArrayList<ListLanguage_Response.Language> mLanguage_Array = new ArrayList<>();
    private Context mContext;
    private Grid_Lights_Onclick mGrid_Onclick;

    public Change_Language_Adapter(Context context, ArrayList<ListLanguage_Response.Language> languageArray,
                                   Grid_Lights_Onclick gridOnclick) {

        mLanguage_Array = languageArray;
        mContext = context;
        mGrid_Onclick = gridOnclick;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mGrid_Logo, mRight_Icon;
        LinearLayout mParent_layout;
        TextView mLanguageName;

        MyViewHolder(@NonNull View itemView) {

            super(itemView);

            mGrid_Logo = itemView.findViewById(R.id.languageflags);
            mRight_Icon = itemView.findViewById(R.id.righticon);
            mParent_layout = itemView.findViewById(R.id.linearparent);
            mLanguageName = itemView.findViewById(R.id.titlename);

            // The whole row is the click target, not just the name or flag.
            mParent_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Unboxes the Integer tag set in onBindViewHolder, so the row must have been bound.
            final int position = (int) v.getTag();

            // A null callback makes the tap do nothing.
            if (mGrid_Onclick != null) {

                mGrid_Onclick.onMethodCallback(position);
            }
        }
    }

    @NonNull
    @Override
    public Change_Language_Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_adapter, parent, false);
        return new Change_Language_Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Change_Language_Adapter.MyViewHolder holder, int position) {


        if (!(TextUtils.isEmpty(mLanguage_Array.get(position).getFlag()))) {

            // Glide loads the flag asynchronously into the ImageView; with an empty flag value no
            // load is started.
            Glide.with(mContext).load(mLanguage_Array.get(position).getFlag()).into(holder.mGrid_Logo);
        }


        // Colour, name and check icon are all handled only when the name is non-empty.
        if (!(TextUtils.isEmpty(mLanguage_Array.get(position).getName()))) {

            if (!(TextUtils.isEmpty(LoginDetails.getSubTitleTextColor()))) {
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse.
                holder.mLanguageName.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            }
            holder.mLanguageName.setText(mLanguage_Array.get(position).getName());

            // Codes are compared case-insensitively, so a code "EN" matches a selected language
            // "en" and shows the icon.
            if (mLanguage_Array.get(position).getCode().equalsIgnoreCase(Preference_Lang.GetSelectedLanguage())) {

                holder.mRight_Icon.setVisibility(View.VISIBLE);
                if (!(TextUtils.isEmpty(LoginDetails.getSubTitleTextColor()))) {
                    holder.mRight_Icon.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
                }
            } else {

                // Hidden explicitly so a recycled row does not keep the icon of a previously
                // selected language.
                holder.mRight_Icon.setVisibility(View.GONE);
            }
        }

        // Reset on every bind so the click handler gets this row's current index.
        holder.mParent_layout.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mLanguage_Array.size();
    }
}
