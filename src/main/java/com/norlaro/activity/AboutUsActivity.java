/*
 * Shows the app's name and installed version, both read from the package at run time, and
 * recolours the page for the dark or light theme.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.interfice.UpdateFlage;

/**
 * About page: the app's name and installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_titlename)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_about_name)).setText(AppUtils.getAppName());
        ((TextView) findViewById(R.id.tv_about_version)).setText("版本号：" + AppUtils.getAppVersionName());
        // The back arrow only closes the page.
        findViewById(R.id.img_return_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        // Only STYLE_BALK counts as dark; every other type gets the light colours.
        boolean dark = type == UpdateFlage.Type.STYLE_BALK;
        findViewById(R.id.lin_view).setBackgroundColor(Color.parseColor(dark ? "#FF17212E" : "#ffffff"));
        ((TextView) findViewById(R.id.tv_about_name)).setTextColor(Color.parseColor(dark ? "#FFA4B0C7" : "#333333"));
    }

    public static void startactivity(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }
}
