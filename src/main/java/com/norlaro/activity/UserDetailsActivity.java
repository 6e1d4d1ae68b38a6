/*
 * Shows another user's profile header and a paged, two-column staggered grid of that user's notes.
 * initData reads the user id from the intent, builds the adapter over the shared listBeans list
 * and loads page 1. Pull-to-refresh and load-more both go through getData, which posts
 * id/page/size and hands the response to setdata. setdata fills the header, stores the page count
 * and either replaces or extends the list. setType recolours parts of the screen per theme.
 * Tapping the relation label sends a follow request and then reloads page 1.
 */
package com.norlaro.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.UserDetailsAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.NotesBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.bean.UserDetailsBean;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.GlideUntils;
import com.norlaro.view.CircleImageView;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class UserDetailsActivity extends BaseActivity {

    @BindView(R.id.image_heand)
    CircleImageView image_heand;
    @BindView(R.id.txt_fans)
    TextView txt_fans;
    @BindView(R.id.txt_follows)
    TextView txt_follows;
    @BindView(R.id.txt_state)
    TextView txt_state;
    @BindView(R.id.txt_level)
    TextView txt_level;
    @BindView(R.id.image_gander)
    ImageView image_gander;
    @BindView(R.id.txt_job)
    TextView txt_job;
    @BindView(R.id.txt_study)
    TextView txt_study;
    @BindView(R.id.txt_msg)
    TextView txt_msg;
    @BindView(R.id.tv_nulldata)
    TextView tv_nulldata;

    @BindView(R.id.recyclerview__myfans)
    RecyclerView recyclerview__myfans;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.lin_nulldatta)
    LinearLayout lin_nulldatta;
    @BindView(R.id.lin_bottom)
    RelativeLayout lin_bottom;
    @BindView(R.id.re_layout_title)
    View re_layout_title;
    @BindView(R.id.ll_top_msg)
    LinearLayout ll_top_msg;
    @BindView(R.id.image_nulldata)
    ImageView image_nulldata;
    @BindView(R.id.tv_jinx)
    TextView tv_jinx;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.tv_usermessage)
    TextView tv_usermessage;
    @BindView(R.id.tv_jobrz)
    TextView tv_jobrz;
    @BindView(R.id.txt_studyrz)
    TextView txt_studyrz;

    /**
     * Theme stored by setType; initData hands it to the adapter, so the adapter gets null if
     * setType has not run by then.
     */
    private UpdateFlage.Type type;

    /**
     * One-based page currently shown; reset to 1 on refresh and advanced by load-more.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Total pages from the last response; starting at 1 means a load-more before any response
     * stops immediately.
     */
    int pagecount = 1;

    /**
     * Owned by this activity and handed to the adapter. It is changed in place and then followed
     * by notifyDataSetChanged.
     */
    private final List<UserDetailsBean.PageInfoDTOBean.ListBean> listBeans = new ArrayList<>();
    private UserDetailsAdpater adapter;
    /**
     * Id of the profile being shown; 0 when the intent carries no "id" extra.
     */
    private Integer muserid = null;
    /**
     * Last loaded profile; follewuser reads its id and sends 0 while it is still null.
     */
    private UserDetailsBean.UserInfoBean user = null;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_details);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        // Each theme changes only the views it lists, and the default case keeps the layout's own
        // styling. STYLE_BALK restyles the most views, including the title bar, list background,
        // names and counters.
        switch (type) {
            case STYLE_KING:
                ll_top_msg.setBackgroundResource(R.mipmap.image_userdetail_topback_f2);
                txt_state.setTextColor(Color.parseColor("#FF654A28"));
                tv_jobrz.setTextColor(Color.parseColor("#FF654A28"));
                txt_studyrz.setTextColor(Color.parseColor("#FF654A28"));
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f2);
                image_heand.setImageResource(R.mipmap.image_user_heand_buffer_f2);
                txt_level.setTextColor(Color.parseColor("#654A28"));
                break;
            case STYLE_BALK:
                ll_top_msg.setBackgroundResource(R.mipmap.image_userdetail_topback_f3);
                txt_state.setTextColor(Color.parseColor("#FF656E7D"));
                tv_jobrz.setTextColor(Color.parseColor("#FF656E7D"));
                txt_studyrz.setTextColor(Color.parseColor("#FF656E7D"));
                txt_fans.setTextColor(Color.parseColor("#FF656E7D"));
                txt_follows.setTextColor(Color.parseColor("#FF656E7D"));
                txt_level.setBackgroundResource(R.drawable.corner_white_3);
                txt_name.setTextColor(Color.parseColor("#FFA4B0C7"));
                txt_msg.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_usermessage.setTextColor(Color.parseColor("#FFA4B0C7"));
                lin_bottom.setBackgroundResource(R.drawable.corner_user_details_list3);
                tv_jinx.setTextColor(Color.parseColor("#FFA4B0C7"));
                re_layout_title.setBackgroundColor(Color.parseColor("#FF000000"));
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f3);
                tv_nulldata.setTextColor(Color.parseColor("#FFA4B0C7"));
                image_heand.setImageResource(R.mipmap.image_user_heand_buffer_f3);
                txt_level.setTextColor(Color.parseColor("#A4B0C7"));
                break;
            case STYLE_POWDER:
                ll_top_msg.setBackgroundResource(R.mipmap.image_userdetail_topback_f4);
                txt_state.setTextColor(Color.parseColor("#FF654A28"));
                tv_jobrz.setTextColor(Color.parseColor("#FF654A28"));
                txt_studyrz.setTextColor(Color.parseColor("#FF654A28"));
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f4);
                image_heand.setImageResource(R.mipmap.image_user_heand_buffer_f4);
                txt_level.setTextColor(Color.parseColor("#646F9E"));
                break;
            case STYLE_FIVE:
                ll_top_msg.setBackgroundResource(R.mipmap.image_userdetail_topback_f5);
                txt_state.setTextColor(Color.parseColor("#FF654A28"));
                tv_jobrz.setTextColor(Color.parseColor("#FF654A28"));
                txt_studyrz.setTextColor(Color.parseColor("#FF654A28"));

                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f5);
                image_heand.setImageResource(R.mipmap.image_user_heand_buffer_f5);
                txt_level.setTextColor(Color.parseColor("#6B6A60"));
                break;
            default:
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
        // Must run before getData, because the request body carries this id.
        muserid = getIntent().getIntExtra("id", 0);
        adapter = new UserDetailsAdpater(mContext, listBeans);
        // Two columns laid out vertically, with items of varying height packed into the shortest
        // column.
        recyclerview__myfans.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerview__myfans.setItemAnimator(new DefaultItemAnimator());
        adapter.setType(type);
        recyclerview__myfans.setAdapter(adapter);
        getData(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Relies on initData having created adapter first; otherwise the setListerOnclickLister
        // call below has no adapter to use.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(false);
            }
        });
        adapter.setListerOnclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int i) {
                // Copies five fields of the tapped item into a NotesBean and opens the note detail
                // screen, passing -2 unchanged.
                NotesBean bean = new NotesBean();
                bean.setSentimentContent(listBeans.get(i).getSentimentContent());
                bean.setNoteContent(listBeans.get(i).getNoteContent());
                bean.setBookId(listBeans.get(i).getBookId());
                bean.setBookPicture(listBeans.get(i).getBookPicture());
                bean.setBookName(listBeans.get(i).getBookName());
                NoteDetailActivity.startactivity(mContext, bean,-2);
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getData(boolean type) {
        // Load-more (true) moves to the next page and stops once it passes pagecount. For example,
        // with pagecount 3 the pages loaded are 2 and 3, and the next attempt asks for 4, shows
        // the toast, ends the spinner and returns without a request. Refresh (false) restarts at
        // page 1 and shows the loading dialog. setdata or _onError later closes that dialog.
        if (type) {
            pageNum++;
            if (pageNum > pagecount) {
                ToastUtils.showShort("无更多数据");
                refreshLayout.finishLoadMore();
                return;
            }
        } else {
            pageNum = 1;
            showLoadingDialog();
        }
        JsonObject object = new JsonObject();
        object.addProperty("id", muserid);
        object.addProperty("page", pageNum);
        object.addProperty("size", pageSize);
        // HttpUtil wraps the id/page/size object into the common request envelope.
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().getOtherUserInfo(requsetBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UserDetailsBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<UserDetailsBean> t) {
                // Both indicators are finished whichever gesture started the request, so neither
                // spinner stays running.
                refreshLayout.finishLoadMore(true);
                refreshLayout.finishRefresh();
                setdata(t.getData(), type);
            }


            @Override
            protected void _onError(String message) {
                // A failed load-more steps pageNum back, so the next attempt asks for the same
                // page again rather than skipping it.
                if (type) {
                    pageNum--;
                } else {
                    dismissLoadingDialog();
                }
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh();
            }
        }, "", lifecycleSubject, false, true);
    }



    @OnClick({R.id.img_return_back})
    public void returnbackactivity() {
        finish();//返回键
    }

    /**
     * Closes the loading dialog first, so a refresh's dialog ends even when userInfo is absent. If
     * userInfo is missing, neither the header nor the list is touched.
     */
    private void setdata(UserDetailsBean bean, boolean type) {
        dismissLoadingDialog();
        if (bean.getUserInfo() != null) {
            if (bean.getUserInfo() != null) {
                user = bean.getUserInfo();
            }
            if (!TextUtils.isEmpty(user.getHead())) {
                GlideUntils.loadImage(mContext, user.getHead(), image_heand);
            }
            // The vip_bg view is looked up directly, not bound, and it is shown only when isVip
            // equals 1.
            if (user.getIsVip() == 1) {
                findViewById(R.id.vip_bg).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.vip_bg).setVisibility(View.GONE);
            }
            //昵称
            if (!TextUtils.isEmpty(user.getNickName())) {
                txt_name.setText(user.getNickName());
            } else {
                txt_name.setText("未设置昵称");
            }
            if (!TextUtils.isEmpty(user.getUserLevel())) {
                txt_level.setVisibility(View.VISIBLE);
                txt_level.setText(user.getUserLevel());
            } else {
                txt_level.setVisibility(View.GONE);
            }

            // Null counts leave the label's previous text in place, so a refresh never blanks it.
            if (user.getFansCount() != null) {
                txt_fans.setText("粉丝 " + user.getFansCount());
            }

            if (user.getFollowCount() != null) {
                txt_follows.setText("关注 " + user.getFollowCount());
            }

            if (user.getRelation() != null) {
                // White rounded background is the base. Relations 0 and 1 swap it for the
                // follow-button shape, while 2, 3 and any other value keep it. Any other value
                // also leaves the previous text.
                txt_state.setBackgroundResource(R.drawable.corners_white_8);
                switch (user.getRelation()) {
                    case 0:
                        txt_state.setText("关注");
                        txt_state.setBackgroundResource(R.drawable.shape_guanzbtn_f1);
                        break;
                    case 1:
                        txt_state.setText("+关注");
                        txt_state.setBackgroundResource(R.drawable.shape_guanzbtn_f1);
                        break;
                    case 2:
                        txt_state.setText("已关注");
                        break;
                    case 3:
                        txt_state.setText("互相关注");
                        break;
                }
            }

            // 0 hides the icon, and 1 and 2 pick one of two icons. Any other value leaves the icon
            // as it was.
            switch (user.getGender()) {
                case 0:
                    image_gander.setVisibility(View.GONE);
                    break;
                case 1:
                    image_gander.setVisibility(View.VISIBLE);
                    image_gander.setImageResource(R.mipmap.image_nan);
                    break;
                case 2:
                    image_gander.setVisibility(View.VISIBLE);
                    image_gander.setImageResource(R.mipmap.image_nv);
                    break;
            }

            // An empty job hides only the badge; txt_job keeps whatever text it had before. The
            // education field below works the same way.
            if (!TextUtils.isEmpty(user.getJob())) {
                txt_job.setText(user.getJob());
                tv_jobrz.setVisibility(View.VISIBLE);
            } else {
                tv_jobrz.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(user.getEducation())) {
                txt_study.setText(user.getEducation());
                txt_studyrz.setVisibility(View.VISIBLE);
            } else {
                txt_studyrz.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(user.getField())) {
                // Commas become the enumeration comma, so "a,b" is shown as "擅长领域：a、b".
                if (user.getField().indexOf(",") >= 0) {
                    txt_msg.setText("擅长领域：" + user.getField().replace(",", "、"));
                } else {
                    txt_msg.setText("擅长领域：" + user.getField());
                }
            }
            if (bean.getPageInfoDTO() != null) {
                // Taken from every response, so the load-more limit follows the server's latest
                // total.
                pagecount = bean.getPageInfoDTO().getTotalPages();
                // A refresh replaces the list; a load-more appends to it. For example, with a page
                // size of 10, page 1 gives 10 items and page 2 then brings the total to 20.
                if (!type) {
                    listBeans.clear();
                }

                if (bean.getPageInfoDTO().getList().size() > 0) {
                    listBeans.addAll(bean.getPageInfoDTO().getList());
                }
                // The empty-state panel reflects the merged list, so it appears only when no page
                // has produced any notes.
                if (listBeans.size() == 0) {
                    lin_nulldatta.setVisibility(View.VISIBLE);
                } else {
                    lin_nulldatta.setVisibility(View.GONE);
                }
            }
            // Runs after the header update even when the response has no page info, redrawing the
            // list as it currently stands.
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.txt_state})
    public void follewuser() {
        JsonObject object = new JsonObject();
        // Sends the loaded profile's id, not muserid; the two can differ if the server returns
        // another id.
        object.addProperty("id", user != null ? user.getId() : 0);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().followUser(requsetBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> t) {
                // On success, page 1 is reloaded so the relation label and counts show the
                // server's new state. This also resets the list and shows the loading dialog.
                getData(false);
            }

            @Override
            protected void _onError(String message) {

            }
        }, "", lifecycleSubject, false, true);

    }


}
