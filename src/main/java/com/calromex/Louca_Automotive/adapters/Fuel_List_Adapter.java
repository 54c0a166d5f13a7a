/*
 * Shows one vehicle's fuel entries as swipeable rows and lets the user edit or delete each entry
 * through the server. onBindViewHolder fills each row and wires its edit and delete actions. Edit
 * opens a dialog that checks the input, sends a modify request and, on success, writes the new
 * values into the row object. Delete removes the row from the list only after the server confirms
 * it. Both paths finish in Updates, which closes the shared progress dialog and redraws the list,
 * and then pass the vehicle key to the graph callback so the caller can refresh its graph.
 */
package com.calromex.Louca_Automotive.adapters;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.calromex.Louca_Automotive.Interface_Onclick.Fuel_Vehicle_GraphOnclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.AddFuelTrackerRequest;
import com.calromex.Louca_Automotive.models.Fuel_List_Output.ListOfFuelTracker;
import com.calromex.Louca_Automotive.models.Server_Message_Response;
import com.calromex.Louca_Automotive.new_.helper.AppProcessBar;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.calromex.Louca_Automotive.Utils.CommonCheck.GetLanguageObject;

public class Fuel_List_Adapter extends RecyclerView.Adapter<Fuel_List_Adapter.MyViewHolder> {
	/*
	 * Adapter class
	 * */
	private ArrayList<ListOfFuelTracker> mFule_list_Array;//object for fuel list array
	private Context mContext;//context for app
	Fuel_Vehicle_GraphOnclick mFuel_Vehicle_GraphOnclick;//object for  onclick on graph
	private String Date_String_API;//selected date as year-month-day
	/**
	 * Points at the date view of the most recently opened edit dialog; mDateSetListener writes the
	 * picked date into whatever this refers to.
	 */
	private TextView dateText;//date view
	/**
	 * Only one edit dialog is tracked; the cancel button and the success path both dismiss
	 * whichever dialog was opened last.
	 */
	AlertDialog alertDialog = null;//object for alert dilaog
	/**
	 * Shared by the edit and delete requests; each network outcome closes it through
	 * closeIfShowing or Updates.
	 */
	AppProcessBar mApp_Processbar;//process bar
	private PreferenceManager mPrefsMgr;


	/**
	 * The list is kept by reference, not copied, so a delete here removes the entry from the
	 * caller's list as well.
	 */
	public Fuel_List_Adapter(Context context, ArrayList<ListOfFuelTracker> feuel_list_array,
							 Fuel_Vehicle_GraphOnclick fuel_Vehicle_GraphOnclick) {
		this.mContext = context;
		this.mFule_list_Array = feuel_list_array;
		mApp_Processbar = new AppProcessBar(context);
		this.mFuel_Vehicle_GraphOnclick = fuel_Vehicle_GraphOnclick;
		this.mPrefsMgr = PreferenceManager.getInstance();
	}
	/**
	 * Tapping the row opens the swipe layout, which shows the edit and delete actions without the
	 * user having to swipe.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		//swipedlayout
		SwipeLayout mSwipeview;
		//date
		TextView aDate;
		//fuel quantity
		TextView aDistance;
		//edit
		TextView mEdit_Icon;
		//delete
		TextView aDelete_Icon;
		//odometer reading
		TextView aLicense_no;
		//tank fill icon
		ImageView aFuel_Fill;
		//relativelayout
		RelativeLayout mParent_Layout;

		MyViewHolder(View itemView) {

			super(itemView);

			aDate = itemView.findViewById(R.id.d_time);

			aDistance = itemView.findViewById(R.id.distan);

			aFuel_Fill = itemView.findViewById(R.id.img_fuel_fill);

			aLicense_no = itemView.findViewById(R.id.license);

			mSwipeview = itemView.findViewById(R.id.swipeviews);

			mParent_Layout = itemView.findViewById(R.id.parent);

			aDelete_Icon = itemView.findViewById(R.id.modedelete);

			mEdit_Icon= itemView.findViewById(R.id.modeedit);

			// Labels come from GetLanguageObject once, when the holder is created; the holder is
			// then reused across positions without setting them again.
			mEdit_Icon.setText(GetLanguageObject("Edit"));

			aDelete_Icon.setText(GetLanguageObject("Delete"));


			// Only the parent layout gets this listener, so the id check in onClick only matches
			// taps on that layout.
			mParent_Layout.setOnClickListener(this);



		}

		//onclick
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.parent) {
				mSwipeview.open();

			}
		}

	}//MyViewHolder

//inflate layout
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_list_view, parent, false);

		return new MyViewHolder(view);
	}

	//set data for view
	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {

		// Listeners are set again on every bind because holders are recycled; each lambda captures
		// the position it was bound with.
		holder.mEdit_Icon.setOnClickListener(v ->

				//upadte fuel tracker
				Load_Modify_Fuel_tracker(mFule_list_Array.get(position)));


//delete icon
		holder.aDelete_Icon.setOnClickListener(v -> {

				//progressbar
				mApp_Processbar.showDialog(null);

				// delete fuel tracker
				Delete_Fuel_List_Item(mFule_list_Array.get(position).getFuelTrackerSK(), position,//fuelsk
						Integer.parseInt(mFule_list_Array.get(position).getCustomerVehicleSK()));//vehicle sk


		});

		// A flag of "Y" in any letter case shows the full-tank icon; every other value, "N"
		// included, shows the partial-tank icon.
		if (mFule_list_Array.get(position).getIsTankFilled().equalsIgnoreCase("Y")) {

			Glide.with(mContext).load(R.drawable.ic_vs_tank_full_gr).into(holder.aFuel_Fill);//fulltank

		} else {

			Glide.with(mContext).load(R.drawable.ic_vs_tank_partial).into(holder.aFuel_Fill);//partialtank
		}

		// An empty date, quantity or odometer value skips setText; the date is reformatted with
		// GetFTYearMMDD before it is shown.
		if (!TextUtils.isEmpty(mFule_list_Array.get(position).getFuelFilledOn())) {

			holder.aDate.setText(CommonCheck.GetFTYearMMDD(mFule_list_Array.get(position).getFuelFilledOn()));//set date
		}

		if (!TextUtils.isEmpty(mFule_list_Array.get(position).getFuelQuantity())) {

			holder.aDistance.setText(mFule_list_Array.get(position).getFuelQuantity());//set quantity
		}

		if (!TextUtils.isEmpty(mFule_list_Array.get(position).getOdometerReading())) {
			holder.aLicense_no.setText(mFule_list_Array.get(position).getOdometerReading());//set odometer

		}

		holder.aDate.setTextColor(mContext.getResources().getColor(R.color.tdtext));

		holder.aDistance.setTextColor(mContext.getResources().getColor(R.color.tdtext));

		holder.aLicense_no.setTextColor(mContext.getResources().getColor(R.color.tdtext));

		holder.mParent_Layout.setTag(position);//positon tag


	}
     /**
      * Builds and shows the edit dialog, filled in with the entry's odometer, quantity, tank flag
      * and date, and attaches the cancel, date-pick and OK handlers.
      */
     private void Load_Modify_Fuel_tracker(ListOfFuelTracker mStation_data) {
		//inflate modify fule tracker
		View promptsView = LayoutInflater.from(mContext).inflate(R.layout.add_fuel_tracker, null);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

		alertDialogBuilder.setView(promptsView);//alertview
		alertDialog = alertDialogBuilder.create();//alertdilog create
		alertDialog.show();//showdilogresult

		TextView mAddfuel_text = promptsView.findViewById(R.id.title);

		mAddfuel_text.setTextColor(Color.parseColor("#325BA0"));

		mAddfuel_text.setText(GetLanguageObject("modify_fuel"));

		EditText editText = promptsView.findViewById(R.id.ed_odometer);

		editText.setHint(GetLanguageObject("Odometer"));

		editText.setText(mStation_data.getOdometerReading()+"");//editext

		CheckBox checkBox = promptsView.findViewById(R.id.chkfuel);

		checkBox.setText(GetLanguageObject("tank_completely_filled"));//tankfillcomplited

		EditText mFuelquantity = promptsView.findViewById(R.id.ed_gallon);

		mFuelquantity.setHint(GetLanguageObject("Liters"));//litres

		mFuelquantity.setText(mStation_data.getFuelQuantity()+"");//set fuelqunatity

		 dateText =  promptsView.findViewById(R.id.txt_date_data);

		// Only "y" or "N" (in any letter case) sets the box; any other value leaves the box as the
		// layout defines it.
		if (mStation_data.getIsTankFilled().equalsIgnoreCase("y")) {

			checkBox.setChecked(true);//checked
		}
		if (mStation_data.getIsTankFilled().equalsIgnoreCase("N")) {

			checkBox.setChecked(false);//notfilltank
		}

		// The OK handler later reads the date from dateText's text, so this displayed form is what
		// gets sent unless the user picks a new date.
		dateText.setText(CommonCheck.GetFTYearMMDD(mStation_data.getFuelFilledOn()));//date set

		Date_String_API = dateText.getText().toString();//date set

		Button b =  promptsView.findViewById(R.id.ok);

		b.setText(GetLanguageObject("Ok"));//ok button

		b.setTextColor(Color.parseColor("#325BA0"));

		Button mCancel_Button = promptsView.findViewById(R.id.btn_cancel);
		//cancel
		mCancel_Button.setText(GetLanguageObject("Cancel"));

		mCancel_Button.setTextColor(Color.parseColor("#325BA0"));

		promptsView.findViewById(R.id.btn_cancel).setOnClickListener(v -> alertDialog.dismiss());//dismiss fule tracker
		//chaandledatechangelistner
		dateText.setOnClickListener(v -> {


			// The picker opens on today's date, not on the entry's stored date.
			Calendar c = Calendar.getInstance();//date select
			int mYear = c.get(Calendar.YEAR);
			int mMonth = c.get(Calendar.MONTH);
			int mDay = c.get(Calendar.DAY_OF_MONTH);

			System.out.println("the selected " + mDay);

			DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
					new mDateSetListener(), mYear, mMonth, mDay);
			datePickerDialog.show();//dispay date change
		});



		//chandleokclick
		b.setOnClickListener(v -> {

			// The odometer is checked first and then the quantity; the first empty field gets an
			// error message and no request is sent.
			if (!TextUtils.isEmpty(editText.getText().toString().trim())) {//not empty

				if (!TextUtils.isEmpty(mFuelquantity.getText().toString().trim())) {

					// Disabled to stop repeat submits; only an unreadable quantity turns it back on.
					b.setClickable(false);
					//pass data to model
					com.calromex.Louca_Automotive.models.Fuel_List_Output.ListOfFuelTracker ListOFuleTracker_output = mStation_data;//pass data
					AddFuelTrackerRequest mAdd_fuleTrack = new AddFuelTrackerRequest();
					mAdd_fuleTrack.CustomerVehicleSK = Long.parseLong(ListOFuleTracker_output.getCustomerVehicleSK());
					mAdd_fuleTrack.FuelTrackerSK = Long.parseLong(ListOFuleTracker_output.getFuelTrackerSK());
					mAdd_fuleTrack.DateCreated = null;
					mAdd_fuleTrack.FuelFilledOn = dateText.getText().toString().trim();//ayear month date
					// Text like "." that is not a valid float re-enables the button and shows
					// the quantity error instead of sending the request.
					try {
						// A value such as "." makes parseFloat throw; the catch turns the button
						// back on and shows the quantity error instead.
						mAdd_fuleTrack.FuelQuantity = Float.parseFloat(mFuelquantity.getText().toString().trim());
					} catch (NumberFormatException e) {
						b.setClickable(true);
						mFuelquantity.setError(GetLanguageObject("Enter_Fuel_Quantity"));
						return;
					}
					mAdd_fuleTrack.OdometerReading = editText.getText().toString().trim();
					// The checkbox state is sent as "Y" when checked and "N" otherwise.
					if (checkBox.isChecked()) {//tankfill
						mAdd_fuleTrack.IsTankFilled = "Y";
					} else {
						mAdd_fuleTrack.IsTankFilled = "N";
					}

					mApp_Processbar.showDialog(null);//progress bar

					mAdd_fuleTrack.setNeedLangaugeLabel("Y");
					CommonCheck.GetServicesUpgrade().ModifyFuelTracker(mAdd_fuleTrack).enqueue(new Callback<Server_Message_Response>() {
						@Override
						public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
							// Only HTTP 200 with a Msg of "Success" (any letter case) dismisses
							// the dialog and updates the row; other replies leave the dialog open.
							if (response.code() == 200) {//success
								Server_Message_Response mModiy_output = response.body();


								if (mModiy_output != null) {

									if (!TextUtils.isEmpty(mModiy_output.getMsg())) {

										//SUCCESS
										if (mModiy_output.getMsg().equalsIgnoreCase("Success")) {


											b.setClickable(false);

											// The server's DisplayMsg is used as a language key,
											// so the toast shows its translated text.
											ShowBar(GetLanguageObject(mModiy_output.getDisplayMsg()));

											alertDialog.dismiss();

											try {
												// The row object is changed in place; the quantity
												// is stored as String.valueOf(float), so an entry of
												// 20 later shows as "20.0".
												mStation_data.setFuelFilledOn(mAdd_fuleTrack.FuelFilledOn);
												mStation_data.setFuelQuantity(String.valueOf(mAdd_fuleTrack.FuelQuantity));
												mStation_data.setOdometerReading(mAdd_fuleTrack.OdometerReading);

												Updates();

												// Any exception from these updates, such as a
												// vehicle key that will not parse, is caught and
												// printed; the dialog is already closed by then.
												mFuel_Vehicle_GraphOnclick.onMethodVehicleGraph(Integer.parseInt(ListOFuleTracker_output.getCustomerVehicleSK()));

											} catch (Exception e) {
												e.printStackTrace();
											}
											//other
										} else {

											// A Msg other than Success closes the progress dialog
											// and shows the "sptg" text; the edit dialog stays
											// open.
											mApp_Processbar.closeIfShowing();

											b.setClickable(false);

											ShowBar(GetLanguageObject("sptg"));

										}

									}
								}

							} else {

								// A status other than 200 only closes the progress dialog; no
								// message is shown.
								mApp_Processbar.closeIfShowing();//failure
							}
						}

						@Override
						public void onFailure(Call<Server_Message_Response> call, Throwable t) {
							b.setClickable(false);
							mApp_Processbar.closeIfShowing();

						}

					});

				} else {

					mFuelquantity.setError(GetLanguageObject("Enter_Fuel_Quantity"));
				}


			} else {
				editText.setError(GetLanguageObject("Enter_Odometer_Reading"));
			}
		});


	}
	//setarraysize
	@Override
	public int getItemCount() {
		return mFule_list_Array.size();
	}
	//delete fuel tracker
	private void Delete_Fuel_List_Item(String fuel_id,final int pos,final int sk) {

		// The tracker key is sent with the "Y" flag; on SUCCESS the entry at the position captured
		// at bind time is removed and the vehicle key goes to the graph callback.
		CommonCheck.GetServicesUpgrade().DeleteFuelTracker(fuel_id, "Y").enqueue(new Callback<Server_Message_Response>() {

			@Override
			public void onResponse(Call<Server_Message_Response> call, Response<Server_Message_Response> response) {
				if (response.code() == 200) {

					Server_Message_Response object_resuls = response.body();

					if (object_resuls != null) {

						if (object_resuls.getMsg() != null) {


							if (object_resuls.getMsg().equalsIgnoreCase("SUCCESS")) {
								//removearray
								mFule_list_Array.remove(pos);
								//refresh list
								Updates();

							mFuel_Vehicle_GraphOnclick.onMethodVehicleGraph(sk);

							} else {

								// Any other Msg closes the progress dialog and shows the server's
								// DisplayMsg translated.
								mApp_Processbar.closeIfShowing();

								ShowBar(GetLanguageObject(object_resuls.getDisplayMsg()));
							}

						} else {

							// A null Msg shows the "validationfailed" text.
							ShowBar(GetLanguageObject("validationfailed"));
						}


					}

				} else {

					mApp_Processbar.closeIfShowing();
				}
			}

			@Override
			public void onFailure(Call<Server_Message_Response> call, Throwable t) {

				mApp_Processbar.closeIfShowing();
			}
		});


	}
	//set result message
	final void ShowBar(String msg) {

		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
	}

	//update adapter data
	public void Updates() {
		// The progress dialog is closed before the full redraw, and notifyDataSetChanged rebinds
		// every row so the edit and delete lambdas capture fresh positions.
		mApp_Processbar.closeIfShowing();
		notifyDataSetChanged();
	}

	//date change liteler
	class mDateSetListener implements DatePickerDialog.OnDateSetListener {


		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			int mYear = year;
			int mMonth = monthOfYear;
			int mDay = dayOfMonth;
			// The picker's month is zero-based, so monthOfYear 2 with day 5 gives current_month 3;
			// Date_String_API becomes "<year>-03-5", and GetYearMMDD receives "03-5-<year> " to
			// produce the displayed date.
			int current_month = mMonth + 1;

			Date_String_API = "" + mYear + "-" + ("0" + current_month)
					+ "-" + mDay;
			dateText.setText(CommonCheck.GetYearMMDD(("0" + current_month) + "-" + mDay + "-" + mYear + " "));
		}
	}

}
