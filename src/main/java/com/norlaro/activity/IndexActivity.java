/*
 * Shows one of two screens, chosen by the request made in initData: a swipeable guide pager with a
 * position strip for type 1, or a single advert image with a three-second arc countdown for type
 * 2. The server list decides what is shown, and nowdata keeps its first entry for the advert
 * click. The user leaves for MainActivity from the last-page button, the countdown box, the advert
 * click, a request error or the end of the countdown. StartnewActivity clears keepthread before it
 * launches, so the timer and error paths together open MainActivity at most once.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.norlaro.R;
import com.norlaro.adpater.IndexPagerAdpater;
import com.norlaro.adpater.PositionAdpatter;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.HomeBannerBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.GlideUntils;
import com.norlaro.view.MyWebView;
import com.google.gson.JsonObject;
import com.king.view.arcseekbar.ArcSeekBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class IndexActivity extends BaseActivity {

    @BindView(R.id.image_gg)
    ImageView image_gg;

    @BindView(R.id.viewpager_index)
    ViewPager viewpager_index;
    @BindView(R.id.open_btn)
    Button open_btn;
    @BindView(R.id.re_layout)
    RelativeLayout re_layout;

    @BindView(R.id.recyclerview_position)
    RecyclerView recyclerview_position;
    /**
     * Built over lidatta, so the response handler refreshes it by refilling that list and calling
     * notifyDataSetChanged.
     */
    private PositionAdpatter madpater;
    private IndexPagerAdpater mpageradpater;
    /**
     * True until a leave path claims the exit, and StartnewActivity returns at once when it is
     * false. gotogang clears it first and sets it back to true only when a type 1 link has empty
     * content.
     */
    private boolean keepthread = true;

    @BindView(R.id.progressbar_id)
    ArcSeekBar progressbar_id;
    @BindView(R.id.progressbar_box)
    RelativeLayout progressbar_box;
    /**
     * Stays -1 until type 1 data arrives, so listdatasize - 1 is -2 and no page position matches
     * the last-page test in onPageSelected.
     */
    private int listdatasize = -1;


    /**
     * First entry of the latest non-null response, read by gotogang; it stays null when no data
     * has arrived.
     */
    private HomeBannerBean nowdata = null;

    protected void initView() {
        setContentView(R.layout.activity_indexactivity);
    }

    protected void initData() {
        super.initData();
        // The flag is written before the request runs, so the pager (type 1) is asked for only
        // while the stored value is empty, even if that request then fails. The splash reads the
        // same flag and opens this screen only when that type has images.
        if (!TextUtils.isEmpty(SPStaticUtils.getString("fristadd"))) {
            getimagedata(false);
        } else {
            SPStaticUtils.put("fristadd", "data");
            getimagedata(true);
        }

        // lidatta is still empty here; it is filled only when the type 1 response arrives.
        madpater = new PositionAdpatter(mContext, lidatta);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_position.setLayoutManager(linearLayoutManager);
        recyclerview_position.setItemAnimator(new DefaultItemAnimator());
        recyclerview_position.setAdapter(madpater);
    }




    protected void initEvent() {
        super.initEvent();
        viewpager_index.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // With 3 images listdatasize is 3, so selecting page 2 shows the open button and
                // hides the strip. Any other page hides the button and moves the strip highlight
                // to that position.
                if (position == listdatasize - 1) {
                    open_btn.setVisibility(View.VISIBLE);
                    recyclerview_position.setVisibility(View.GONE);
                } else {
                    open_btn.setVisibility(View.GONE);
                    recyclerview_position.setVisibility(View.VISIBLE);
                    madpater.SetChoicePosition(position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });




    }






    private void getimagedata(boolean type) {

        JsonObject jsonObject = new JsonObject();
        // true requests type 1 (pager images) and false requests type 2 (advert image).
        jsonObject.addProperty("type", type ? 1 : 2);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().getImageList(requsetBean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HomeBannerBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<HomeBannerBean>> data) {
                // A null list changes no view and starts no countdown.
                if (data.getData() == null) {
                } else {
                    // Stored before the branch so gotogang has an entry in both modes.
                    nowdata = data.getData().get(0);
                    if (type) {
                        image_gg.setVisibility(View.GONE);
                        progressbar_box.setVisibility(View.GONE);
                        re_layout.setVisibility(View.VISIBLE);
                        open_btn.setVisibility(View.GONE);
                        listdatasize = data.getData().size();
                        mpageradpater = new IndexPagerAdpater(mContext, data.getData());
                        // A limit equal to the page count keeps every page created while swiping.
                        viewpager_index.setOffscreenPageLimit(data.getData().size());
                        viewpager_index.setAdapter(mpageradpater);
                        viewpager_index.setCurrentItem(0);
                        lidatta.clear();
                        lidatta.addAll(data.getData());
                        madpater.notifyDataSetChanged();
                        // With one image, page 0 is also the last page, so the open button is
                        // shown here directly instead of through a page selection.
                        if (listdatasize == 1) {
                            open_btn.setVisibility(View.VISIBLE);
                            recyclerview_position.setVisibility(View.GONE);
                        }
                    } else {
                        re_layout.setVisibility(View.GONE);
                        open_btn.setVisibility(View.GONE);
                        image_gg.setVisibility(View.VISIBLE);
                        progressbar_box.setVisibility(View.VISIBLE);
                        // The image loads only when the list has an entry with a non-empty URL,
                        // but the countdown starts either way.
                        if (data.getData().size() > 0) {
                            if (!TextUtils.isEmpty(data.getData().get(0).getImageUrl())) {
                                GlideUntils.loadImage(mContext, data.getData().get(0).getImageUrl(), image_gg);
                            }
                        }
                        starttimer();
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                // Goes through StartnewActivity, so nothing happens if another path has already
                // cleared keepthread.
                Log.e("error",message);
                StartnewActivity();
            }
        }, "", lifecycleSubject, false, true);
    }


    @OnClick(R.id.progressbar_box)
    public void OverTimer() {
        // Cancels the pending tick and drops the handler before leaving, so the countdown cannot
        // finish and call StartnewActivity again.
        if (handler2 != null) {
            handler2.removeCallbacks(runnable2);
            handler2 = null;
        }
        StartnewActivity();
    }

    @OnClick(R.id.image_gg)
    public void gotogang() {
        // Cleared first so that StartnewActivity, which the countdown calls when it ends, returns
        // without launching a second MainActivity.
        keepthread = false;
        try {
            Log.e("homeBanner", String.valueOf(nowdata));
            if (nowdata == null) {
                if (handler2 != null) {
                    handler2.removeCallbacks(runnable2);
                }
                MainActivity.startactivity(mContext);
                finish();
                return;
            }

            // Link type 1 passes the link content to MainActivity with an extra 1. When the
            // content is empty the countdown carries on.
            if (nowdata.getLinkTyp() == 1) {
                if (!TextUtils.isEmpty(nowdata.getLinkContent())) {
                    MainActivity.startactivity(mContext, nowdata.getLinkContent(), 1);
                    finish();
                } else {
                    keepthread = true;
                }
            } else {
                // For other link types, content containing "http" anywhere opens MainActivity and
                // then the web view on top of it. Any other content, including empty, is passed to
                // MainActivity's content overload.
                if (!TextUtils.isEmpty(nowdata.getLinkContent()) && nowdata.getLinkContent().indexOf("http") >= 0) {
                    MainActivity.startactivity(mContext);
                    MyWebView.go(mContext, nowdata.getLinkContent());
                    finish();
                } else {
                    try {
                        keepthread = false;
                        if (handler2 != null) {
                            handler2.removeCallbacks(runnable2);
                        }
                        MainActivity.startactivity(mContext, nowdata.getLinkContent());
                        finish();
                    } catch (Exception e) {
                        if (handler2 != null) {
                            handler2.removeCallbacks(runnable2);
                        }
                        MainActivity.startactivity(mContext);
                        finish();
                    }
                }
            }
        } catch (Exception e) {
            // Only prints the trace, so the activity stays open.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.open_btn)
    public void gotoLogin() {
        // Leaves directly rather than through StartnewActivity, so keepthread is not checked here.
        if (handler2 != null) {
            handler2.removeCallbacks(runnable2);
        }
        MainActivity.startactivity(mContext);
        finish();
    }

    private static final int COLOSER_TIME = 3;//3秒

    private void starttimer() {
        // 3 * 1000 = 3000 progress units. Each tick adds 100 every 100 ms, so 30 ticks fill the
        // arc in about three seconds.
        temp_max_progress_num = COLOSER_TIME * 1000;
        progressbar_id.setMax(temp_max_progress_num);
        progressbar_id.setProgress(0);
        handler2 = new Handler();
        // The first tick runs 100 ms after start.
        handler2.postDelayed(runnable2, 100);
    }

    /**
     * Progress so far in milliseconds, raised by 100 per tick.
     */
    int press_num = 0;
    private int temp_max_progress_num = 0;
    Handler handler2 = null;
    Runnable runnable2 = new Runnable() {//倒计时进度，走完后进入主页
        @Override
        public void run() {
            // Clamped so the arc never goes past its maximum; with a maximum of 3000 it reaches
            // 3000 on the 30th tick.
            press_num += 100;
            if (press_num >= temp_max_progress_num) {
                press_num = temp_max_progress_num;
            }
            progressbar_id.setProgress(press_num);
            // The repost happens before the end check; on the last tick removeCallbacks cancels it
            // and handler2 is nulled.
            handler2.postDelayed(this, 100);
            if (press_num >= temp_max_progress_num) {
                if (handler2 != null) {
                    handler2.removeCallbacks(runnable2);
                    handler2 = null;
                }
                StartnewActivity();
            }
        }
    };

    /**
     * Shared exit for the timer end, the countdown box and request errors; the keepthread check
     * lets only the first of these launch MainActivity.
     */
    private void StartnewActivity() {
        if (!keepthread) {
            return;
        }

        keepthread = false;
        if (handler2 != null) {
            handler2.removeCallbacks(runnable2);
        }
        MainActivity.startactivity(mContext);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After destruction, a late tick or error reaching StartnewActivity returns without
        // opening MainActivity.
        keepthread = false;

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * 跳转到该Activity
     *
     * @param context
     */
    public static void startactivity(Context context) {
        Intent intent = new Intent(context, IndexActivity.class);
        context.startActivity(intent);
    }

    /**
     * Backs madpater and is filled only from a type 1 response.
     */
    private final List<HomeBannerBean> lidatta = new ArrayList<>();



}
