/*
 * Builds a list of collapsible header panels, each with a nested vertical list of jobs, where the
 * item's mType picks the nested adapter: RecommendedQuote_Adapter for 1, ApprovedQuote_Adapter for
 * 2. Header colors come from LoginDetails on each bind. The adapter implements Expansion_Onclick
 * itself, so the nested adapters report to it and it relays their events unchanged to the outer
 * callback. A shared ExpansionLayoutCollection keeps at most one panel open, and each bind writes
 * the section position into static fields of ApproveQuoteObservations.
 */
package com.calromex.Louca_Automotive.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.Expansion_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.activity.ApproveQuoteObservations;
import com.calromex.Louca_Automotive.models.ExpandableObserResponse;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection;

import java.util.ArrayList;

public class AdvisorExpansionHeader_Adapter extends RecyclerView.Adapter<AdvisorExpansionHeader_Adapter.MyViewHolder> implements Expansion_Onclick {
    /**
     * Outer listener that receives the relayed nested-list events and the expand notice with
     * action 13.
     */
    private Expansion_Onclick mRefreshObservationsOnclick;
    private ArrayList<ExpandableObserResponse> mExpansionArray;

    /**
     * One collection is shared by all rows so the panels can close each other.
     */
    private final ExpansionLayoutCollection expansionsCollection = new ExpansionLayoutCollection();

    public AdvisorExpansionHeader_Adapter(ArrayList<ExpandableObserResponse> mExpansionArray, Expansion_Onclick mRefreshObservationsOnclick)
    {
        this.mExpansionArray = mExpansionArray;
        this.mRefreshObservationsOnclick = mRefreshObservationsOnclick;

        // Opening one panel collapses any other panel registered in the collection.
        expansionsCollection.openOnlyOne(true);
    }

    @Override
    public AdvisorExpansionHeader_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.expansionheader_item,parent, false);
        return new AdvisorExpansionHeader_Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdvisorExpansionHeader_Adapter.MyViewHolder holder, int mRecommendedPos)
    {
        holder.mHeaderTitle.setText(mExpansionArray.get(mRecommendedPos).mTitle);
        // Color.parseColor needs a string like "#RRGGBB" and throws IllegalArgumentException on
        // anything it cannot parse.
        holder.mHeaderLayout.setBackgroundColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        holder.mHeaderTitle.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        // SRC_IN keeps the indicator icon's shape and paints it in the header text color.
        holder.mHeaderIndicator.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);

        // An mType other than 1 or 2 sets no adapter, so the nested list keeps any adapter left
        // from an earlier binding of this holder.
        if(mExpansionArray.get(mRecommendedPos).mType == 1)
        {
            // Passing this and the section position sends nested events back through
            // onMethodJobclick below.
            RecommendedQuote_Adapter mRecommendedQuote_Adapter = new RecommendedQuote_Adapter(holder.mAllObservationsList.getContext(), mExpansionArray.get(mRecommendedPos).JobDetailsList,this,mRecommendedPos);
            holder.mAllObservationsList.setAdapter(mRecommendedQuote_Adapter);

            // This is a static field, so the most recently bound recommended section overwrites
            // any earlier value.
            ApproveQuoteObservations.mRecommendedPos = mRecommendedPos;
        }
        else if(mExpansionArray.get(mRecommendedPos).mType == 2)
        {
            ApprovedQuote_Adapter mApprovedQuote_Adapter = new ApprovedQuote_Adapter(holder.mAllObservationsList.getContext(), mExpansionArray.get(mRecommendedPos).ApprovedList,this,mRecommendedPos);
            holder.mAllObservationsList.setAdapter(mApprovedQuote_Adapter);

            ApproveQuoteObservations.mApprovedPos = mRecommendedPos;
        }

        // When a panel starts to expand, the outer callback gets action 13 with both positions set
        // to 0.
        holder.mExpansionlayout.addIndicatorListener(new ExpansionLayout.IndicatorListener()
        {
            @Override
            public void onStartedExpand(ExpansionLayout expansionLayout, boolean fromScroll)
            {
                mRefreshObservationsOnclick.onMethodJobclick(0,0,13);
            }
        });

        // Registration happens on every bind, so a recycled panel is added again along with its
        // new content.
        expansionsCollection.add(holder.mExpansionlayout);
    }

    @Override
    public int getItemCount()
    {
        return mExpansionArray.size();
    }

    /**
     * Forwards pos, subpos and action unchanged from the nested adapters to the outer callback.
     */
    @Override
    public void onMethodJobclick(int pos, int subpos, int action)
    {
        mRefreshObservationsOnclick.onMethodJobclick(pos, subpos, action);
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        private TextView mHeaderTitle;
        private RelativeLayout mHeaderLayout;
        private AppCompatImageView mHeaderIndicator;
        private RecyclerView mAllObservationsList;
        private ExpansionLayout mExpansionlayout;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            mHeaderTitle = itemView.findViewById(R.id.headertitle);
            mHeaderLayout = itemView.findViewById(R.id.expansionheaderlayout);
            mHeaderIndicator = itemView.findViewById(R.id.headerIndicator);
            mAllObservationsList = itemView.findViewById(R.id.alljobslistview);
            // The layout manager is set once per holder; each bind only swaps the nested adapter.
            mAllObservationsList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL,false));
            mExpansionlayout = itemView.findViewById(R.id.expansionLayout);
        }
    }
}
