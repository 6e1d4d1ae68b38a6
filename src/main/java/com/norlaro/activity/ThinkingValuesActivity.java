/*
 * Shows the meditation-values page: a gallery banner of introduction cards loaded from the server,
 * and a four-column list whose taps move the banner. initData requests the cards through
 * getbanner. Its success handler stores them in listdata and calls setBanner, which matches each
 * card's name against the titles in MeditationActivity.meditationList, copies card text into those
 * entries' notes and picks which card is drawn expanded. The is_show flag on each card marks that
 * expanded card; the list click handler, a stored jump index and the page change listener move it,
 * and ImageAdapter draws each card by it. A delayed Handler message folds an expanded description
 * back after five seconds.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.ThinkingValueListAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.MeditaIntroduceBannerBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.rxjava.HttpApiHelp;
import com.norlaro.until.GlideUntils;
import com.flyco.roundview.RoundLinearLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 冥想的价值
 * 1.查看页面信息
 * 2.启动冥想
 *
 */
public class ThinkingValuesActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    private List<View> view_list = new ArrayList<>();
    @BindView(R.id.banner1)
    Banner banner1;
    /**
     * Created in setBanner once cards arrive, and null until then, which makes list taps no-ops.
     */
    private ImageAdapter banneradapter;
    @BindView(R.id.thinking_value_list)
    RecyclerView thinking_value_list;
    private UpdateFlage.Type type;
    private ThinkingValueListAdpater mdapter;
    private int timeoutMAx = 5;
    /**
     * Holds the cards from the last non-empty server reply; each successful load replaces the list
     * rather than merging into it.
     */
    List<MeditaIntroduceBannerBean> listdata = new ArrayList<>();
    private int click_position = -1;

    @Override
    protected void initView() {
        // Reports the page-entry event, tied to lifecycleSubject, before the layout is set.
        HttpApiHelp.upload("冥想的价值", "进入页面", "", lifecycleSubject);
        setContentView(R.layout.activity_thinking);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("冥想的价值");
        //获取banner详情
        getbanner();
        //获取列表详情
        valueListInfo();
    }

    /**
     * Handler bound to the looper of the thread that builds the activity. Its one message kind,
     * what 1, carries an ImageHolder; handling it folds that card's description to one line and
     * resets its box to white, undoing the expand done by the click listener set in onBindView.
     */
    private Handler myHandle = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ImageHolder holder = (ImageHolder) msg.obj;
                if (holder != null && holder.banner_desc != null) {
                    holder.banner_desc.setLines(1);
                    RoundLinearLayout banner_c = holder.itemView.findViewById(R.id.banner_c);
                    banner_c.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
                }

            }
        }
    };

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;

    }

    private void valueListInfo() {
        // Four items per row.
        thinking_value_list.setLayoutManager(new GridLayoutManager(mContext, 4));
        mdapter = new ThinkingValueListAdpater(mContext);
        thinking_value_list.setAdapter(mdapter);
        mdapter.setListOnClickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                // Taps are ignored until getbanner has delivered cards and an adapter exists.
                if (banneradapter != null) {
                    // position is used as an index into meditationList, so it must be in range for
                    // that list; the title found there is then looked up among the cards.
                    String nametitle = MeditationActivity.meditationList.get(position).getTitle();
                    int real_position = 0;
                    // Each card ends with is_show 1 if its name equals a meditationList title
                    // equal to the tapped title, and 0 otherwise. real_position keeps the last
                    // such card, or 0 if none matched. Example: with the tapped title at card 2,
                    // cards 0, 1 and 3 get 0, card 2 gets 1, and real_position is 2.
                    for (int i = 0; i < listdata.size(); i++) {
                        for (int j = 0; j < MeditationActivity.meditationList.size(); j++) {
                            if (listdata.get(i).getName().equals(MeditationActivity.meditationList.get(j).getTitle()) && MeditationActivity.meditationList.get(j).getTitle().equals(nametitle)) {
                                listdata.get(i).setIs_show(1);
                                real_position = i;
                                break;
                            }
                            listdata.get(i).setIs_show(0);
                        }
                    }
                    // The page passed is the data index plus one, so card 2 is requested as page
                    // 3; the notify then redraws every card with its new flag.
                    banner1.setCurrentItem(real_position + 1);
                    banneradapter.notifyDataSetChanged();

                }
            }
        });
    }

    private void getbanner() {
        JsonObject params = new JsonObject();
        // Empty JSON params are wrapped into the app's common request body.
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, params);
        // The RxHelper transformer is applied before subscription is pinned to the main thread;
        // the doOnSubscribe hook does nothing.
        Observable result = ApiUtils.getApi().getMeditaIntroduce(requestBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(result, new ProgressSubscriber<List<MeditaIntroduceBannerBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<MeditaIntroduceBannerBean>> listStatusCode) {
                Log.e("message_banner", new Gson().toJson(listStatusCode));
                // A null or empty list leaves listdata and the banner untouched, so no adapter is
                // made and list taps stay ignored.
                if (listStatusCode.getData() != null && listStatusCode.getData().size() > 0) {
                    listdata = listStatusCode.getData();
                    setBanner(listStatusCode.getData());
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Binds MeditaIntroduceBannerBean cards into ImageHolder views; every bind reads is_show to
     * choose the expanded or compact look.
     */
    public class ImageAdapter extends BannerAdapter<MeditaIntroduceBannerBean, ImageHolder> {
        public ImageAdapter(List<MeditaIntroduceBannerBean> mDatas) {
            super(mDatas);
        }

        @Override
        public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_layout_thinkingbanner, parent, false));
        }

        @Override
        public void onBindView(ImageHolder holder, MeditaIntroduceBannerBean datas, int position, int size) {
            if (!TextUtils.isEmpty(datas.getImageUrl())) {
                GlideUntils.loadImage(mContext, "https://" + datas.getImageUrl(), holder.image_heand);
            }
            // Flag 1 shows the notice box, removes the image height limit and fills in the content
            // text. Any other flag hides the box and caps the image at 292 pixels. Both branches
            // reset the description to one line.
            if (datas.getIs_show() == 1) {
                holder.show_notice_box.setVisibility(View.VISIBLE);
                holder.image_heand.setMaxHeight(Integer.MAX_VALUE);
                holder.banner_desc.setText(datas.getContent());
                holder.banner_title.setText(datas.getName());
                holder.banner_desc.setLines(1);
            } else {
                holder.show_notice_box.setVisibility(View.GONE);
                holder.image_heand.setMaxHeight(292);
                holder.banner_desc.setLines(1);
                holder.banner_title.setText(datas.getName());
            }
            // A new listener is attached on every bind and captures this holder and position.
            holder.show_notice_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 用户操作时，取消待执行的自动收起
                    myHandle.removeMessages(1);
                    click_position = position;
                    RoundLinearLayout banner_c = holder.itemView.findViewById(R.id.banner_c);
                    banner_c.getDelegate().setBackgroundColor(Color.parseColor("#f7f7f7"));
                    // A max of 1 line means the description is collapsed, because setLines fixes
                    // both the minimum and the maximum line count.
                    if (holder.banner_desc.getMaxLines() == 1) {
                        holder.banner_desc.setLines(3);  // 展开描述，5秒后自动收起
                        Message message = new Message();
                        // The holder travels in the message so handleMessage knows which card to
                        // fold.
                        message.obj = holder;
                        message.what = 1;
                        myHandle.sendMessageDelayed(message, 5000);
                    } else {  // 收起描述
                        holder.banner_desc.setLines(1);
                        banner_c.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }
            });
        }

    }

    /**
     * Looks up the four views of item_layout_thinkingbanner once per holder.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public LinearLayout show_notice_box;
        public ImageView image_heand;
        public TextView banner_desc;
        public TextView banner_title;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            show_notice_box = itemView.findViewById(R.id.show_notice_box);
            image_heand = itemView.findViewById(R.id.image_heand);
            banner_desc = itemView.findViewById(R.id.banner_desc);
            banner_title = itemView.findViewById(R.id.banner_title);

        }
    }


    /**
     * Data index of the card most recently marked shown. -1 means no card is tracked yet.
     */
    private int lastIsShowIndex = -1;

    /**
     * Each call makes a new adapter and adds another page listener to banner1.
     */
    private void setBanner(List<MeditaIntroduceBannerBean> datas) {
        Log.e("meditationindex", SPStaticUtils.getString("meditationindex"));
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < MeditationActivity.meditationList.size(); j++) {
                // A card whose name matches a meditation title gets its content copied into that
                // entry's note and receives the default flag. Cards with no match keep their
                // is_show value unchanged.
                if (datas.get(i).getName().equals(MeditationActivity.meditationList.get(j).getTitle())) {
                    int is_show = i == 0 ? 1 : 0;   // 默认显示第一条
                    MeditationActivity.meditationList.get(j).setNote(datas.get(i).getContent());
                    datas.get(i).setIs_show(is_show);
                    break;
                }
            }
        }
        // With auto loop off, the page changes only by swipe or setCurrentItem.
        banner1.isAutoLoop(false);
        banneradapter = new ImageAdapter(datas);
        banner1.setAdapter(banneradapter);
        banner1.setBannerGalleryEffect(18, 10);
        // Matches the default of flagging card 0.
        lastIsShowIndex = 0;
        if (banneradapter != null) {
            // 跳转类型的变化
            int indextype = Integer.parseInt(SPStaticUtils.getString("meditationindex", "-1"));
            if (indextype > -1) {//跳转段落
                // The stored value indexes meditationList, and its title picks the card, using the
                // same search as the list click handler.
                String nametitle = MeditationActivity.meditationList.get(indextype).getTitle();
                int real_position = 0;
                for (int i = 0; i < datas.size(); i++) {
                    for (int j = 0; j < MeditationActivity.meditationList.size(); j++) {
                        if (datas.get(i).getName().equals(MeditationActivity.meditationList.get(j).getTitle()) && MeditationActivity.meditationList.get(j).getTitle().equals(nametitle)) {
                            datas.get(i).setIs_show(1);
                            real_position = i;
                            break;
                        }
                        datas.get(i).setIs_show(0);
                    }
                }
                lastIsShowIndex = real_position;
                banner1.setCurrentItem(real_position + 1);
                // Reset to -1 so the jump applies only to this load.
                SPStaticUtils.put("meditationindex", String.valueOf(-1));
                banneradapter.notifyDataSetChanged();

            }
        }
        banner1.addOnPageChangeListener(new OnPageChangeListener() {
            // 设置某条数据的显示、隐藏
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("real_position", "onPageSelected:" + position);
                // Clears the previous card's flag, then flags the selected page. position is used
                // directly as the index into datas.
                if (lastIsShowIndex != -1) {
                    datas.get(lastIsShowIndex).setIs_show(0);
                }
                lastIsShowIndex = position;
                datas.get(position).setIs_show(1);
                banneradapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }


    /**
     * Opens StartThinkingActivity and finishes this one, so pressing back does not return here.
     */
    @OnClick(R.id.start_thinking)
    public void startThinking() {
        StartThinkingActivity.startactivity(ThinkingValuesActivity.this);
        finish();
    }

    /**
     * Without a stored userInfo string the user is sent to login with 325 passed along; otherwise
     * this page opens.
     */
    public static void startactivity(Context mcontext) {
        if (StringUtils.isEmpty(SPStaticUtils.getString("userInfo"))) {
            LoginAcivity.startactivity(mcontext, 325);
        } else {
            Intent intent = new Intent(mcontext, ThinkingValuesActivity.class);
            mcontext.startActivity(intent);
        }
    }
}
