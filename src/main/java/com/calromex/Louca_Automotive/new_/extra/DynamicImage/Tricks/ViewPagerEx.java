package com.calromex.Louca_Automotive.new_.extra.DynamicImage.Tricks;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager inside SliderLayout; its OnPageChangeListener is the one screens implement to follow
 * the slides.
 */
public class ViewPagerEx extends ViewPager {

    /**
     * This adds no methods. It is ViewPager.OnPageChangeListener under this pager's name, so any
     * such listener works with it.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public ViewPagerEx(Context context) {
        super(context);
    }

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
