/*
 * Keeps a ViewPager working when its pages zoom photos, by not letting a failed intercept check
 * stop the touch handling.
 */
package com.sysato.labapp.ui.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable photos: pinch gestures on a page can end with a pointer index that the
 * pager no longer knows, which ViewPager reports as IllegalArgumentException.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not take the gesture, so the page under the
            // finger keeps it and no exception reaches the touch dispatch.
            return false;
        }
    }
}
