/*
 * Shows the user's notes page by page in a two-column staggered grid, with its colours and icons
 * set by a style type. Every resume and every pull-to-refresh reloads page 1, and load-more
 * appends the next page. A long press turns on the shared ChoiceType flag and the adapter's choice
 * mode. In that mode taps only update the select-all checkbox, and the delete button sends the
 * adapter's chosen note ids after a confirm dialog. Outside it, tapping an item's ll_jinxuan view
 * flips that note's isChoose on the server, and other taps open NoteDetailActivity. Every
 * successful delete or edit ends by reloading page 1.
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

/**
 * @description:最新笔记
 */
public class NewTimeNoteActivity extends BaseActivity {

    /**
     * 1-based page last requested: reset to 1 on refresh, stepped up on load-more, and stepped
     * back when that step passes pagesize or the request fails.
     */
    private int contentpage = 1;
    /**
     * Total page count from the last non-empty response. Because it starts at 1, a load-more
     * before any data moves contentpage from 1 to 2, finds 2 > 1, and steps back to 1 with a
     * no-more-data toast.
     */
    private int pagesize = 1;
    /**
     * The same list instance is handed to the adapter in initData. It is cleared and refilled in
     * place, so the adapter sees each change once notifyDataSetChanged is called.
     */
    private final List<NotesBean> listdata = new ArrayList<>();
    private SelectendNoteAdpater madpater;
    @BindView(R.id.recyclerview__selected)
    RecyclerView recyclerview__selected;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.img_return_back)
    ImageView img_return_back;
    @BindView(R.id.lin_choice)
    LinearLayout lin_choice;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.lin_nulldata)
    LinearLayout lin_nulldata;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.image_nulldata)
    ImageView image_nulldata;
    @BindView(R.id.tv_nulldata)
    TextView tv_nulldata;
    @BindView(R.id.re_layout_title)
    View re_layout_title;
    /**
     * Drives three things: what a tap does, whether back leaves the screen, and whether a
     * confirmed delete collects any ids.
     */
    private boolean ChoiceType = false;//是否处于选择模式
    @BindView(R.id.check_all)
    CheckBox checkAll;
    private final boolean ischoce = false;
    @BindView(R.id.tv_choiceall)
    TextView tv_choiceall;
    @BindView(R.id.tv_delete_btn)
    TextView tv_delete_btn;
    /**
     * Kept so initData can pass the style on to the adapter; it holds whatever setType last
     * stored.
     */
    private UpdateFlage.Type type;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_selected);
    }

    /**
     * Restyles the bound views for the given style. Only the night case recolours text and the
     * title and list backgrounds; the other cases swap drawables, and any style not listed leaves
     * the views as they are.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        switch (type){
            case STYLE_DEFAULT:
                //默认
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f1);
                checkAll.setBackgroundResource(R.drawable.checkbox_selector);
                break;
            case STYLE_BALK:
                //夜间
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
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f5);
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f5);
                checkAll.setBackgroundResource(R.drawable.checkbox_selector5);
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f4);
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f4);
                checkAll.setBackgroundResource(R.drawable.checkbox_selector4);
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f2);
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f2);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f2);
                checkAll.setBackgroundResource(R.drawable.checkbox_selector2);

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
        tv_titlename.setText("最新添加");
        // The adapter gets listdata itself, not a copy, so later clear and addAll calls show up
        // after a notify.
        madpater = new SelectendNoteAdpater(mContext, listdata);
        recyclerview__selected.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerview__selected.setItemAnimator(new DefaultItemAnimator());
        recyclerview__selected.setAdapter(madpater);
        madpater.setstyletype(type);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Any long press enters choice mode, whatever the position, and swaps the return icon to
        // the finish-choosing icon until choice mode ends.
        madpater.SetLongListClickLister(new ListOnLongClick() {
            @Override
            public void Onclick(View view, int position) {
                lin_choice.setVisibility(View.VISIBLE);
                ChoiceType = true;
                madpater.SetChoiceType(ChoiceType);
                img_return_back.setImageResource(R.mipmap.image_selectednote_setchoiceover_f1);
            }
        });
        madpater.SetListOnclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                if (!ChoiceType) {
                    // Toggles the chosen flag: a note with isChoose 1 sends 0, and any other value
                    // sends 1. Its sentimentContent is passed along with it.
                    if (view.getId() == R.id.ll_jinxuan) {
                        updatenote(listdata.get(position).getId(), listdata.get(position).getIsChoose() == 1 ? 0 : 1, listdata.get(position).getSentimentContent());
                    } else {
                        NoteDetailActivity.startactivity(mContext, listdata.get(position));
                    }
                } else {
                    // In choice mode the tap opens nothing; the select-all checkbox is set to
                    // whether the adapter now reports every item chosen.
                    checkAll.setChecked(madpater.ischoiceall());
                }
            }
        });
        // Load-more calls getnotedatalist(true) to append the next page; refresh calls it with
        // false to replace the list with page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getnotedatalist(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getnotedatalist(false);
            }
        });

    }

    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        // The return icon first leaves choice mode and restores the normal back icon. It closes
        // the activity only when choice mode is already off.
        if (ChoiceType) {
            ChoiceType = false;
            madpater.SetChoiceType(ChoiceType);
            lin_choice.setVisibility(View.GONE);
            img_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In choice mode the back key is consumed by returning true, so the activity stays.
        // Otherwise finish() is called and the event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ChoiceType) {
                ChoiceType = false;
                madpater.SetChoiceType(ChoiceType);
                lin_choice.setVisibility(View.GONE);
                img_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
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


    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches from page 1 every time the activity comes to the front, including the first
        // time, so the list is filled here and not in initData.
        getnotedatalist(false);
    }


    //获取笔记数据
    private void getnotedatalist(boolean gettype) {
        // gettype false means refresh from page 1; true means load the page after contentpage.
        if (!gettype) {
            contentpage = 1;
        } else {
            this.contentpage = this.contentpage + 1;
            // Example: with contentpage 3 and pagesize 3, the step to 4 passes the total. It goes
            // back to 3, and the load-more spinner stops without a request.
            if (this.contentpage > pagesize) {
                this.contentpage--;
                ToastUtils.showShort("无更多数据");
                refreshLayout.finishLoadMore(true);
                return;
            }
        }
        // The body carries isChoose 0 and the page number, then is wrapped by
        // HttpUtil.getRequsetBean before the call.
        JsonObject object = new JsonObject();
        object.addProperty("isChoose", 0);
        object.addProperty("page", contentpage);

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);

        Observable observable = ApiUtils.getApi().getNoteList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<NotesBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<NotesBean>> status) {
                // Both indicators are stopped whichever one started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore(true);
                // Only a refresh clears the list. The empty view shows only when data is present
                // with a null or empty list. A null data leaves the list cleared but the empty
                // view hidden.
                if (!gettype) {
                    listdata.clear();
                    if (status.getData() != null && (status.getData().getList() == null || status.getData().getList().size() == 0)) {
                        lin_nulldata.setVisibility(View.VISIBLE);
                    } else {
                        lin_nulldata.setVisibility(View.GONE);
                    }
                }
                // Rows are added and pagesize is updated only for a non-empty page, so an empty
                // page keeps the previous total.
                if (status.getData() != null && status.getData().getList() != null && status.getData().getList().size() > 0) {
                    listdata.addAll(status.getData().getList());
                    pagesize = status.getData().getTotalPages();
                }
                madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // On failure the list is left as it was. A load-more also steps contentpage back,
                // so the next load-more asks for the same page again.
                refreshLayout.finishLoadMore(true);
                refreshLayout.finishRefresh();
                if (gettype) {
                    contentpage--;
                }

            }
        }, "", lifecycleSubject, false, true);

    }


    /**
     * 删除笔记
     */
    private void deletenote(List<Integer> ids) {
        // Builds a body of the form {"noteIds": [..]} in the order given. An empty id list is
        // still sent.
        JsonObject object = new JsonObject();
        JsonArray array = new JsonArray();
        for (Integer id : ids) {
            array.add(id);
        }
        object.add("noteIds", array);


        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);

        Observable observable = ApiUtils.getApi().deleteNote(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<NotesBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<NotesBean>> status) {
                // After a delete, the adapter's select-all state is cleared but choice mode stays
                // on. ChoiceType and the delete bar are unchanged, and page 1 is reloaded.
                madpater.setAllChoiceType(false);
                madpater.SetChoiceType(true);
                getnotedatalist(false);
            }

            @Override
            protected void _onError(String message) {

            }
        }, "", lifecycleSubject, false, true);

    }


    /**
     * 是否精选
     */
    private void updatenote(int id, int ischoices, String sentimentContent) {
        JsonObject object = new JsonObject();
        // id and isChoose are sent as strings. sentimentContent is added only when it is neither
        // null nor empty.
        object.addProperty("id", id + "");
        object.addProperty("isChoose", ischoices + "");
        if (!TextUtils.isEmpty(sentimentContent)) {
            object.addProperty("sentimentContent", sentimentContent);
        }

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);

        Observable observable = ApiUtils.getApi().editNote(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<NotesBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<NotesBean>> status) {
                // The toast text follows the value just sent, then page 1 is reloaded so the item
                // shows its new state.
                ToastUtils.showShort(ischoices == 1 ? "已加入精选" : "已取消精选");
                getnotedatalist(false);
            }

            @Override
            protected void _onError(String message) {

            }
        }, "", lifecycleSubject, false, true);

    }


    private void showdialog() {
        // Button index 0 is cancel and index 1 is confirm. Ids are gathered from the adapter's
        // chosen items only in choice mode; outside it, confirming does nothing.
        AlertView dialog = new AlertView("提示", "确定要删除这些笔记？",
                null, null,
                new String[]{"取消", "确定"},
                this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int postion) {
                if (postion == 1) {
                    List<Integer> noteIds = new ArrayList<>();
                    if (ChoiceType) {
                        noteIds.clear();
                        List<NotesBean> list = madpater.getChoicedata();
                        for (NotesBean notesBean : list) {
                            noteIds.add(notesBean.getId());
                        }
                        deletenote(noteIds);
                    }
                }
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @OnClick({R.id.tv_choiceall, R.id.check_all})
    public void choiceAll() {
        // Flips select-all: if every item is chosen all are cleared, otherwise all are chosen. The
        // checkbox then reads back the adapter's state, so a click on the CheckBox cannot leave it
        // out of step. Both tv_choiceall and check_all call this.
        madpater.setAllChoiceType(!madpater.ischoiceall());
        checkAll.setChecked(madpater.ischoiceall());
    }


    /**
     * Starts the screen with an explicit intent and no extras.
     */
    public static void startactivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, NewTimeNoteActivity.class));
    }
}
