/*
 * Shows the downloads screen: a two-page ViewPager tied to a SlidingTabLayout, an empty-state
 * panel, and a selection bar for choosing and deleting entries. Data comes from
 * DownloadControl.getInstance().musicControl. Its history list decides in initData whether the
 * pager is built at all, and its download list decides, per page, whether the empty panel or the
 * choice toggle shows. Selection work is not done here: the activity posts ChoiceDataEvent codes
 * on EventBus (1 to 3 for page 0, 4 to 6 for page 1) and reacts to the ChoiceTypeAll and
 * DeleteScesssEvent events that come back. setType applies one of five themes and stores it for
 * later icon swaps, and the EventBus registration made in initData is undone in onDestroy.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.norlaro.R;
import com.norlaro.adpater.DownloadPagerAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.DownLoadbean;
import com.norlaro.event.ChoiceDataEvent;
import com.norlaro.event.ChoiceTypeAll;
import com.norlaro.event.DeleteScesssEvent;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.service.DownloadControl;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MydownloadActivity extends BaseActivity {

    @BindView(R.id.btn_over)
    Button btn_over;

    @BindView(R.id.tl_9)
    SlidingTabLayout tabLayout;

    @BindView(R.id.mviewpager)
    ViewPager mviewpager;

    @BindView(R.id.lin_nulldata)
    LinearLayout lin_nulldata;

    @BindView(R.id.image_nulldata)
    ImageView image_nulldata;

    /**
     * Created only when initData finds a non-empty history list; otherwise it stays null and the
     * pager gets no adapter.
     */
    private DownloadPagerAdpater mpageradater;

    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;

    @BindView(R.id.lin_view)
    View lin_view;

    @BindView(R.id.lin_choice)
    LinearLayout lin_choice;

    @BindView(R.id.choice_view)
    ImageView choice_view;

    @BindView(R.id.img_return_back)
    ImageView img_return_back;

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    @BindView(R.id.choice_type)
    TextView choice_type;

    @BindView(R.id.tv_conetnt)
    TextView tv_conetnt;

    /**
     * Tab titles for the pager. initData fills it with two entries, and its size (2) also serves
     * as the off-screen page limit.
     */
    private final List<String> title = new ArrayList<>();

    /**
     * Theme last passed to setType. updateChoiceType switches on it, so it must be set before a
     * ChoiceTypeAll event arrives, because a switch on a null enum throws NullPointerException.
     */
    private UpdateFlage.Type type;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_mydownload);
    }

    /**
     * Applies one of five theme variants to the title bar, the empty-state image, the finish
     * button, the tab colors, the selection bar and the page background. Only STYLE_BALK also
     * recolors the title text, the back icon, the choice toggle, tv_conetnt and the select-all
     * icon; the other themes leave those views as the layout defines them.
     */
    @Override
    protected void setType(UpdateFlage.Type type1) {
        super.setType(type1);
        // Stored so that updateChoiceType can pick the matching select-all icon later.
        type = type1;
        switch (type1) {
            case STYLE_DEFAULT: {
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                image_nulldata.setImageResource(R.mipmap.image_download_nulldata_f1);
                btn_over.setBackgroundResource(R.drawable.shape_seting_but_f1);
                tabLayout.setIndicatorColor(Color.parseColor("#230075"));
                tabLayout.setTextUnselectColor(Color.parseColor("#453F7E"));
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f1);
                lin_view.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            break;
            case STYLE_KING: {
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                image_nulldata.setImageResource(R.mipmap.image_download_nulldata_f2);
                btn_over.setBackgroundResource(R.drawable.shape_seting_but_f2);
                tabLayout.setIndicatorColor(Color.parseColor("#C29058"));
                tabLayout.setTextUnselectColor(Color.parseColor("#333333"));
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f2);
                lin_view.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            break;
            case STYLE_BALK: {
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                image_nulldata.setImageResource(R.mipmap.image_download_nulldata_f3);
                btn_over.setBackgroundResource(R.drawable.shape_seting_but_f3);
                tabLayout.setIndicatorColor(Color.parseColor("#FF57647A"));
                tabLayout.setTextUnselectColor(Color.parseColor("#FFA4B0C7"));
                lin_view.setBackgroundColor(Color.parseColor("#FF1B2433"));

                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f3);
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                img_return_back.setImageResource(R.mipmap.black_finish_icon);

                choice_type.setTextColor(Color.parseColor("#FFA4B0C7"));

                tv_conetnt.setTextColor(Color.parseColor("#FFA4B0C7"));
                choice_view.setImageResource(R.mipmap.image_choice_uregister_f3);
            }
            break;
            case STYLE_POWDER: {
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                image_nulldata.setImageResource(R.mipmap.image_download_nulldata_f4);
                btn_over.setBackgroundResource(R.drawable.shape_seting_but_f4);
                tabLayout.setIndicatorColor(Color.parseColor("#FF90A9DB"));
                tabLayout.setTextUnselectColor(Color.parseColor("#333333"));
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f4);
                lin_view.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            break;
            case STYLE_FIVE: {
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                image_nulldata.setImageResource(R.mipmap.image_download_nulldata_f5);
                btn_over.setBackgroundResource(R.drawable.shape_seting_but_f5);
                tabLayout.setIndicatorColor(Color.parseColor("#FF5C5C46"));
                tabLayout.setTextUnselectColor(Color.parseColor("#333333"));
                lin_view.setBackgroundColor(Color.parseColor("#ffffff"));
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f5);
            }
            break;
        }
    }

    /**
     * History list size captured when the adapter reports a finished download; onPageSelected
     * compares it with the current size. It starts at 0. Example: with 3 captured and 3 now, page
     * 1 shows the empty panel; with 4 now, it shows the choice toggle.
     */
    private int is_complete_num = 0;

    /**
     * Rechecks whether any history remains after a delete. A null list, an empty list or any
     * exception shows the empty panel and hides the tabs, and a non-empty list leaves the views as
     * they are. The no-argument Handler constructor binds it to the looper of the thread that
     * creates the activity.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                if (DownloadControl.getInstance().musicControl.getHistoryDownLoadList() == null) {
                    lin_nulldata.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.GONE);
                } else if (DownloadControl.getInstance().musicControl.getHistoryDownLoadList().size() > 0) {
                    // there is still downloaded data, keep the tabs visible
                } else {
                    lin_nulldata.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                lin_nulldata.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Registers with EventBus, then builds the two-page pager only if the download history has
     * entries. Otherwise it shows the empty panel and hides the choice toggle.
     */
    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        try {
            // A null history list falls through to the else branch instead of throwing.
            if (DownloadControl.getInstance().musicControl.getHistoryDownLoadList() != null && DownloadControl.getInstance().musicControl.getHistoryDownLoadList().size() > 0) {
                title.add("已完成");
                title.add("下载中");
                mpageradater = new DownloadPagerAdpater(getSupportFragmentManager(), title);
                // The limit equals the page count, so both page fragments stay in memory while the
                // user switches tabs.
                mviewpager.setOffscreenPageLimit(title.size());
                // When a page reports a finished download, jump back to the first page and capture
                // the history size for the page-1 empty check in onPageSelected.
                mpageradater.setDownloadSuccess(() -> {
                    mviewpager.setCurrentItem(0);
                    is_complete_num = DownloadControl.getInstance().musicControl.getHistoryDownLoadList().size();
                });
                mviewpager.setAdapter(mpageradater);
                tabLayout.setViewPager(mviewpager);
                mviewpager.setCurrentItem(0);
                // Set visible here, then overwritten below by the per-item check.
                choice_type.setVisibility(View.VISIBLE);
                // Page 0 counts as having data only if at least one download entry has
                // isDownloadSecess true. For example, three entries that are all still in progress
                // leave isdata false, so the empty panel shows.
                boolean isdata = false;
                List<DownLoadbean> list_download = DownloadControl.getInstance().musicControl.getDownloadlist();
                if (list_download.size() > 0) {
                    for (int i = 0; i < list_download.size(); i++) {
                        if (list_download.get(i).isDownloadSecess()) {
                            isdata = true;
                            break;
                        }
                    }
                }
                if (isdata) {
                    lin_nulldata.setVisibility(View.GONE);
                    choice_type.setVisibility(View.VISIBLE);
                } else {
                    lin_nulldata.setVisibility(View.VISIBLE);
                    choice_type.setVisibility(View.GONE);
                }
            } else {
                lin_nulldata.setVisibility(View.VISIBLE);
                choice_type.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception, such as a null list from musicControl, shows the empty panel, but
            // choice_type keeps whatever visibility it already had.
            lin_nulldata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Schedules mhandler for the current uptime plus 1000 ms, so the history recheck runs one
     * second after the event rather than at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deletedata(DeleteScesssEvent deleteScesssEvent) {
        mhandler.sendMessageAtTime(new Message(), SystemClock.uptimeMillis() + 1000);
    }

    /**
     * Current pager page (0 or 1), updated in onPageSelected. setchoice, choicealldatae and the
     * delete dialog use it to choose which ChoiceDataEvent code to post.
     */
    private int indexposition = 0;

    /**
     * Whether selection mode is on for page 0 (choicetype1) and page 1 (choicetype2). setchoice
     * toggles them; a page change and a confirmed delete clear them.
     */
    private boolean choicetype1 = false;
    private boolean choicetype2 = false;

    @Override
    protected void initEvent() {
        super.initEvent();
        mviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                indexposition = i;
                choice_type.setVisibility(View.VISIBLE);
                // Arriving on page 0: if page 1 was in selection mode, post the same code 4 that
                // setchoice uses to flip page-1 selection, clear choicetype2 and hide the bar.
                if (i == 0) {
                    if (choicetype2) {
                        choicetype2 = false;
                        EventBus.getDefault().post(new ChoiceDataEvent(4));
                        lin_choice.setVisibility(View.GONE);
                    }
                    // Same successful-entry scan as in initData, so page 0 shows the toggle only
                    // when a finished item exists.
                    boolean isdata = false;
                    List<DownLoadbean> list_download = DownloadControl.getInstance().musicControl.getDownloadlist();
                    if (list_download.size() > 0) {
                        for (int k = 0; k < list_download.size(); k++) {
                            if (list_download.get(k).isDownloadSecess()) {
                                isdata = true;
                                break;
                            }
                        }
                    }
                    if (isdata) {
                        lin_nulldata.setVisibility(View.GONE);
                        choice_type.setVisibility(View.VISIBLE);
                    } else {
                        lin_nulldata.setVisibility(View.VISIBLE);
                        choice_type.setVisibility(View.GONE);
                    }
                } else {
                    Log.e("select_position", "" + i);
                    // Arriving on page 1: leave page-0 selection mode the same way, with code 1.
                    if (choicetype1) {
                        choicetype1 = false;
                        EventBus.getDefault().post(new ChoiceDataEvent(1));
                        lin_choice.setVisibility(View.GONE);
                    }
                    // Before any finished download, is_complete_num is 0, so this shows the panel
                    // only when the history is empty. After one, it compares the history size with
                    // the size captured then.
                    if (is_complete_num == DownloadControl.getInstance().musicControl.getHistoryDownLoadList().size()) {
                        lin_nulldata.setVisibility(View.VISIBLE);
                        choice_type.setVisibility(View.GONE);
                    } else {
                        lin_nulldata.setVisibility(View.GONE);
                        choice_type.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        finish();
    }

    /**
     * Opens ClassActivityNew and finishes this screen, so it is not left on the back stack.
     */
    @OnClick(R.id.btn_over)
    public void over() {
        ClassActivityNew.startactivity(mContext);
        finish();
    }

    /**
     * Static entry point; builds an explicit intent with no extras and no flags.
     */
    public static void startactivity(Context context) {
        Intent intent = new Intent(context, MydownloadActivity.class);
        context.startActivity(intent);
    }

    /**
     * Toggles selection mode for the current page: flips that page's flag, posts 1 (page 0) or 4
     * (page 1), and flips the selection bar. The flag and the bar change separately, so they stay
     * in step only because onPageSelected and the delete dialog reset both together.
     */
    @OnClick(R.id.choice_type)
    public void setchoice() {
        if (indexposition == 0) {
            choicetype1 = !(choicetype1);
            EventBus.getDefault().post(new ChoiceDataEvent(1));
        } else {
            choicetype2 = !choicetype2;
            EventBus.getDefault().post(new ChoiceDataEvent(4));
        }
        if (lin_choice.getVisibility() == View.GONE) {
            lin_choice.setVisibility(View.VISIBLE);
        } else {
            lin_choice.setVisibility(View.GONE);
        }
    }

    /**
     * Same scan as initData: returns true at the first entry with isDownloadSecess, and false for
     * an empty list.
     */
    private boolean havedata() {
        boolean isdata = false;
        List<DownLoadbean> list_download = DownloadControl.getInstance().musicControl.getDownloadlist();
        if (list_download.size() > 0) {
            for (int i = 0; i < list_download.size(); i++) {
                if (list_download.get(i).isDownloadSecess()) {
                    isdata = true;
                    break;
                }
            }
            return isdata;
        } else {
            return false;
        }
    }

    /**
     * Select-all, reachable from the icon or its text label; posts 2 for page 0 or 5 for page 1.
     * The icon itself changes only when a ChoiceTypeAll event comes back.
     */
    @OnClick({R.id.choice_view, R.id.tv_choiceall})
    public void choicealldatae() {
        if (indexposition == 0) {
            EventBus.getDefault().post(new ChoiceDataEvent(2));
        } else {
            EventBus.getDefault().post(new ChoiceDataEvent(5));
        }
    }

    /**
     * Last select-all state reported by a ChoiceTypeAll event.
     */
    private boolean choicealltype = false;

    /**
     * Mirrors the reported select-all state in choice_view, using the theme stored in type to
     * choose the selected or unselected icon resource.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateChoiceType(ChoiceTypeAll choiceTypeAll) {
        choicealltype = choiceTypeAll.isChoicety();
        if (choiceTypeAll.isChoicety()) {
            switch (type) {
                case STYLE_DEFAULT: {
                    choice_view.setImageResource(R.mipmap.image_choice_register_f1);
                }
                break;
                case STYLE_KING: {
                    choice_view.setImageResource(R.mipmap.image_choice_register_f2);
                }
                break;
                case STYLE_BALK: {
                    choice_view.setImageResource(R.mipmap.image_choice_register_f3);
                }
                break;
                case STYLE_POWDER: {
                    choice_view.setImageResource(R.mipmap.image_choice_register_f4);
                }
                break;

                case STYLE_FIVE: {
                    choice_view.setImageResource(R.mipmap.image_choice_register_f5);
                }
                break;
            }
        } else {
            switch (type) {
                case STYLE_DEFAULT: {
                    choice_view.setImageResource(R.mipmap.image_choice_uregister_f1);
                }
                break;
                case STYLE_KING: {
                    choice_view.setImageResource(R.mipmap.image_choice_uregister_f1);
                }
                break;
                case STYLE_BALK: {
                    choice_view.setImageResource(R.mipmap.image_choice_uregister_f3);
                }
                break;
                case STYLE_POWDER: {
                    choice_view.setImageResource(R.mipmap.image_choice_uregister_f1);
                }
                break;
                case STYLE_FIVE: {
                    choice_view.setImageResource(R.mipmap.image_choice_uregister_f1);
                }
                break;
            }
        }
    }

    /**
     * Asks for confirmation only while the selection bar is showing; otherwise the tap does
     * nothing.
     */
    @OnClick(R.id.tv_delete_btn)
    public void delettedata() {
        if (lin_choice.getVisibility() == View.VISIBLE) {
            showdialig();
        }
    }

    /**
     * Two-button alert. On confirm it ends selection mode on both pages, hides the bar, and posts
     * 3 (page 0) or 6 (page 1).
     */
    private void showdialig() {
        new AlertView("提示", "确定要删除所选书籍？", null, null, new String[]{"取消", "确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // position 1 is the confirm button
                if (position == 1) {
                    choicetype1 = false;
                    choicetype2 = false;
                    lin_choice.setVisibility(View.GONE);
                    if (indexposition == 0) {
                        EventBus.getDefault().post(new ChoiceDataEvent(3));
                    } else {
                        EventBus.getDefault().post(new ChoiceDataEvent(6));
                    }
                    // The download list is read right after posting, and the toggle is hidden only
                    // when that list is empty at this moment.
                    if (DownloadControl.getInstance().musicControl.getDownloadlist().size() == 0) {
                        choice_type.setVisibility(View.GONE);
                    } else {
                        choice_type.setVisibility(View.VISIBLE);
                    }
                }
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
