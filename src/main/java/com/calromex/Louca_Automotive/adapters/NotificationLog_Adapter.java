/*
 * Shows notification log entries in a RecyclerView, where each row's layout holds two cards and
 * binding makes exactly one visible. Entries of type "APPTRANS", in any case, fill the transaction
 * card with title, date, rounded amount, transaction id, status, pay type and colour; every other
 * type fills the general card with message, title, date, an HTML description with links, and
 * colour. Date patterns are read from the PreferenceManager singleton, and visible labels come
 * from CommonCheck.GetLanguageObject. A tap on the general card reads the row position that
 * binding stored in the card's tag and passes it to the NotificationLog_Onclick callback.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calromex.Louca_Automotive.Interface_Onclick.NotificationLog_Onclick;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.Utils.CommonCheck;
import com.calromex.Louca_Automotive.models.NotificationLog_Response;
import com.calromex.Louca_Automotive.new_.singleton.PreferenceManager;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class NotificationLog_Adapter extends RecyclerView.Adapter<NotificationLog_Adapter.MyViewHolder> {

    /**
     * The caller's list, kept by reference; its size drives getItemCount.
     */
    private ArrayList<NotificationLog_Response.ListOfNotificationLogs> mNotify_ListArray;
    private Context mContext;
    private NotificationLog_Onclick mNotification_Onclick;
    /**
     * Source of the date and time patterns that ConvertDate and ChangeDate read by key.
     */
    private PreferenceManager mPref_Mgr;

    /**
     * Holds the views of both cards; only the general card registers this holder as its click
     * listener, so only its taps reach onClick.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // app transaction card
        private CardView mAppTransLayout,

        // general notification card
        mParentCard_Layout;

        private ImageView mRect_Icon,mAppRectIcon;

        private TextView  mMessage_Type,mMessageDate,mMessage_Content,mMessageFrom,mAppMessageType,mAppTransAmount,
        mAppTransId,mAppTransStatus,mAppTransDate,mAppPaidType;

        public MyViewHolder(View view) {
            super(view);

            mAppTransLayout=(CardView) view.findViewById(R.id.apptranscardlayout);
            mAppRectIcon=(ImageView) view.findViewById(R.id.apprectdrawable);
            mAppMessageType=(TextView) view.findViewById(R.id.appmessagetype);
            mAppTransAmount=(TextView) view.findViewById(R.id.transAmount);
            mAppTransId=(TextView) view.findViewById(R.id.transid);
            mAppTransStatus=(TextView) view.findViewById(R.id.paidstatus);
            mAppPaidType=(TextView) view.findViewById(R.id.paidtype);
            mAppTransDate=(TextView) view.findViewById(R.id.transdate);


            mParentCard_Layout=(CardView) view.findViewById(R.id.parentcardlayout);
            mRect_Icon=(ImageView) view.findViewById(R.id.rectdrawable);
            mMessage_Type=(TextView) view.findViewById(R.id.messagetype);
            mMessageDate=(TextView) view.findViewById(R.id.messagedate);
            mMessage_Content=(TextView) view.findViewById(R.id.messagecontent);
            mMessageFrom=(TextView) view.findViewById(R.id.messagefrom);


            mParentCard_Layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view){
            switch (view.getId())
            {
                case R.id.parentcardlayout:
                    // The tag is the Integer position set in onBindViewHolder, unboxed here by the
                    // cast.
                    int pos=(int)view.getTag();
                    mNotification_Onclick.onMethodNotification_Callback(pos);
                    break;
            }
        }
    }

    public NotificationLog_Adapter(Context mcontext,ArrayList<NotificationLog_Response.ListOfNotificationLogs> mNotifylist
            ,NotificationLog_Onclick mNotification) {

        this.mContext = mcontext;
        this.mNotify_ListArray=mNotifylist;
        this.mNotification_Onclick =mNotification;
        // getInstance returns the shared preference store, so each adapter reads the same stored
        // patterns.
        mPref_Mgr=PreferenceManager.getInstance();

    }

    // Converts a UTC date-time string into the stored local date-time format
    private String ConvertDate(String UtcDate)
    {
        String onlydate_fromSlm = null;
        try {
            String input_date=UtcDate;
            // The input pattern comes from the "And_DateTimeUTCFormat" key.
            SimpleDateFormat format1 =new SimpleDateFormat(mPref_Mgr.getString("And_DateTimeUTCFormat", ""));
            // Parsing in UTC fixes the correct instant; format2 keeps the device's default time
            // zone, so the output is local time.
            format1.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dt1=format1.parse(input_date);
            SimpleDateFormat format2 =new SimpleDateFormat(mPref_Mgr.getString("And_DateTimeMerFormat", ""));
            onlydate_fromSlm=format2.format(dt1);

        } catch (ParseException e) {
            // When parsing fails, the method returns null.
            e.printStackTrace();
        }

        return  onlydate_fromSlm;
    }

    // Reformats a date string with the stored date format
    public String ChangeDate(String OnlyDate)
    {
        String onlydate = null;

        try {
            // Parsing and formatting use the same "And_DateFormat" pattern; because parse reads
            // only from the start of the string, a value that has a time after the date comes back
            // as the date alone.
            SimpleDateFormat format1 =new SimpleDateFormat(mPref_Mgr.getString("And_DateFormat", ""));
            Date dt1=format1.parse(OnlyDate);
            SimpleDateFormat format2 =new SimpleDateFormat(mPref_Mgr.getString("And_DateFormat", ""));
            onlydate=format2.format(dt1);

        } catch (ParseException e) {
            // When parsing fails, the method returns null.
            e.printStackTrace();
        }

        return onlydate;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        // Both cards' visibility is set in each branch because a recycled holder may have last
        // shown the other kind of entry.
        if(mNotify_ListArray.get(position).getNotificationType().equalsIgnoreCase("APPTRANS"))
        {
            holder.mParentCard_Layout.setVisibility(View.GONE);
            holder.mAppTransLayout.setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(mNotify_ListArray.get(position).getTitle()))
            {
                holder.mAppMessageType.setText(CommonCheck.GetLanguageObject(mNotify_ListArray.get(position).getTitle()));
            }
            if(!TextUtils.isEmpty(mNotify_ListArray.get(position).getUTCDate()))
            {
                String FinalDate=ConvertDate(mNotify_ListArray.get(position).getUTCDate());
                try {
                    // Expects the output of ConvertDate to match "dd-MM-yyyy hh:mm a"; if it does
                    // not, the exception is caught and the unformatted or null string is shown.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                    Date date = formatter.parse(FinalDate);

                    // Changing the formatt of the date.
                    formatter = new SimpleDateFormat("E MMMM dd,yyyy hh:mm a");
                    FinalDate = formatter.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.mAppTransDate.setText(FinalDate);
            }


            // Information is read as "<amount> <currency>": the first token is rounded half up to
            // two places and the second is appended, so "12.345 EUR" shows "12.35 EUR" and "5 EUR"
            // shows "5.00 EUR".
            if(!TextUtils.isEmpty(mNotify_ListArray.get(position).getInformation())) {
                String temp="";
                BigDecimal amt = new BigDecimal(mNotify_ListArray.get(position).getInformation()
                        .split(" ")[0]);
                amt = amt.setScale(2, BigDecimal.ROUND_HALF_UP);
                temp = temp + amt;
                holder.mAppTransAmount.setText(temp + " " + mNotify_ListArray.get(position)
                        .getInformation().split(" ")[1]);
            }

            // Description is expected as "<transaction id>::<status>"; a missing part is shown
            // as empty.
            String description=mNotify_ListArray.get(position).getDescription();
            // Appending "::" and splitting with limit -1 guarantees at least two parts: "T1::Paid"
            // gives ["T1", "Paid", ""], "T1" gives ["T1", ""], and null gives ["", ""].
            String[] desc=((description==null?"":description)+"::").split("::",-1);
            holder.mAppTransId.setText(CommonCheck.GetLanguageObject("transactionid")+": "+desc[0]);
            holder.mAppTransStatus.setText(CommonCheck.GetLanguageObject("status")+": "+desc[1]);

            if(!TextUtils.isEmpty(mNotify_ListArray.get(position).getPayType()))
            {
                holder.mAppPaidType.setVisibility(View.VISIBLE);
                // The localized "paymentype" text carries a "$$$$" placeholder, which is replaced
                // by the pay type.
                holder.mAppPaidType.setText(CommonCheck.GetLanguageObject("paymentype").replace("$$$$",mNotify_ListArray.get(position).getPayType()));

            }
            else
            {
                // Hidden here; shown again when this holder is reused for a row that has one.
                holder.mAppPaidType.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(mNotify_ListArray.get(position).getColor()))
            {
                // The colour string must be in a form Color.parseColor accepts, such as "#RRGGBB";
                // when it is empty, the icon keeps the tint it had before.
                holder.mAppRectIcon.setColorFilter(Color.parseColor(mNotify_ListArray.get(position).getColor()), PorterDuff.Mode.SRC_IN);
            }
            holder.mAppTransLayout.setTag(position);
        }
        else {

            holder.mParentCard_Layout.setVisibility(View.VISIBLE);
            holder.mAppTransLayout.setVisibility(View.GONE);

            // ASKM and OFFPRO entries both replace "XXXX" in the localized information text with
            // the entry's replace text.
            if(mNotify_ListArray.get(position).getNotificationType().equalsIgnoreCase("ASKM"))
            {
                String temp = CommonCheck.GetLanguageObject(mNotify_ListArray.get(position).getInformation()).
                        replace("XXXX",mNotify_ListArray.get(position).getReplaceText());
                holder.mMessageFrom.setText(temp);

            }

            else if(mNotify_ListArray.get(position).getNotificationType().equalsIgnoreCase("OFFPRO"))
            {
                String temp = CommonCheck.GetLanguageObject(mNotify_ListArray.get(position).getInformation()).
                        replace("XXXX",mNotify_ListArray.get(position).getReplaceText());
                holder.mMessageFrom.setText(temp);
            }

            else {
                // Other types show the localized information text without substitution.
                holder.mMessageFrom.setText(CommonCheck.GetLanguageObject(mNotify_ListArray.get(position).getInformation()));
            }

            if(!TextUtils.isEmpty(mNotify_ListArray.get(position).getTitle())){
                holder.mMessage_Type.setText(CommonCheck.GetLanguageObject(mNotify_ListArray.get(position).getTitle())); }

            if(!TextUtils.isEmpty(mNotify_ListArray.get(position).getUTCDate())){

                // The UTC date is first converted to local time, then cut down to its date part by
                // ChangeDate.
                String UTCToNormaldate=ConvertDate(mNotify_ListArray.get(position).getUTCDate());
                // A date that fails to convert is shown as empty.
                String onlydate=UTCToNormaldate==null?null:ChangeDate(UTCToNormaldate);
                holder.mMessageDate.setText(onlydate);
            }

            if(!TextUtils.isEmpty(mNotify_ListArray.get(position).getDescription())){
                // Html.fromHtml renders the markup, and Linkify then makes web addresses, email
                // addresses, phone numbers and map addresses in the rendered text clickable.
                holder.mMessage_Content.setText(Html.fromHtml(mNotify_ListArray.get(position).getDescription()));
                    Linkify.addLinks(holder.mMessage_Content, Linkify.ALL); }
            else {
                // Cleared so a recycled row does not keep the previous entry's text.
                holder.mMessage_Content.setText(""); }

            if(!TextUtils.isEmpty(mNotify_ListArray.get(position).getColor()))
            {
                holder.mRect_Icon.setColorFilter(Color.parseColor(mNotify_ListArray.get(position).getColor()), PorterDuff.Mode.SRC_IN);
            }
            // onClick reads this tag to find out which row was tapped.
            holder.mParentCard_Layout.setTag(position);
        }


    }

    @Override
    public int getItemCount() {
        return mNotify_ListArray.size();
    }
}
