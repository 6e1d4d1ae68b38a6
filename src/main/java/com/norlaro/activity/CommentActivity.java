/*
 * Shows a book's comments in two lists, up to five hot comments and a paged list of the newest
 * comments with pull-to-refresh and load-more, and lets the user post, reply to, like, delete or
 * report comments. The book reaches the activity through the static detailBean that startactivity
 * sets, and initData copies it into data only when the "bean" extra is 1. Every request then uses
 * data.getId(). Each successful post, like or delete reloads both lists from the server instead of
 * editing items locally. reply_id links the bottom option sheet to CommentBook: the reply option
 * sets it, a submit sends it as replyId, and a successful post resets it to 0.
 */
package com.norlaro.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.CommentAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.CommentBean;
import com.norlaro.bean.ListDataBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity {

    @BindView(R.id.recyclerview_comment)
    RecyclerView recyclerview_comment;
    @BindView(R.id.recyclerview_new)
    RecyclerView recyclerview_new;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.input_text)
    EditText input_text;
    @BindView(R.id.image_nulldata)
    ImageView image_nulldata;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    @BindView(R.id.img_return_back)
    ImageView image_return_back;
    @BindView(R.id.btn_fabu)
    Button btn_fabu;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.ll_root_view)
    View ll_root_view;
    @BindView(R.id.comment_up_box)
    LinearLayout comment_up_box;
    @BindView(R.id.ll_search_nothing)
    LinearLayout ll_search_nothing;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_one1)
    TextView tv_one1;
    @BindView(R.id.tv_two)
    TextView tv_two;

    /**
     * madpater1 drives the hot list (recyclerview_comment) over lisdtat1, and mdapater2 drives the
     * newest list (recyclerview_new) over listdata2.
     */
    private CommentAdpater madpater1;
    private CommentAdpater mdapater2;
    /**
     * The adapters keep these list references, so the lists are final and are only cleared and
     * refilled in place, followed by notifyDataSetChanged.
     */
    private final List<CommentBean> lisdtat1 = new ArrayList<>();
    private final List<CommentBean> listdata2 = new ArrayList<>();
    /**
     * Total page count taken from the last newest-comments response. It starts at 1, so a
     * load-more before any response stops at page 1.
     */
    private int pagesize = 1;
    /**
     * page is the newest-list page last requested. reply_id is the id of the comment being
     * answered, and 0 means the next post is a top-level comment.
     */
    private int page = 1, reply_id = 0;

    private BookDetailBean data;
    /**
     * Static hand-off slot filled by startactivity and cleared in onDestroy, because a
     * BookDetailBean is not passed through the Intent itself.
     */
    private static BookDetailBean detailBean;
    private UpdateFlage.Type type;

    /**
     * The option sheet and its views are rebuilt on every showCommentAlert call, so these fields
     * always refer to the sheet opened last.
     */
    private Dialog bottomDialog;
    TextView cancel;
    private View levelView;
    private LinearLayout reply_box, delete_box, jubao_box;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_comment);
    }

    /**
     * Stores the theme so initData can apply it to the adapters. If this runs before initData,
     * both adapters are still null here and the stored type is applied there instead.
     */
    @Override
    protected void setType(UpdateFlage.Type stype) {
        super.setType(stype);
        this.type = stype;
        if (madpater1 != null) {
            madpater1.setType(stype);
        }
        if (mdapater2 != null) {
            mdapater2.setType(stype);
        }
        // The title color and back icon are reset to the light defaults first, because only
        // STYLE_BALK overrides them below. Switching away from the dark theme then restores them.
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);

        switch (stype) {
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                btn_fabu.setBackgroundResource(R.drawable.shape_comment_btn1);
                image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f1);
                comment_up_box.setBackgroundColor(Color.parseColor("#ffffff"));
                input_text.setBackgroundResource(R.drawable.shape_comment_inputback_f1);
                btn_fabu.setTextColor(Color.parseColor("#ffffff"));
                input_text.setTextColor(Color.parseColor("#333333"));
                input_text.setHintTextColor(Color.parseColor("#BDBDC3"));
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                btn_fabu.setBackgroundResource(R.drawable.shape_comment_btn2);
                image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f2);
                comment_up_box.setBackgroundColor(Color.parseColor("#ffffff"));
                input_text.setBackgroundResource(R.drawable.shape_comment_inputback_f1);
                btn_fabu.setTextColor(Color.parseColor("#ffffff"));
                input_text.setTextColor(Color.parseColor("#333333"));
                input_text.setHintTextColor(Color.parseColor("#BDBDC3"));

                break;
            // Dark theme: it also recolors the tv_one, tv_one1 and tv_two labels, which the other
            // cases leave unchanged.
            case STYLE_BALK:

                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f3);
                tv_one1.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_one.setTextColor(getResources().getColor(R.color.title_black));
                tv_two.setTextColor(getResources().getColor(R.color.title_black));
                btn_fabu.setBackgroundResource(R.drawable.shape_comment_btn3);
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                ll_root_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
                comment_up_box.setBackgroundColor(Color.parseColor("#FF1B2433"));
                input_text.setBackgroundResource(R.drawable.shape_comment_inputback_f1_black);
                btn_fabu.setTextColor(Color.parseColor("#a9b5c5"));
                input_text.setTextColor(Color.parseColor("#a9b5c5"));
                input_text.setHintTextColor(Color.parseColor("#a9b5c5"));

                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                btn_fabu.setBackgroundResource(R.drawable.shape_comment_btn4);
                image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f4);
                comment_up_box.setBackgroundColor(Color.parseColor("#ffffff"));
                input_text.setBackgroundResource(R.drawable.shape_comment_inputback_f1);
                btn_fabu.setTextColor(Color.parseColor("#ffffff"));
                input_text.setTextColor(Color.parseColor("#333333"));
                input_text.setHintTextColor(Color.parseColor("#BDBDC3"));

                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                btn_fabu.setBackgroundResource(R.drawable.shape_comment_btn5);
                image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f5);
                comment_up_box.setBackgroundColor(Color.parseColor("#ffffff"));
                input_text.setBackgroundResource(R.drawable.shape_comment_inputback_f1);
                btn_fabu.setTextColor(Color.parseColor("#ffffff"));
                input_text.setTextColor(Color.parseColor("#333333"));
                input_text.setHintTextColor(Color.parseColor("#BDBDC3"));

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the class no longer holds the book after this screen is
        // gone.
        detailBean = null;
    }

    @Override
    protected void initData() {
        super.initData();
        // The same listener is attached again by the reply option in the sheet, so posting works
        // the same way for new comments and replies.
        input_text.setOnEditorActionListener(mlister);
        // Only a launch through startactivity sets "bean" to 1. Any other launch leaves data null,
        // and nothing is loaded.
        if (getIntent().getIntExtra("bean", 0) == 1) {
            data = detailBean;
        }
        if (data != null && !TextUtils.isEmpty(data.getBookName())) {
            tv_titlename.setText(data.getBookName());
        }

        madpater1 = new CommentAdpater(mContext, lisdtat1);
        mdapater2 = new CommentAdpater(mContext, listdata2);
        recyclerview_comment.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_new.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_comment.setItemAnimator(new DefaultItemAnimator());
        recyclerview_new.setItemAnimator(new DefaultItemAnimator());
        recyclerview_comment.setAdapter(madpater1);
        recyclerview_new.setAdapter(mdapater2);
        // Applies the type saved by setType, in case setType ran before the adapters existed.
        if (madpater1 != null) {
            madpater1.setType(type);
        }
        if (mdapater2 != null) {
            mdapater2.setType(type);
        }


        // Both loaders read data.getId(), so they are only started once a book is present. The
        // newest list starts at page 1.
        if (data != null) {
            getnewcomment(false);
            getcommenlist();
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // madpater1 and mdapater2 are used directly, so initData has to have created them before
        // initEvent runs.
        madpater1.setListOnclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                switch (view.getId()) {
                    case R.id.image_heand:
                        mContext.startActivity(new Intent(mContext, UserDetailsActivity.class).putExtra("id", lisdtat1.get(position).getUserId()));
                        break;
                    case R.id.image_zantype:
                        // 点赞相关联
                        zancomment(lisdtat1.get(position).getId());
                        break;
                }
            }
        });
        // A tap on the comment body opens the option sheet. The first argument tells it which list
        // the position indexes: 1 for the hot list, 2 for the newest list.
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
                        mContext.startActivity(new Intent(mContext, UserDetailsActivity.class).putExtra("id", listdata2.get(position).getUserId()));
                        break;
                    case R.id.image_zantype:
                        // 点赞相关联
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
        // Pull-down reloads the newest list from page 1, and pull-up asks for the next page. The
        // hot list is not reloaded here.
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
     * type selects the source list (1 = lisdtat1, otherwise listdata2), and position indexes into
     * it. Each click handler reads that list again when clicked, so it uses whatever item is at
     * that position at that moment.
     */
    private void showCommentAlert(int type, int position) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        levelView = LayoutInflater.from(this).inflate(R.layout.dialog_comment_option_dialog, null, false);
        bottomDialog.setContentView(levelView);
        ViewGroup.LayoutParams layoutParams = levelView.getLayoutParams();
        // Stretches the sheet to the full screen width. Together with BOTTOM gravity this makes it
        // sit as a bottom sheet.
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
            // reply_id is cleared once the sheet opens; only the reply option sets it before the
            // text is submitted.
            reply_id = lisdtat1.get(position).getId();
            userid = lisdtat1.get(position).getUserId();
        } else {
            reply_id = listdata2.get(position).getId();
            userid = listdata2.get(position).getUserId();
        }
        reply_id = 0;

        // The current user sees delete on their own comment and report on anyone else's, never
        // both.
        if (!MainActivity.getUserinfo().getId().equals(userid)) {
            delete_box.setVisibility(View.GONE);
            jubao_box.setVisibility(View.VISIBLE);
        } else {
            delete_box.setVisibility(View.VISIBLE);
            jubao_box.setVisibility(View.GONE);
        }

        if (!bottomDialog.isShowing()) {//显示
            bottomDialog.show();
        }
        // Records the target comment as reply_id, then re-attaches the editor listener, so the
        // next submit from the input goes out as a reply.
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
        // deleteComment repeats the ownership check, so a tap that reaches it for someone else's
        // comment only shows a toast.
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
        // Self-reporting is refused with a toast. Otherwise the reported user id and the book id
        // are written to shared preferences under report_id and report_bookid for
        // ReportCommentActivity, which is started without extras.
        jubao_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (type == 1) {
                    if (MainActivity.getUserinfo().getId().equals(lisdtat1.get(position).getUserId())) {
                        ToastUtils.showShort("不能举报自己的评论信息");
                        return;
                    }
                    SPStaticUtils.put("report_id", lisdtat1.get(position).getUserId().intValue());
                    SPStaticUtils.put("report_bookid", data.getId().intValue());
                } else {
                    if (MainActivity.getUserinfo().getId().equals(listdata2.get(position).getUserId())) {
                        ToastUtils.showShort("不能举报自己的评论信息");
                        return;
                    }
                    SPStaticUtils.put("report_id", listdata2.get(position).getUserId().intValue());
                    SPStaticUtils.put("report_bookid", data.getId().intValue());
                }
                ReportCommentActivity.startactivity(mContext);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    // 删除评论

    private void deleteComment(int comment_id, int userid) {
        // Sends only the comment id. On success it shows the server message and reloads the newest
        // list from page 1 and the hot list. On error it shows the error text.
        if (!MainActivity.getUserinfo().getId().equals(userid)) {
            ToastUtils.showShort("不是您的评论，无法删除");
            return;
        }
        showLoadingDialog();
        JsonObject object = new JsonObject();
        object.addProperty("id", comment_id);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        // The same chain is used for every request here: build a RequestBean from a JsonObject,
        // pass it through RxHelper's transformer, then hand it to HttpUtil.toSubscribe with
        // lifecycleSubject tying it to this activity.
        Observable observable = ApiUtils.getApi().deleteComment(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable s) {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> publicEntity) {
                dismissLoadingDialog();
                ToastUtils.showShort(publicEntity.getMsg());
                getnewcomment(false);
                getcommenlist();
            }

            @Override
            protected void _onError(String s) {
                dismissLoadingDialog();
                ToastUtils.showShort(s);
            }
        }, "", lifecycleSubject, false, true);
    }

    // 加载新评论
    private void getnewcomment(boolean type) {
        // type true means load more, false means refresh. Example: with pagesize 3 and page 3, a
        // load-more makes page 4, which is greater than 3, so page goes back to 3 and the "no more
        // data" toast ends the load without a request.
        if (type) {
            page += 1;
            if (page > pagesize) {
                page -= 1;
                ToastUtils.showShort("无更多数据");
                refreshLayout.finishLoadMore();
                return;
            }
        } else {
            // A refresh always restarts at page 1. The old items stay visible until the response
            // clears them.
            page = 1;
        }
        JsonObject object = new JsonObject();
        object.addProperty("id", data.getId());
        object.addProperty("page", page);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().getBookCommentList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable s) {


                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<CommentBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<CommentBean>> publicEntity) {
                if (type) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishRefresh();
                    // Clearing only on a refresh response lets load-more append the next page
                    // after the existing items.
                    listdata2.clear();
                }

                if (publicEntity.getData() != null) {
                    // pagesize follows the server's total page count on every response, and it is
                    // left unchanged when data is null.
                    pagesize = publicEntity.getData().getTotalPages();
                    if (publicEntity.getData().getList() != null && publicEntity.getData().getList().size() > 0) {
                        listdata2.addAll(publicEntity.getData().getList());
                    }
                }


                // With no newest comments, the placeholder replaces the whole refresh layout.
                if (listdata2.size() == 0) {
                    ll_search_nothing.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    ll_search_nothing.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                mdapater2.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String s) {
                // A failed load-more undoes the page increment so the same page is asked for next
                // time. A failed refresh empties the newest list.
                if (type) {
                    page -= 1;
                    refreshLayout.finishLoadMore(false);
                } else {
                    refreshLayout.finishRefresh();
                    listdata2.clear();
                    mdapater2.notifyDataSetChanged();
                }

            }
        }, "", lifecycleSubject, false, true);
    }


    // 获取热门评论
    private void getcommenlist() {
        // Fetches at most five hot comments for the book. The list is replaced entirely on success
        // and left unchanged on error.
        JsonObject object = new JsonObject();
        object.addProperty("id", data.getId());
        object.addProperty("size", 5);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().getHotCommentList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable s) {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<CommentBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<CommentBean>> publicEntity) {
                lisdtat1.clear();
                if (publicEntity.getData() != null && publicEntity.getData().size() > 0) {
                    lisdtat1.addAll(publicEntity.getData());
                }
                madpater1.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String s) {

            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Posts contents as a comment on the book. replyId is added only when reply_id is positive, so
     * with reply_id 0 the post is a top-level comment.
     */
    private void CommentBook(String contents) {
        showLoadingDialog();
        JsonObject object = new JsonObject();
        if (reply_id > 0) {
            object.addProperty("replyId", reply_id);
        }
        object.addProperty("id", data.getId());
        object.addProperty("content", contents);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().commentBook(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable s) {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> publicEntity) {
                // reply_id is reset only on success. After an error it keeps its value, so the
                // next submit is still sent as a reply.
                reply_id = 0;
                dismissLoadingDialog();
                ToastUtils.showShort("评论成功");
                getcommenlist();
                getnewcomment(false);

            }

            @Override
            protected void _onError(String s) {
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Send, Done, Go and an Enter key-down all submit the trimmed text. Blank text is dropped
     * without a request.
     */
    TextView.OnEditorActionListener mlister = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // 发送、完成、前往或按下回车键时提交
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                String contents = input_text.getText().toString().trim();
                // The field is cleared before the request is sent.
                input_text.setText("");

                // 去发表评论
                if (!TextUtils.isEmpty(contents)) {
                    CommentBook(contents);
                }
            }
            // Returning true consumes every editor action, including the ones that do not submit.
            return true;
        }
    };

    /**
     * The publish button follows the same path as the keyboard: trim, clear the field, and post
     * only non-blank text.
     */
    @OnClick(R.id.btn_fabu)
    public void fabudata() {
        String contents = input_text.getText().toString().trim();
        input_text.setText("");
        if (!TextUtils.isEmpty(contents)) {
            CommentBook(contents);
        }
    }

    // 点赞评论
    private void zancomment(int cumment_id) {
        // Likes the comment with this id. On success both lists are reloaded so the counts come
        // from the server, and on error only the loading dialog is closed.
        showLoadingDialog();
        JsonObject object = new JsonObject();
        object.addProperty("id", cumment_id);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().praiseBookComment(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable s) {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> publicEntity) {
                dismissLoadingDialog();
                getcommenlist();
                getnewcomment(false);
            }

            @Override
            protected void _onError(String s) {
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick({R.id.img_return_back})
    public void returnbackactivity() {
        finish();
    }

    /**
     * The bean is parked in the static detailBean, and "bean" = 1 tells initData to read it.
     * Launching the activity any other way leaves data null.
     */
    public static void startactivity(Context context, BookDetailBean dataresult) {
        detailBean = dataresult;
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("bean", 1);
        context.startActivity(intent);
    }

}
