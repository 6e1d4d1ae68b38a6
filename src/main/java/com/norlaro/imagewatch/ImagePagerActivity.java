/*
 * Full-screen image viewer driven by a PictureConfig passed in the start Intent. onCreate reads
 * the config and falls back to an empty default. It gives the pager an ImageAdapter over the
 * config's urls and keeps the "n/total" label in step with the selected page. The save button
 * fetches the current page's url through Glide as a file and copies it under the app's external
 * pictures folder, reporting the outcome in a toast.
 */
package com.norlaro.imagewatch;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norlaro.R;

import java.io.File;

/**
 * Full-screen pager over PictureConfig's images. A tap closes it; "保存" copies the shown image
 * into the config's download folder.
 */
public class ImagePagerActivity extends FragmentActivity {

    /**
     * Intent extra key shared by startActivity and onCreate; both must use this same constant.
     */
    private static final String EXTRA_CONFIG = "picture_config";
    private PictureConfig config;
    private ViewPager viewPager;
    private TextView tvNumber;

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // Passed as a Serializable extra, which is why PictureConfig implements Serializable.
        intent.putExtra(EXTRA_CONFIG, config);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        config = (PictureConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        // A missing extra gives an empty config: no pages, and since isShowNumber and needDownload
        // default to false, both labels are hidden.
        if (config == null) {
            config = new PictureConfig.Builder().build();
        }
        viewPager = findViewById(R.id.image_pager);
        tvNumber = findViewById(R.id.tv_image_number);
        TextView tvDownload = findViewById(R.id.tv_image_download);
        tvNumber.setVisibility(config.isShowNumber ? View.VISIBLE : View.GONE);
        tvDownload.setVisibility(config.needDownload ? View.VISIBLE : View.GONE);
        tvDownload.setOnClickListener(v -> download());
        viewPager.setAdapter(new ImageAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
        // ViewPager clamps an out-of-range position to the last page and does nothing when there
        // are no pages.
        viewPager.setCurrentItem(config.position);
        // When the first page is 0 the current item does not change, so onPageSelected never
        // fires; this call sets the label in that case.
        showNumber(viewPager.getCurrentItem());
    }

    private void showNumber(int position) {
        // One-based for display: position 2 of 5 images shows "3/5".
        tvNumber.setText((position + 1) + "/" + config.listData.size());
    }

    private void download() {
        // An empty list has no current page, and get on index 0 would throw.
        if (config.listData.isEmpty()) {
            return;
        }
        // Read when the button is tapped, so the saved file is the page shown at that moment.
        String url = config.listData.get(viewPager.getCurrentItem());
        Glide.with(this).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // downloadPath is a subfolder of the app-specific pictures folder, and its empty
                // default puts files straight into that folder.
                File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), config.downloadPath);
                // Named by the current time in milliseconds, so repeated saves of one image get
                // separate files.
                File dest = new File(dir, System.currentTimeMillis() + ".jpg");
                // The folder is created first and the copy runs only if that succeeds; either
                // failure shows the same toast.
                if (FileUtils.createOrExistsDir(dir) && FileUtils.copy(resource, dest)) {
                    ToastUtils.showShort("图片已保存至" + dest.getAbsolutePath());
                } else {
                    ToastUtils.showShort("保存失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.showShort("保存失败");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Page count follows the list size; the list is not expected to change while the
            // viewer is open, since the adapter never calls notifyDataSetChanged.
            return config.listData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the ImageView itself, as returned from instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> finish());
            // 0 means no placeholder, since 0 is never a valid resource id.
            if (config.placeHolder != 0) {
                Glide.with(ImagePagerActivity.this).load(config.listData.get(position)).placeholder(config.placeHolder).into(imageView);
            } else {
                Glide.with(ImagePagerActivity.this).load(config.listData.get(position)).into(imageView);
            }
            // ViewPager does not attach page views itself, so instantiateItem must add the view to
            // container before returning it.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page's ImageView is dropped once the pager moves it out of its kept range, and
            // rebuilt by instantiateItem when it comes back.
            container.removeView((View) object);
        }
    }
}
