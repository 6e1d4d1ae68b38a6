/*
 * An EditText that moves the caret to the end of the text whenever the selection collapses to a
 * single point, so a tap cannot leave it in the middle.
 */
package com.norlaro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 光标 默认位置防止
 */

public class LastInputEditText extends EditText {
    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public LastInputEditText(Context context) {
        super(context);
    }
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed caret is moved; a ranged selection, where selStart differs from selEnd,
        // is left as it is.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }
}
