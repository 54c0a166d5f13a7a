/*
 * Shows the detail page for one warning light. It reads Warning_lights_Grid's static aHashmap and
 * mWarningLightsresarray instead of receiving the data in the intent. The extras "slist" (red,
 * green, or otherwise yellow), "warningObjPOsition" (index within that group) and "tags" (toolbar
 * title) select the entry. The page then shows the entry's image, a title-cased name, a bulleted
 * list of possible causes and a two-column grid of related animations. Tapping an animation calls
 * onMethodCallback, which opens VisualVideoPage, and the static Handler h finishes the activity
 * when it receives a message whose what is 0.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Related_Anims_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.adapters.Related_Anims_Adapter;
import com.calromex.Louca_Automotive.models.WarningLightsres;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

public class Warning_lights_Details extends AppCompatActivity implements Related_Anims_Onclick {
    private PreferenceManager mPrefsMgr;
    /**
     * Replaced in Variableinit by Warning_lights_Grid.aHashmap. Only its "url" (image) and "en_US"
     * (name) keys are read.
     */
    HashMap<String, String> mHash_map = new HashMap<>();
    RecyclerView mRelated_Anims;
    public static Handler h;
    /**
     * Stays empty unless the selected entry has related animations and the first one has a
     * non-empty mp4 URL; onMethodCallback indexes into this list by adapter position.
     */
    ArrayList<WarningLightsres.Related_animations> mRelated_Anims_array;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_lights__details);
        Variableinit();
    }

    private void Variableinit() {
        // Each onCreate replaces the static handler, so h always belongs to the instance whose
        // Variableinit ran last. Any message with what other than 0 is ignored.
        h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int i = msg.what;
                if (i == 0) {
                    finish();
                }
            }
        };
        mPrefsMgr= PreferenceManager.getInstance();
        RelativeLayout mTop_layout=(RelativeLayout)findViewById(R.id.toplayout);
        String mBackground_Source= Constants.mBackground_Source;
        // LoginDetails.getHomeBGColor() must be parseable by Color.parseColor, because both
        // branches use it. The Glide image sits over that colour only when a background source is
        // set.
        if(!TextUtils.isEmpty(mBackground_Source)) {
            AppCompatImageView mLayout_Background = (AppCompatImageView) findViewById(R.id.layoutbackground);
            mLayout_Background.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
            Glide.with(getApplicationContext()).load(mBackground_Source).into(mLayout_Background);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }else {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            mTop_layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            mTop_layout.setBackgroundColor(Color.TRANSPARENT);
        }
        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decor = getWindow().getDecorView();
            // Only "#000000" (in any letter case) sets the light-status-bar flag, which replaces
            // all other system UI flags on the decor view.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        if(Build.VERSION.SDK_INT>21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor((Color.parseColor(LoginDetails.getTopStatusBarBGColor())));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // Both branches request portrait, so every API level is locked to portrait; onResume
        // repeats the request.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }  else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ImageView mBackbutton=(ImageView)findViewById(R.id.backbutton);
        TextView mTool_title=(TextView)findViewById(R.id.tooltitle);
        TextView mLights_title=(TextView)findViewById(R.id.lights_title);
        ImageView mWarnings_lights_logo=(ImageView)findViewById(R.id.warnings_lights_logo);
        TextView mLightTitleTV = (TextView) findViewById(R.id.possible_causes);
        TextView mLightDetailsTV = (TextView)findViewById(R.id.causes_details);
        TextView mRelated_anims_title=(TextView)findViewById(R.id.related_anims_title);
        // Section headings come from CommonCheck.GetLanguageObject using the keys
        // "Related_Animation" and "Possible_Causes".
        mRelated_anims_title.setText(CommonCheck.GetLanguageObject("Related_Animation"));
        mRelated_Anims=(RecyclerView)findViewById(R.id.related_anims);
        // The grid has two columns and a fixed size, and keeps up to 20 off-screen item views
        // cached.
        mRelated_Anims.setHasFixedSize(true);
        mRelated_Anims.setItemViewCacheSize(20);
        mRelated_Anims.setDrawingCacheEnabled(true);
        mRelated_Anims.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRelated_Anims.setLayoutManager(new GridLayoutManager(this, 2));
        mBackbutton.setOnClickListener(view -> finish());
        Drawable mUpArrow;
        // In right-to-left layouts the mirrored arrow drawable is used.
        if(!CommonCheck.isRTLLayoutDirection()) {
            mUpArrow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.backbutton_arrow);
        }else{
            mUpArrow = ContextCompat.getDrawable(getApplicationContext(), R.drawable.arrow_righthere);
        }
        // The arrow starts white. The title and arrow are recoloured, and the arrow set on the
        // button, only when a title text colour is configured.
        if(mUpArrow!=null) {
            mUpArrow.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                mTool_title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mUpArrow.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(mUpArrow);
            }
        }
        Bundle mBundle = getIntent().getExtras();
        // The extras bundle and "slist" must be present, and "slist" must have at least one
        // character because of substring(0, 1).
        String slist= mBundle.getString("slist");
        String slistCap=slist.substring(0,1).toUpperCase() + slist.substring(1);
        int warningObjPOsition= mBundle.getInt("warningObjPOsition");
        String[] possible_causes = null;
        mLightTitleTV.setText(Html.fromHtml("<font color='#000000'> "+ CommonCheck.GetLanguageObject("Possible_Causes") +" </font>"));
        mHash_map= Warning_lights_Grid.aHashmap;
        String mWarningLights_title = getIntent().getStringExtra("tags");
        mTool_title.setText(mWarningLights_title);
        // The image is loaded only when the entry has a non-empty "url"; otherwise the view keeps
        // its layout image.
        String mMedia_source=mHash_map.get("url");
        if(!TextUtils.isEmpty(mMedia_source)){
            Glide.with(this).load(mMedia_source).into(mWarnings_lights_logo);
        }
        String mLights_details=mHash_map.get("en_US");
        // Title-cases the name: underscores become spaces, the text is split on single spaces, and
        // each word gets an upper-case first letter followed by a trailing space. For example
        // "oil_pressure" becomes "Oil Pressure ".
        mLights_details=mLights_details.replace("_", " ");
        String[] names = mLights_details.split(" ");
        StringBuilder mLights_details_array = new StringBuilder();
        // Uppercase first letter of every word in a for loop, and append it to a variable
        for (
                String name: names
        ) {
            name = name.substring(0, 1).toUpperCase() + name.substring(1);
            mLights_details_array.append(name + " ");
        }

        // The layout's title text is replaced only when the builder produced something.
        if(!TextUtils.isEmpty(mLights_details_array.toString())){
            mLights_title.setText(mLights_details_array.toString());
        }
        mRelated_Anims_array=new ArrayList<>();
        // The group is matched case-insensitively: "red", then "green", and anything else falls to
        // yellow. warningObjPOsition must be a valid index in that group. Animations are kept only
        // when the list is non-empty and its first element has a URL, so the decision rests on the
        // first element alone.
        if (slist.equalsIgnoreCase("red")) {
            possible_causes = Warning_lights_Grid.mWarningLightsresarray.get(0).getWarning_light_details().getRed().get(warningObjPOsition).getPossible_causes();
            if ((Warning_lights_Grid.mWarningLightsresarray.get(0).getWarning_light_details().getRed().get(warningObjPOsition).getRelated_animations().size() > 0) && !TextUtils.isEmpty(Warning_lights_Grid.mWarningLightsresarray.get(0).getWarning_light_details().getRed().get(warningObjPOsition).getRelated_animations().get(0).getMp4av_url())) {
                mRelated_Anims_array=Warning_lights_Grid.mWarningLightsresarray.get(0).getWarning_light_details().getRed().get(warningObjPOsition).getRelated_animations();
            }
        }else if (slist.equalsIgnoreCase("green")) {
            possible_causes = Warning_lights_Grid.mWarningLightsresarray.get(0).getWarning_light_details().getGreen().get(warningObjPOsition).getPossible_causes();
            if ((Warning_lights_Grid.mWarningLightsresarray.get(0).getWarning_light_details().getGreen().get(warningObjPOsition).getRelated_animations().size() > 0) && !TextUtils.isEmpty(Warning_lights_Grid.mWarningLightsresarray.get(0).getWarning_light_details().getGreen().get(warningObjPOsition).getRelated_animations().get(0).getMp4av_url())) {
                mRelated_Anims_array=Warning_lights_Grid.mWarningLightsresarray.get(0).getWarning_light_details().getGreen().get(warningObjPOsition).getRelated_animations();
            }
        }else {
            possible_causes = Warning_lights_Grid.mWarningLightsresarray.get(0).getWarning_light_details().getYellow().get(warningObjPOsition).getPossible_causes();
            if((Warning_lights_Grid.mWarningLightsresarray.get(0).getWarning_light_details().getYellow().get(warningObjPOsition).getRelated_animations().size())>0&&!TextUtils.isEmpty(Warning_lights_Grid.mWarningLightsresarray.get(0).getWarning_light_details().getYellow().get(warningObjPOsition).getRelated_animations().get(0).getMp4av_url())){
                mRelated_Anims_array=Warning_lights_Grid.mWarningLightsresarray.get(0).getWarning_light_details().getYellow().get(warningObjPOsition).getRelated_animations();
            }
        }
        // Each non-empty cause is prepended, so they show in reverse order: ["A", "B"] becomes "●
        // B\n\n● A\n\n". Any empty entry hides the "Possible causes" heading, even if other
        // entries filled the list.
        for (String mDetails : possible_causes) {
            if (!TextUtils.isEmpty(mDetails)) {
                mLightDetailsTV.setText("\u25CF" + " " + mDetails + "\n\n" + mLightDetailsTV.getText());
            } else {
                mLightTitleTV.setVisibility(View.GONE);
            }
        }
        // When ToolsPage.mShowWarningLights is 0, only the heading is hidden and no adapter is
        // attached, so the grid stays empty. Otherwise the adapter is attached only when there are
        // animations to show.
        if (ToolsPage.mShowWarningLights==0) {
            mRelated_anims_title.setVisibility(View.GONE);
        }
        else {
            if (mRelated_Anims_array.size() > 0) {
                Related_Anims_Adapter mRelated_Anims_Adapter=new Related_Anims_Adapter(this, mRelated_Anims_array, this);
                mRelated_Anims.setAdapter(mRelated_Anims_Adapter);
            } else {
                mRelated_anims_title.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onMethodCallback(int position) {
        String url=mRelated_Anims_array.get(position).getMp4av_url();
        String mtitle=mRelated_Anims_array.get(position).getVideo_title();
        Bundle b=new Bundle();
        b.putString( "url", url);
        b.putString( "title",mtitle);
        Intent i=new Intent(this, VisualVideoPage.class).putExtras(b);
        startActivity(i);
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

}
