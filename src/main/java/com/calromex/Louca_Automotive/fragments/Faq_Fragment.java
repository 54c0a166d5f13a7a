/*
 * Shows a shop's FAQ list as expandable question and answer groups on a screen that also carries
 * the app's bottom tab bar. Setup builds an FAQPresenter with this fragment as its view, opens a
 * progress dialog and requests the list. The presenter answers through FAQResult or Error, which
 * close the dialog and then either fill the ExpandableListView or show the no-questions image. The
 * tab bar takes its colours from LoginDetails and its vehicle icon from a stored preference, and
 * its clicks write static tab state in Constants before starting MainActivity.
 */
package com.calromex.Louca_Automotive.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.adapters.Faq_Expandable_Adapter;
import com.calromex.Louca_Automotive.models.FAQListOutput;
import com.calromex.Louca_Automotive.models.Faq_Child;
import com.calromex.Louca_Automotive.models.Faq_Group;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.ipresenters.IPresenters;
import com.calromex.Louca_Automotive.new_.presenters.FAQPresenter;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Louca_Automotive.new_.views.IViews;

import java.util.ArrayList;

public class Faq_Fragment extends Fragment implements IViews.FAQ {
    View mView;
    ImageView mNo_Faq_List;
    IPresenters.IFAQPresenter mPresenter;
    private PreferenceManager mPrefsMgr;
    /**
     * Child list for the group being built; FAQResult assigns a fresh list for each entry, so no
     * two groups share one.
     */
    ArrayList<Faq_Child> ch_list = new ArrayList<>();
    /**
     * Groups handed to the adapter; it is final, so each result clears and refills this same list
     * object instead of replacing it.
     */
    final ArrayList<Faq_Group> list = new ArrayList<>();
    ExpandableListView mFaq_list;
    AppProcessBar mAppProgressBar;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return (mView = inflater.inflate(R.layout.faq_fragment_view, container, false));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Variableinit();
    }

    /**
     * Needs mView from onCreateView; the widgets are looked up before the request starts because
     * the presenter's callbacks write to mFaq_list and mNo_Faq_List.
     */
    private void Variableinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        // Shared tab state in Constants: this screen sets index 1, while the home, vehicle and
        // profile clicks below set 0, 2 and 3.
        Constants.mTab_Click = true;
        Constants.mTab_Loading = 1;
        mAppProgressBar = new AppProcessBar(getActivity());
        mNo_Faq_List = mView.findViewById(R.id.ic_noquestions_ui);
        mFaq_list = mView.findViewById(R.id.faq_list);
        mPresenter = new FAQPresenter(this);
        // The dialog opened here is closed again in FAQResult or Error.
        mAppProgressBar.showDialog(CommonCheck.GetLanguageObject("loading"));
        mPresenter.getFAQList(getActivity());
        Load_Bottom_View();
    }

    private void Load_Bottom_View() {
        LinearLayout layout_bottom = mView.findViewById(R.id.layout_top);
        ImageView toogle_homeicon = mView.findViewById(R.id.home);
        ImageView toggle_toolsicon = mView.findViewById(R.id.tools);
        ImageView toggle_vehicleicon = mView.findViewById(R.id.vehicle);
        ImageView toggle_profileicon = mView.findViewById(R.id.profile);

        // Tools gets the highlight colour and the other tabs get the plain tab colour;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        toggle_toolsicon.setColorFilter(Color.parseColor(LoginDetails.getTapHighLightedColor()), PorterDuff.Mode.SRC_IN);
        toogle_homeicon.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        toggle_vehicleicon.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        toggle_profileicon.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);

        // BTGroupSKs picks the vehicle tab drawable: 1, 2 and 3 each load a different image
        // through Glide, and 0 (the default) or any other value keeps the layout's own icon.
        int mTabGroup = mPrefsMgr.getInt("BTGroupSKs", 0);
        if (mTabGroup == 1) {
            Glide.with(getActivity()).load(R.drawable.ic_vehicle_selected).into(toggle_vehicleicon);
        } else if (mTabGroup == 2) {
            Glide.with(getActivity()).load(R.drawable.ic_big_anchor).into(toggle_vehicleicon);
        } else if (mTabGroup == 3) {
            Glide.with(getActivity()).load(R.drawable.ic_motor_selected).into(toggle_vehicleicon);
        }

        // An empty status bar colour leaves the tab bar transparent.
        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())) {
            layout_bottom.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        } else {
            layout_bottom.setBackgroundColor(Color.TRANSPARENT);
        }

        // Each tab click stores its tab index in Constants before starting MainActivity; home uses
        // 0.
        toogle_homeicon.setOnClickListener(view -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 0;
            Faq_Group_Category mGroup_Category = new Faq_Group_Category();
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().getSupportFragmentManager().beginTransaction().remove(mGroup_Category).commit();
        });

        toggle_profileicon.setOnClickListener(view -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 3;
            Faq_Fragment mFaq_Fragment = new Faq_Fragment();
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().getSupportFragmentManager().beginTransaction().remove(mFaq_Fragment).commit();
        });

        toggle_vehicleicon.setOnClickListener(view -> {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 2;
            Faq_Fragment mFaq_Fragment = new Faq_Fragment();
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().getSupportFragmentManager().beginTransaction().remove(mFaq_Fragment).commit();
        });

        // The highlighted tools tab only finishes the host activity.
        toggle_toolsicon.setOnClickListener(view -> getActivity().finish());
    }

    @Override
    public void showToast(String message) {
        Show_Snackbar(message);
    }

    /**
     * Reopens the loading dialog with the localized "loading" text; the null checks cover calls
     * made before Variableinit has built the dialog.
     */
    @Override
    public void showProcess() {
        if (mAppProgressBar != null) {
            mAppProgressBar.showDialog(CommonCheck.GetLanguageObject("loading"));
        }
    }

    @Override
    public void hideProcess() {
        if (mAppProgressBar != null) {
            mAppProgressBar.closeDialog();
        }
    }

    /**
     * Shows the message as a short Toast; showToast and Error both route through it.
     */
    public void Show_Snackbar(String responseFailed) {
        Toast.makeText(getActivity(), responseFailed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only flag 35 with a non-null FAQListOutput holding at least one entry can fill the list;
     * every other path hides the list and shows the no-questions image tinted with the subtitle
     * colour.
     */
    @Override
    public void FAQResult(int mFlag, Object object) {
        mAppProgressBar.closeIfShowing();
        if (mFlag == 35) {
            FAQListOutput mFAQList = (FAQListOutput) object;
            if (mFAQList != null) {
                if (mFAQList.getShopFAQList().size() > 0) {
                    ch_list.clear();
                    list.clear();
                    // One group is made for each server entry, whether active or not. Example:
                    // entries A (active), B (inactive) and C (active) give groups A, B and C,
                    // where B has no question and an empty child list.
                    for (int i = 0; i < mFAQList.getShopFAQList().size(); i++) {
                        Faq_Group mgroup = new Faq_Group();
                        Faq_Child mChild = new Faq_Child();
                        ch_list = new ArrayList<Faq_Child>();
                        // IsActive must be "Y" in any letter case; otherwise the group gets no
                        // question and the pruning loop below drops it.
                        if (!TextUtils.isEmpty(mFAQList.getShopFAQList().get(i).getIsActive()) && mFAQList.getShopFAQList().get(i).getIsActive().equalsIgnoreCase("Y")) {
                            if (!TextUtils.isEmpty(mFAQList.getShopFAQList().get(i).getAnswer())) {
                                // An answer containing an img tag is typed "image", any other
                                // non-empty answer "text", and an empty one ""; the type travels
                                // to the adapter on the group.
                                if (mFAQList.getShopFAQList().get(i).getAnswer().contains("<img src")) {
                                    mgroup.setAnswerType("image");
                                } else {
                                    mgroup.setAnswerType("text");
                                }
                            } else {
                                mgroup.setAnswerType("");
                            }
                            mgroup.setQuestion(mFAQList.getShopFAQList().get(i).getQuestion());
                            mChild.setAnswer(mFAQList.getShopFAQList().get(i).getAnswer());
                            // Each active group holds exactly one child, which is its answer.
                            ch_list.add(mChild);
                        }
                        mgroup.setmChild(ch_list);
                        list.add(mgroup);
                    }
                    // Drops groups whose question is empty, which covers every inactive entry and
                    // any active one without a question; in the example, A, B, C becomes A, C.
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.isEmpty(list.get(i).getQuestion())) {
                            list.remove(i);
                            // Stay on the same index, the next entry has moved into it
                            i--;
                        }
                    }
                    // If pruning removes every group, the result is the same empty view as an
                    // empty server list.
                    if (list.size() > 0) {
                        Faq_Expandable_Adapter mAdapter = new Faq_Expandable_Adapter(getActivity(), list);
                        mFaq_list.setAdapter(mAdapter);
                        mNo_Faq_List.setVisibility(View.GONE);
                    } else {
                        mFaq_list.setVisibility(View.GONE);
                        mNo_Faq_List.setVisibility(View.VISIBLE);
                        mNo_Faq_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    mFaq_list.setVisibility(View.GONE);
                    mNo_Faq_List.setVisibility(View.VISIBLE);
                    mNo_Faq_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
                }
            } else {
                mFaq_list.setVisibility(View.GONE);
                mNo_Faq_List.setVisibility(View.VISIBLE);
                mNo_Faq_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
            }
        } else {
            mFaq_list.setVisibility(View.GONE);
            mNo_Faq_List.setVisibility(View.VISIBLE);
            mNo_Faq_List.setColorFilter(Color.parseColor(LoginDetails.getSubTitleTextColor()), PorterDuff.Mode.SRC_IN);
        }
        mAppProgressBar.closeIfShowing();
    }

    /**
     * Toasts the message and shows the no-questions image, but unlike the empty-result paths it
     * applies no subtitle tint.
     */
    @Override
    public void Error(int requestCode, String message) {
        hideProcess();
        Show_Snackbar(message);
        mFaq_list.setVisibility(View.GONE);
        mNo_Faq_List.setVisibility(View.VISIBLE);
    }
}
