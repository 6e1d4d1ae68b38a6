/*
 * Crops and rounds each loaded bitmap when Glide applies it, and gives Glide a key built from the
 * radius and the four corner flags, so cached results and equality checks tell differently set
 * instances apart.
 */
package com.norlaro.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops to the target size, then rounds only the corners chosen
 * with setNeedCorner (all four by default) with the given radius in pixels.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.norlaro.view.RoundedCornersTransform";
    private final int mRadius;
    private boolean mLeftTop = true, mRightTop = true, mLeftBottom = true, mRightBottom = true;

    public RoundedCornersTransform(Context context, int radius) {
        mRadius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        mLeftTop = leftTop;
        mRightTop = rightTop;
        mLeftBottom = leftBottom;
        mRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounding fall on the edges that are finally shown.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Glide takes the radii as top-left, top-right, bottom-right, bottom-left, so the last two
        // flags swap places here; an unchosen corner gets radius 0 and stays square.
        return TransformationUtils.roundedCorners(pool, cropped, mLeftTop ? mRadius : 0, mRightTop ? mRadius : 0,
                mRightBottom ? mRadius : 0, mLeftBottom ? mRadius : 0);
    }

    /**
     * Radius 8 with all corners gives ID followed by "8truetruetruetrue"; equals, hashCode and the
     * disk cache key all use it, so they agree with each other.
     */
    private String key() {
        return ID + mRadius + mLeftTop + mRightTop + mLeftBottom + mRightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
