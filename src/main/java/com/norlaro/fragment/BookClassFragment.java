/*
 * Shows a banner and a list of books for one book class, chosen by the "intent_type" argument.
 * initData connects the RecyclerView to an adapter that shares the rightlistdata list, then
 * getBanner fetches the class banner. However that request ends, it calls getBooklist for the
 * first page, so the book list is requested only after the banner request. Banner pages are built
 * by ImageViewHolder, whose clicks open a web page or a content page, or, for a numeric link, run
 * havebook. havebook checks the book with the server and either opens its detail screen or shows a
 * dialog that also reloads the banner and the list.
 */
package com.norlaro.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.activity.BookDetailActiviy;
import com.norlaro.activity.ContentActivity;
import com.norlaro.adpater.BookClassListAdapter;
import com.norlaro.base.BaseFragment;
import com.norlaro.bean.ClassBookListBeanNew;
import com.norlaro.bean.ClassBookListItemBeanNew;
import com.norlaro.bean.HomeBannerBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.GlideUntils;
import com.norlaro.until.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class BookClassFragment extends BaseFragment {
    /**
     * Class ids compared with the request id in getBooklist to pick which list of the reply to
     * show: 1 takes the psychology list, 2 the job list.
     */
    public static final int CLASS_TYPE_PSYCH = 1;
    public static final int CLASS_TYPE_WORK = 2;
    @BindView(R.id.id_cb)
    ConvenientBanner banner;
    @BindView(R.id.recyclerview__classright)
    RecyclerView recyclerview__classright;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_one)
    TextView tv_one;
    /**
     * Empty-state view, shown only when the banner container is gone and no books are listed.
     */
    @BindView(R.id.ll_search_nothing)
    LinearLayout ll_search_nothing;
    @BindView(R.id.image_nulldata)
    ImageView image_nulldata;
    /**
     * Banner container; its visibility is set by the banner request and read by getBooklist to
     * decide on the empty-state view.
     */
    @BindView(R.id.rl_cb)
    RelativeLayout rl_cb;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.ll_root_view)
    LinearLayout ll_root_view;

    private BookClassListAdapter mrightadpater;
    /**
     * Backing list handed to the adapter in initData; it is cleared and refilled in place, never
     * replaced, so the adapter keeps the same instance, and each change is followed by
     * notifyDataSetChanged.
     */
    private final List<ClassBookListItemBeanNew> rightlistdata = new ArrayList<>();
    /**
     * Page number sent with each book request; reset to 1 for a fresh load and raised by one for a
     * load-more.
     */
    private int page = 1;
    /**
     * Page limit checked by load-more; -1 means no limit is known yet, and each successful fresh
     * load sets it to 1.
     */
    private int pagesie = -1;
    /**
     *  需要接受 ： 心理类型 1； 工作类型：2
     */
    private int classify;
    /**
     * Dialog created on first use in showdialog and reused afterwards.
     */
    AlertView alertView = null;

    @Override
    public View initView(Context context) {

        return LayoutInflater.from(mContext).inflate(R.layout.fragment_book_class, null);
    }

    /**
     * Style last passed to setType; initData hands it to the adapter, so a style set after
     * initData reaches the backgrounds but not the adapter.
     */
    private UpdateFlage.Type type;

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        // The dark style paints both the list and the root view dark, and every other style paints
        // them white; both views are used directly, so this needs the views to be bound already.
        switch (type) {
            case STYLE_BALK:
                recyclerview__classright.setBackgroundColor(Color.parseColor("#FF17212E"));
                ll_root_view.setBackgroundColor(Color.parseColor("#FF17212E"));
                break;
            default:
                recyclerview__classright.setBackgroundColor(Color.parseColor("#ffffff"));
                ll_root_view.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // Pull-to-refresh is off, so fresh loads start only from code: initData through the banner
        // request, and showdialog.
        refreshLayout.setEnableRefresh(false);
        // A missing key gives 0, which matches neither class constant, so the requests still go
        // out but no books are ever added to the list.
        classify = getArguments().getInt("intent_type");

        recyclerview__classright.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview__classright.setItemAnimator(new DefaultItemAnimator());
        mrightadpater = new BookClassListAdapter(mContext, rightlistdata);
        recyclerview__classright.setAdapter(mrightadpater);
        mrightadpater.setType(type);
        // The book list is requested from the banner's callbacks, after the banner succeeds or
        // fails.
        getBanner(classify);
    }

    /**
     * 获取分类的banner
     */
    private void getBanner(final int choiceid) {
        // Banner request body: position is fixed at 2 and id is the class id.
        JsonObject object = new JsonObject();
        object.addProperty("position", 2);
        object.addProperty("id", choiceid);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().GetBanner(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HomeBannerBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<HomeBannerBean>> code) {
                // A null or empty banner list hides the banner container; getBooklist later reads
                // this visibility to decide on the empty-state view.
                if (code.getData() != null && code.getData().size() > 0) {
                    rl_cb.setVisibility(View.VISIBLE);
                    setbanner(code.getData());
                } else {
                    rl_cb.setVisibility(View.GONE);
                }
                getBooklist(choiceid, false);

            }

            @Override
            protected void _onError(String s) {
                // On failure the error text is toasted and the banner is hidden, so an empty book
                // list will then show the empty-state view.
                ToastUtils.showShort(s);
                rl_cb.setVisibility(View.GONE);
                getBooklist(choiceid, false);

            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 加载banner
     */
    private void setbanner(List<HomeBannerBean> list) {
        // Each page gets its own ImageViewHolder from the factory lambda; the two mipmaps are the
        // indicator images, centred horizontally.
        banner.setPages(() -> new ImageViewHolder(), list)
                .setPageIndicator(new int[]{R.mipmap.image_home_uchoice_f1, R.mipmap.image_home_downchoice_f1})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPointViewVisible(true);
    }


    /**
     * 获取书籍数据
     */
    private void getBooklist(final int classid, final boolean loadMore) {
        // Worked case: after one fresh load, pagesie is 1 and page is 1; a load-more raises page
        // to 2, which is above 1, so page returns to 1, a no-more-data toast shows, the load-more
        // ends as failed and no request is sent. Before any fresh load succeeds, pagesie is -1 and
        // this check is skipped.
        if (loadMore) {
            page++;
            if (pagesie != -1 && page > pagesie) {
                page -= 1;
                ToastUtils.showShort("无更多数据");
                refreshLayout.finishLoadMore(false);
                return;
            }

        } else {
            page = 1;
        }
        JsonObject object = new JsonObject();
        object.addProperty("id", classid);
        object.addProperty("page", page);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().getHomeClassifyBookListNew(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ClassBookListBeanNew>(mContext) {
            @Override
            protected void _onNext(StatusCode<ClassBookListBeanNew> code) {
                // Ends the matching refresh or load-more indicator before the list is touched.
                if (loadMore) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishRefresh();
                }
                // Only a fresh load drops the old items; a load-more appends to them.
                if (!loadMore) {
                    rightlistdata.clear();
                    pagesie = 1;
                }
                if (code.getData() != null) {
                    // The reply carries both lists and the class id picks one; any other id adds
                    // nothing. A null reply body leaves the list as it was after the clear.
                    if (classid == CLASS_TYPE_PSYCH) {
                        rightlistdata.addAll(code.getData().getPsychology());
                    } else if (classid == CLASS_TYPE_WORK) {
                        rightlistdata.addAll(code.getData().getJob());
                    }

                }
                // Example: a hidden banner with zero books shows the empty-state view, while a
                // visible banner with zero books keeps it hidden.
                if (rl_cb.getVisibility() == View.GONE && rightlistdata.size() == 0) {
                    ll_search_nothing.setVisibility(View.VISIBLE);
                } else {
                    ll_search_nothing.setVisibility(View.GONE);
                }
                mrightadpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String s) {
                // On failure the list is left as it was, and a failed load-more does not undo the
                // page increment made before the request.
                if (loadMore) {
                    refreshLayout.finishLoadMore(false);
                } else {
                    refreshLayout.finishRefresh();
                }
                ToastUtils.showShort(s);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * banner的Holder,布局
     */
    public class ImageViewHolder implements Holder<HomeBannerBean> {

        /**
         * Page view inflated in createView and searched in UpdateUI, so createView must run first
         * on the same holder.
         */
        private View mhandeview;
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // Inflates with the fragment's context rather than the one passed in, and with no
            // parent.
            mhandeview = LayoutInflater.from(mContext).inflate(R.layout.item_booklistbanner, null);
            return mhandeview;
        }

        @Override
        public void UpdateUI(Context context, int i, final HomeBannerBean mdata) {
            // The image view is looked up again on every update; an empty image URL skips loading
            // and leaves whatever image the view already shows.
            imageView = (ImageView) mhandeview.findViewById(R.id.image);
            if (!TextUtils.isEmpty(mdata.getImageUrl())) {
                GlideUntils.loadImage(mContext, mdata.getImageUrl(), imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Click routing: an empty link does nothing, type 2 goes to Utils.jumpWeb, a
                    // link containing "http" anywhere opens ContentActivity, and any other link is
                    // read as a book id.
                    if (TextUtils.isEmpty(mdata.getLinkContent())) {
                        return;
                    }
                    if (mdata.getType() == 2) {
                        Utils.jumpWeb(getContext(), mdata.getLinkContent());
                    } else {
                        if (!TextUtils.isEmpty(mdata.getLinkContent()) && mdata.getLinkContent().indexOf("http") >= 0) {
                            ContentActivity.startactivity(mContext, mdata.getLinkContent(), "系统公共告");
                        } else {
                            // A link that is not a whole integer, such as "12a", throws here and
                            // the click is silently dropped; a link like "42" calls havebook(42).
                            try {
                                havebook(Integer.parseInt(mdata.getLinkContent()));
                            } catch (Exception e) {
                            }

                        }

                    }
                }
            });
        }
    }

    /**
     * 判断是否有该书籍
     */
    private void havebook(final int id) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().getBookHaveDetail(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Boolean>(mContext) {
            @Override
            protected void _onNext(StatusCode<Boolean> code) {
                // Logs the whole reply as JSON under the tag newmessage.
                Log.e("newmessage", new Gson().toJson(code));
                // Only an explicit false in the reply opens the book's detail screen with the id
                // and 0; true or a null body both show the dialog.
                if (code.getData() != null && !code.getData()) {
                    BookDetailActiviy.startactivity(mContext, id,0);
                } else {
                    showdialog();
                }

            }

            @Override
            protected void _onError(String s) {
                // A failed check only shows the error text; no screen or dialog opens.
                ToastUtils.showShort(s);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showdialog() {
        // The dialog is built once; both of its buttons use a listener with an empty body.
        if (alertView == null) {
            alertView = new AlertView("提示", "该书籍已被禁用", null, null,
                    new String[]{"取消", "确定"},
                    mContext, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                }
            });
        }
        // Before the dialog shows, the banner is fetched again, which in turn reloads the first
        // page of books and clears the current list on success.
        getBanner(classify);
        alertView.show();
    }
}
