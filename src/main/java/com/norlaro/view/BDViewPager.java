package com.norlaro.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Tab pager of the book detail screen, held inside a BDScrollLayout.
 */
public class BDViewPager extends ViewPager {

    public BDViewPager(Context context) {
        super(context);
    }

    public BDViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
