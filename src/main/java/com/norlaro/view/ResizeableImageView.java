/*
 * Draws a view-sized picture taken from a bitmap. setOriginalImage stores the source and, after
 * layout, scales it to the view's measured size into adaptedImage, which onDraw paints at the
 * top-left corner. handleScroll instead crops a view-sized rectangle from the unscaled source at
 * the given offset and puts it in adaptedImage. Nothing is drawn until one of the two has produced
 * adaptedImage.
 */
package com.norlaro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.norlaro.until.LogUtils;

/**
 * 可滚动式变换的imageView
 */
public class ResizeableImageView extends View {
    private Paint mPaint = new Paint();
    private Bitmap originalImage;
    private Bitmap adaptedImage;
    /**
     * Base offsets added to each scroll distance; both start at 0 and nothing shown changes them.
     */
    private int scrollX = 0;
    private int scrollY = 0;

    public ResizeableImageView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }

    public ResizeableImageView(Context context) {
        this(context, null);
    }

    public ResizeableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //说明没有默认值，直接return
        if (adaptedImage == null) {
            return;
        }
        canvas.drawBitmap(adaptedImage, 0, 0, mPaint);
    }


    /*处理事件*/
    public void handleScroll(float distanceX , float distanceY) {
        // 视图已测量、图片已设置，且滑动后的区域不超出图片范围时才裁剪
        if (((this.getHeight() > 0) && (this.getWidth() > 0))
                && (originalImage != null)
                && (distanceY + scrollY >= 0)
                && (distanceY + scrollY <= (originalImage.getHeight() - this.getHeight()))
                && (distanceX + scrollX >= 0)
                && (distanceX + scrollX <= (originalImage.getWidth() - this.getWidth()))) {
            // Crops only when the view has been measured, a source is set and the rectangle fits
            // inside the source. Example: a 1080x2400 source in a 1080x1920 view allows distanceY
            // from 0 to 480, but distanceX only at 0.
            adaptedImage = Bitmap.createBitmap(originalImage,
            /*从滑动的地方起始起始x*/(int) distanceX + scrollX,
            /*起始y*/(int) distanceY + scrollY,
            /*整个的宽度*/this.getWidth(),
            /*整个的高度*/this.getHeight());
            invalidate();
        }
    }

    public void setOriginalImage(final Bitmap image) {
        this.originalImage = image;
        // Posted so the measured size is known when scaling runs; the scale maps the source's
        // width and height onto the view's. Example: a 1080x1000 image in a 1080x1920 view gives
        // scanX 1.0 and scanY 1.92.
        this.post(() -> {
            final Matrix matrix = new Matrix();
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            int imageW = originalImage.getWidth();
            int imageH = originalImage.getHeight();

            float scanX = measuredWidth / (float) imageW;
            float scanY = measuredHeight / (float) imageH;

            LogUtils.d("original scanY:" + scanY);
            // When the image is taller than the view, the vertical scale is fixed at 1.1 and the
            // top 100 rows are skipped, so the source must be more than 100 px tall.
            if (scanY < 1) {
                LogUtils.d("measuredW:" + measuredWidth + ",measureH:" + measuredHeight + ",imageW:" + imageW + ",imageH:" + imageH);
                scanY = 1.1f;
                LogUtils.d("scanX:" + scanX + ",scanY:" + scanY);
                matrix.postScale(scanX, scanY);
                adaptedImage = Bitmap.createBitmap(originalImage, 0, 100, originalImage.getWidth(), originalImage.getHeight() - 100, matrix, true);
            } else {
                LogUtils.d("measuredW:" + measuredWidth + ",measureH:" + measuredHeight + ",imageW:" + imageW + ",imageH:" + imageH);
                LogUtils.d("scanX:" + scanX + ",scanY:" + scanY);
                matrix.postScale(scanX, scanY);
                adaptedImage = Bitmap.createBitmap(originalImage, 0, 0, originalImage.getWidth(), originalImage.getHeight(), matrix, true);
            }
            invalidate();
        });
    }

    /**
     * 返回设置的图片对象
     */
    public Bitmap getOriginalImage(){
        return originalImage;
    }
}
