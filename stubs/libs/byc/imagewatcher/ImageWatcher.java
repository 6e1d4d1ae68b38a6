// Stand-in replacement of the ImageWatcher library's full-screen image viewer, written for this project.
package byc.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** Pages through images on a black backdrop; a tap on an image closes it. */
public class ImageWatcher extends FrameLayout {
    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    private final ViewPager viewPager;
    private Loader loader;
    private LoadingUIProvider loadingUIProvider;
    private OnStateChangedListener stateListener;
    private int errorImageRes;
    private List<Uri> urls = new ArrayList<>();

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(-1, -1));
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setLoadingUIProvider(LoadingUIProvider provider) {
        loadingUIProvider = provider;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateListener = listener;
    }

    public void setErrorImageRes(int resErrorImage) {
        errorImageRes = resErrorImage;
    }

    public void show(List<Uri> urlList, int initPos) {
        urls = urlList;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(getContext());
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> hide());
                page.addView(image, new LayoutParams(-1, -1));
                View loading = loadingUIProvider == null ? null : loadingUIProvider.initialView(getContext());
                if (loading != null) {
                    page.addView(loading, new LayoutParams(-2, -2, Gravity.CENTER));
                    loadingUIProvider.start(loading);
                }
                if (loader != null) loader.load(getContext(), urls.get(position), new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        image.setImageDrawable(resource);
                        if (loading != null) loadingUIProvider.stop(loading);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (errorDrawable != null) image.setImageDrawable(errorDrawable);
                        else if (errorImageRes != 0) image.setImageResource(errorImageRes);
                        if (loading != null) loadingUIProvider.stop(loading);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(initPos, false);
        setVisibility(VISIBLE);
        notifyState(STATE_ENTER_DISPLAYING);
    }

    private void hide() {
        notifyState(STATE_EXIT_HIDING);
        setVisibility(GONE);
        viewPager.setAdapter(null);
        urls = new ArrayList<>();
    }

    private void notifyState(int state) {
        if (stateListener == null || urls.isEmpty()) return;
        int pos = viewPager.getCurrentItem();
        // Each state is reported once, with a null clicked view and an animated value fixed at 1,
        // because this stub has no enter or exit animation. The library animates the viewer and
        // reports the value as the animation runs.
        stateListener.onStateChangeUpdate(this, null, pos, urls.get(pos), 1f, state);
        stateListener.onStateChanged(this, pos, urls.get(pos), state);
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }
}
