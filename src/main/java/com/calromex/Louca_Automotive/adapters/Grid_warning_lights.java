/*
 * Shows warning-light images in a grid, one per map in the list, loading each map's "url" value
 * with Glide. A tap on a cell passes the position stored in that cell's tag to the click callback.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.Interface_Onclick.Grid_Lights_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.new_.extra.GridViewItem;

import java.util.ArrayList;
import java.util.HashMap;

public class Grid_warning_lights extends RecyclerView.Adapter<Grid_warning_lights.MyViewHolder> {
	/*
	Data source for recycler view of warning lights
	* */

	private ArrayList<HashMap<String,String>> mList_Hash;//arrayfor warning light

	private Context mContext;//context for app

	private Grid_Lights_Onclick mGrid_Onclick;//onclickwarning light


	public Grid_warning_lights(Context context,ArrayList<HashMap<String,String>> mlist,Grid_Lights_Onclick grid_select) {

		this.mList_Hash = mlist;

		this.mContext = context;

		this.mGrid_Onclick = grid_select;


	}

	class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		/*
		 * View holder for a warning light
		 * */
		//widget for gridview
		GridViewItem mGrid_Logo;
		//relativelayout
		RelativeLayout mParent_layout;

		MyViewHolder(View view) {

			super(view);

			mGrid_Logo =  view.findViewById(R.id.grid_image);

			mParent_layout =  view.findViewById(R.id.parent_layout);

			mParent_layout.setOnClickListener(this);



		}
		//onclickon
		@Override
		public void onClick(View v) {

			// The position is read from the tag set in onBindViewHolder; when no callback was
			// given, the tap is ignored.
			final int pos = (int) v.getTag();
			if (mGrid_Onclick != null) {

				mGrid_Onclick.onMethodCallback(pos);

			}

		}
	}

	//inflate view
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.grid_view_warning_lights, parent, false);

		return new MyViewHolder(view);
	}
	//setdata
	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		//geturl of warning light
		String m_url = mList_Hash.get(position).get("url");

		// A missing or empty "url" value skips the image load.
		if (!TextUtils.isEmpty(m_url)) {

			Glide.with(mContext).load(m_url).into(holder.mGrid_Logo);

		}
		//set positon tag
		holder.mParent_layout.setTag(position);

	}

	@Override
	public int getItemCount() {
		return mList_Hash.size();
	}

}
