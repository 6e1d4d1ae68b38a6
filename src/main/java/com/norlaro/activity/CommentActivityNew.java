/*
 * Shows the comments for one item passed in the "bean" extra, in two lists: a short hot list
 * (lisdtat1, rendered by madpater1) and a paged newest list (listdata2, rendered by mdapater2, the
 * adapter set on recyclerview_comment). onCreate binds views, subscribes to StyleHelper style
 * changes, applies the current style, then initData loads both lists and initEvent wires row taps
 * and the load-more gesture. Posting, deleting and praising each build a JsonObject, wrap it with
 * HttpUtil.getRequsetBean and subscribe through HttpUtil.toSubscribe with lifecycleSubject; each
 * success reloads both lists. page and pagesize drive paging, and reply_id makes the next post a
 * reply to one comment.
 */
package com.norlaro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.CommentBeanInterface;
import com.norlaro.R;
import com.norlaro.adpater.CommentAdpater;
import com.norlaro.base.ActivityLifeCycleEvent;
import com.norlaro.bean.CommentBean;
import com.norlaro.bean.ListDataBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.CommentEvent;
import com.norlaro.help.StyleHelper;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.interfice.UpdateFlage.Type;
import com.norlaro.popup.CommentPopup;
import com.norlaro.rxjava.ApiUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentActivityNew extends Activity {

    @BindView(R.id.btn_fabu)
    Button btn_fabu;

    @BindView(R.id.comment_up_box)
    LinearLayout comment_up_box;

    @BindView(R.id.layout_comment)
    LinearLayout layout_comment;//有数据
    @BindView(R.id.ll_root_view)
    View ll_root_view;
    /**
     * Placeholder shown in place of layout_comment whenever a newest-list response leaves
     * listdata2 empty.
     */
    @BindView(R.id.ll_search_nothing)
    LinearLayout ll_search_nothing;
    @BindView(R.id.recyclerview_comment)
    RecyclerView recyclerview_comment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Comment text field: its trimmed text is read and cleared on send, and it is also the anchor
     * view for CommentPopup.
     */
    @BindView(R.id.input_text)
    TextView input_text;
    @BindView(R.id.image_nulldata)
    ImageView image_nulldata;

    @BindView(R.id.tv_one)
    TextView tv_one;

    @BindView(R.id.tv_one1)
    TextView tv_one1;

    /**
     * Hot comments; getcommenlist clears and refills it on every successful call, and madpater1
     * click positions index into it.
     */
    private final List<CommentBean> lisdtat1 = new ArrayList<>();
    /**
     * Newest comments across all loaded pages; page 1 replaces the contents and each load-more
     * page is appended.
     */
    private final List<CommentBean> listdata2 = new ArrayList<>();
    private CommentAdpater madpater1;
    private CommentAdpater mdapater2;

    /**
     * Handed to every toSubscribe call; nothing in this class emits events on it.
     */
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    private Unbinder mUnbinder;
    /**
     * Total page count from the last newest-list response. Starting at 1 means a load-more before
     * any response stops at once: page goes 1 to 2, 2 > 1, so page returns to 1.
     */
    private int pagesize = 1;
    private int page = 1;
    protected UpdateFlage flage = null;
    /**
     * Current style, stored by setType and passed on to both adapters and to CommentPopup.
     */
    private Type type;

    /**
     * Read from the intent in initData. getnewcomment, commentBook and the report option read it
     * without a null check, so they rely on the extra being present.
     */
    private CommentBeanInterface data;
    private CommentPopup commentPopup;


    /**
     * Opens a popup editor anchored at input_text. Non-empty text is posted and the popup closes;
     * empty text shows a short toast and leaves the popup open. reply_id is not touched here, so a
     * reply target picked earlier still applies.
     */
    @OnClick(R.id.layout_down_repy1)
    public void showPopComment() {
        commentPopup = new CommentPopup(this, content -> {
            if (!TextUtils.isEmpty(content)) {
                commentBook(content);
                commentPopup.dismiss();
            } else {
                ToastUtils.showShort("请输入评论内容");
            }
        });
        commentPopup.setType(type);
        commentPopup.show(input_text);
    }

    /**
     * ButterKnife binding must come before setType because setType restyles bound views. setType
     * runs before initData creates the adapters, so its adapter branches are skipped here and
     * initData applies the type to them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_new);
        mUnbinder = ButterKnife.bind(this);
        initView();
        UpdateFlge();
        setType(StyleHelper.getInstance().getType_T());
        initData();
        initEvent();
    }

    /**
     * Stores the style, pushes it to whichever adapters exist, then restyles views per case. Only
     * STYLE_BALK sets tv_one and tv_one1 colours; the other cases leave those two views as they
     * were, so after a switch away from STYLE_BALK they keep its colours. A style with no case
     * only updates the field and adapters.
     */
    protected void setType(Type type) {
        this.type = type;
        if (madpater1 != null) {
            madpater1.setType(type);
        }
        if (mdapater2 != null) {
            mdapater2.setType(type);
        }
        switch (type) {
            case STYLE_DEFAULT:
                btn_fabu.setBackgroundResource(R.drawable.shape_comment_btn1);
                image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f1);
                refreshLayout.setBackgroundResource(R.drawable.shape_book_detail_scroll_bg);
                comment_up_box.setBackgroundColor(Color.parseColor("#ffffff"));
                input_text.setBackgroundResource(R.drawable.shape_comment_inputback_f1);
                btn_fabu.setTextColor(Color.parseColor("#ffffff"));
                input_text.setTextColor(Color.parseColor("#333333"));
                input_text.setHintTextColor(Color.parseColor("#BDBDC3"));
                break;
            case STYLE_KING:
                btn_fabu.setBackgroundResource(R.drawable.shape_comment_btn2);
                image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f2);
                refreshLayout.setBackgroundResource(R.drawable.shape_book_detail_scroll_bg);
                comment_up_box.setBackgroundColor(Color.parseColor("#ffffff"));
                input_text.setBackgroundResource(R.drawable.shape_comment_inputback_f1);
                btn_fabu.setTextColor(Color.parseColor("#ffffff"));
                input_text.setTextColor(Color.parseColor("#333333"));
                input_text.setHintTextColor(Color.parseColor("#BDBDC3"));

                break;
            // The dark variant: dark drawables and panel colour, and light grey text and hint.
            case STYLE_BALK:
                image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f3);
                tv_one1.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_one.setTextColor(getResources().getColor(R.color.title_black));
                btn_fabu.setBackgroundResource(R.drawable.shape_comment_btn3);
                refreshLayout.setBackgroundResource(R.drawable.shape_book_detail_scroll_bg_black);
                comment_up_box.setBackgroundColor(Color.parseColor("#FF1B2433"));
                input_text.setBackgroundResource(R.drawable.shape_comment_inputback_f1_black);
                btn_fabu.setTextColor(Color.parseColor("#a9b5c5"));
                input_text.setTextColor(Color.parseColor("#a9b5c5"));
                input_text.setHintTextColor(Color.parseColor("#a9b5c5"));

                break;
            case STYLE_POWDER:
                btn_fabu.setBackgroundResource(R.drawable.shape_comment_btn4);
                image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f4);
                refreshLayout.setBackgroundResource(R.drawable.shape_book_detail_scroll_bg);
                comment_up_box.setBackgroundColor(Color.parseColor("#ffffff"));
                input_text.setBackgroundResource(R.drawable.shape_comment_inputback_f1);
                btn_fabu.setTextColor(Color.parseColor("#ffffff"));
                input_text.setTextColor(Color.parseColor("#333333"));
                input_text.setHintTextColor(Color.parseColor("#BDBDC3"));
                break;

            case STYLE_FIVE:
                btn_fabu.setBackgroundResource(R.drawable.shape_comment_btn5);
                image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f5);
                refreshLayout.setBackgroundResource(R.drawable.shape_book_detail_scroll_bg);
                comment_up_box.setBackgroundColor(Color.parseColor("#ffffff"));
                input_text.setBackgroundResource(R.drawable.shape_comment_inputback_f1);
                btn_fabu.setTextColor(Color.parseColor("#ffffff"));
                input_text.setTextColor(Color.parseColor("#333333"));
                input_text.setHintTextColor(Color.parseColor("#BDBDC3"));
                break;

        }
    }

    /**
     * Registers a listener so any style change announced by StyleHelper restyles this screen live.
     * The same flage instance is removed in onDestroy.
     */
    protected void UpdateFlge() {
        flage = new UpdateFlage() {
            @Override
            public void Flage(Type type) {
                setType(type);
            }
        };
        StyleHelper.getInstance().AddUpdateFlage(flage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StyleHelper.getInstance().RemoveFlage(flage);
    }


    /**
     * Adapters wrap the field lists, so later clear/addAll plus notifyDataSetChanged redraw the
     * rows. Loading starts only when a bean arrived; tvCount is set only here, from the bean, e.g.
     * a count of 12 shows "(12)".
     */
    protected void initData() {
        input_text.setOnEditorActionListener(mlister);
        data = (CommentBeanInterface) getIntent().getSerializableExtra("bean");
        madpater1 = new CommentAdpater(this, lisdtat1);
        mdapater2 = new CommentAdpater(this, listdata2);
        recyclerview_comment.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_comment.setItemAnimator(new DefaultItemAnimator());
        recyclerview_comment.setAdapter(mdapater2);
        // setType ran before these adapters existed, so the current style is applied to them now.
        if (madpater1 != null) {
            madpater1.setType(type);
        }
        if (mdapater2 != null) {
            mdapater2.setType(type);
        }
        if (data != null) {
            getnewcomment(false);
            getcommenlist();
            tvCount.setText("(" + data.getComments() + ")");
        }
    }
    /**
     * Views of the option sheet; each showCommentAlert call replaces them with a newly inflated
     * sheet.
     */
    TextView cancel;
    private Dialog bottomDialog;
    private View levelView;
    private LinearLayout reply_box, delete_box, jubao_box;
    /**
     * 0 means a plain comment; any positive value is sent by commentBook as replyId.
     */
    private int reply_id = 0;

    /**
     * Must run after initData, which creates madpater1 and mdapater2. Both adapters route an
     * avatar tap to UserDetailsActivity with the row's user id, a praise tap to zancomment, and a
     * content tap to showCommentAlert, passing 1 for the hot list and 2 for the newest list.
     */
    protected void initEvent() {
        madpater1.setListOnclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {

                // The child view id decides the action; other ids fall through with no effect.
                switch (view.getId()) {
                    case R.id.image_heand:
                        startActivity(new Intent(CommentActivityNew.this, UserDetailsActivity.class).putExtra("id", lisdtat1.get(position).getUserId()));
                        break;
                    case R.id.image_zantype:
                        zancomment(lisdtat1.get(position).getId());
                        break;

                }
            }
        });


        madpater1.setListOnContentclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                showCommentAlert(1, position);
            }
        });

        mdapater2.setListOnclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {

                switch (view.getId()) {
                    case R.id.image_heand:
                        startActivity(new Intent(CommentActivityNew.this, UserDetailsActivity.class).putExtra("id", listdata2.get(position).getUserId()));
                        break;
                    case R.id.image_zantype:
                        zancomment(listdata2.get(position).getId());
                        break;
                }
            }
        });

        mdapater2.setListOnContentclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                showCommentAlert(2, position);
            }
        });
        // Load-more fetches the next page and refresh reloads page 1. getnewcomment turns refresh
        // off after every successful load, so in practice only load-more stays reachable from the
        // gesture.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getnewcomment(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getnewcomment(false);
            }
        });

    }


    /**
     * Builds a new bottom sheet on each call. The type argument shadows the style field: 1 picks
     * lisdtat1 and 2 picks listdata2. The sheet shows delete for the user's own row and report for
     * others. The option listeners read the list at tap time, so position indexes the list as it
     * stands then.
     */
    private void showCommentAlert(int type, int position) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        levelView = LayoutInflater.from(this).inflate(R.layout.dialog_comment_option_dialog, null, false);
        bottomDialog.setContentView(levelView);
        // Stretches the inflated sheet to the full screen width before it is shown at the bottom.
        ViewGroup.LayoutParams layoutParams = levelView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        levelView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        reply_box = levelView.findViewById(R.id.reply_box);
        delete_box = levelView.findViewById(R.id.delete_box);
        jubao_box = levelView.findViewById(R.id.jubao_box);
        cancel = levelView.findViewById(R.id.cancel);
        int userid;
        if (type == 1) {
            // Opening the sheet clears the reply target; only the reply option sets it.
            // commentBook sends it as replyId, and it goes back to 0 only after a post succeeds.
            reply_id = 0;
            userid = lisdtat1.get(position).getUserId();
        } else {
            reply_id = 0;
            userid = listdata2.get(position).getUserId();
        }
        // Own comment shows delete and hides report; anyone else's shows report instead.
        if (!MainActivity.getUserinfo().getId().equals(userid)) {
            delete_box.setVisibility(View.GONE);
            jubao_box.setVisibility(View.VISIBLE);
        } else {
            delete_box.setVisibility(View.VISIBLE);
            jubao_box.setVisibility(View.GONE);

        }

        if (!bottomDialog.isShowing()) {
            bottomDialog.show();
        }

        // The reply target is set from the tapped row before the input is focused through
        // performClick.
        reply_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (type == 1) {
                    reply_id = lisdtat1.get(position).getId();
                } else {
                    reply_id = listdata2.get(position).getId();

                }
                input_text.setOnEditorActionListener(mlister);
                input_text.performClick();

            }
        });

        // Passes the row owner along so deleteComment can repeat the ownership check.
        delete_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (type == 1) {
                    deleteComment(lisdtat1.get(position).getId(), lisdtat1.get(position).getUserId());
                } else {
                    deleteComment(listdata2.get(position).getId(), listdata2.get(position).getUserId());

                }

            }
        });

        // Refuses the user's own comment, then stores the reported user id and the book id under
        // report_id and report_bookid with SPStaticUtils. ReportCommentActivity is started without
        // extras, so those stored values are the only data handed over here.
        jubao_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (type == 1) {
                    if (MainActivity.getUserinfo().getId().equals(lisdtat1.get(position).getUserId())) {
                        ToastUtils.showShort("不能举报自己的评论信息");
                        return;
                    }
                    SPStaticUtils.put("report_id", lisdtat1.get(position).getUserId());
                    SPStaticUtils.put("report_bookid", data.getId());
                } else {
                    if (MainActivity.getUserinfo().getId().equals(listdata2.get(position).getUserId())) {
                        ToastUtils.showShort("不能举报自己的评论信息");
                        return;
                    }
                    SPStaticUtils.put("report_id", listdata2.get(position).getUserId());
                    SPStaticUtils.put("report_bookid", data.getId());
                }
                ReportCommentActivity.startactivity(CommentActivityNew.this);

            }
        });


        // Only closes the sheet; reply_id stays at the 0 set when the sheet opened.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bottomDialog.dismiss();


            }
        });


    }

    /**
     * Checks ownership on the client first. On success it shows the server message and reloads
     * both lists; on failure it shows the error text.
     */
    private void deleteComment(int commentId, int userId) {

        if (!MainActivity.getUserinfo().getId().equals(userId)) {
            ToastUtils.showShort("不是您的评论，无法删除");
            return;
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", commentId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(this, m);
        // Same request pattern as the other calls: RxHelper's transformer is applied and the
        // doOnSubscribe consumer has an empty body.
        Observable o = com.norlaro.rxjava.ApiUtils.getApi().deleteComment(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(o, new ProgressSubscriber<Object>(this) {
            @Override
            protected void _onNext(StatusCode<Object> data) {
                ToastUtils.showShort(data.getMsg());
                getnewcomment(false);
                getcommenlist();

            }

            @Override
            protected void _onError(String error) {
                ToastUtils.showShort(error);

            }
        }, "", lifecycleSubject, false, true);

    }

    /**
     * Sends on the Send, Done or Go actions, or on Enter key-down. The field is cleared before
     * posting, and commentBook's error handler puts the text back. For example, "  hi " posts
     * "hi", while "   " is cleared and nothing is sent. It returns true for every action, so every
     * editor action is consumed.
     */
    TextView.OnEditorActionListener mlister = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                String content = input_text.getText().toString().trim();
                input_text.setText("");
                if (!TextUtils.isEmpty(content)) {
                    commentBook(content);
                }
            }
            return true;
        }
    };

    /**
     * isloding true means next page, false means back to page 1. Trace with pagesize 3 and page 3:
     * load-more makes page 4, 4 > 3, so page returns to 3, a toast shows and the loader finishes
     * without a request.
     */
    private void getnewcomment(boolean isloding) {
        if (isloding) {
            page++;
            if (page > pagesize) {
                page = page - 1;
                ToastUtils.showShort("无更多数据");
                refreshLayout.finishLoadMore(true);
                return;
            }
        } else {
            page = 1;
        }
        JsonObject m = new JsonObject();
        // Sent as "1" when the bean is a card, otherwise as an empty string.
        m.addProperty("isCard", data.isCard() ? "1" : "");
        m.addProperty("id", data.getId());
        m.addProperty("page", page);
        RequestBean requsetBean = HttpUtil.getRequsetBean(this, m);
        Observable o = com.norlaro.rxjava.ApiUtils.getApi().getBookCommentList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(o, new ProgressSubscriber<ListDataBean<CommentBean>>(this) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<CommentBean>> data) {

                // Only a page-1 load clears listdata2, and it does so after the response arrives,
                // so old rows stay visible while a request is in flight.
                if (isloding) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishRefresh();
                    listdata2.clear();
                }

                if (data.getData() != null) {
                    // Refreshed from every response that has data, so the load-more bound follows
                    // the server's latest total.
                    pagesize = data.getData().getTotalPages();
                    if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                        listdata2.addAll(data.getData().getList());
                    }
                }
                // Empty: placeholder on and both gestures off. Non-empty: list on, load-more on,
                // refresh off. The list can still be reloaded in code after posting, deleting or
                // praising.
                if (listdata2.size() == 0) {
                    ll_search_nothing.setVisibility(View.VISIBLE);
                    layout_comment.setVisibility(View.GONE);
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.setEnableRefresh(false);
                } else {
                    ll_search_nothing.setVisibility(View.GONE);
                    layout_comment.setVisibility(View.VISIBLE);
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(true);

                }
                mdapater2.notifyDataSetChanged();

            }

            @Override
            protected void _onError(String error) {
                // A failed load-more steps page back, so the next attempt asks for the same page
                // again. A failed page-1 load empties the list but leaves the placeholder
                // visibility as it was.
                if (isloding) {
                    page--;
                    refreshLayout.finishLoadMore(false);
                } else {
                    refreshLayout.finishRefresh();
                    listdata2.clear();
                    mdapater2.notifyDataSetChanged();
                }
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Asks for hot comments with a size of 5 and replaces lisdtat1 with whatever comes back.
     * Errors are ignored, so the previous hot list stays on screen.
     */
    private void getcommenlist() {
        JsonObject m = new JsonObject();
        m.addProperty("id", data.getId());
        m.addProperty("size", 5);

        RequestBean requsetBean = HttpUtil.getRequsetBean(this, m);
        Observable o = com.norlaro.rxjava.ApiUtils.getApi().getHotCommentList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(o, new ProgressSubscriber<List<CommentBean>>(this) {
            @Override
            protected void _onNext(StatusCode<List<CommentBean>> data) {
                lisdtat1.clear();
                if (data.getData() != null && data.getData().size() > 0) {
                    lisdtat1.addAll(data.getData());
                }

                madpater1.notifyDataSetChanged();

            }

            @Override
            protected void _onError(String error) {

            }
        }, "", lifecycleSubject, false, true);
    }


    private void commentBook(String content) {
        JsonObject m = new JsonObject();
        // A positive reply_id makes this post a reply; otherwise no replyId key is sent.
        if (reply_id > 0) {
            m.addProperty("replyId", reply_id);
        }
        m.addProperty("isCard", data.isCard() ? "1" : "");
        m.addProperty("id", data.getId());
        m.addProperty("content", content);
        RequestBean requsetBean = HttpUtil.getRequsetBean(this, m);
        Observable o = com.norlaro.rxjava.ApiUtils.getApi().commentBook(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        // On success it clears reply_id, reloads both lists and announces the new comment on
        // EventBus. On failure reply_id is kept, so retrying the restored text still replies to
        // the same comment.
        HttpUtil.getInstance().toSubscribe(o, new ProgressSubscriber<Object>(this) {
            @Override
            protected void _onNext(StatusCode<Object> data) {
                reply_id = 0;
                ToastUtils.showShort("评论成功");
                getcommenlist();
                getnewcomment(false);
                // The qualified name is needed because data inside this subscriber is the
                // StatusCode parameter, not the bean field.
                EventBus.getDefault().post(new CommentEvent(CommentActivityNew.this.data, true));

            }

            @Override
            protected void _onError(String error) {
                ToastUtils.showShort(error);
                input_text.setText(content);
            }
        }, "", lifecycleSubject, false, true);
    }


    /**
     * Send button: same trim, clear and non-empty check as the editor listener.
     */
    @OnClick(R.id.btn_fabu)
    public void fabudata() {
        String content = input_text.getText().toString().trim();
        input_text.setText("");
        if (!TextUtils.isEmpty(content)) {
            commentBook(content);
        }
    }


    /**
     * Praises the comment with this id. Success reloads both lists so the rows show the new state;
     * failures are silent.
     */
    private void zancomment(int id) {

        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        RequestBean requsetBean = HttpUtil.getRequsetBean(this, m);
        Observable o = com.norlaro.rxjava.ApiUtils.getApi().praiseBookComment(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(o, new ProgressSubscriber<Object>(this) {
            @Override
            protected void _onNext(StatusCode<Object> data) {
                getcommenlist();
                getnewcomment(false);
            }

            @Override
            protected void _onError(String error) {

            }
        }, "", lifecycleSubject, false, true);
    }


    /**
     * Called first in onCreate, before style registration; it has no body.
     */
    protected void initView() {

    }

    @OnClick(R.id.image_back)
    public void returnBackActivity() {
        this.finish();
    }


    /**
     * Adds the slide-down exit that matches the slide-up entry used by startactivity.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
    }

    /**
     * context is cast to Activity for the entry animation, so it must be an Activity. The bean
     * travels as a Serializable extra under "bean", which initData reads back.
     */
    public static void startactivity(Context context, CommentBeanInterface bean) {
        Intent intent = new Intent(context, CommentActivityNew.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.anim_bottom_in, 0);
    }

}
