/*
 * Draws the text line by line from the TextView's own Layout instead of calling super.onDraw. Each
 * wrapped line is stretched by spreading the spare width evenly between its code points. The last
 * line of a paragraph, or a line with fewer than two code points, is drawn as is. When
 * setShowUnderline is on, a bar is drawn under each drawn line.
 */
package com.norlaro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that spreads every wrapped line to the full width (the last line of a paragraph stays
 * left-aligned), and can underline the text to mark it as collected.
 */
public class JustifyTextView extends TextView {

    private boolean mShowUnderline;

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowUnderline(boolean showUnderline) {
        mShowUnderline = showUnderline;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first layout pass there is no Layout, so the normal TextView drawing is used.
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        float left = getTotalPaddingLeft();
        float top = getTotalPaddingTop();
        float width = getWidth() - getTotalPaddingLeft() - getTotalPaddingRight();
        // The underline sits half the font's descent below the baseline.
        float underlineGap = paint.descent() / 2;
        for (int i = 0; i < layout.getLineCount(); i++) {
            String line = text.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString();
            boolean paragraphEnd = i == layout.getLineCount() - 1 || line.endsWith("\n");
            // Trailing whitespace is stripped so it does not take part in the stretching;
            // paragraph-end lines only lose their newline.
            line = paragraphEnd ? line.replace("\n", "") : line.replaceAll("\\s+$", "");
            float y = top + layout.getLineBaseline(i);
            float lineWidth = paint.measureText(line);
            int count = line.codePointCount(0, line.length());
            if (paragraphEnd || count < 2) {
                canvas.drawText(line, left, y, paint);
            } else {
                // A width of 300 with text 240 wide and 7 code points gives 6 gaps of 10 px each.
                float gap = (width - lineWidth) / (count - 1);
                float x = left;
                // The loop steps by code point, so surrogate pairs are drawn as one character.
                for (int c = 0; c < line.length(); ) {
                    int next = line.offsetByCodePoints(c, 1);
                    String ch = line.substring(c, next);
                    canvas.drawText(ch, x, y, paint);
                    x += paint.measureText(ch) + gap;
                    c = next;
                }
                // Justified lines fill the width, so their underline spans the full width as well.
                lineWidth = width;
            }
            if (mShowUnderline && lineWidth > 0) {
                // The bar is one density unit thick and never thinner than 1 px.
                canvas.drawRect(left, y + underlineGap, left + lineWidth, y + underlineGap + Math.max(1, getResources().getDisplayMetrics().density), paint);
            }
        }
    }
}
