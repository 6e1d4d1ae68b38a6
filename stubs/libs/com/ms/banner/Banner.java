// Stand-in replacement of the com.ms.banner library's banner view, written for this project.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

/** Pages made by a BannerViewHolder in a ViewPager that turns by itself while shown. */
public class Banner extends FrameLayout {
    private static final long DELAY = 2000;
    private final ViewPager viewPager;
    private List<?> pages = new ArrayList<>();
    private BannerViewHolder<?> holder;
    private boolean playing;

    /**
     * In this stub the timer keeps turning pages while a finger is on the pager, whereas the
     * library pauses autoplay during a touch.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // From the last page this goes back to page 0 with an ordinary page change, rather
            // than looping on without a seam as the library does.
            if (pages.size() > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(-1, -1));
    }

    public Banner setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    /** No style draws an indicator here; 0 (no indicator) is the one the app uses. */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public <T> Banner setPages(List<T> datas, BannerViewHolder<T> creator) {
        pages = datas == null ? new ArrayList<T>() : datas;
        holder = creator;
        return this;
    }

    public Banner start() {
        @SuppressWarnings("unchecked") final BannerViewHolder<Object> creator = (BannerViewHolder<Object>) holder;
        final List<?> data = pages;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = creator.createView(getContext(), position, data.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(turn);
        playing = true;
        postDelayed(turn, DELAY);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(turn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            removeCallbacks(turn);
            postDelayed(turn, DELAY);
        }
    }
}
