/*
 * Shows the service history of one appointment. Setup requests portrait orientation, asks for
 * camera and storage permissions on API levels above 22, and colours the top bar, background,
 * status bar and back arrow from LoginDetails. It then shows a spinner and requests the history
 * using the appointment key from the intent. The Retrofit callback copies each returned entry into
 * the appoinmentLists field and binds that list to the ListView through SeriviceHistoryAdapter,
 * passing this activity as the row callback. A row tap comes back through onMethodCallback with a
 * position, and the dialog reads the job entries at that same index, so the list must be filled
 * before any row can be tapped.
 */
package com.calromex.Louca_Automotive.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Business_Track_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.Utils.Constants;
import com.calromex.Louca_Automotive.adapters.SeriviceHistoryAdapter;
import com.calromex.Louca_Automotive.adapters.ViewServiceJobs_Adapter;
import com.calromex.Louca_Automotive.models.AppoinmentList;
import com.calromex.Louca_Automotive.models.ListOfAppoinmentOutput;
import com.calromex.Louca_Automotive.new_.extra.camera.CameraPermission;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Business_Track_Onclick is the route by which SeriviceHistoryAdapter reports a tapped row back to
 * this activity.
 */
public class Booking_History extends Activity implements View.OnClickListener,Business_Track_Onclick
{
	/**
	 * Created in Variableinit, shown just before the request, and dismissed in both Retrofit
	 * callbacks.
	 */
	private KProgressHUD mProgress;
	
    /**
     * Holds copies of the returned appointments in response order, and onMethodCallback indexes it
     * by adapter position. Entries are only ever appended, so each response adds to whatever the
     * list already holds.
     */
    ArrayList<AppoinmentList> appoinmentLists= new ArrayList<>();
	
    protected void onCreate(Bundle bundle) 
    {
		super.onCreate(bundle);
		setContentView(R.layout.content_appointment_by_vehicle_page);
		Variableinit();
	}

     //************ Variable initialization **************//
	 
	 private void Variableinit()
	 {
	   // Both branches request portrait, so the result is the same on every API level.
	   if (Build.VERSION.SDK_INT < 26) 
	   {
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	   } 
	   else 
	   {
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	   }
	   
	   // Runtime permission checks apply from API 23, so older devices skip straight to the
	   // theming below.
	   if (Build.VERSION.SDK_INT > 22) 
	   {
		    CameraPermission mCameraPermission=new CameraPermission(this);
		    if (!mCameraPermission.checkPermissionForCamera()) {
		    	mCameraPermission.requestPermissionForCamera();
		    } 
		    if (!mCameraPermission.checkPermissionForExternalStorage()) {
		    	mCameraPermission.requestPermissionForExternalStorage();
		    } 
	   }
           // Because the spinner is cancellable, the user can close it with back while the request
           // is still running.
           mProgress = KProgressHUD.create(this)
				.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
				.setCancellable(true);
			  RelativeLayout topbar=(RelativeLayout)findViewById(R.id.toplayout);  
			  
			  // An empty colour string falls back to 0, which is fully transparent in ARGB.
			  if(!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
			  {
			  topbar.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
			  }	
			  else
			  {
			  topbar.setBackgroundColor(0);
			  }
				   	  
			  	  String mBackground_Source= Constants.mBackground_Source;
			  // With a background image source set, the image view gets the home colour behind it
			  // and Glide loads the picture over it. The window decor gets the home colour in both
			  // branches.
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
				   	  
			   if(!TextUtils.isEmpty(LoginDetails.getMobileStatusBar()))
			   {
				   View decorView = getWindow().getDecorView();
				   // Only the exact value "#000000" (any case) sets the light-status-bar flag,
				   // which draws dark status bar icons.
				   if(LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000"))
				   {
					   decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				   }
			   }
	   
	   // Clearing the translucent flag and adding the draws-system-bar-backgrounds flag lets
	   // setStatusBarColor take effect. An empty colour again falls back to transparent 0.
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
	   
	   ImageView back=(ImageView)findViewById(R.id.backbutton);	   
	   TextView title=(TextView)findViewById(R.id.tooltitle);
	   
       Drawable mDrawable;
	   
	   // In a right-to-left layout the right-pointing arrow is used, so "back" still points toward
	   // the leading edge.
	   if(!CommonCheck.isRTLLayoutDirection())
	   {
		  mDrawable= ContextCompat.getDrawable(getApplicationContext(),R.drawable.backbutton_arrow);
	   }
	   else
	   {
		  mDrawable= ContextCompat.getDrawable(getApplicationContext(),R.drawable.arrow_righthere);
	   }
	   
	   // The arrow is first tinted white. The tinted drawable is assigned to the back button only
	   // when a title colour is set, and then both title and arrow take that colour; otherwise the
	   // button keeps its layout image.
	   if(mDrawable!=null)
	   {
		     mDrawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
		     if(!TextUtils.isEmpty(LoginDetails.getTitleTextColor()))
			 {
			     title.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
			     mDrawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
			     back.setImageDrawable(mDrawable);
			 }
	   }

	   // set the title	   
	   title.setText(getIntent().getStringExtra("title"));

	   back.setOnClickListener(this);
	
	   mProgress.show();	   
	    // The key is read as an int with default 0 and widened to long for the request, so a
	    // missing extra requests appointment 0.
	    LoadAPICall(getIntent().getIntExtra("appmntsk", 0));
		
	}
	 
	 /**
	  * Fetches the history for AppmntSK with the flag "Y". Results arrive asynchronously in the
	  * callbacks below.
	  */
	 private void LoadAPICall(final long AppmntSK)
	 {
		//******* GetService through Retrofit method *******//
		 
		 CommonCheck.GetServicesUpgrade().get_SERVICEHISTORY(AppmntSK,"Y").enqueue(new Callback<ListOfAppoinmentOutput>() {
			  @Override
			public void onResponse(Call<ListOfAppoinmentOutput> call,
					Response<ListOfAppoinmentOutput> response) {
		   
				  // Dismissed as soon as any response arrives, including non-200 codes. Later
				  // dismiss calls in this method act on the same spinner.
				  mProgress.dismiss();
				  
				 // On any other status code nothing else changes, and the screen keeps its layout
				 // state.
				 if(response.code()==200)
				 {				 
					ListView list=(ListView)findViewById(R.id.lv_service_details);
					TextView message=(TextView)findViewById(R.id.showmessage);
					message.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
					
					ListOfAppoinmentOutput mAppList= response.body();
					
						    // A non-null body with a non-empty server message is required.
						    // Otherwise neither the list nor the not-found message is touched.
						    if(mAppList!=null && !TextUtils.isEmpty(mAppList.ServerMsg.Msg))
						    {

								// A null appointment list goes to the else branch below and shows
								// the not-found text.
								if(mAppList.getVehicleAppointmentList()!=null)
						        {

							       if(mAppList.getVehicleAppointmentList().size()>0)
								   {										
									   // Each entry is copied field by field into a new
									   // AppoinmentList. Note that the status-modified date is
									   // filled from the entry's creation date.
									   for(int i=0;i<mAppList.getVehicleAppointmentList().size();i++)
									   {
										  AppoinmentList mAppointLst=new AppoinmentList();
										  mAppointLst.setAppJobEntry(mAppList.getVehicleAppointmentList().get(i).getAppJobEntry());
										  mAppointLst.setAppointmentDate(mAppList.getVehicleAppointmentList().get(i).getAppointmentDate());
										  mAppointLst.setAppointmentSK(mAppList.getVehicleAppointmentList().get(i).getAppointmentSK());
										  mAppointLst.setAppointmentTime(mAppList.getVehicleAppointmentList().get(i).getAppointmentTime());
										  mAppointLst.setBookedBy(mAppList.getVehicleAppointmentList().get(i).getBookedBy());
										  mAppointLst.setCustomerVehicleSK(mAppList.getVehicleAppointmentList().get(i).getCustomerVehicleSK());
										  mAppointLst.setLoyaltySK(mAppList.getVehicleAppointmentList().get(i).getLoyaltySK());
										  mAppointLst.setMake(mAppList.getVehicleAppointmentList().get(i).getMake());
										  mAppointLst.setModelName(mAppList.getVehicleAppointmentList().get(i).getModelName());
										  mAppointLst.setModelYear(mAppList.getVehicleAppointmentList().get(i).getModelYear());
										  mAppointLst.setShop(mAppList.getVehicleAppointmentList().get(i).getShop());
										  mAppointLst.setStatusCode(mAppList.getVehicleAppointmentList().get(i).getStatusCode());
										  mAppointLst.setStatusDesc(mAppList.getVehicleAppointmentList().get(i).getStatusDesc());
										  mAppointLst.setStatusModifiedDate(mAppList.getVehicleAppointmentList().get(i).getDateCreated());
										  mAppointLst.setStatusModifierName(mAppList.getVehicleAppointmentList().get(i).getStatusModifierName());
										  mAppointLst.setShowTime(mAppList.getVehicleAppointmentList().get(i).ShowTime);
										  mAppointLst.setApptJobDetailsSK(mAppList.getVehicleAppointmentList().get(i).ApptJobDetailsSK);
										  mAppointLst.ShowComment=mAppList.getVehicleAppointmentList().get(i).ShowComment;
										  mAppointLst.Comments=mAppList.getVehicleAppointmentList().get(i).Comments;
										  mAppointLst.CustomerAddress=mAppList.getVehicleAppointmentList().get(i).CustomerAddress;
										  mAppointLst.IAmMobileMechanic=mAppList.getVehicleAppointmentList().get(i).IAmMobileMechanic;
										  appoinmentLists.add(mAppointLst);
									   }

									   // The adapter is set only when entries came back, and it
									   // receives this activity as its click callback.
									   list.setAdapter(new SeriviceHistoryAdapter(getApplicationContext(),appoinmentLists,Booking_History.this));
								  }	

							     // Example: a response with zero entries skips the loop, leaves
							     // appoinmentLists empty on a first load, and reaches the else
							     // branch, which hides the list and shows the localized not-found
							     // text.
							     if(!appoinmentLists.isEmpty())
							     {									 
							        if(appoinmentLists.size()>0)
	                                {
				                    mProgress.dismiss();
				                    }
						    	  }
							      else
							      {
								    mProgress.dismiss();
									message.setVisibility(View.VISIBLE);
									list.setVisibility(View.GONE);	
									message.setText(CommonCheck.GetLanguageObject("Appointment_History_Data_Not_Found"));
								}							  
						  }
						  else
						  {
					        message.setVisibility(View.VISIBLE);
					        list.setVisibility(View.GONE);	
					        message.setText(CommonCheck.GetLanguageObject("Appointment_History_Data_Not_Found"));
						  }

						 }
				   } 
			   }
			   // On a network failure only the spinner closes. No message is shown, and the list
			   // stays as the layout left it.
			   @Override
			   public void onFailure(Call<ListOfAppoinmentOutput> call, Throwable throwable) 
			   {
				   mProgress.dismiss();
			   }
			});
		  
	 }

	/**
	 * The back button is the only view given this listener, so any click here closes the screen.
	 */
	@Override
	public void onClick(View arg0) 
	{
		   finish();
	}

	/**
	 * Position comes from the adapter and indexes appoinmentLists. The dialog inflates
	 * showservices_item, sets a localized header, and lists that appointment's AppJobEntry through
	 * ViewServiceJobs_Adapter.
	 */
	@Override
	public void onMethodCallback(int position) {

	AlertDialog.Builder alert = new AlertDialog.Builder(this);
	LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
	View view = inflater.inflate(R.layout.showservices_item, null);	
    alert.setView(view);	
	TextView header=(TextView)view.findViewById(R.id.head);
	header.setTextColor(Color.parseColor("#325BA0"));
	header.setText(CommonCheck.GetLanguageObject("Jobs_Packages"));
	RecyclerView vehicle_lists=(RecyclerView)view.findViewById(R.id.vehiclelist);
	// The dialog's list gets a fixed size, a 20-item view cache and a drawing cache, the same
	// settings Change_Language uses for its list.
	vehicle_lists.setHasFixedSize(true);
	vehicle_lists.setItemViewCacheSize(20);
	vehicle_lists.setDrawingCacheEnabled(true);
	vehicle_lists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
	LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
	vehicle_lists.setLayoutManager(mLayoutManager);
	vehicle_lists.setAdapter(new ViewServiceJobs_Adapter(this, appoinmentLists.get(position).AppJobEntry));
	AlertDialog alertDialog = alert.create();
	alertDialog.show();
		
	}
	
}
