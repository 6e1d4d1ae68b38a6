/*
 * Shows one book's detail screen on a three-page vertical pager, with a bottom mini-player bar,
 * like, collect, comment, download and share actions. The book comes from intent extras; onResume
 * fetches its details from the server, and then the user profile if a token is stored. Those
 * results update the adapter, the icons and the pager's setTonext flag. EventBus events from
 * elsewhere drive the player bar, page jumps, login refreshes and quote sharing. The `type` style,
 * set through setType, picks which themed drawables each of these paths uses.
 */
package com.norlaro.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.BookDownloadHelp;
import com.norlaro.R;
import com.norlaro.adpater.BooksDetailPagerAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.BookeShareEvent;
import com.norlaro.event.EventBookShowXIndEvent;
import com.norlaro.event.LoginEvent;
import com.norlaro.event.MiderPlayerTypeEvent;
import com.norlaro.event.SetBookDetailDateEvent;
import com.norlaro.event.StartPalyEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.TouchEventPageLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.service.VideoControl;
import com.norlaro.until.FileUtils;
import com.norlaro.until.GlideUntils;
import com.norlaro.view.VerticalViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookDetailActiviy extends BaseActivity {

    /**
     * Static, so every instance shares it; initData resets it to true each time the screen opens.
     */
    public static boolean shoucang = true;
    @BindView(R.id.mviewpager)
    VerticalViewPager mviewpager;//书本详情
    @BindView(R.id.image_book)
    ImageView image_book;
    @BindView(R.id.img_return_back)
    ImageView img_return_back;
    @BindView(R.id.image_collecnt)
    ImageView image_collecnt;
    @BindView(R.id.image_zan)
    ImageView image_zan;
    @BindView(R.id.image_shared1)
    ImageView image_shared1;
    @BindView(R.id.tv_bookname)
    TextView tv_bookname;//底部名字
    /**
     * Only set when the launcher passed "intent_data"; onResume and showEvent prefer it over `id`.
     */
    private ClassBookListBean mData = null;//数据类 列表中传过来
    @BindView(R.id.lin_main_title)
    RelativeLayout lin_main_title;//顶部标题
    @BindView(R.id.lin_mainview)
    RelativeLayout lin_mainview;//书籍界面
    @BindView(R.id.lin_back)
    LinearLayout lin_back;//底部正在播放
    private BooksDetailPagerAdpater mpageradpater;
    /**
     * Null until a "detatil" extra or the first getBookdetail response supplies it; most click
     * handlers return early while it is null.
     */
    private BookDetailBean detailBean;//书籍详情类
    @BindView(R.id.image_palyer)
    ImageView image_palyer;//底部播放状态
    @BindView(R.id.relayout_bottom)
    RelativeLayout relayout_bottom;//底部整体size
    /**
     * Tracks the page last reported by onPageSelected.
     */
    private int mposition = 1;
    /**
     * Theme chosen by setType; the style switches in updateimagerou, setdata and clickview all
     * read it, so setType must have run before they fire.
     */
    private UpdateFlage.Type type;
    @BindView(R.id.lin_btnxd)
    LinearLayout lin_btnxd;//书籍小点的容器
    @BindView(R.id.tv_btn1)
    TextView tv_btn1;
    @BindView(R.id.tv_btn2)
    TextView tv_btn2;
    @BindView(R.id.lin_tutlback)
    LinearLayout lin_tutlback;
    private LoginUserBean muserinfo;
    private BookDownloadHelp help;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_booksdetail);

    }

    /**
     * Starts from the "isVip" extra (default 0) and is overwritten by the book's flag once
     * getBookdetail succeeds.
     */
    private int isVip;

    public int getIsVip() {
        return isVip;
    }

    /**
     * Initial pager page from "intent_type"; 0 when the extra is absent.
     */
    private int position = 0;
    /**
     * Book id from the "id" extra; the default -1 makes onResume skip the fetch unless mData is
     * present.
     */
    private int id;

    /**
     * Reads the launch extras, builds the pager adapter, applies the initial page, and shows the
     * mini-player bar if audio is already playing. It registers with EventBus here, and onDestroy
     * unregisters to match.
     */
    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        help = new BookDownloadHelp(this);
        mData = (ClassBookListBean) getIntent().getSerializableExtra("intent_data");
        position = getIntent().getIntExtra("intent_type", 0);
        shoucang = true;
        id = getIntent().getIntExtra("id", -1);
        isVip = getIntent().getIntExtra("isVip", 0);
        // A full BookDetailBean may arrive ready-made, which lets the adapter render before the
        // network call returns.
        detailBean = ((BookDetailBean) getIntent().getSerializableExtra("detatil"));
        if (detailBean != null) {
            // muserinfo is only assigned in getuserinfo, so it is still unset here; setUserInfo
            // later gives the adapter the profile.
            mpageradpater = new BooksDetailPagerAdpater(getSupportFragmentManager(), detailBean, muserinfo);
        } else {
            mpageradpater = new BooksDetailPagerAdpater(getSupportFragmentManager(), muserinfo);
        }
        // A VIP-flagged book starts with setTonext(false); getBookdetail and getuserinfo pass true
        // once the book or the user qualifies.
        if (isVip == 1) {
            mviewpager.setTonext(false);
        }
        // The adapter's back-to-top callback scrolls the pager to page 1 with animation.
        mpageradpater.setBackToTop(() -> {
            mviewpager.setCurrentItem(1, true);
        });
        // A limit of 3 keeps all pages alive on both sides, so their fragments are not rebuilt on
        // each swipe.
        mviewpager.setOffscreenPageLimit(3);
        mviewpager.setAdapter(mpageradpater);
        if (mviewpager.getCurrentItem() == 1) {
            relayout_bottom.setVisibility(View.GONE);
            lin_back.setVisibility(View.VISIBLE);
            lin_main_title.setVisibility(View.VISIBLE);
        }
        // Selecting the page from "intent_type" may trigger onPageSelected, which sets the bars'
        // visibility for that page.
        mviewpager.setCurrentItem(position);
        // Any exception from the player, for example musicControl being null, is caught here so
        // the screen still opens without the mini-player bar.
        try {
            if (VideoControl.getInstance().musicControl.isPlaying() && VideoControl.getInstance().musicControl.getMdata
                    () != null) {
                setdata(VideoControl.getInstance().musicControl.getMdata());
                if (mviewpager.getCurrentItem() == 1) {
                    relayout_bottom.setVisibility(View.GONE);
                    lin_back.setVisibility(View.VISIBLE);
                    lin_main_title.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recolours the bars, pager background and segment buttons for the given style, and stores the
     * style for later switches. Only STYLE_BALK swaps the back and share icons, to its dark
     * variants. The second switch sets only the bottom book-name colour, which is white in every
     * style but STYLE_BALK.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        switch (type) {
            case STYLE_DEFAULT:
                lin_back.setBackgroundResource(R.drawable.shape_palyevideo_bootom_back);
                lin_tutlback.setBackgroundResource(R.drawable.shape_palye_bottompalyback_f1);
                mviewpager.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_btn1.setBackgroundResource(R.mipmap.image_choice_btn_left_f1);
                tv_btn1.setTextColor(Color.parseColor("#ffffff"));
                lin_btnxd.setBackgroundResource(R.drawable.shape_xin_back_f1);
                tv_btn2.setTextColor(Color.parseColor("#A09DC3"));
                break;
            case STYLE_KING:
                lin_back.setBackgroundResource(R.drawable.shape_palyevideo_bootom_back2);
                lin_tutlback.setBackgroundResource(R.drawable.shape_palye_bottompalyback_f2);
                mviewpager.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_btn1.setBackgroundResource(R.mipmap.image_choice_btn_left_f2);
                tv_btn1.setTextColor(Color.parseColor("#ffffff"));
                lin_btnxd.setBackgroundResource(R.drawable.shape_xin_back_f2);
                tv_btn2.setTextColor(Color.parseColor("#8B5100"));
                break;
            case STYLE_BALK:
                lin_back.setBackgroundResource(R.drawable.shape_palyevideo_bootom_back3);
                lin_tutlback.setBackgroundResource(R.drawable.shape_palye_bottompalyback_f3);
                img_return_back.setImageResource(R.mipmap.image_returnback_wite3);
                image_shared1.setImageResource(R.mipmap.image_paly_shared3);
                image_shared2.setImageResource(R.mipmap.image_paly_shared3_1);
                mviewpager.setBackgroundColor(Color.parseColor("#FF17212E"));
                tv_btn1.setBackgroundResource(R.mipmap.image_choice_btn_left_f3);
                tv_btn1.setTextColor(Color.parseColor("#C8CFDB"));
                lin_btnxd.setBackgroundResource(R.drawable.shape_xin_back_f3);
                tv_btn2.setTextColor(Color.parseColor("#738092"));
                break;
            case STYLE_POWDER:
                lin_back.setBackgroundResource(R.drawable.shape_palyevideo_bootom_back4);
                lin_tutlback.setBackgroundResource(R.drawable.shape_palye_bottompalyback_f4);
                mviewpager.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_btn1.setBackgroundResource(R.mipmap.image_choice_btn_left_f4);
                tv_btn1.setTextColor(Color.parseColor("#ffffff"));
                tv_btn2.setTextColor(Color.parseColor("#96969E"));
                break;
            case STYLE_FIVE:
                lin_back.setBackgroundResource(R.drawable.shape_palyevideo_bootom_back5);
                lin_tutlback.setBackgroundResource(R.drawable.shape_palye_bottompalyback_f5);
                mviewpager.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_btn1.setBackgroundResource(R.mipmap.image_choice_btn_left_f5);
                tv_btn1.setTextColor(Color.parseColor("#ffffff"));
                lin_btnxd.setBackgroundResource(R.drawable.shape_xin_back_f1);
                tv_btn2.setTextColor(Color.parseColor("#96969E"));
                break;
        }
        // Kept separate from the switch above; only STYLE_BALK gets a non-white name colour.
        switch (type) {
            case STYLE_DEFAULT:
                tv_bookname.setTextColor(Color.parseColor("#ffffff"));
                break;
            case STYLE_KING:
                tv_bookname.setTextColor(Color.parseColor("#ffffff"));
                break;
            case STYLE_BALK:
                tv_bookname.setTextColor(Color.parseColor("#FFA4B0C7"));
                break;
            case STYLE_POWDER:
                tv_bookname.setTextColor(Color.parseColor("#ffffff"));
                break;
            case STYLE_FIVE:
                tv_bookname.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    /**
     * Wires page-change handling, which keeps the top title, bottom bar, player row and dot
     * container in step with the visible page.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        //添加页面切换监听
        mviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("position", position + "");
                Log.e("position_positionOffset", positionOffset + "");
                Log.e("position_positionOffsetPixels", positionOffsetPixels + "");
            }

            // Page 1 shows the title and player row and hides the bottom bar. Any other page hides
            // the player row and restores the bottom bar through setdata if audio is playing. Page
            // 2 alone swaps the title for the dot container.
            @Override
            public void onPageSelected(int position) {
                mposition = position;
                Log.e("viewpager_index===_", "==," + position);
                if (position == 1) { // 当viewpager显示index1时，底部不显示，顶部显示
                    relayout_bottom.setVisibility(View.GONE);
                    lin_back.setVisibility(View.VISIBLE);
                    lin_main_title.setVisibility(View.VISIBLE);
                } else {
                    // Unlike initData, this path checks musicControl for null before calling it.
                    lin_back.setVisibility(View.GONE);
                    if (VideoControl.getInstance().musicControl != null && VideoControl.getInstance().musicControl.isPlaying()
                            && VideoControl.getInstance().musicControl.getMdata() != null) {
                        setdata(VideoControl.getInstance().musicControl.getMdata());
                    }
                }
                //如果当前viewpeger显示index2，顶部不显示。
                if (position == 2) {
                    // Page 2 trades the title bar for the dot-indicator buttons; every other page
                    // reverses this.
                    lin_main_title.setVisibility(View.GONE);
                    lin_btnxd.setVisibility(View.VISIBLE);
                } else {
                    lin_main_title.setVisibility(View.VISIBLE);
                    lin_btnxd.setVisibility(View.GONE);
                }
                // Tells the custom pager which page is current after each selection.
                mviewpager.setPosition(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // The touch listener is given an empty body, so touches reach the pager with no extra
        // handling here.
        mviewpager.setLister(new TouchEventPageLister() {
            @Override
            public void OnTouch(MotionEvent ev) {
            }

        });
    }

    /**
     * 请求书籍详情
     */
    private void getBookdetail(Integer bookId) {
        // The request body carries only the book id; HttpUtil wraps it into the common
        // RequestBean.
        JsonObject object = new JsonObject();
        object.addProperty("id", bookId);

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        // The empty doOnSubscribe consumer does nothing with the subscription.
        Observable mobservable = ApiUtils.getApi().getBookDetail(requsetBean)
                .compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        // Results arrive through ProgressSubscriber tied to lifecycleSubject; _onNext only acts
        // when the response has data.
        HttpUtil.getInstance().toSubscribe(mobservable, new ProgressSubscriber<BookDetailBean>(mContext) {

            @Override
            protected void _onNext(StatusCode<BookDetailBean> t) {
                // Replaces any detailBean passed in the intent with the server copy, so later
                // clicks toggle fresh praise and collect flags.
                if (t.getData() != null) {
                    detailBean = t.getData();
                    // Only launches that passed a ClassBookListBean register the book with
                    // VideoControl.
                    if(null!= mData) {
                        VideoControl.getInstance().setBean(mData);
                    }
                    // A non-VIP book enables setTonext(true); a VIP book keeps the earlier value
                    // until getuserinfo checks the user.
                    if (detailBean.getIsVip() == 0) {
                        mviewpager.setTonext(true);
                    }

                    mpageradpater.setBeandata(detailBean);
                    // Other subscribers, such as the pager's fragments, receive the same detail
                    // through this event.
                    EventBus.getDefault().post(new SetBookDetailDateEvent(t.getData()));
                    // An isPraise of 0 shows the plain icon and any other value the filled one;
                    // isCollect below follows the same rule.
                    if (t.getData().getIsPraise() == 0) {
                        image_zan.setImageResource(R.mipmap.image_palyevideo_zan);
                    } else {
                        image_zan.setImageResource(R.mipmap.image_yizan_f1);
                    }
                    if (t.getData().getIsCollect() == 0) {
                        image_collecnt.setImageResource(R.mipmap.image_palyvideo_shouc);
                    } else {
                        image_collecnt.setImageResource(R.mipmap.image_collentimage_f1);
                    }
                    isVip = detailBean.getIsVip();
                    // getuserinfo only runs when a token is stored, so signed-out users never
                    // trigger it from here.
                    String token = SPStaticUtils.getString("token", "");
                    if (!TextUtils.isEmpty(token)) {
                        getuserinfo();
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }

    /**
     * Pairs with the register call in initData; without it EventBus would keep delivering to a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 更新底部播放器状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateimagerou(MiderPlayerTypeEvent event) {
        // Types 1 and 2 show the close button and switch the play button to the themed "_p_"
        // drawable. Any other type hands the event's book to setdata, which fills the bar and
        // resets the button to the play drawable.
        if (event.getType() == 1 || event.getType() == 2) {
            image_colose.setVisibility(View.VISIBLE);
            switch (type) {
                case STYLE_DEFAULT:
                    image_palyer.setImageResource(R.mipmap.image_bookdetail_palyerbtn_p_f1);
                    lin_tutlback.setBackgroundResource(R.drawable.shape_palye_bottompalyback_f1);
                    break;
                case STYLE_KING:
                    image_palyer.setImageResource(R.mipmap.image_bookdetail_palyerbtn_p_f2);
                    lin_tutlback.setBackgroundResource(R.drawable.shape_palye_bottompalyback_f2);
                    break;
                case STYLE_BALK:
                    image_palyer.setImageResource(R.mipmap.image_bookdetail_palyerbtn_p_f3);
                    lin_tutlback.setBackgroundResource(R.drawable.shape_palye_bottompalyback_f3);
                    break;
                case STYLE_POWDER:
                    image_palyer.setImageResource(R.mipmap.image_bookdetail_palyerbtn_p_f4);
                    lin_tutlback.setBackgroundResource(R.drawable.shape_palye_bottompalyback_f4);
                    break;
                case STYLE_FIVE:
                    image_palyer.setImageResource(R.mipmap.image_bookdetail_palyerbtn_p_f5);
                    lin_tutlback.setBackgroundResource(R.drawable.shape_palye_bottompalyback_f5);
                    break;
            }

        } else {
            setdata(event.getBesndata());
        }
    }

    /**
     * Fills the bottom mini-player bar with the given book. It shows the bar unless page 1 is
     * visible, and binds play and cover taps to that book. Blank names or cover URLs leave the
     * previous text and image in place.
     */
    private void setdata(BookDetailBean mdata) {
        if (mviewpager.getCurrentItem() != 1) {
            relayout_bottom.setVisibility(View.VISIBLE);
        }
        image_colose.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(mdata.getBookName())) {
            tv_bookname.setText(mdata.getBookName());
        }
        if (!TextUtils.isEmpty(mdata.getBookPicture())) {
            GlideUntils.loadImage(mContext, mdata.getBookPicture(), image_book);
        }

        // setOnClickListener replaces the listener ButterKnife bound for bottompalyer, so after
        // setdata this button plays mdata directly.
        image_palyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoControl.getInstance().musicControl.play(mdata);
            }
        });

        // Resets the play button to its themed drawable and recolours the bar background for the
        // style.
        switch (type) {
            case STYLE_DEFAULT:
                image_palyer.setImageResource(R.mipmap.image_paly_paylbtnbottom_f1);
                lin_tutlback.setBackgroundResource(R.drawable.shape_palye_bottompalyback_f1);
                break;
            case STYLE_KING:
                image_palyer.setImageResource(R.mipmap.image_paly_paylbtnbottom_f2);
                lin_tutlback.setBackgroundResource(R.drawable.shape_palye_bottompalyback_f2);
                break;
            case STYLE_BALK:
                image_palyer.setImageResource(R.mipmap.image_paly_paylbtnbottom_f3);
                lin_tutlback.setBackgroundResource(R.drawable.shape_palye_bottompalyback_f3);
                break;
            case STYLE_POWDER:
                image_palyer.setImageResource(R.mipmap.image_paly_paylbtnbottom_f4);
                lin_tutlback.setBackgroundResource(R.drawable.shape_palye_bottompalyback_f4);
                break;
            case STYLE_FIVE:
                image_palyer.setImageResource(R.mipmap.image_paly_paylbtnbottom_f5);
                lin_tutlback.setBackgroundResource(R.drawable.shape_palye_bottompalyback_f5);
                break;
        }

        // Tapping the cover of the book already shown jumps to page 0. Another book opens a new
        // detail screen with intent_type 1, so it starts on page 1.
        image_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取当前面的id，点击切换到当前面页面
                if (detailBean != null && detailBean.getId().equals(mdata.getId())) {
                    mviewpager.setCurrentItem(0);
                    return;
                }
                // 通过新的bookid跳转到新的详情界面

                startactivity(mContext, mdata.getId(), 1, mdata.getIsVip());
            }
        });
    }

    /**
     * Only hides the bar; playback itself is not stopped here.
     */
    @OnClick(R.id.image_colose)
    public void colosepalye() { //底部关闭播放器
        relayout_bottom.setVisibility(View.GONE);
    }

    /**
     * Starts or resumes audio for the shown book. It first makes VideoControl's current bean this
     * book when none is set or the ids differ. Both branches end by calling play(detailBean); only
     * the bean update differs.
     */
    @OnClick(R.id.image_palyer)
    public void bottompalyer() {
        // Nothing can play until details have loaded.
        if (detailBean == null) {
            return;
        }
        /**
         * 底部播放/暂停
         */
        if (VideoControl.getInstance().getDetailBean() == null) {
            VideoControl.getInstance().setDetailBean(detailBean);
            VideoControl.getInstance().musicControl.play(detailBean);
        } else {
            // Ids are compared with equals, so they are boxed objects and must be non-null.
            if (VideoControl.getInstance().getDetailBean().getId().equals(detailBean.getId())) {
                VideoControl.getInstance().musicControl.play(detailBean);
            } else {
                VideoControl.getInstance().setDetailBean(detailBean);
                VideoControl.getInstance().musicControl.play(detailBean);
            }
        }

    }

    /**
     * A true type jumps to page 1; false passes false to the pager's setTonext.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void p0alyer(StartPalyEvent event) {
        if (event.isType()) {
            mviewpager.setCurrentItem(1);
        } else {
            mviewpager.setTonext(false);
        }
    }

    /**
     * Guarded because collectOrPriseBook reads detailBean.getId() without a null check.
     */
    @OnClick(R.id.lin_zan)
    public void zan() { //点赞
        if (detailBean != null) {
            collectOrPriseBook(1);
        }

    }

    /**
     * Same guard as zan, since collectOrPriseBook reads detailBean directly.
     */
    @OnClick(R.id.lin_collecnt)
    public void collecnt() {//收藏
        if (detailBean != null) {
            collectOrPriseBook(2);
        }
    }

    @OnClick(R.id.img_return_back)
    public void returnbackactivty() {
        finish();
    }

    /**
     * 点赞，收藏
     *
     * @param type 1 点赞， 2收藏
     */
    private void collectOrPriseBook(int type) {
        // The loading dialog must be dismissed in both _onNext and _onError, or it stays on
        // screen.
        showLoadingDialog();
        JsonObject object = new JsonObject();
        // The request sends the book id plus type: 1 to like, 2 to collect.
        object.addProperty("id", detailBean.getId());
        object.addProperty("type", type);

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable mobservable = ApiUtils.getApi().collectOrPriseBook(requsetBean)
                .compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mobservable, new ProgressSubscriber<Object>(mContext) {

            @Override
            protected void _onNext(StatusCode<Object> t) {
                dismissLoadingDialog();

                // On success the local flag is flipped rather than re-read from the server. For
                // example, an isPraise of 0 becomes 1 and the icon changes to image_yizan_f1; a
                // second tap flips it back to 0.
                switch (type) {
                    case 1:
                        detailBean.setIsPraise(detailBean.getIsPraise() == 0 ? 1 : 0);
                        if (detailBean.getIsPraise() == 0) {
                            image_zan.setImageResource(R.mipmap.image_palyevideo_zan);
                        } else {
                            image_zan.setImageResource(R.mipmap.image_yizan_f1);
                        }
                        break;
                    case 2:
                        detailBean.setIsCollect(detailBean.getIsCollect() == 0 ? 1 : 0);

                        if (detailBean.getIsCollect() == 0) {
                            image_collecnt.setImageResource(R.mipmap.image_palyvideo_shouc);
                        } else {
                            image_collecnt.setImageResource(R.mipmap.image_collentimage_f1);
                        }
                        break;
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }

    /**
     * Opens comments only after details have loaded, passing the whole bean.
     */
    @OnClick(R.id.lin_comment)
    public void gotoComment() {
        if (detailBean != null) {
            CommentActivity.startactivity(mContext, detailBean);
        }
    }

    /**
     * Each startactivity overload launches BookDetailActiviyNew. This one passes the list bean
     * together with its id and VIP flag.
     */
    public static void startactivity(Context context, ClassBookListBean bean) {
        Intent intent = new Intent(context, BookDetailActiviyNew.class);
        intent.putExtra("intent_data", bean);
        intent.putExtra("id", bean.getId());
        intent.putExtra("isVip", bean.getIsVip());
        context.startActivity(intent);
    }

    /**
     * Opens by id alone; onResume then fetches the detail with that id.
     */
    public static void startactivity(Context context, int id, int isVip) {
        Intent intent = new Intent(context, BookDetailActiviyNew.class);
        intent.putExtra("id", id);
        intent.putExtra("isVip", isVip);

        context.startActivity(intent);
    }

    /**
     * Adds intent_type, which picks the initial pager page; the cover tap in setdata passes 1.
     */
    public static void startactivity(Context context, int id, int type, int isVip) {
        Intent intent = new Intent(context, BookDetailActiviyNew.class);
        intent.putExtra("id", id);
        intent.putExtra("isVip", isVip);

        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }

    /**
     * Passes the bean, the initial page and the bean's VIP flag.
     */
    public static void startactivity(Context context, ClassBookListBean bean, int type, int id) {
        Intent intent = new Intent(context, BookDetailActiviyNew.class);
        intent.putExtra("intent_data", bean);
        intent.putExtra("intent_type", type);
        intent.putExtra("isVip", bean.getIsVip());
        context.startActivity(intent);
    }

    /**
     * Delegates to the id-based overload using the detail bean's id and VIP flag.
     */
    public static void startactivity(Context context, BookDetailBean bean, int type) {
        startactivity(context, bean.getId(), type, bean.getIsVip());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, and the @BindView and @OnClick members depend
        // on it.
        ButterKnife.bind(this);
    }

    /**
     * Only STYLE_BALK sets this icon's image.
     */
    @BindView(R.id.image_shared2)
    ImageView image_shared2;
    /**
     * setdata and updateimagerou make this visible; its click hides the bottom bar.
     */
    @BindView(R.id.image_colose)
    ImageView image_colose;

    /**
     * The first share icon opens the shortcut popup; the second shares the loaded book and
     * substitutes "" for a blank cover URL.
     */
    @OnClick({R.id.image_shared1, R.id.image_shared2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_shared1:
                showPopVindow();
                break;
            case R.id.image_shared2:
                if (detailBean != null) {
                    share(1, String.valueOf(detailBean.getId()), detailBean.getBookName(), TextUtils.isEmpty(detailBean
                            .getBookPicture()) ? "" : detailBean.getBookPicture());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a popup with shortcuts to downloads, collections and play history; each entry
     * navigates and then dismisses the popup.
     */
    private void showPopVindow() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        PopupWindow popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Measuring with UNSPECIFIED gives the content's natural size before it is shown, which
        // the placement below needs.
        inflate.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = inflate.getMeasuredWidth();
        int width = inflate.getMeasuredHeight();
        int[] loc = new int[2];
        // A background drawable plus outside-touchable lets taps outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        image_shared1.getLocationOnScreen(loc);
        inflate.findViewById(R.id.lin_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MydownloadActivity.startactivity(mContext);
                popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.lin_shouc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, CollectionActivity.class));
                popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.lin_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryPLayActivity.startactivity(mContext);
                popupWindow.dismiss();
            }
        });
        // `height` holds the measured width and `width` the measured height. With the icon at x
        // 900, y 1800, 60 px wide, a 200 by 300 px popup and 3 px per dp: x = 900 + 30 - 100 - 45
        // = 785 and y = 1800 - 300 - 300 = 1200, which places it above the icon.
        popupWindow.showAtLocation(image_shared1, Gravity.NO_GRAVITY,
                loc[0] + image_shared1.getWidth() / 2 - height / 2 - ConvertUtils.dp2px(15),
                loc[1] - width - ConvertUtils.dp2px(100));
    }

    /**
     * A two-segment toggle. The tapped button gets the themed selected background and text colour,
     * the other is cleared to transparent, and EventBookShowXIndEvent tells listeners which
     * segment is active: false for the first, true for the second.
     */
    @OnClick({R.id.tv_btn1, R.id.tv_btn2})
    public void clickview(View view) {
        switch (view.getId()) {
            case R.id.tv_btn1:
                tv_btn2.setBackgroundColor(Color.parseColor("#00ffffff"));
                EventBus.getDefault().post(new EventBookShowXIndEvent(false));
                switch (type) {
                    case STYLE_DEFAULT:
                        tv_btn1.setBackgroundResource(R.mipmap.image_choice_btn_left_f1);
                        tv_btn1.setTextColor(Color.parseColor("#ffffff"));
                        tv_btn2.setTextColor(Color.parseColor("#A09DC3"));
                        break;
                    case STYLE_KING:
                        tv_btn1.setBackgroundResource(R.mipmap.image_choice_btn_left_f2);
                        tv_btn1.setTextColor(Color.parseColor("#ffffff"));
                        tv_btn2.setTextColor(Color.parseColor("#8B5100"));
                        break;
                    case STYLE_BALK:
                        tv_btn1.setBackgroundResource(R.mipmap.image_choice_btn_left_f3);
                        tv_btn1.setTextColor(Color.parseColor("#C8CFDB"));
                        tv_btn2.setTextColor(Color.parseColor("#738092"));
                        break;
                    case STYLE_POWDER:
                        tv_btn1.setBackgroundResource(R.mipmap.image_choice_btn_left_f4);
                        tv_btn1.setTextColor(Color.parseColor("#ffffff"));
                        tv_btn2.setTextColor(Color.parseColor("#96969E"));
                        break;
                    case STYLE_FIVE:
                        tv_btn1.setBackgroundResource(R.mipmap.image_choice_btn_left_f5);
                        tv_btn1.setTextColor(Color.parseColor("#ffffff"));
                        tv_btn2.setTextColor(Color.parseColor("#96969E"));
                        break;
                }
                break;
            case R.id.tv_btn2:
                tv_btn1.setBackgroundColor(Color.parseColor("#00ffffff"));
                EventBus.getDefault().post(new EventBookShowXIndEvent(true));
                switch (type) {
                    case STYLE_DEFAULT:
                        tv_btn2.setBackgroundResource(R.mipmap.image_choice_btn_right_f1);
                        tv_btn2.setTextColor(Color.parseColor("#ffffff"));
                        tv_btn1.setTextColor(Color.parseColor("#A09DC3"));
                        break;
                    case STYLE_KING:
                        tv_btn2.setBackgroundResource(R.mipmap.image_choice_btn_right_f2);
                        tv_btn2.setTextColor(Color.parseColor("#ffffff"));
                        tv_btn1.setTextColor(Color.parseColor("#8B5100"));
                        break;
                    case STYLE_BALK:
                        tv_btn2.setBackgroundResource(R.mipmap.image_choice_btn_right_f3);
                        tv_btn2.setTextColor(Color.parseColor("#C8CFDB"));
                        tv_btn1.setTextColor(Color.parseColor("#738092"));
                        break;
                    case STYLE_POWDER:
                        tv_btn2.setBackgroundResource(R.mipmap.image_choice_btn_right_f4);
                        tv_btn2.setTextColor(Color.parseColor("#ffffff"));
                        tv_btn1.setTextColor(Color.parseColor("#96969E"));
                        break;
                    case STYLE_FIVE:
                        tv_btn2.setBackgroundResource(R.mipmap.image_choice_btn_right_f5);
                        tv_btn2.setTextColor(Color.parseColor("#ffffff"));
                        tv_btn1.setTextColor(Color.parseColor("#96969E"));
                        break;
                }
                break;
            // Only the two bound ids reach this method, so the default branch is not taken through
            // the annotation.
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * Downloads the book's audio under the last path segment of its URL.
     */
    @OnClick(R.id.lin_download)
    public void downloaddata() { //下载
        // Returns early when details are missing or the book has no audio URL.
        if (detailBean == null || detailBean.getBookAudio() == null) {
            return;
        }
        String bookAudio = detailBean.getBookAudio();
        Log.e("对象名", bookAudio);
        // For ".../audio/ch1.mp3" the name is "ch1.mp3". A URL with no slash gives lastIndexOf -1,
        // so it starts at 0 and keeps the whole string.
        String substring = bookAudio.substring(bookAudio.lastIndexOf("/") + 1);
        Log.e("对象名", substring);
        help.download(detailBean, substring);

    }

    /**
     * Handles results for the share SDK and for the image-share chooser started in showEvent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK's result handling needs every result forwarded to it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code showEvent uses, so its return hides the share overlay and mask
        // even when no image was captured.
        if(requestCode == 1001) {
            findViewById(R.id.share_book_c).setVisibility(View.GONE);
            findViewById(R.id.mask).setVisibility(View.GONE);
        }
        // outBitmap is only set once showEvent has captured a share image.
        if (outBitmap == null) {
            return;
        }
        // After an image share, offers to save the captured bitmap under a name built from the
        // current time in milliseconds.
        if (requestCode == 1001) {
            new AlertDialog.Builder(mContext).setTitle("分享成功").setMessage("是否保存图片到相册?")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    FileUtils.saveBitmap(mContext, outBitmap, System.currentTimeMillis() + "_share_image");
                }
            }).setNegativeButton("取消", null).create().show();
        }

    }

    /**
     * Fetches the signed-in profile and stores it in the field and as JSON in preferences. It then
     * opens the pager's next page when the user or the book allows it.
     */
    private void getuserinfo() {
        JsonObject object = new JsonObject();
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable mobservable = ApiUtils.getApi().getUserInfo(requsetBean)
                .compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mobservable, new ProgressSubscriber<LoginUserBean>(mContext) {

            @Override
            protected void _onNext(StatusCode<LoginUserBean> t) {
                if (t != null && t.getData() != null) {
                    muserinfo = t.getData();
                    LoginUserBean datas = t.getData();
                    // Copies the Jpush flag from the stored profile onto the fresh one, so the
                    // value saved below keeps the local setting.
                    datas.setJpush(getUserinfo().isJpush());
                    SPStaticUtils.put("userInfo", new Gson().toJson(datas));
                    removemuser();
                    // setTonext(true) when the user is VIP or the book is not. A non-VIP user on a
                    // VIP book leaves the earlier setting.
                    if (muserinfo.getIsVip() == 1) {
                        mviewpager.setTonext(true);
                    } else {
                        // Reads detailBean without a null check; the call from getBookdetail runs
                        // only after detailBean is set.
                        if (detailBean.getIsVip() == 0) {
                            mviewpager.setTonext(true);
                        }

                    }

                    // Hands the profile to the adapter, which received none at construction.
                    mpageradpater.setUserInfo(muserinfo);
                }

            }

            @Override
            protected void _onError(String message) {
                // The empty-token message is suppressed; every other error is shown as a long
                // toast.
                if (!"token不能为空".equals(message)) {
                    ToastUtils.showLong(message);
                }

            }
        }, "", lifecycleSubject, false, true);

    }

    /**
     * Re-fetches on every resume, so like and collect state stays current after returning from
     * another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // mData's id takes precedence over the "id" extra; an id of 0 or less with no mData skips
        // the request.
        if (mData != null) {
            getBookdetail(mData.getId());
        } else {
            if (id > 0) {
                getBookdetail(id);
            }
        }


    }

    /**
     * Login type 322 refreshes the profile; every login event also hides the soft keyboard from
     * the window.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginrequst(LoginEvent loginEvent) {
        if (loginEvent.getType() == 322) {
            getuserinfo();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                    0);
        }


    }
    /**
     * The most recent captured share image, kept so onActivityResult can offer to save it.
     */
    private Bitmap outBitmap;
    int[] startLoc = new int[2];

    /**
     * Builds a quote card from the event's text list, shows it with a mask, and captures it as a
     * bitmap after 100 ms. The bitmap is then saved to cache and sent to the system share chooser
     * with request code 1001.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEvent(BookeShareEvent event) {
        View view = findViewById(R.id.booK_share_view);
        // The leading and trailing spaces are placeholders that the two quote-mark image spans
        // replace.
        String content = " ";
        // Entries after the first get four newlines in front. For ["abc", "def"] the result is "
        // abc\n\n\n\ndef ".
        for(int i = 0; i < event.getBendata().size(); i++) {
            if(i != 0) {
                content += "\n\n\n\n";
            }
            String temp = event.getBendata().get(i);
            // Texts over 42 characters keep their first 42 and gain "..."; a 50-character entry
            // becomes 45.
            if (temp.length()>42) {
                temp = temp.substring(0,42)+"...";
            }

            content += temp;
        }
        content += " ";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        Drawable drawable_up = getDrawable(R.mipmap.up_comma);
        drawable_up.setBounds(0, 0, drawable_up.getIntrinsicWidth(), drawable_up.getIntrinsicHeight());
        // Covers index 0, the leading space, with the opening-quote image, aligned to the text
        // baseline.
        spannableString.setSpan(new ImageSpan(drawable_up, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        Drawable drawable_dow = getDrawable(R.mipmap.down_comma);
        drawable_dow.setBounds(0, 0, drawable_dow.getIntrinsicWidth(), drawable_dow.getIntrinsicHeight());
        // Covers the final space with the closing-quote image; both spaces are always present, so
        // the string has at least two characters.
        spannableString.setSpan(new ImageSpan(drawable_dow, ImageSpan.ALIGN_BASELINE), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The book name comes from mData, so this path needs the activity opened with
        // "intent_data".
        TextView contentTv = findViewById(R.id.content);
        contentTv.setText(spannableString);
        ((TextView)findViewById(R.id.book_name)).setText(mData.getBookName());
        // The nickname and registration time come from the stored profile, which must be present.
        LoginUserBean userInfo = BaseActivity.getUserinfo();
        ((TextView)view.findViewById(R.id.user_name)).setText(userInfo.getNickName());
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        long time = 0;
        try {
            date = dateFormat.parse(userInfo.getRegisterTime());
            Date curDate =new  Date(System.currentTimeMillis());
            // Dividing the millisecond gap by 86400000 gives whole days. Registering 36 hours ago
            // gives 129600000 / 86400000 = 1. A parse failure or null time falls back to 0.
            time = (curDate.getTime() - date.getTime())/86400000;
        } catch (Exception e) {
            time = 0;
        }
        ((TextView)view.findViewById(R.id.learn_days)).setText(String.valueOf(time));

        View shareC = findViewById(R.id.share_book_c);
        findViewById(R.id.mask).setVisibility(View.VISIBLE);
        shareC.setVisibility(View.VISIBLE);
        // The delay lets the just-shown card lay out before its drawing cache is read.
        shareC.postDelayed(() -> {
            view.setDrawingCacheEnabled(true);
            // createBitmap copies the cache into a new bitmap, so later changes to the cache do
            // not affect outBitmap.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            if (bitmap == null) {
                return;
            }
            outBitmap = bitmap;
            // A null file means writing failed, and the share is abandoned silently.
            File file = saveBitmap(bitmap, "share_img.jpg");
           if(file == null) {
               return;
           }
            Intent shareIntent = new Intent();

            shareIntent.setAction(Intent.ACTION_SEND);
            // The FileProvider authority "com.norlaro" must match the provider declared for the
            // app, or this call throws.
            Uri uri = FileProvider.getUriForFile(mContext, "com.norlaro", file);
            shareIntent.setType("image/jpeg");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            startActivityForResult(Intent.createChooser(shareIntent,"share"), 1001);

        }, 100);

    }

    /**
     * Writes the bitmap as a JPEG of quality 90 to the app's external cache directory and returns
     * the file, or null if any step throws.
     */
    private File saveBitmap(Bitmap bm, String picName) {
        File f = new File(getExternalCacheDir() + "/"+ picName);
        try {
            // An existing file of the same name is deleted first, so each share replaces the
            // previous share_img.jpg.
            if (f.exists()) {
                f.delete();
            }

            f.createNewFile();
            FileOutputStream out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
           // Callers treat null as failure and stop.
           return null;
        }

       return f;
    }
}
