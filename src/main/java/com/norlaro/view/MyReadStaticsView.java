/*
 * Draws a ring chart in which each ReadTimeBean fills a sector of its colour between an inner and
 * an outer radius, laid clockwise from angle 0. Each sector gets a dot, a bent leader line and its
 * name and percent. setList appends beans, and onMeasure caches the centre and sizes converted
 * from fixed dp values by ScreenUtils.dip2px. onDraw resets the running angle and passes the beans
 * in list order to drawArc, which advances mStartAngle by each sector's sweep.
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

public class MyReadStaticsView extends View {

    /**
     * Running start angle in degrees, clockwise from the positive x axis as Canvas measures it;
     * shared between onDraw and drawArc.
     */
    private float mStartAngle;
    private Paint mPaint;
    private float mWidth;
    private float mHeight;
    private List<MyReadStaticsView.ReadTimeBean> list;
    private float mCenterX;
    private float mCenterY;
    private int leftLineWidth;
    private int outerLength;
    private int circelRaduis;
    private int radiusLength;
    /**
     * innerRadius (31dp) and mRadius (62dp) bound the ring's thickness; both are set in onMeasure.
     */
    private float innerRadius;
    private float mRadius;
    /**
     * Top-left corner of the outer circle's bounding square, used as the oval for the outer arcTo.
     */
    private float mStartX;
    private float mStartY;
    private float currentDrawAngle;
    private float textSize;
    private int lineHeight;
    private int percentHeight;

    public MyReadStaticsView(Context context) {
        super(context);
        init();
    }

    public MyReadStaticsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyReadStaticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyReadStaticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        list = new ArrayList<>();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }
        //将数据传递进去
    public void setList(List<MyReadStaticsView.ReadTimeBean> list) {
        // Appends rather than replaces, so a second call draws both lists. Each sector keeps its
        // own angle, so percents summing past 100 make later sectors wrap round over earlier ones.
        this.list.addAll(list);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        mCenterX = mWidth / 2;
        mCenterY = mHeight / 2;


        mRadius = ScreenUtils.dip2px(getContext(),62);
        innerRadius = ScreenUtils.dip2px(getContext(),31);

        // The outer oval spans mStartX to mStartX + 2*mRadius, centred on the view's centre.
        mStartX = mCenterX - mRadius;
        mStartY = mCenterY - mRadius;


        textSize = ScreenUtils.dip2px(getContext(),12);

        leftLineWidth = ScreenUtils.dip2px(getContext(),60);
        outerLength = ScreenUtils.dip2px(getContext(),20);
        circelRaduis = ScreenUtils.dip2px(getContext(),2);
        radiusLength = ScreenUtils.dip2px(getContext(),6);
        lineHeight = ScreenUtils.dip2px(getContext(),12);
        percentHeight = ScreenUtils.dip2px(getContext(),2);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawArc leaves mStartAngle at the end of the last sector, so it is reset here for each
        // redraw to start again at 0.
        mStartAngle = 0;

        for (int i = 0; i < list.size(); i++) {
            MyReadStaticsView.ReadTimeBean bean = list.get(i);
            drawArc(canvas, mPaint, bean);
        }
    }

    private void drawArc(Canvas canvas, Paint paint, MyReadStaticsView.ReadTimeBean bean) {
        paint.setColor(bean.getColor());
        paint.setStyle(Paint.Style.FILL);

        Path path = new Path();
        float s_x = (float) (mCenterX + innerRadius * Math.cos(Math.toRadians(mStartAngle)));
        float s_y = (float) (mCenterY + innerRadius * Math.sin(Math.toRadians(mStartAngle)));
        // Outer-circle point at the start angle; the outline starts here and is closed back to it.
        float e_x = (float) (mCenterX + mRadius * Math.cos(Math.toRadians(mStartAngle)));
        float e_y = (float) (mCenterY + mRadius * Math.sin(Math.toRadians(mStartAngle)));
        path.moveTo(e_x, e_y);

        float endAngle = mStartAngle + bean.getAngle();

        // A sweep of exactly 360 is drawn with addCircle as a solid disc; its hole is painted
        // white at the end of this method.
        if(bean.getAngle() != 360f){
            // forceMoveTo is true, so the arc begins at its own first point, which is the e_x, e_y
            // point already moved to.
            path.arcTo(mStartX,mStartY,mStartX+mRadius*2f,mStartY+mRadius*2,mStartAngle,bean.getAngle(), true);
        }
        else{
            path.addCircle(mCenterX,mCenterY,mRadius, Path.Direction.CW);
        }

        path.lineTo((float) (mCenterX+innerRadius*Math.cos(Math.toRadians(endAngle))),(float) (mCenterY+innerRadius*Math.sin(Math.toRadians(endAngle))));

        // The negative sweep runs the inner arc back from endAngle to mStartAngle, so the sector
        // outline is traced in one loop.
        path.arcTo(mCenterX-innerRadius,mCenterY-innerRadius,mCenterX+innerRadius,mCenterY+innerRadius,endAngle,-bean.getAngle(), true);

        path.lineTo(e_x,e_y);

        canvas.drawPath(path, paint);


        // 画小圆
        float middleAngle = mStartAngle + bean.getAngle() /2;
        // The dot sits radiusLength beyond the outer edge at the sector's middle angle. For
        // example, start 90 with a 10% bean (sweep 36) gives a middle angle of 108.
        float x_d = (float) (mCenterX + Math.cos(Math.toRadians(middleAngle)) * (mRadius + radiusLength));
        float y_d = (float) (mCenterY + Math.sin(Math.toRadians(middleAngle)) * (mRadius + radiusLength));
        canvas.drawCircle(x_d,y_d,circelRaduis,paint);

        // 画线
        float x_line_d = (float) Math.cos(Math.toRadians(middleAngle)) * outerLength;
        // The slanted leader runs outerLength further out from the dot in the same direction.
        float y_line_d = (float) Math.sin(Math.toRadians(middleAngle)) * outerLength;
        paint.setStrokeWidth(4);
        canvas.drawLine(x_d,y_d,x_d+x_line_d,y_d+y_line_d,paint);

        int direction;  // 方向
        // Middle angles from 90 to 270 fall on the left half, so the horizontal line goes left; a
        // middle angle of 108 gives direction -1.
        if (middleAngle >= 90 && middleAngle <= 270) { //左边
            direction = -1;
        }
        else{
            direction = 1;
        }
        // 画横线
        canvas.drawLine(x_d+x_line_d,y_d+y_line_d,x_d+x_line_d + direction * leftLineWidth,y_d+y_line_d,paint);

        // 画文本
        paint.setColor(Color.parseColor("#6a6a77"));
        paint.setTextSize(textSize);

        int name_width = (int) paint.measureText(bean.getName());
        int percent_width = (int) paint.measureText(bean.getPercent() + "%");

        if(direction == 1){
            // On the right, subtracting the measured width makes the text end at the line's outer
            // end; on the left, the text starts there. The name sits percentHeight above the line.
            canvas.drawText(bean.getName(),x_d+x_line_d + direction * leftLineWidth - name_width,y_d+y_line_d - percentHeight,paint);
        }
        else{
            canvas.drawText(bean.getName(),x_d+x_line_d + direction * leftLineWidth,y_d+y_line_d - percentHeight,paint);
        }

        if(direction == 1){
            // The percent is placed lineHeight below the line, aligned the same way as the name.
            canvas.drawText(bean.getPercent() + "%",x_d+x_line_d + direction * leftLineWidth - percent_width,y_d+y_line_d + lineHeight,paint);
        }else{
            canvas.drawText(bean.getPercent() + "%",x_d+x_line_d + direction * leftLineWidth,y_d+y_line_d + lineHeight,paint);
        }

        // The white disc covers the centre of the full-circle case, giving a ring of the
        // background colour rather than a transparent hole.
        if(bean.getAngle() == 360f){
            paint.setColor(Color.WHITE);
            canvas.drawCircle(mCenterX,mCenterY,innerRadius,paint);
        }
        // The next sector starts where this one ended.
        mStartAngle = endAngle;
    }

    public static class ReadTimeBean {

        private String name;
        private float percent;
        private int color;
        private float angle;

        public ReadTimeBean(String name, float percent, int color) {
            this.name = name;
            this.percent = percent;
            this.color = color;
            // The angle is derived once, for example a percent of 25 gives 90 degrees; setPercent
            // does not change it afterwards.
            angle =  percent / 100f * 360f;
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getPercent() {
            return percent;
        }

        public void setPercent(float percent) {
            this.percent = percent;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public float getAngle() {
            return angle;
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }
    }
}
