package com.calromex.Louca_Automotive.new_.extra.DynamicImage.SliderTypes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calromex.Louca_Automotive.activity.Website_Load;

/**
 * An offer slide: the offer's image. When the offer is an announcement ("Y") with a site URL, a
 * tap opens that site in Website_Load under the offer's name, as the single offer image does.
 */
public class TextSliderView extends BaseSliderView {

    private final String mAnnouncementOffer;
    private final String mSiteUrl;
    private final String mName;

    public TextSliderView(Context context, String announcementOffer, String siteUrl, String name) {
        super(context);
        mAnnouncementOffer = announcementOffer;
        mSiteUrl = siteUrl;
        mName = name;
    }

    @Override
    public View getView() {
        ImageView image = new ImageView(mContext);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // The image is both root and target, so a tap anywhere on the slide counts as a slide
        // click.
        bindImage(image, image);
        return image;
    }

    @Override
    protected void onSliderClick() {
        // The listener is told first, before any site is opened.
        super.onSliderClick();
        // The constant comes first, so a null flag is simply not an announcement. "y" counts as
        // well.
        if ("Y".equalsIgnoreCase(mAnnouncementOffer) && !TextUtils.isEmpty(mSiteUrl)) {
            Intent intent = new Intent(mContext, Website_Load.class);
            intent.putExtra("url", mSiteUrl);
            intent.putExtra("mShopname", mName);
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }
    }
}
