/*
 * Lists vehicles, each row showing its licence plate, picture and a year/make/model title; tapping
 * a row passes its position to the callback. onBindViewHolder chooses the picture source and
 * builds the title from whichever of year, make and model are present. The position is stored as a
 * tag on the row's parent layout, and onClick reads it back from there.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Fuel_tracker_vehicle_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.Custom_Imgs;
import com.calromex.Louca_Automotive.models.Fuel_Child_input;

import java.util.ArrayList;

public class Fuel_Tracker_veh_Adapter extends RecyclerView.Adapter<Fuel_Tracker_veh_Adapter.MyViewHolder> {

	private ArrayList<Fuel_Child_input> mChild_array;

	private Fuel_tracker_vehicle_Onclick mFuel_onclick;

	private Context context;

	//onclick
	public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		TextView aLicense_no;
		//textviewmakemodel
		TextView aYear_make_model;
		//lineraleayout
		LinearLayout mParent_Child;
		//inmageview
		Custom_Imgs aVehicle_logo;

		MyViewHolder(View itemView) {

			super(itemView);

			aVehicle_logo =  itemView.findViewById(R.id.imv_vs_car);

			aLicense_no =  itemView.findViewById(R.id.licenseno);

			aYear_make_model = itemView.findViewById(R.id.year_make_model);

			mParent_Child = itemView.findViewById(R.id.parent_child);

			mParent_Child.setOnClickListener(this);


		}

		@Override
		public void onClick(View v) {

			// The tag holds the position from the holder's latest bind; when no callback was
			// given, the tap is ignored.
			final int sel_pos = (int) v.getTag();
			//onclikc vehicle
			if (mFuel_onclick != null) {
				mFuel_onclick.onMethodCallback(sel_pos);

			}

		}
	}

	//apater
	public Fuel_Tracker_veh_Adapter(Context context, ArrayList<Fuel_Child_input> mChildinput,
									Fuel_tracker_vehicle_Onclick interfaces) {

		this.context = context;
		this.mChild_array = mChildinput;
		this.mFuel_onclick = interfaces;
	}

	//inflate laytou
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.child_vehicle_view, parent, false);

		return new MyViewHolder(view);
	}
//modelnumer,model,make
	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {


		if (!TextUtils.isEmpty(mChild_array.get(position).getLicencePlateNo())) {

			holder.aLicense_no.setText(mChild_array.get(position).getLicencePlateNo());

		} else {
			// The plate is cleared rather than left alone, so a recycled holder does not keep the
			// previous vehicle's plate.
			holder.aLicense_no.setText("");
		}

		if (!TextUtils.isEmpty(mChild_array.get(position).getVehiclePicture())) {

			// A picture URL that contains "samplecar.png", or no URL at all, loads the built-in
			// vehicle logo with 20 pixels of padding on each side.
			if (mChild_array.get(position).getVehiclePicture().contains("samplecar.png")) {

				Glide.with(context).load(R.drawable.ic_vehicle_logo_ui).into(holder.aVehicle_logo);

				holder.aVehicle_logo.setPadding(20, 20, 20, 20);

			} else {

				Glide.with(context).load(mChild_array.get(position).getVehiclePicture()).into(holder.aVehicle_logo);

			}
		} else {

			Glide.with(context).load(R.drawable.ic_vehicle_logo_ui).into(holder.aVehicle_logo);

			holder.aVehicle_logo.setPadding(20, 20, 20, 20);

		}
		//all is not empty
		if (!TextUtils.isEmpty(mChild_array.get(position).getModelYear()) && !TextUtils.isEmpty(mChild_array.get(position).getMake()) && !TextUtils.isEmpty(mChild_array.get(position).getModelName())) {

			// When all three fields are present, the parts are joined with two spaces, and a year
			// of "dont_know" is dropped: make "A" and model "B" give "A  B".
			String mymake = "";//makemodel
			if (mChild_array.get(position).getModelYear().equalsIgnoreCase("dont_know")) {

				mymake = mChild_array.get(position).getMake() + "  " + mChild_array.get(position).getModelName();

			} else {
				mymake = mChild_array.get(position).getModelYear() + "  " + mChild_array.get(position).getMake() + "  " + mChild_array.get(position).getModelName();

			}
			if (!TextUtils.isEmpty(mymake)) {

				holder.aYear_make_model.setText(mymake);

			}
			//all are empty
		} else if (TextUtils.isEmpty(mChild_array.get(position).getModelYear()) && TextUtils.isEmpty(mChild_array.get(position).getMake()) && TextUtils.isEmpty(mChild_array.get(position).getModelName())) {

			// With all three fields empty, the title is cleared.
			holder.aYear_make_model.setText("");
			//modelnumer empty
		} else if (TextUtils.isEmpty(mChild_array.get(position).getModelYear())) {

			// The branches below run only when at least one field is missing but not all of them;
			// the year check comes first, so a row missing both its year and its make lands in
			// this branch.
			String myyearmake = "";
			myyearmake = mChild_array.get(position).getMake() + "  " + mChild_array.get(position).getModelName();
			if (!TextUtils.isEmpty(myyearmake)) {
				holder.aYear_make_model.setText(myyearmake);

			}

		}//make
		else if (TextUtils.isEmpty(mChild_array.get(position).getMake())) {

			String yyearmake = "";
			// With the make missing, a "dont_know" year shows only the model; otherwise the year
			// and the model are joined with two spaces.
			if (mChild_array.get(position).getModelYear().equalsIgnoreCase("dont_know")) {

				yyearmake = mChild_array.get(position).getModelName();
			} else {

				yyearmake = mChild_array.get(position).getModelYear() + "  " + mChild_array.get(position).getModelName();
			}

			if (!TextUtils.isEmpty(yyearmake)) {

				holder.aYear_make_model.setText(yyearmake);
			}
//model none
		} else if (TextUtils.isEmpty(mChild_array.get(position).getModelName())) {


			String modelempty = "";

			// With the model missing, the title is the make, preceded by the year unless the year
			// is "dont_know".
			if (mChild_array.get(position).getModelYear().equalsIgnoreCase("dont_know")) {

				modelempty = mChild_array.get(position).getMake();

			} else {

				modelempty = mChild_array.get(position).getModelYear() + "  " + mChild_array.get(position).getMake();

			}


			if (!TextUtils.isEmpty(modelempty)) {

				holder.aYear_make_model.setText(modelempty);
			}
		}

		// onClick reads this tag to report which vehicle was tapped.
		holder.mParent_Child.setTag(position);//setpositon

	}


	//arraysize
	@Override
	public int getItemCount() {
		return mChild_array.size();
	}
}
