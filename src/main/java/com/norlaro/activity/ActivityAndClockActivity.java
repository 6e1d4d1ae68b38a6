/*
 * Shows a two-page screen: a ViewPager holding an ActivityFragment and a PublicWelfareFragment,
 * with a MagicIndicator title bar whose two titles switch pages on tap and follow swipes. initView
 * sets the layout and builds both title views once. initData then builds the pager and a navigator
 * that hands back those same title views, so they must already exist when initViewPager runs.
 * setType recolours the top bar and the titles for the chosen style, and startactivity opens the
 * screen from a Context.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlaro.R;
import com.norlaro.adpater.activity.ActivityAndClockFragmentAdapter;
import com.norlaro.base.BaseActivity;
import com.norlaro.base.BaseFragment;
import com.norlaro.fragment.ActivityFragment;
import com.norlaro.fragment.PublicWelfareFragment;
import com.norlaro.interfice.UpdateFlage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ActivityAndClockActivity extends BaseActivity {

    /**
     * These fields are filled from the layout set in initView and stay null until that binding has
     * run.
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.lin_tope_back)
    LinearLayout lin_tope_back;

    /**
     * CHANNELS is static, so it is already set when this instance field is built. The list has two
     * entries: index 0 is the first page's title and index 1 the second's.
     */
    private final List<String> mTitlesList = Arrays.asList(CHANNELS);
    /**
     * Each title view is built once and returned to the navigator every time it asks, so colour
     * changes made in setType reach the visible titles directly.
     */
    SimplePagerTitleView activityTitle;
    SimplePagerTitleView publicWelfareTitle;

    private static final String[] CHANNELS = new String[]{"活动", "公益"};

    @Override
    protected void initView() {
        setContentView(R.layout.activity_activity_and_clock);
        activityTitle = new SimplePagerTitleView(getContext());
        activityTitle.setText(mTitlesList.get(0));
        // The normal colour marks the unselected title and the selected colour marks the current
        // page. setType overrides both later.
        activityTitle.setNormalColor(Color.parseColor("#9B9DB1"));
        activityTitle.setSelectedColor(Color.parseColor("#ffffff"));
        activityTitle.setTextSize(18);
        activityTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // A tap moves to page 0 with a smooth scroll, and the indicator follows through the
        // binding made in initViewPager.
        activityTitle.setOnClickListener(view -> {
            mViewPager.setCurrentItem(0, true);
        });

        publicWelfareTitle = new SimplePagerTitleView(getContext());
        publicWelfareTitle.setText(mTitlesList.get(1));
        publicWelfareTitle.setNormalColor(Color.parseColor("#9B9DB1"));
        publicWelfareTitle.setSelectedColor(Color.parseColor("#ffffff"));
        publicWelfareTitle.setTextSize(18);
        publicWelfareTitle.setTypeface(Typeface.DEFAULT_BOLD);
        publicWelfareTitle.setOnClickListener(view -> {
            mViewPager.setCurrentItem(1, true);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        initViewPager();
    }

    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        finish();
    }

    /**
     * The fragment order must match the title order: index 0 is ActivityFragment and index 1 is
     * PublicWelfareFragment.
     */
    private void initViewPager() {
        List<BaseFragment> list = new ArrayList<>();
        list.add(new ActivityFragment());
        list.add(new PublicWelfareFragment());
        mViewPager.setAdapter(new ActivityAndClockFragmentAdapter(getSupportFragmentManager(), list));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is the size of the title list, 2, which matches the two fragments in
                // the adapter.
                return mTitlesList == null ? 0 : mTitlesList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Any index other than 0 gets the second title, so a third entry in CHANNELS would
                // show publicWelfareTitle again.
                return index == 0 ? activityTitle : publicWelfareTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null supplies no indicator drawable, so only the title colours mark
                // the current page.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the pager's scroll and selection events to the indicator, so the titles track
        // swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        switch (type) {
            case STYLE_KING:
                lin_tope_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                break;
            case STYLE_DEFAULT:
                lin_tope_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                break;
            case STYLE_POWDER:
                lin_tope_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                break;
            case STYLE_BALK:
                lin_tope_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                break;
            case STYLE_FIVE:
                lin_tope_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                break;
        }
        // STYLE_BALK gets the selected colour #ADB6C5 in place of white and sets the f3 background
        // again. Every other type restores the white selected colour used in initView.
        switch (type) {
            case STYLE_BALK:
                activityTitle.setNormalColor(Color.parseColor("#9B9DB1"));
                activityTitle.setSelectedColor(Color.parseColor("#ADB6C5"));
                publicWelfareTitle.setNormalColor(Color.parseColor("#9B9DB1"));
                publicWelfareTitle.setSelectedColor(Color.parseColor("#ADB6C5"));
                lin_tope_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                break;
            default:
                activityTitle.setNormalColor(Color.parseColor("#9B9DB1"));
                activityTitle.setSelectedColor(Color.parseColor("#ffffff"));
                publicWelfareTitle.setNormalColor(Color.parseColor("#9B9DB1"));
                publicWelfareTitle.setSelectedColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    /**
     * Opens this screen with an explicit Intent that carries no extras.
     */
    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, ActivityAndClockActivity.class));
    }
}
