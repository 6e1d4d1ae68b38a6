/*
 * Pages vertically by swapping touch coordinates before ViewPager's horizontal logic sees them. A
 * page transformer cancels the horizontal slide and moves pages along Y instead. After
 * setTonext(false), touches are not used for paging and intercepted events go to the listener.
 */
package com.norlaro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.norlaro.interfice.TouchEventPageLister;

public class VerticalViewPager extends ViewPager {
    private  Context mContext;
    private boolean pagingEnabled = true;
    private int position= 0;
    private TouchEventPageLister lister;
    public VerticalViewPager(@NonNull final Context context) {
        super(context);
        this.mContext = context;
        setPageTransformer(true,new DefaultTransformer());
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Both constructors install the vertical transformer.
        setPageTransformer(true,new DefaultTransformer());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The event is swapped for the pager's check and then swapped back, because swapping twice
        // restores the original x and y for the listener and child views.
        boolean intercept = super.onInterceptTouchEvent(swapEvent(ev));
        swapEvent(ev);
        if(pagingEnabled){
            return  intercept;
        }else{
            if(lister!=null){
                lister.OnTouch(ev);
            }
            return false;
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(pagingEnabled){
            return super.onTouchEvent(swapEvent(event));
        }else{
            return false;
        }
    }
    private float MswappedX = 0;
    /**
     * Maps y to x and x to y, each scaled by the view size, and changes the given event in place.
     * For example, in a 400x800 view the point (100,400) becomes (200,200).
     */
    private MotionEvent swapEvent(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        float swappedX = (event.getY() / height) * width;
        float swappedY = (event.getX() / width) * height;
        event.setLocation(swappedX, swappedY);
        return event;
    }

    public void setTonext(Boolean isnext){
        this.pagingEnabled=isnext;
    }

    public TouchEventPageLister getLister() {
        return lister;
    }

    public void setLister(TouchEventPageLister lister) {
        this.lister = lister;
    }
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public class DefaultTransformer implements ViewPager.PageTransformer {

        /**
         * 传递进来的View通常是翻页的View，而position则是界面刚开始就在显示时，都是0，如果向左翻页，前面翻页的position是由→0→-1→-2变化的，
         * 如果向右翻页，被翻页面的position是由←0 ←1 ←2的变化的。
         */
        public static final String TAG = "simple";

        @Override
        public void transformPage(View view, float position) {
            // Alpha fades linearly with distance from the current page: position 0.25 gives 0.75,
            // and one page or more away gives 0. translationX undoes the horizontal offset, and
            // translationY slides the page by the same fraction of its height.
            view.setAlpha(0 <= position && position <= 1 ? 1 - position : -1 < position && position < 0 ? position + 1 : 0);
            view.setTranslationX(view.getWidth() * -position);
            float yPosition = position * view.getHeight();
            view.setTranslationY(yPosition);
        }
    }
}
