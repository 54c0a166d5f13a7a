/*
 * Shows slides in a pager that fills this layout and can move through them on a timer. addSlider
 * and removeAllSliders change mSliders and notify the inner adapter, which asks each slide for its
 * view when the page is built. startAutoCycle posts a runnable that moves one page forward and
 * then reposts itself, and detaching from the window removes it.
 */
package com.calromex.Louca_Automotive.new_.extra.DynamicImage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.calromex.Louca_Automotive.new_.extra.DynamicImage.SliderTypes.BaseSliderView;
import com.calromex.Louca_Automotive.new_.extra.DynamicImage.Tricks.ViewPagerEx;

import java.util.ArrayList;

/**
 * A pager of slides (offer or vehicle images). Slides are added with addSlider; startAutoCycle
 * moves to the next slide every few seconds, wrapping round after the last, until the view is
 * detached.
 */
public class SliderLayout extends RelativeLayout {

    /**
     * Milliseconds between automatic page moves, and also the wait before the first move.
     */
    private static final long CYCLE_DELAY_MS = 4000;

    private final ArrayList<BaseSliderView> mSliders = new ArrayList<>();
    private final ViewPagerEx mPager;
    private final SliderAdapter mAdapter = new SliderAdapter();

    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter.getCount();
            if (count > 1) {
                // Wraps to the first slide after the last: with 3 slides, page 2 goes to (2 + 1) %
                // 3 = 0. With one slide or none the page stays, but the runnable still reposts
                // itself.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, CYCLE_DELAY_MS);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPager = new ViewPagerEx(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.setAdapter(mAdapter);
    }

    public void addSlider(BaseSliderView slider) {
        mSliders.add(slider);
        mAdapter.notifyDataSetChanged();
    }

    public void removeAllSliders() {
        mSliders.clear();
        mAdapter.notifyDataSetChanged();
        // Returns to the first page so that a refilled slider starts there.
        mPager.setCurrentItem(0, false);
    }

    public void startAutoCycle() {
        // Drops any pending run first, so calling this twice does not start two timers that both
        // advance the page.
        removeCallbacks(mCycle);
        postDelayed(mCycle, CYCLE_DELAY_MS);
    }

    private void stopAutoCycle() {
        removeCallbacks(mCycle);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the reposting so it does not continue after the view leaves the window. Cycling
        // only resumes after another startAutoCycle call.
        stopAutoCycle();
        super.onDetachedFromWindow();
    }

    private class SliderAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mSliders.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The returned view also serves as the page's key, which isViewFromObject matches.
            View view = mSliders.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // pages are rebuilt whenever the slides change
            return POSITION_NONE;
        }
    }
}
