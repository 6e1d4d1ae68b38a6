/*
 * Fills a poster view from a CardContentBean inside a full-width titleless dialog: the image is
 * loaded through GlideUntils, and the title, content and source are set as text. Tapping share
 * renders the poster into a new bitmap, dismisses the dialog and hands the bitmap to the Callback.
 * Tapping cancel only dismisses it.
 */
package com.norlaro.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlaro.R;
import com.norlaro.bean.CardContentBean;
import com.norlaro.until.GlideUntils;

/**
 * Shows a knowledge card as a poster; "share" hands the poster drawn as a bitmap to the callback
 * (null when it cannot be drawn).
 */
public class CardSharePreviewDialog {

    public interface Callback {
        void onBitmap(Bitmap bitmap);
    }

    public static void show(Activity activity, CardContentBean bean, Callback callback) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(activity, R.layout.dialog_card_share_preview, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Only this subtree is captured on share, so the share and cancel buttons stay out of the
        // bitmap unless the layout places them inside it.
        View poster = view.findViewById(R.id.card_poster);
        GlideUntils.loadImage(activity, bean.getImageUrl(), (ImageView) view.findViewById(R.id.card_image));
        ((TextView) view.findViewById(R.id.card_title)).setText(bean.getTitle());
        ((TextView) view.findViewById(R.id.card_content)).setText(bean.getContent());
        ((TextView) view.findViewById(R.id.card_source)).setText(bean.getKnowledgeResource());
        view.findViewById(R.id.tv_share).setOnClickListener(v -> {
            Bitmap bitmap = null;
            // A view that has not been laid out has zero width or height, and Bitmap.createBitmap
            // throws on a zero size, so that case yields null instead.
            if (poster.getWidth() > 0 && poster.getHeight() > 0) {
                // ARGB_8888 takes 4 bytes per pixel: a 1080 by 1600 poster needs 1080 × 1600 × 4 =
                // 6,912,000 bytes, about 6.9 MB.
                bitmap = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
                // draw paints the view as it looks at this moment, so an image that GlideUntils
                // has not finished loading is absent from the bitmap.
                poster.draw(new Canvas(bitmap));
            }
            // The bitmap is taken before dismiss, while the poster is still attached and laid out.
            dialog.dismiss();
            callback.onBitmap(bitmap);
        });
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
