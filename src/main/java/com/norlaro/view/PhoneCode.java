/*
 * Shows a four-digit code entry as a row of boxes, each a digit TextView above an underline View.
 * A transparent, full-size EditText is added on top of the row, so it receives the taps and the
 * keyboard input. Its TextWatcher copies character i into box i after every change. getPhoneCode
 * reads the EditText, not the boxes, so the boxes are only a display.
 */
package com.norlaro.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Four boxes for a numeric code. An invisible EditText over the boxes takes the input; each box
 * shows one digit above an underline.
 */
public class PhoneCode extends FrameLayout {

    /**
     * COUNT sets the number of boxes, the size of both arrays and the input length limit, so
     * changing it changes all of them together.
     */
    private static final int COUNT = 4;
    private final TextView[] mTexts = new TextView[COUNT];
    private final View[] mLines = new View[COUNT];
    private final EditText mEditText;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < COUNT; i++) {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            mTexts[i] = new TextView(context);
            mTexts[i].setGravity(Gravity.CENTER);
            mTexts[i].setTextSize(24);
            // Each digit area is 48 dp tall, which is 144 px at density 3.
            box.addView(mTexts[i], new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density)));
            mLines[i] = new View(context);
            // The underline is one density unit high and never thinner than 1 px.
            box.addView(mLines[i], new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) Math.max(1, density)));
            // Width 0 with weight 1 splits the row equally between the boxes, each with a 10 dp
            // margin on both sides.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.leftMargin = lp.rightMargin = (int) (10 * density);
            row.addView(box, lp);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText = new EditText(context);
        mEditText.setBackground(null);
        // Transparent text and a hidden cursor keep the EditText invisible, so the boxes show the
        // only digits on screen.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops input at COUNT characters, so afterTextChanged never sees a
        // longer text.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    // Boxes past the text's end are cleared: "12" gives "1", "2", "", "".
                    mTexts[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
            }
        });
        // Added after the row, so it lies on top in the FrameLayout and gets the touches.
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setColor(Color.parseColor("#030303"), Color.parseColor("#CCCCCC"));
    }

    /**
     * textColor colours the digits, lineColor the underlines.
     */
    public void setColor(int textColor, int lineColor) {
        for (int i = 0; i < COUNT; i++) {
            mTexts[i].setTextColor(textColor);
            mLines[i].setBackgroundColor(lineColor);
        }
    }

    public String getPhoneCode() {
        // The result may hold fewer than COUNT digits, or none; callers have to check the length
        // themselves.
        return mEditText.getText().toString();
    }
}
