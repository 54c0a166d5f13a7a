/*
 * Feeds an ExpandableListView with the FAQ: each Faq_Group is a question row, and its Faq_Child
 * list supplies the answer rows. getGroupView shows the question with a "+" or "-" for the
 * collapsed or expanded state. getChildView renders the answer HTML as styled text and, for groups
 * whose answer type is "image", loads the first img src found in that HTML with Glide below the
 * text. Views are reused through convertView, so every field is set on every call, including
 * hiding the image. Group and child ids are plain positions, and hasStableIds reports false.
 */
package com.calromex.Louca_Automotive.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calromex.Louca_Automotive.R;
import com.calromex.Louca_Automotive.models.Faq_Child;
import com.calromex.Louca_Automotive.models.Faq_Group;
import com.calromex.Louca_Automotive.new_.helper.LoginDetails;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Questions as groups, each answer as the group's child. Answers are HTML; an answer of type
 * "image" also shows the picture its first img tag points to.
 */
public class Faq_Expandable_Adapter extends BaseExpandableListAdapter {

    /**
     * Group 1 captures a quoted src value. For example, <IMG class="x" src='a/b.png'> gives
     * a/b.png. Matching ignores case and accepts single or double quotes. An unquoted src such as
     * src=a.png does not match, so no picture is shown for it.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*src\\s*=\\s*['\"]([^'\"]+)['\"]", Pattern.CASE_INSENSITIVE);

    /**
     * Used both for inflating rows and as the Glide context.
     */
    private final Context mContext;
    private final ArrayList<Faq_Group> mGroups;

    public Faq_Expandable_Adapter(Context mContext, ArrayList<Faq_Group> mGroups) {
        this.mContext = mContext;
        this.mGroups = mGroups;
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null counts as having no answers, so expanding it shows
        // nothing.
        ArrayList<Faq_Child> mChild = mGroups.get(groupPosition).getmChild();
        return mChild == null ? 0 : mChild.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this indexes the child list without a null check. getChildView
        // below is the caller in this class.
        return mGroups.get(groupPosition).getmChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions. Because hasStableIds returns false, the list does not rely on
        // them to keep rows the same when the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.faq_group_item, parent, false);
        }
        TextView mQuestion = convertView.findViewById(R.id.faqquestion);
        TextView mIndicator = convertView.findViewById(R.id.faqindicator);
        mQuestion.setText(mGroups.get(groupPosition).getQuestion());
        // The indicator text is the only expanded/collapsed cue drawn by this adapter: "-" when
        // open, "+" when closed.
        mIndicator.setText(isExpanded ? "-" : "+");
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            mQuestion.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
            mIndicator.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.faq_child_item, parent, false);
        }
        TextView mAnswer = convertView.findViewById(R.id.faqanswer);
        ImageView mAnswer_Image = convertView.findViewById(R.id.faqanswerimage);
        String mAnswer_Html = ((Faq_Child) getChild(groupPosition, childPosition)).getAnswer();
        // A null or empty answer sets empty text instead of passing it to Html.fromHtml.
        mAnswer.setText(TextUtils.isEmpty(mAnswer_Html) ? "" : Html.fromHtml(mAnswer_Html));
        if (!TextUtils.isEmpty(LoginDetails.getSubTitleTextColor())) {
            mAnswer.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        }

        String mImage_Url = null;
        // The answer type is compared ignoring case, with the literal first, so a null type counts
        // as "not image" instead of throwing. A null answer skips the regex.
        if ("image".equalsIgnoreCase(mGroups.get(groupPosition).getAnswerType()) && mAnswer_Html != null) {
            Matcher mMatcher = IMG_SRC.matcher(mAnswer_Html);
            // find() stops at the first match, so only the first img tag in the answer is used and
            // any later ones are ignored.
            if (mMatcher.find()) {
                mImage_Url = mMatcher.group(1);
            }
        }
        // Hiding the image when there is no URL keeps a reused row from showing the picture of the
        // answer it held before. A failed load shows the gallery icon instead.
        if (mImage_Url != null) {
            mAnswer_Image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mImage_Url).error(R.drawable.ic_menu_gallery).into(mAnswer_Image);
        } else {
            mAnswer_Image.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answers cannot be selected, so tapping an answer row has no effect through the list.
        return false;
    }
}
