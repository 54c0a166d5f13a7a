/*
 * Lets the user pick the app language from the languages the shop offers. Setup builds the
 * RecyclerView, applies theme colours from LoginDetails and calls Load_LanguageList. On a
 * "Success" reply that method moves the current language to the top and binds
 * Change_Language_Adapter with this activity as callback. Tapping any other language runs
 * Load_Language_Details, which fetches its labels and stores the date, selected language and label
 * JSON in PreferenceManager. Load_Language_Labels then applies the locale, resets the tab state
 * held in Constants, and relaunches MainActivity while clearing this task's activities.
 */
package com.calromex.Louca_Automotive.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.Louca_Automotive.Language_Preference.ListLanguage_Response;
import com.calromex.Louca_Automotive.Language_Preference.Preference_Lang;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.VehicleScroll.MainActivity;
import com.calromex.Louca_Automotive.adapters.Change_Language_Adapter;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;
import com.calromex.Request_Model.ListOfLanguage_Request;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Change_Language extends AppCompatActivity implements View.OnClickListener,Grid_Lights_Onclick{

	/**
	 * Starts empty in onCreate and is replaced by the response's reordered list. Its positions
	 * match the adapter rows that onMethodCallback receives.
	 */
	private ArrayList<ListLanguage_Response.Language> mLanguage_Array;
	private RecyclerView mLanguageListview;
	/**
	 * Shown only while the label request for a newly chosen language runs.
	 */
	private AppProcessBar mAppProcessBar;
	/**
	 * Singleton store that receives the new language data.
	 */
	private PreferenceManager mPref_Mgr;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		mLanguage_Array=new ArrayList<ListLanguage_Response.Language>();
		setContentView(R.layout.activity_change__language);
		Variableinit();
	}
		
	private void Variableinit()
	{
		mAppProcessBar =new AppProcessBar(this);
		mPref_Mgr=PreferenceManager.getInstance();
		RelativeLayout parentlayout=(RelativeLayout)findViewById(R.id.parent_layout);
		RelativeLayout title_layout=(RelativeLayout)findViewById(R.id.toolbar);
		ImageView backbutton=(ImageView) findViewById(R.id.backbutton);
		TextView title=(TextView) findViewById(R.id.title);
		// The title comes from the localized label lookup rather than a string resource.
		title.setText(CommonCheck.GetLanguageObject("change_language"));
		
		mLanguageListview=(RecyclerView) findViewById(R.id.languageoptions);
		// Fixed size, a 20-item view cache and a drawing cache are set before any adapter exists.
		mLanguageListview.setHasFixedSize(true);
		mLanguageListview.setItemViewCacheSize(20);
		mLanguageListview.setDrawingCacheEnabled(true);
		mLanguageListview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);			
		LinearLayoutManager layoutManager=new LinearLayoutManager(getApplicationContext());
		mLanguageListview.setLayoutManager(layoutManager);
		
		backbutton.setOnClickListener(this);

		String mBackground_Source= Constants.mBackground_Source;

		if(!TextUtils.isEmpty(mBackground_Source))
		{
			AppCompatImageView mLayout_Background=(AppCompatImageView)findViewById(R.id.layoutbackground);
			mLayout_Background.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
			Glide.with(getApplicationContext())
					.load(mBackground_Source)
					.into(mLayout_Background);

			getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
		}
		else
		{
			getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
		}

		// An empty colour string falls back to transparent 0. The same rule is applied again after
		// the status bar block, with the same result.
		if(!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
		{
			title_layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
		}
		else
		{
			title_layout.setBackgroundColor(0);
		}

		if(!TextUtils.isEmpty(LoginDetails.getMobileStatusBar()))
		{
			View decorView = getWindow().getDecorView();
			// Only an exact "#000000" (any case) switches to dark status bar icons.
			if(LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000"))
			{
				decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
		}

		// The flag changes let setStatusBarColor take effect; an empty colour falls back to
		// transparent.
		if (Build.VERSION.SDK_INT > 21)
		{
			Window window =getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			if(!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
			{
				window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
			}
			else
			{
				window.setStatusBarColor(0);
			}
		}

		if(!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
		{
			title_layout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
		}
		else
		{
			title_layout.setBackgroundColor(0);
		}

		Drawable mDrawable;

		if(!CommonCheck.isRTLLayoutDirection())
		{
			mDrawable= ContextCompat.getDrawable(getApplicationContext(),R.drawable.backbutton_arrow);
		}
		else
		{
			mDrawable= ContextCompat.getDrawable(getApplicationContext(),R.drawable.arrow_righthere);
		}

		// The arrow is tinted white, then retinted and assigned to the button only when a title
		// colour is set; otherwise the button keeps its layout image.
		if(mDrawable!=null)
		{
			mDrawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);

			if(!TextUtils.isEmpty(LoginDetails.getTitleTextColor()))
			{
				title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
				mDrawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
				backbutton.setImageDrawable(mDrawable);
			}
		}
		// Both branches request portrait on every API level.
		if (Build.VERSION.SDK_INT < 26) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// Runs last because its callback binds to mLanguageListview, which must already be
		// configured.
		Load_LanguageList();
	} 

	private void Load_LanguageList() 
	{	
		// Sends the shop key as a string, an empty language date, the current language as default,
		// the device "Android" and the label flag "Y".
		ListOfLanguage_Request mRequest=new ListOfLanguage_Request();
		mRequest.setParentShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
		mRequest.setLanguageDate("");
		mRequest.setDefaultLanguage(Preference_Lang.GetSelectedLanguage());
		mRequest.setDevice("Android");
		mRequest.setNeedLangaugeLabel("Y");


		CommonCheck.GetServicesUpgrade().ListOfLanguages(mRequest).enqueue(new Callback<ListLanguage_Response>() {
			@Override
			public void onResponse(Call<ListLanguage_Response> call, Response<ListLanguage_Response> response) {
				// A non-200 code, null body, empty message or any message other than "Success"
				// leaves the list empty. The failure callback does nothing, so no error appears.
				if(response.code()==200)
				{
					ListLanguage_Response mResponse=response.body();

					if(mResponse!=null && mResponse.getServerMsg()!=null && !TextUtils.isEmpty(mResponse.getServerMsg().getMsg()))
					{
						if(mResponse.getServerMsg().getMsg().equalsIgnoreCase("Success"))
						{
							ListLanguage_Response.Language mDef_Lang=new ListLanguage_Response.Language();
							// RemoveIndex starts at -1. If no code matches the selected language,
							// the list keeps its order. If several match, the last one wins.
							int RemoveIndex=-1;
							for(int k=0;k<mResponse.getLanguage().size();k++)
							{
								// Codes are compared without regard to case.
								if(Preference_Lang.GetSelectedLanguage().equalsIgnoreCase(mResponse.getLanguage().get(k).getCode()))
								{
									RemoveIndex=k;
									mDef_Lang=mResponse.getLanguage().get(k);
								}
							}
							// The response's own list is reordered in place: the selected language
							// is removed and reinserted at index 0. For example [en, fr, de] with
							// "fr" selected becomes [fr, en, de].
							ArrayList<ListLanguage_Response.Language> mArrayList=mResponse.getLanguage();
							if(RemoveIndex>=0)
							{
								mArrayList.remove(RemoveIndex);
								mArrayList.add(0,mDef_Lang);
							}
							// mLanguage_Array now refers to the same list object the response
							// holds.
							mLanguage_Array=mArrayList;
							// An empty language list binds no adapter, so no rows can be tapped.
							if(mResponse.getLanguage()!=null && mResponse.getLanguage().size()>0)
							{
								mLanguageListview.setAdapter(new Change_Language_Adapter(getApplicationContext(), mLanguage_Array, Change_Language.this));
							}
						}
					}
				}
			}

			@Override
			public void onFailure(Call<ListLanguage_Response> call, Throwable t) {

			}
		});

	}
	
	@Override
	public void onClick(View v) 
	{
		if (v.getId() == R.id.backbutton)
		{
			finish();
		}
	}

	@Override
	public void onMethodCallback(int Position) 
	{	
		// Tapping the language already in use does nothing; the comparison ignores case.
		if(!mLanguage_Array.get(Position).getCode().equalsIgnoreCase(Preference_Lang.GetSelectedLanguage()))
		{
			Load_Language_Details(mLanguage_Array.get(Position).getCode());
		}
	}

	private void Load_Language_Details(String Language_Code)
	{
		mAppProcessBar.showDialog(null);
		// Requests the labels for Language_Code with the fixed arguments "Y" and "demo".
		CommonCheck.GetServicesUpgrade().GetLanguageLabels(Language_Code, "Y", "demo").enqueue(new Callback<ListLanguage_Response>()
		{
			@Override
			public void onResponse(Call<ListLanguage_Response> call, Response<ListLanguage_Response> response) 
			{								
				// The dialog closes on every path. A 200 reply that is not "Success" leaves the
				// stored language unchanged, and the screen stays open.
				if(response.code()==200)
				{					
					ListLanguage_Response mLang_Response=response.body();
					// closeIfShowing is called on every outcome.
					mAppProcessBar.closeIfShowing();

					if(mLang_Response!=null && mLang_Response.getServerMsg()!=null && !TextUtils.isEmpty(mLang_Response.getServerMsg().getMsg()))
					{
						if(mLang_Response.getServerMsg().getMsg().equalsIgnoreCase("Success"))
						{
							Gson gson_mlang=new Gson();
							// The keys are literal strings, including the trailing space in
							// "LanguageDate ". Any reader of these values must use exactly the
							// same strings.
							mPref_Mgr.setString("LanguageDate ", mLang_Response.getLanguageLabels().getLanguageDate());
							mPref_Mgr.setString("Selected_languag", mLang_Response.getSelectedLanguage());	
							// Gson turns the label object into one JSON string, so it can be kept
							// as a single preference value.
							mPref_Mgr.setString("LanguageLabelsString", gson_mlang.toJson(mLang_Response.getLanguageLabelsAndroid()));

							Load_Language_Labels(true);					
						}						
					}						
				}
				else
				{
					mAppProcessBar.closeIfShowing();
				}
			}
			@Override
			public void onFailure(Call<ListLanguage_Response> call, Throwable t) {

				mAppProcessBar.closeIfShowing();

			}
		});
				
	}
	
	private void Load_Language_Labels(boolean ShowAlert)
	{
		// Applies the selected language's locale to the app resources before anything is
		// relaunched.
		CommonCheck.changeLocale(getResources(), Preference_Lang.GetSelectedLanguage());
		
		// Resets the tab index and click flag, and marks MainActivity's onResume flag, so it
		// starts from its first tab.
		Constants.mTab_Loading=0;	          	        	
		Constants.mTab_Click=false;			
		Constants.mMainactivity_onResume=true;
		
  	    Intent Mintent=new Intent(getApplicationContext(), MainActivity.class);
  	    startActivity(Mintent);
		// Called after startActivity, so this activity and those below it in the task finish while
		// the new MainActivity remains and draws with the new labels.
		finishAffinity();	
			
	}	
}
