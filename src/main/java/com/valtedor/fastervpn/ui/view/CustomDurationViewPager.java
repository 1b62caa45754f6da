/*
 * Swaps ViewPager's private scroller, by reflection, for one that scales every scroll's duration
 * by a settable factor. The constructor reads the private mScroller field and the static
 * sInterpolator, builds ScrollerCustomDuration with that interpolator so scrolls keep ViewPager's
 * easing, and stores it back into the pager. setScrollDurationFactor then changes only the
 * multiplier, which applies to scrolls started after the call.
 */
package com.valtedor.fastervpn.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager whose page scrolls take setScrollDurationFactor times as long as a plain ViewPager's.
 */
public class CustomDurationViewPager extends ViewPager {

    private ScrollerCustomDuration mScroller;

    public CustomDurationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        postInitViewPager();
    }

    private void postInitViewPager() {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            mScroller = new ScrollerCustomDuration(getContext(), (Interpolator) interpolator.get(null));
            scroller.set(this, mScroller);
        } catch (ReflectiveOperationException e) {
            // If either private field cannot be found or set, the view cannot be constructed at
            // all.
            throw new IllegalStateException(e);
        }
    }

    public void setScrollDurationFactor(double scrollFactor) {
        mScroller.scrollFactor = scrollFactor;
    }

    static class ScrollerCustomDuration extends Scroller {
        double scrollFactor = 1;

        ScrollerCustomDuration(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // A 200 ms duration with factor 2.5 becomes 500; the int cast truncates, and the
            // default factor 1 leaves ViewPager's timing unchanged.
            super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
        }
    }
}
