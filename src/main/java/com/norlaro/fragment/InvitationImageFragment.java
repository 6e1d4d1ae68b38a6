/*
 * Shows one invitation poster in a full-size ImageView and can render that view into a bitmap.
 * initView builds the ImageView that initData later loads the poster into through GlideUntils.
 * getShareView captures whatever the view shows when it is called.
 */
package com.norlaro.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norlaro.base.BaseFragment;
import com.norlaro.bean.ShareBgBean;
import com.norlaro.until.GlideUntils;

/**
 * One invitation poster page. Its args hold the ShareBgBean under "intent_data".
 */
public class InvitationImageFragment extends BaseFragment {

    /**
     * Null until initView runs; getShareView checks for that.
     */
    private ImageView imageView;

    @Override
    public View initView(Context context) {
        imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER keeps the whole poster visible at its own aspect ratio, leaving empty bands
        // where it differs from the view's.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    protected void initData() {
        super.initData();
        // Missing arguments or a missing entry leave bean null, and the page then stays blank with
        // no error.
        ShareBgBean bean = getArguments() == null ? null : (ShareBgBean) getArguments().getSerializable("intent_data");
        if (bean != null) {
            GlideUntils.loadImage(mContext, bean.getImageUrl(), imageView);
        }
    }

    /**
     * The poster as drawn now, or null before the page has been laid out.
     */
    public Bitmap getShareView() {
        // A zero width or height means no layout yet, and createBitmap would throw on that size.
        if (imageView == null || imageView.getWidth() <= 0 || imageView.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
        // The drawing is the view's current state, so a poster still loading is captured as it
        // stands.
        imageView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
