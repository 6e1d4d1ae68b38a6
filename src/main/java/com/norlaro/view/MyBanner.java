/*
 * A Banner whose start and stop reach the parent's private mLoopTask field by reflection, then
 * post that Runnable to this view's message queue or remove it. They replace Banner's own start
 * and stop logic. A failed field lookup or access is printed and ignored, and both methods return
 * this so calls can be chained.
 */
package com.norlaro.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.youth.banner.Banner;

import java.lang.reflect.Field;

public class MyBanner extends Banner {
    public MyBanner(@NonNull Context context) {
        super(context);
    }

    public MyBanner(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBanner(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Banner start() {
        try {
            Field mLoopTask = Banner.class.getDeclaredField("mLoopTask");
            mLoopTask.setAccessible(true);
            // A delay of 0 queues the loop task to run on a later pass of the view's queue instead
            // of calling it inline.
            postDelayed((Runnable) mLoopTask.get(this), 0);
        }catch (NoSuchFieldException | IllegalAccessException e){
            e.printStackTrace();
        }

        return this;
    }

    @Override
    public Banner stop() {
        try{
            Field mLoopTask = Banner.class.getDeclaredField("mLoopTask");
            mLoopTask.setAccessible(true);
            // Removing the same Runnable object that start posted cancels its pending run; nothing
            // happens if none is pending.
            removeCallbacks((Runnable) mLoopTask.get(this));
        }catch (NoSuchFieldException | IllegalAccessException e){
            e.printStackTrace();
        }
        return this;
    }
}
