/*
 * Shows the questions and answers of one FAQ category in an expandable list, with one group per
 * active question and its answer as that group's single child. Variableinit, run from onCreate,
 * reads the category index and description from the launching intent. It styles the title bar,
 * back arrow, background and status bar from colors held by LoginDetails, then parses the stored
 * FAQ JSON with Gson and hands the built groups to Faq_Expandable_Adapter. An empty result shows
 * the no-questions image instead of the list, and the back button closes the screen through
 * onClick.
 */
package com.calromex.Louca_Automotive.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.adapters.Faq_Expandable_Adapter;
import com.calromex.Louca_Automotive.models.Faq_Category_Response;
import com.calromex.Louca_Automotive.models.Faq_Child;
import com.calromex.Louca_Automotive.models.Faq_Group;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Faq_List_Activity extends AppCompatActivity implements View.OnClickListener {

    private ExpandableListView mFaq_list;
    private ImageView mNo_Faq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq__list_);
        // Variableinit must run after setContentView, since every findViewById in it looks into
        // activity_faq__list_.
        Variableinit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.backbutton:
                finish();
                break;
        }
    }

    private void Variableinit() {
        mFaq_list = findViewById(R.id.faq_list);
        mNo_Faq = findViewById(R.id.ic_noquestions_ui);

        // position indexes the category list parsed below; without the extra it is 0, the first
        // category, and an index past the end of getFaqList makes the get call throw.
        int position = getIntent().getIntExtra("position", 0);
        String catdesc = getIntent().getStringExtra("catdesc");

        // Basic Setup
        ImageView back_button = findViewById(R.id.backbutton);
        back_button.setOnClickListener(this);
        TextView toptitle = findViewById(R.id.tooltitle);

        // Bind Text
        String mBind_Value = CommonCheck.GetLanguageObject(catdesc);
        // Only the first two comma-separated parts are shown, then "ETC"; a value that splits into
        // a single part is shown as it is.
        if (mBind_Value.contains(",") && mBind_Value.split(",").length > 1) {
            String[] value = mBind_Value.split(",");

            // For a value like "Brakes,Tyres,Oil,Lights" the title reads "Brakes,Tyres,ETC";
            // "Brakes,Tyres" also becomes "Brakes,Tyres,ETC".
            toptitle.setText(value[0] + "," + value[1] + "," + "ETC");
        } else {
            toptitle.setText(mBind_Value);
        }

        // Set Back Button

        Drawable back_drawable;
        // The arrow resource follows layout direction, one drawable for left-to-right and another
        // for right-to-left.
        if (!CommonCheck.isRTLLayoutDirection()) {
            back_drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        } else {
            back_drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }

        // Title color and arrow tint are applied together; with no title color set, the title and
        // back button keep what the layout gives them.
        if (back_drawable != null && !TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
            toptitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
            back_drawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
            back_button.setImageDrawable(back_drawable);
        }

        // Background
        RelativeLayout mtoplayout = findViewById(R.id.toplayout);
        // When a background source is set, Glide loads it into the layoutbackground view over a
        // HomeBGColor fill; in both branches the window's decor view is painted with HomeBGColor,
        // so that value must parse as a color.
        String Background_Source = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(Background_Source)) {
            AppCompatImageView mBackgroundContainer = findViewById(R.id.layoutbackground);
            mBackgroundContainer.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext())
                    .load(Background_Source)
                    .into(mBackgroundContainer);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        } else {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }

        // Top Layout
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mtoplayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mtoplayout.setBackgroundColor(Color.TRANSPARENT);
        }

        // Home Status Bar
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            final View decorView = getWindow().getDecorView();
            // Only "#000000", in any case, switches on light-status-bar mode, which draws dark
            // status icons; any other value changes nothing here.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Clearing the translucent flag and asking to draw system bar backgrounds lets
        // setStatusBarColor take effect; the bar matches the top layout color, or is transparent
        // when none is set.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }


        // Exp List View
        Gson gson = new Gson();
        ArrayList<Faq_Group> data = new ArrayList<Faq_Group>();
        // Gson returns null for a null or empty string, which skips all list setup and leaves the
        // list and the no-questions image as the layout defines them.
        Faq_Category_Response faq_category_response = gson.fromJson(LoginDetails.GetFaq_List(), Faq_Category_Response.class);
        if (faq_category_response != null) {
            if (faq_category_response.getFaqList().get(position).getFAQ() != null) {
                if (faq_category_response.getFaqList().get(position).getFAQ().size() > 0) {
                    // Each FAQ entry adds one group; only entries whose IsActive is "Y", in any
                    // case, get a question, an answer child and an answer type ("image" if the
                    // answer contains "<img", "text" otherwise, "" when blank). Inactive entries
                    // still add an empty group, which the cleanup loop below removes.
                    for (int i = 0; i < faq_category_response.getFaqList().get(position).getFAQ().size(); i++) {
                        Faq_Group faq_group = new Faq_Group();
                        Faq_Child faq_child = new Faq_Child();
                        ArrayList<Faq_Child> faq_childList = new ArrayList<Faq_Child>();
                        if (!TextUtils.isEmpty(faq_category_response.getFaqList().get(position).getFAQ().get(i).getIsActive())) {
                            if (faq_category_response.getFaqList().get(position).getFAQ().get(i).getIsActive().equalsIgnoreCase("Y")) {
                                if (!TextUtils.isEmpty(faq_category_response.getFaqList().get(position).getFAQ().get(i).getAnswer())) {
                                    if (faq_category_response.getFaqList().get(position).getFAQ().get(i).getAnswer().contains("<img")) {
                                        faq_group.setAnswerType("image");
                                    } else {
                                        faq_group.setAnswerType("text");
                                    }
                                } else {
                                    faq_group.setAnswerType("");
                                }
                                faq_group.setQuestion(faq_category_response.getFaqList().get(position).getFAQ().get(i).getQuestion());
                                faq_child.setAnswer(faq_category_response.getFaqList().get(position).getFAQ().get(i).getAnswer());
                                faq_childList.add(faq_child);
                            }
                        }
                        faq_group.setmChild(faq_childList);
                        data.add(faq_group);
                    }
                    // Clean up if blank data arrive
                    for (int i = 0; i < data.size(); i++) {
                        if (TextUtils.isEmpty(data.get(i).getQuestion())) {
                            data.remove(i);
                            i--;
                        }
                    }

                    if (data.size() > 0) {
                        mNo_Faq.setVisibility(View.GONE);
                        // The adapter is built only when at least one question survives the
                        // cleanup.
                        Faq_Expandable_Adapter mAdapter = new Faq_Expandable_Adapter(getApplicationContext(), data);
                        mFaq_list.setAdapter(mAdapter);
                    } else {
                        mNo_Faq.setVisibility(View.VISIBLE);
                        mFaq_list.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Keeps one group open at a time: expanding a group collapses the one expanded before it,
        // tracked in previousItem, which is -1 until the first expansion; expanding the same group
        // again skips the collapse.
        mFaq_list.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            int previousItem = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != previousItem)
                    mFaq_list.collapseGroup(previousItem);
                previousItem = groupPosition;
            }
        });
    }
}
