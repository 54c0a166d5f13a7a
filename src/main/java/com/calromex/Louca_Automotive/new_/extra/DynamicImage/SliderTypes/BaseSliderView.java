package com.calromex.Louca_Automotive.new_.extra.DynamicImage.SliderTypes;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One slide of a SliderLayout: an image loaded from a URL, a tag, and a click listener.
 * Subclasses build the slide's view.
 */
public abstract class BaseSliderView {

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected final Context mContext;
    private String mUrl;
    private Object mTag;
    private OnSliderClickListener mOnSliderClickListener;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    public String getUrl() {
        return mUrl;
    }

    public BaseSliderView setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public Object getTag() {
        return mTag;
    }

    /**
     * Only one listener is kept. A later call replaces it, and null stops click reports.
     */
    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        mOnSliderClickListener = listener;
        return this;
    }

    /**
     * The view the pager shows for this slide.
     */
    public abstract View getView();

    /**
     * Loads the slide's image into the target, and makes a tap on it a slide click.
     */
    protected void bindImage(View root, ImageView target) {
        // A null or empty URL skips the load and leaves the target as it was. The click below is
        // still wired.
        if (!TextUtils.isEmpty(mUrl)) {
            Glide.with(mContext).load(mUrl).into(target);
        }
        root.setOnClickListener(v -> onSliderClick());
    }

    /**
     * Subclasses override this to add to the tap. Calling super keeps the listener informed.
     */
    protected void onSliderClick() {
        if (mOnSliderClickListener != null) {
            mOnSliderClickListener.onSliderClick(this);
        }
    }
}
