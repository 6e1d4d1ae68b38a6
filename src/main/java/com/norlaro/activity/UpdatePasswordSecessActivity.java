/*
 * Shows the confirmation screen after a password change, with a back button that closes it.
 * setType applies one of four themes to the header, background, message text and image; the other
 * lifecycle methods only defer to BaseActivity.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.interfice.UpdateFlage;

public class UpdatePasswordSecessActivity  extends BaseActivity {

    @BindView(R.id.image_nulldata)
    ImageView image_nulldata;
    @BindView(R.id.lin_back)
    LinearLayout lin_back;
    @BindView(R.id.lin_view)
    LinearLayout lin_view;
    @BindView(R.id.tv_textnulldata)
    TextView tv_textnulldata;

    private UpdateFlage.Type type;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_updatepasswordsecess);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        // Themes differ in how the image is set. STYLE_BALK replaces the image content with
        // setImageResource, while the other three set it as the view background, leaving any
        // source image from the layout drawn over it.
        switch (type) {
            case STYLE_KING:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                image_nulldata.setBackgroundResource(R.mipmap.image_updatepassword_secess_f2);
                break;
            case STYLE_BALK:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                lin_view.setBackgroundColor(Color.parseColor("#FF17212E"));
                tv_textnulldata.setTextColor(Color.parseColor("#FFA4B0C7"));
                image_nulldata.setImageResource(R.mipmap.image_updatepassword_secess_f3);
                break;
            case STYLE_POWDER:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                // STYLE_POWDER and STYLE_FIVE reuse the _f3 image. They differ from STYLE_BALK
                // only in the header drawable and in not recolouring the text or background.
                image_nulldata.setBackgroundResource(R.mipmap.image_updatepassword_secess_f3);
                break;
            case STYLE_FIVE:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                image_nulldata.setBackgroundResource(R.mipmap.image_updatepassword_secess_f3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
    }
    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        finish();
    }

    /**
     * Starts the screen with no extras; nothing in this activity reads its intent.
     */
    public static void startactivity(Context mcontext) {
        Intent intent = new Intent(mcontext, UpdatePasswordSecessActivity.class);
        mcontext.startActivity(intent);
    }
}
