/*
 * Shows the server's notes for the filter isChoose=1 in a two-column staggered grid, paged by
 * pull-to-refresh and load-more, and reloads page 1 on every onResume. The adapter reports item
 * clicks and long-clicks back here. A long-click turns on selection mode (ChoiceType), which shows
 * the bottom delete bar. In that mode a click only syncs the select-all checkbox. Outside it, a
 * click on ll_jinxuan sends an edit with isChoose 0 and any other click opens the detail screen.
 * Each edit or delete ends by reloading the first page, so listdata always mirrors the latest
 * server response.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.SelectendNoteAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.ListDataBean;
import com.norlaro.bean.NotesBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.ListOnLongClick;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SelectedNoteActivity extends BaseActivity {
    /**
     * Current 1-based page. It is incremented on load-more and reset to 1 on refresh. It is rolled
     * back when a load-more fails or would pass the last page.
     */
    private int contentpage = 1;
    /**
     * Total pages from the last non-empty response. Its starting value of 1 means a load-more
     * before any data arrives stops at page 1. Example: totalPages 3 and contentpage 3; load-more
     * makes it 4, and since 4 > 3 it goes back to 3 with a toast.
     */
    private int pagesize = 1;
    @BindView(R.id.recyclerview__selected)
    RecyclerView recyclerview__selected;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.lin_choice)
    LinearLayout lin_choice;
    @BindView(R.id.img_return_back)
    ImageView img_return_back;
    @BindView(R.id.lin_nulldata)
    LinearLayout lin_nulldata;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.image_nulldata)
    ImageView image_nulldata;
    @BindView(R.id.tv_nulldata)
    TextView tv_nulldata;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.re_layout_title)
    View re_layout_title;
    @BindView(R.id.tv_choiceall)
    TextView tv_choiceall;
    @BindView(R.id.tv_delete_btn)
    TextView tv_delete_btn;
    @BindView(R.id.check_all)
    CheckBox checkAll;

    /**
     * Style kept by setType so initData can pass it on to the adapter.
     */
    private UpdateFlage.Type type;

    private SelectendNoteAdpater madpater;
    /**
     * The list given to the adapter at construction; this class clears and refills it, then calls
     * notifyDataSetChanged.
     */
    private final java.util.List<NotesBean> listdata = new ArrayList<>();

    /**
     * True while selection mode is on. A long-click sets it; the back arrow or the back key clears
     * it.
     */
    private boolean ChoiceType = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_selected);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        switch (type) {
            case STYLE_DEFAULT://默认风格
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f1);
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f1);
                checkAll.setBackgroundResource(R.drawable.checkbox_selector);
                break;
            case STYLE_KING://风格2
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f2);
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f2);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f2);
                checkAll.setBackgroundResource(R.drawable.checkbox_selector2);
                break;
            case STYLE_BALK://风格3
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f3);
                tv_nulldata.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                img_return_back.setImageResource(R.mipmap.black_finish_icon);
                re_layout_title.setBackgroundColor(Color.parseColor("#FF17212E"));
                recyclerview__selected.setBackgroundColor(Color.parseColor("#FF17212E"));
                tv_choiceall.setTextColor(getResources().getColor(R.color.title_black));
                tv_delete_btn.setTextColor(getResources().getColor(R.color.title_black));
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f3);
                checkAll.setBackgroundResource(R.drawable.checkbox_selector3);
                break;
            case STYLE_POWDER://风格4
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f4);
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f4);
                checkAll.setBackgroundResource(R.drawable.checkbox_selector4);
                checkAll.setBackgroundResource(R.drawable.checkbox_selector4);
                break;
            case STYLE_FIVE://风格五
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f5);
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f5);
                checkAll.setBackgroundResource(R.drawable.checkbox_selector5);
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
        madpater = new SelectendNoteAdpater(mContext, listdata);
        recyclerview__selected.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerview__selected.setItemAnimator(new DefaultItemAnimator());
        madpater.setstyletype(type);
        recyclerview__selected.setAdapter(madpater);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        madpater.SetLongListClickLister(new ListOnLongClick() {
            @Override
            public void Onclick(View view, int positon) {
                lin_choice.setVisibility(View.VISIBLE);
                ChoiceType = true;
                madpater.SetChoiceType(ChoiceType);
                img_return_back.setImageResource(R.mipmap.image_selectednote_setchoiceover_f1);
            }
        });
        madpater.SetListOnclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                // In selection mode the click only re-syncs checkAll with whether the adapter
                // reports every item as chosen.
                if (ChoiceType) {
                    checkAll.setChecked(madpater.ischoiceall());
                } else {
                    // A click on ll_jinxuan sends isChoose 0 together with the note's current
                    // content; any other click opens the detail screen in mode 2.
                    if (view.getId() == R.id.ll_jinxuan) {
                        updatenote(listdata.get(position).getId(), 0,
                                listdata.get(position).getSentimentContent());
                    } else {
                        NoteDetailActivity.startactivity(mContext, listdata.get(position), 2);
                    }
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more asks for the next page and appends; refresh refetches page 1 and replaces
            // the list.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getnotedatalist(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getnotedatalist(false);
            }
        });
    }

    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        if (ChoiceType) {
            ChoiceType = false;
            madpater.SetChoiceType(ChoiceType);
            img_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
            lin_choice.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ChoiceType) {
                ChoiceType = false;
                madpater.SetChoiceType(ChoiceType);
                img_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
                lin_choice.setVisibility(View.GONE);
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tv_delete_btn)
    public void removeItem() {
        showdialog();
    }


    /**
     * Posts {isChoose: 1, page: contentpage}. Example: on page 2 with pagesize 5, load-more
     * requests page 3, while refresh requests page 1.
     */
    private void getnotedatalist(boolean getmore) {
        if (getmore) {
            contentpage++;
            if (contentpage > pagesize) {
                contentpage--;
                ToastUtils.showShort("无更多数据");
                refreshLayout.finishLoadMore();
                return;
            }
        } else {
            contentpage = 1;
        }

        JsonObject json = new JsonObject();
        json.addProperty("isChoose", 1);
        json.addProperty("page", contentpage);

        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, json);
        Observable<StatusCode<ListDataBean<NotesBean>>> mapobservable = ApiUtils.getApi().getNoteList(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(mapobservable, new ProgressSubscriber<ListDataBean<NotesBean>>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<ListDataBean<NotesBean>> NotesBeanStatusCode) {
                        // Load-more keeps the current items so the new page is appended. Refresh
                        // clears the list first and decides whether the empty view shows.
                        if (getmore) {
                            refreshLayout.finishLoadMore(true);
                        } else {
                            refreshLayout.finishRefresh();
                            listdata.clear();
                            // The empty view shows only when data is present with a zero-size
                            // list; when data is null it stays hidden.
                            if (NotesBeanStatusCode.getData() != null && NotesBeanStatusCode.getData().getList().size() == 0) {
                                lin_nulldata.setVisibility(View.VISIBLE);
                            } else {
                                lin_nulldata.setVisibility(View.GONE);
                            }

                        }
                        // pagesize changes only on a non-empty page, so an empty response keeps
                        // the previous total.
                        if (NotesBeanStatusCode.getData() != null && NotesBeanStatusCode.getData().getList() != null &&
                                NotesBeanStatusCode.getData().getList().size() > 0) {
                            listdata.addAll(NotesBeanStatusCode.getData().getList());
                            pagesize = NotesBeanStatusCode.getData().getTotalPages();
                            lin_nulldata.setVisibility(View.GONE);
                        }
                        // Runs on every success, including the case where a refresh emptied the
                        // list.
                        madpater.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed load-more rolls the page back, so a retry asks for the same
                        // page again.
                        if (getmore) {
                            contentpage--;
                            refreshLayout.finishLoadMore(false);
                        } else {
                            refreshLayout.finishRefresh();
                        }
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false,
                true);
    }

    /**
     * Sends the ids as a JSON array under noteIds. On success it clears every selection in the
     * adapter, keeps the adapter in selection mode and reloads page 1. ChoiceType stays true, so
     * the delete bar remains visible.
     */
    private void deletenote(List<Integer> delectids) {
        JsonObject json = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (Integer id : delectids) {
            jsonArray.add(id);
        }
        json.add("noteIds", jsonArray);

        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, json);
        Observable<StatusCode<ListDataBean<NotesBean>>> mapobservable = ApiUtils.getApi().deleteNote(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(mapobservable, new ProgressSubscriber<ListDataBean<NotesBean>>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<ListDataBean<NotesBean>> StringStatusCode) {
                        madpater.setAllChoiceType(false);
                        madpater.SetChoiceType(true);
                        getnotedatalist(false);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false,
                true);
    }

    /**
     * Sends id and isChoose as strings, and adds sentimentContent only when it is non-empty. On
     * success the toast text depends on isChoose, and the first page is reloaded.
     */
    private void updatenote(int ids, int isChoose, String sentimentContent) {
        JsonObject json = new JsonObject();
        json.addProperty("id", ids + "");
        json.addProperty("isChoose", isChoose + "");
        if (!TextUtils.isEmpty(sentimentContent))
            json.addProperty("sentimentContent", sentimentContent);

        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, json);
        Observable<StatusCode<ListDataBean<NotesBean>>> mapobservable = ApiUtils.getApi().editNote(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(mapobservable, new ProgressSubscriber<ListDataBean<NotesBean>>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<ListDataBean<NotesBean>> notesBeanStatusCode) {
                        ToastUtils.showShort(isChoose == 1 ? "已加入精选" : "已取消精选");
                        getnotedatalist(false);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false,
                true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getnotedatalist(false);
    }

    /**
     * 删除所选笔记前的确认弹窗
     */
    private void showdialog() {
        // Button index 1 confirms the delete. Ids are collected from the adapter's chosen notes
        // only in selection mode. An empty selection still sends a request, with an empty array.
        new AlertView("提示", "确定要删除这些笔记？", null, null, new String[]{"取消", "确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 1) {
                    List<Integer> ids = new ArrayList<>();
                    if (ChoiceType) {
                        ids.clear();
                        for (NotesBean bean : madpater.getChoicedata()) {
                            ids.add(bean.getId());
                        }
                        deletenote(ids);
                    }
                }
            }
        }).show();
    }

    /**
     * Shared by the select-all text and the checkbox. If every item is already chosen it clears
     * them all, otherwise it chooses them all. The checkbox then mirrors the adapter's resulting
     * state.
     */
    @OnClick({R.id.tv_choiceall, R.id.check_all})
    public void choiceAll() {
        madpater.setAllChoiceType(!madpater.ischoiceall());
        checkAll.setChecked(madpater.ischoiceall());
    }

    /**
     * Opens the screen with a plain intent that carries no extras.
     */
    public static void startactivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, SelectedNoteActivity.class));
    }

}
