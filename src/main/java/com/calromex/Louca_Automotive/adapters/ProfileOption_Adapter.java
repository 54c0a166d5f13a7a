/*
 * Builds the profile options list, where each row's option code picks its layout: LOGOUT rows are
 * hidden, NOITFSOUND rows append the chosen notification sound to the title, BIOAUTH rows show a
 * biometric switch, and other rows show just a localized title. Each row holds two alternative
 * layouts; when a fingerprint is enrolled and face ID is enabled, as reported by CommonCheck, the
 * second layout is used for every row except NOITFSOUND. The BIOAUTH switch in the first layout
 * writes the "BIOMETRIC" preference, and the second layout's switch only reflects it. Clicks on
 * either layout report the holder's layout position to the ProfileListPermitOnClick callback.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.inertfaces.ProfileListPermitOnClick;
import com.calromex.Louca_Automotive.models.GetProfileOption_Response;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.ArrayList;

public class ProfileOption_Adapter extends RecyclerView.Adapter<ProfileOption_Adapter.myViewHolder> {
    private Context mContext;
    private ArrayList<GetProfileOption_Response.ProfileOptions> mProfile_List_Array;
    private ProfileListPermitOnClick profileListPermitOnClick;
    PreferenceManager mPref_manager;


    public ProfileOption_Adapter(Context mContext,ArrayList<GetProfileOption_Response.ProfileOptions> mProfile_List_Array,
                                 ProfileListPermitOnClick profileListPermitOnClick) {
        this.mContext = mContext;
        this.mProfile_List_Array = mProfile_List_Array;
        this.profileListPermitOnClick = profileListPermitOnClick;
        mPref_manager = PreferenceManager.getInstance();

    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.permission_policy_list_data, parent, false);
        return new myViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        // Both checks run on every bind, so a change to biometrics in system settings is picked up
        // the next time rows are rebound.
        boolean enroll = CommonCheck.isFingerPrintEnrolled(mContext);
        boolean faceIDEnabled = CommonCheck.isFaceIDEnabled(mContext);

        if (!TextUtils.isEmpty(mProfile_List_Array.get(position).getTitle())) {
            // Reset to visible first because holders are reused and may come from a LOGOUT row
            // that was hidden.
            holder.itemView.setVisibility(View.VISIBLE);
            holder.mRight_Icon.setVisibility(View.VISIBLE);
            if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("LOGOUT")) {
                // The logout option is not shown in this list; the layout code further down still
                // runs for the hidden row.
                holder.itemView.setVisibility(View.GONE);
            } else if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("NOITFSOUND")) {
                holder.mbiometricEnable.setVisibility(View.GONE);
                holder.mparent_Layout.setVisibility(View.VISIBLE);
                holder.mParent_LayoutTwo.setVisibility(View.GONE);
                if (LoginDetails.getCUSTOMERSK() == 0) {
                    // no customer logged in: title only
                    holder.mTitleName.setText(CommonCheck.GetLanguageObject(mProfile_List_Array.get(position).getTitle()));
                } else {
                    // logged-in customer: title plus the chosen notification sound
                    holder.mTitleName.setText(CommonCheck.GetLanguageObject(mProfile_List_Array.get(position).getTitle()) + " " + CommonCheck.GetSoundRealname(LoginDetails.GetNotificationSound()));
                }
            } else if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("BIOAUTH")) {
                holder.mbiometricEnable.setVisibility(View.VISIBLE);
                holder.mbiometricEnableTwo.setVisibility(View.VISIBLE);
                // ColorStateList uses the first state set that matches, so a disabled switch is
                // blue even when checked, an enabled checked one is green, and anything else is
                // light gray; the empty set last acts as the default.
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_enabled}, //disabled
                                new int[]{android.R.attr.state_checked}, //checked
                                new int[]{} //default
                        },
                        new int[]{
                                Color.BLUE,//disabled
                                Color.parseColor("#6CA65C"),//checked
                                Color.LTGRAY //default

                        }
                );
                // The same tints go on both switches so either layout looks alike.
                holder.mbiometricEnable.getThumbDrawable().setTintList(colorStateList);
                holder.mbiometricEnable.getTrackDrawable().setTintList(colorStateList);
                holder.mbiometricEnableTwo.getThumbDrawable().setTintList(colorStateList);
                holder.mbiometricEnableTwo.getTrackDrawable().setTintList(colorStateList);
                // Example: fingerprint enrolled and face ID on gives layout two with a read-only
                // switch; fingerprint only gives layout one with a live switch.
                if (enroll && faceIDEnabled){
                    holder.mparent_Layout.setVisibility(View.GONE);
                    holder.mParent_LayoutTwo.setVisibility(View.VISIBLE);
                    holder.mRight_IconTwo.setVisibility(View.VISIBLE);
                    // Disabled here, so this switch only displays the stored choice and, by the
                    // state list above, renders blue.
                    holder.mbiometricEnableTwo.setEnabled(false);
                    // A stored "FINGERPRINT" or "FACEID" checks the switch; since both flags are
                    // true in this branch, each setChecked passes true, and an empty value leaves
                    // the switch as it was.
                    if (!TextUtils.isEmpty(PreferenceManager.getInstance().getString("BIOMETRIC", ""))) {
                        if (PreferenceManager.getInstance().getString("BIOMETRIC", "").equalsIgnoreCase("FINGERPRINT")) {
                            holder.mbiometricEnableTwo.setChecked(enroll);
                        }
                        if(PreferenceManager.getInstance().getString("BIOMETRIC","").equalsIgnoreCase("FACEID")){
                            holder.mbiometricEnableTwo.setChecked(faceIDEnabled);
                        }

                    }
                }else{
                    // Hides the arrow of layout one, which this branch uses, so the switch stands
                    // alone.
                    holder.mRight_Icon.setVisibility(View.GONE);
                    // Set only when "FINGERPRINT" is stored; the switch is then checked exactly
                    // when a fingerprint is enrolled, otherwise it keeps its prior state.
                    if (PreferenceManager.getInstance().getString("BIOMETRIC", "").equalsIgnoreCase("FINGERPRINT")) {
                        holder.mbiometricEnable.setChecked(enroll);
                    }
                    holder.mbiometricEnable.setEnabled(true);
                    // Attached after setChecked, so the programmatic check above does not go
                    // through this listener; user toggles store "FINGERPRINT" or an empty string.
                    holder.mbiometricEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {
                            PreferenceManager.getInstance().setString("BIOMETRIC", "FINGERPRINT");
                        } else {
                            PreferenceManager.getInstance().setString("BIOMETRIC", "");
                        }

                    });
                }
            } else {
                // Non-biometric rows hide both switches. The BIOAUTH row makes them visible again.
                holder.mbiometricEnable.setVisibility(View.GONE);
                holder.mbiometricEnableTwo.setVisibility(View.GONE);
            }
            // Picks the layout for all rows except NOITFSOUND, which set its own layout above and
            // keeps layout one regardless of biometrics.
            if (!mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("NOITFSOUND")) {
                if (enroll && faceIDEnabled) {
                    holder.mparent_Layout.setVisibility(View.GONE);
                    holder.mParent_LayoutTwo.setVisibility(View.VISIBLE);
                    holder.mTitleNameTwo.setText(CommonCheck.GetLanguageObject(mProfile_List_Array.get(position).getTitle()));
                } else {
                    holder.mparent_Layout.setVisibility(View.VISIBLE);
                    holder.mParent_LayoutTwo.setVisibility(View.GONE);
                    holder.mTitleName.setText(CommonCheck.GetLanguageObject(mProfile_List_Array.get(position).getTitle()));
                }

            }
        }

        // The arrows are tinted on every bind, including rows with an empty title that skip all of
        // the above.
        holder.mRight_Icon.setColorFilter(Color.parseColor("#83868A"), PorterDuff.Mode.SRC_IN);
        holder.mRight_IconTwo.setColorFilter(Color.parseColor("#83868A"), PorterDuff.Mode.SRC_IN);
        // Both layouts get the position as a tag; onClick below reads getLayoutPosition rather
        // than the tag.
        holder.mparent_Layout.setTag(position);
        holder.mParent_LayoutTwo.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mProfile_List_Array.size();

    }

    public class myViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTitleName;
        private ImageView mRight_Icon;
        private final RelativeLayout mparent_Layout;
        /**
         * Switch in layout one; the only switch whose changes are saved to the preference.
         */
        private SwitchCompat mbiometricEnable;
        private SwitchCompat mbiometricEnableTwo;
        private final RelativeLayout mParent_LayoutTwo;
        private TextView mTitleNameTwo;
        private ImageView mRight_IconTwo;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);
            mparent_Layout = itemView.findViewById(R.id.profile_list_layout);
            mParent_LayoutTwo = itemView.findViewById(R.id.profile_list_layouttwo);
            mTitleName = itemView.findViewById(R.id.titlename);
            mRight_Icon = itemView.findViewById(R.id.righticon);
            mbiometricEnable = itemView.findViewById(R.id.switchenable);

            mTitleNameTwo = itemView.findViewById(R.id.titlenametwo);
            mRight_IconTwo = itemView.findViewById(R.id.righticontwo);
            mbiometricEnableTwo = itemView.findViewById(R.id.switchenabletwo);
            mparent_Layout.setOnClickListener(this);
            mParent_LayoutTwo.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the position as currently laid out, which can briefly differ
            // from the adapter position while updates are pending.
            profileListPermitOnClick.permitOnClick(getLayoutPosition());
        }
    }
}
