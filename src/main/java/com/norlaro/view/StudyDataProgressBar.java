/*
 * Draws concentric ring progress arcs, one per Data entry, each starting at twelve o'clock and
 * sweeping clockwise by up to 270 degrees at 100 percent. onMeasure records the width and fixes
 * the shared centre. onDraw then walks the list, and drawCircle builds each ring as a filled path
 * with a rounded end, a small triangle marker and a label left of the ring's top. Sizes are
 * converted from dp once in init, and nothing is drawn until setList supplies entries.
 */
package com.norlaro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyDataProgressBar extends View {
    private int itemHeight;      //每行的高度
    private int decration;      //每行之间的间隔
    private Paint mPaint;
    private int trangleHeight;
    private int trangleWidth;
    private int centerX;
    private int centerY;
    /**
     * Entries in drawing order; index 0 is the outermost ring.
     */
    private List<Data> list = new ArrayList<>();
    private float textSize;    //文字的大小
    private int textColor;       //文字的颜色
    private int width, height;

    public StudyDataProgressBar(Context context) {
        super(context);
        init();
    }

    public StudyDataProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StudyDataProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StudyDataProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
       //圆心的X坐标
        centerX = width / 2;
        // centerY is taken from the width too, so the rings fit a width-by-width square at the top
        // of the view.
        centerY = width/2;
    }

    private void init() {
        // Every constructor calls init, so these pixel sizes exist before the first measure or
        // draw.
        itemHeight = ScreenUtils.dip2px(getContext(), 10);
        decration = ScreenUtils.dip2px(getContext(), 2);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        trangleHeight = ScreenUtils.dip2px(getContext(), 6);
        trangleWidth = ScreenUtils.dip2px(getContext(), 4);
        textSize = ScreenUtils.dip2px(getContext(), 12);
        textColor = Color.parseColor("#333333");
    }

    public void setList(List<Data> list) {
        // Appends to the entries already held, so a second call keeps the earlier rings.
        this.list.addAll(list);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < list.size(); i++) {
            drawCircle(canvas, i, list.get(i));
        }
    }


    /**
     * The sweep is 90*percent*3/100 degrees in integer arithmetic, so 50 gives 135 and 33 gives
     * 89. The outer radius is width/2 minus position*(itemHeight+decration): with width 300px, a
     * 30px ring and a 6px gap, position 2 gives 150-72 = 78 and an inner radius of 48.
     */
    private void drawCircle(Canvas canvas, int position, Data data) {
        String name = data.getName();
        int percent = data.getPercent();
        int color = data.getColor();
        mPaint.setColor(color);

        //每次画圆的弧度
        int radis = 90 * percent * 3 / 100;
        //外圆的半径,也就是外圆弧的半径
        int outerRadius = width / 2 - position * itemHeight - position * decration;
        //内圆弧的半径
        int innerRadius = outerRadius-itemHeight;
        //绘制扇形
        Path path = new Path();
        path.moveTo(width/2, centerY - outerRadius);
        //绘制外圆弧
        path.arcTo(centerX - outerRadius,
                centerY - outerRadius,
                centerX + outerRadius,
                centerY + outerRadius,
                -90, radis, false);
        //绘制圆角
        //起始点的角度
        float circleAngle = radis - 90;
        //起始点的x坐标
        double startX = centerX+outerRadius * Math.cos(Math.toRadians(circleAngle));
        //起始点的y坐标
        double startY = centerY+outerRadius * Math.sin(Math.toRadians(circleAngle));
        //末尾的x坐标
        double endX = centerX+innerRadius * Math.cos(Math.toRadians(circleAngle));
        //末尾的y坐标
        double endY = centerY+innerRadius * Math.sin(Math.toRadians(circleAngle));
        //中心点坐标
        double circleX = (startX+endX) / 2;
        // The midpoint between the outer and inner ends of the sweep is the centre of the rounded
        // cap, whose diameter is itemHeight, the ring thickness.
        double circleY = (startY+endY) / 2;
        // A half circle from circleAngle through 180 degrees turns from the outer edge to the
        // inner edge around the ring's end, giving it a round tip.
        path.arcTo((float) (circleX - itemHeight / 2), (float) (circleY - itemHeight / 2), (float) (circleX + itemHeight / 2), (float) (circleY + itemHeight / 2), circleAngle, 180, false);
        //绘制内部弧度
        path.arcTo(centerX - innerRadius,
                centerY - innerRadius,
                centerX + innerRadius,
                centerY + innerRadius,
                   circleAngle, -radis, false);
        // The inner arc ends at the top of the inner circle, so this line closes the band across
        // its thickness back to the start point.
        path.lineTo(width/2, centerY - outerRadius);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(data.getColor());
        canvas.drawPath(path, mPaint);

        //绘制三角形
        Path path2 = new Path();
        // The triangle sits 10px left of centre at the mid-thickness of the ring's top. Its tip
        // points right toward the ring start, and its base is trangleWidth further left.
        path2.moveTo(centerX-10, centerY - innerRadius-itemHeight / 2);
        path2.lineTo(centerX-10-trangleWidth, centerY - innerRadius-itemHeight / 2-trangleHeight / 2);
        path2.lineTo(centerX-10-trangleWidth, centerY - innerRadius-itemHeight / 2+trangleHeight / 2);
        path2.close();
        canvas.drawPath(path2, mPaint);

        //绘制文字
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);
        String text = name + percent + "%";
        float textwidth = mPaint.measureText(text);
        // Subtracting the measured width right-aligns the text so it ends 40px left of centre,
        // with its baseline on the top of the inner edge.
        canvas.drawText(text, centerX - textwidth - 40, centerY - innerRadius, mPaint);
    }


    /**
     * Holds one ring: its label, an ARGB colour for Paint.setColor, and a percent where 100 maps
     * to a 270 degree sweep.
     */
    public static class Data {
        private String name;
        private int color;
        private int percent;

        public Data(String name, int color, int percent) {
            this.name = name;
            this.color = color;
            this.percent = percent;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }
    }
}
