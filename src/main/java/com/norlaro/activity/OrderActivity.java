/*
 * Shows orders as four swipeable pages under a sliding tab strip, recolored by the theme type
 * passed to setType. initView sets the layout. initData builds the tab titles, the
 * OrderPagerAdpater and the pager. initEvent keeps the tab strip and the ViewPager on the same
 * index in both directions: tapping a tab moves the pager, and swiping the pager moves the tab
 * highlight. The back image finishes the activity, and startactivity is the way other screens open
 * it.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlaro.R;
import com.norlaro.adpater.OrderPagerAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.interfice.UpdateFlage;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {
  /**
   * Tab titles, also handed to OrderPagerAdpater; its size after initData (4) sets the pager's
   * offscreen page limit.
   */
  private final List<String> title = new ArrayList<>();
  private OrderPagerAdpater mpageradater;
  @BindView(R.id.tl_9)
  SlidingTabLayout tabLayout;
  @BindView(R.id.mviewpager)
  ViewPager mviewpager;
  @BindView(R.id.lin_title_back)
  LinearLayout lin_title_back;
  @BindView(R.id.lin_view)
  LinearLayout lin_view;
  private UpdateFlage.Type type;
  @BindView(R.id.img_retrunback)
  ImageView img_return_back;
  @BindView(R.id.tv_titlename)
  TextView tv_titlename;

  @Override
  protected void initView() {
    setContentView(R.layout.activity_myorder);
  }

  @Override
  protected void setType(UpdateFlage.Type type) {
    // The base class handles the type first; this switch then sets this screen's title background
    // and the tab indicator and unselected-text colors.
    super.setType(type);
    this.type = type;
    // There is no default branch, so a type outside these five leaves the screen's colors as the
    // layout defines them.
    switch (type) {
      case STYLE_DEFAULT:
        lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
        tabLayout.setIndicatorColor(Color.parseColor("#230075"));
        tabLayout.setTextUnselectColor(Color.parseColor("#453F7E"));
        break;
      case STYLE_KING:
        lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
        tabLayout.setIndicatorColor(Color.parseColor("#C29058"));
        tabLayout.setTextUnselectColor(Color.parseColor("#333333"));
        break;
      // Only this dark style also recolors the content background, the title text and the back
      // icon; the other styles leave those three at their layout values.
      case STYLE_BALK:
        lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
        tabLayout.setIndicatorColor(Color.parseColor("#FF57647A"));
        tabLayout.setTextUnselectColor(Color.parseColor("#FFA4B0C7"));
        lin_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
        tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
        img_return_back.setImageResource(R.mipmap.black_finish_icon);
        break;
      case STYLE_POWDER:
        lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
        tabLayout.setIndicatorColor(Color.parseColor("#FFA19DD9"));
        tabLayout.setTextUnselectColor(Color.parseColor("#333333"));
        break;
      case STYLE_FIVE:
        lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
        tabLayout.setIndicatorColor(Color.parseColor("#FF686666"));
        tabLayout.setTextUnselectColor(Color.parseColor("#333333"));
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
    // The order of these adds fixes the tab order: all, awaiting shipment, awaiting receipt,
    // completed. Page index n matches title n.
    title.add("全部");
    title.add("待发货");
    title.add("待收货");
    title.add("交易成功");
    mpageradater = new OrderPagerAdpater(getSupportFragmentManager(), title);
    // The limit equals the page count (4), so once a page has been created it stays alive while
    // the user switches tabs.
    mviewpager.setOffscreenPageLimit(title.size());
    mviewpager.setAdapter(mpageradater);
    // This must come after setAdapter, because the tab strip builds its tabs from the pager's
    // adapter.
    tabLayout.setViewPager(mviewpager);
    mviewpager.setCurrentItem(0);
  }

  @Override
  protected void initEvent() {
    super.initEvent();
    // A tab tap moves the pager to that page; reselecting the current tab does nothing.
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        mviewpager.setCurrentItem(position);
      }

      @Override
      public void onTabReselect(int position) {
      }
    });
    mviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // A swipe moves the tab highlight, so the strip and the pager agree however the page was
      // changed.
      @Override
      public void onPageSelected(int position) {
        tabLayout.setCurrentTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @OnClick(R.id.img_retrunback)
  public void returnbackactivity() {
    finish();
  }

  /**
   * No extras are needed; the screen always opens on page 0, the all-orders tab.
   */
  public static void startactivity(Context context) {
    context.startActivity(new Intent(context, OrderActivity.class));
  }
}
