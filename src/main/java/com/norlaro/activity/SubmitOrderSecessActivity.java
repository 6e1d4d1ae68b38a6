/*
 * Sets a title and three click targets when data is initialised: two only close the screen, and
 * the third opens OrderActivity and then closes it. setType recolours the background and the
 * message for the dark style.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.interfice.UpdateFlage;

/**
 * Shown after a points-mall order is submitted: leads to the order list or back.
 */
public class SubmitOrderSecessActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_submit_order_secess);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_titlename)).setText("兑换成功");
        findViewById(R.id.img_return_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_back_mall).setOnClickListener(v -> finish());
        // finish runs after OrderActivity is started, so going back from the order list skips this
        // screen.
        findViewById(R.id.tv_look_order).setOnClickListener(v -> {
            OrderActivity.startactivity(mContext);
            finish();
        });
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        // Only STYLE_BALK counts as dark; every other type gets the light colours.
        boolean dark = type == UpdateFlage.Type.STYLE_BALK;
        findViewById(R.id.lin_view).setBackgroundColor(Color.parseColor(dark ? "#FF17212E" : "#ffffff"));
        ((TextView) findViewById(R.id.tv_secess)).setTextColor(Color.parseColor(dark ? "#FFA4B0C7" : "#333333"));
    }

    public static void startativity(Context context) {
        Intent intent = new Intent(context, SubmitOrderSecessActivity.class);
        context.startActivity(intent);
    }
}
