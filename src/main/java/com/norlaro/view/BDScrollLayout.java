package com.norlaro.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The book detail screen's sheet holding the tab pager; behaves as ScrollLayout.
 */
public class BDScrollLayout extends ScrollLayout {

    public BDScrollLayout(Context context) {
        super(context);
    }

    public BDScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
