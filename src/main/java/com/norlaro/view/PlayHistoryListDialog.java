/*
 * Shows a dialog anchored to the bottom of the screen that lists the user's play history, fetched
 * page by page from the server, with actions to delete one row, clear all rows or open a book by
 * tapping it. The nested Builder owns every view, the history list and the paging state. create()
 * builds the dialog, inflates the layout, starts the first fetch and wires up the adapter and the
 * refresh callbacks. getdata fills the shared listdata list that the adapter was given, and
 * clearBookHistory removes entries from that same list, so both switch between the empty-state and
 * list containers and then notify the adapter. Deletion runs through clearHistory: the dialog is
 * cancelled, a confirm alert is shown, and the dialog is shown again whichever button is pressed.
 */
package com.norlaro.view;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.activity.BookDetailActiviyNew;
import com.norlaro.adpater.PlayHistoryListAdapter;
import com.norlaro.base.ActivityLifeCycleEvent;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.BookPlayHistoryBean;
import com.norlaro.bean.ListDataBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.DiaLogClickLister;
import com.norlaro.interfice.MchoiceGanderdata;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.service.VideoControl;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class PlayHistoryListDialog extends Dialog {

    /**
     * Callback run on a touch outside the window; create() sets it only when the Builder received
     * a DiaLogClickLister.
     */
    private DiaLogClickLister mlister;

    public PlayHistoryListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Runs the outside-touch callback before the default handling. Because cancel-on-touch-outside
     * is enabled, the listener fires alongside the dismissal. The return value is whatever the
     * superclass gives.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        //如果是在窗口外，点击时需要退出的，回调不是在这的，回调是在lister里的
        if (isOutOfBounds(getContext(), event)) {
            if (null != mlister) {
                mlister.Onclick();
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * 判断是否越界
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        // Coordinates are relative to the window. With a slop of 8 px and a 600 px wide decor
        // view, x = -10 or x = 609 counts as outside, while x = -5 does not.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }


    /**
     * Holds all state for one dialog instance: paging counters, the list backing the adapter and
     * the views looked up in create(). The view fields are null until create() runs, so the fetch
     * and delete paths only work after it.
     */
    public static class Builder {

        private final Params p;
        private MchoiceGanderdata mlister = null;
        private DiaLogClickLister dilaoglister = null;
        private final boolean canCancel = true;
        private final boolean shadow = true;
        /**
         * page is the last page requested, counted from 1. pagesize is the server's total page
         * count; it starts at 1, so load-more is refused until a response arrives.
         */
        private int page = 1, pagesize = 1;
        /**
         * Backs the adapter directly. It is only changed in place (clear, add, remove) and never
         * replaced, so the adapter always sees the current rows.
         */
        private final List<BookPlayHistoryBean> listdata = new ArrayList<>();
        private View view;
        private TextView total_nums;
        private LinearLayout lin_nulldatta, list_info;
        private PlayHistoryListAdapter madpater;
        /**
         * Item currently playing, handed to the adapter. It stays null when nothing is playing or
         * when the player lookup throws.
         */
        private BookDetailBean mdata = null;
        private RecyclerView mRvMain;
        private RefreshLayout refreshLayout;
        private PlayHistoryListDialog dialog;
        private UpdateFlage.Type type;


        public Builder(Context context, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject) {
            p = new Params();
            p.context = context;
            p.lifecycleSubject = lifecycleSubject;
            try {
                // Reads the player state once, at construction. Any exception from the player
                // singleton is printed and leaves mdata null.
                if (VideoControl.getInstance().musicControl.isPlaying() && null != VideoControl.getInstance().musicControl.getMdata()) {
                    mdata = VideoControl.getInstance().musicControl.getMdata();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        //获取数据
        private void getdata(boolean type) {
            // true means load the next page, false means reload from page 1. Example: with page 2
            // and pagesize 2, load-more raises page to 3, finds 3 > 2, restores 2, shows a toast
            // and closes the footer without sending a request.
            if (type) {
                page++;
                if (page > pagesize) {
                    page--;
                    ToastUtils.showShort("无更多数据");
                    refreshLayout.finishLoadMore();
                    return;
                }
            } else {
                page = 1;
            }


            // The request body holds the page number and a fixed type of 1; HttpUtil wraps it into
            // the request bean together with the context.
            final JsonObject object = new JsonObject();
            object.addProperty("page", page);
            object.addProperty("type", 1);
            RequestBean requsetBean = HttpUtil.getRequsetBean(p.context, object);
            Observable observable = ApiUtils.getApi().getUserHistoryBookList(requsetBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                }
            }).subscribeOn(AndroidSchedulers.mainThread());
            // Subscribed with the lifecycle subject, so the request is tied to the host's
            // lifecycle; results arrive through _onNext or _onError.
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<BookPlayHistoryBean>>(p.context) {
                @Override
                protected void _onNext(StatusCode<ListDataBean<BookPlayHistoryBean>> data) {
                    Log.e("记录成功", String.valueOf(null == data.getData() ? null : data.getData().getList()));
                    // On load-more only the footer is closed and the new rows are appended. On
                    // refresh the list is cleared first, so the new page replaces the old rows.
                    if (type) {
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishRefresh();
                        listdata.clear();
                        // On a refresh with a null payload, the else branch runs; the final size
                        // check below settles the visibility either way.
                        if (null != data.getData() && (null == data.getData().getList() || data.getData().getList().size() == 0)) {
                            lin_nulldatta.setVisibility(View.VISIBLE);
                            list_info.setVisibility(View.GONE);
                        } else {
                            lin_nulldatta.setVisibility(View.GONE);
                            list_info.setVisibility(View.VISIBLE);
                        }
                    }
                    if (null != data.getData()) {
                        // The total page count is updated on every response, so the next load-more
                        // bound follows the server. The header shows the total element count, for
                        // example "(37)".
                        pagesize = data.getData().getTotalPages();
                        total_nums.setText("(" + data.getData().getTotalElements() + ")");
                        Log.e("history_num", String.valueOf(null == data.getData().getList() ? 0 : data.getData().getList().size()));
                        if (null != data.getData().getList() && data.getData().getList().size() > 0) {
                            for (int index = 0; index < data.getData().getList().size(); index++) {
                                listdata.add(data.getData().getList().get(index));
                            }
                        }
                    }
                    // The final visibility decision rests on the accumulated list size; the
                    // adapter is notified only when there are rows.
                    if (listdata.size() == 0) {
                        lin_nulldatta.setVisibility(View.VISIBLE);
                        list_info.setVisibility(View.GONE);
                    } else {
                        lin_nulldatta.setVisibility(View.GONE);
                        list_info.setVisibility(View.VISIBLE);
                        madpater.notifyDataSetChanged();
                    }
                }

                @Override
                protected void _onError(String message) {
                    // A failed load-more rolls page back, so the same page is requested next time.
                    // A failed refresh leaves page at 1 and keeps the old rows, since the list is
                    // cleared only on success.
                    if (type) {
                        page--;
                        refreshLayout.finishLoadMore(false);
                    } else {
                        refreshLayout.finishRefresh();
                    }
                    ToastUtils.showShort(message);
                }
            }, "", p.lifecycleSubject, false, true);
        }


        /**
         * There are two overloads, chosen by argument type: this one stores a MchoiceGanderdata,
         * the other a DiaLogClickLister that create() passes to the dialog. Each returns the
         * builder for chaining.
         */
        public Builder setlister(MchoiceGanderdata lister) {
            this.mlister = lister;
            return this;
        }

        public Builder setlister(DiaLogClickLister lister) {
            this.dilaoglister = lister;
            return this;
        }


        public PlayHistoryListDialog create() {
            dialog = new PlayHistoryListDialog(p.context, R.style.Theme_Light_History_List_Dialog);
            if (null != dilaoglister) {
                dialog.setLister(dilaoglister);
            }


            // Window setup: the dialog rises from the bottom at full width, its height wraps the
            // content, and the decor view gets 40 px side padding and 20 px bottom padding.
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            window.getDecorView().setPadding(40, 0, 40, 20);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);


            view = LayoutInflater.from(p.context).inflate(R.layout.dialog_play_list, null);
            refreshLayout = view.findViewById(R.id.refreshLayout);
            lin_nulldatta = view.findViewById(R.id.lin_nulldatta);
            list_info = view.findViewById(R.id.list_info);
            total_nums = view.findViewById(R.id.total_nums);
            // Starts the first page fetch once the views it touches are found; the result fills
            // listdata, which the adapter created below shares.
            getdata(false);
            mRvMain = view.findViewById(R.id.rv_main);
            mRvMain.setLayoutManager(new LinearLayoutManager(p.context));
            madpater = new PlayHistoryListAdapter(p.context, listdata, mdata);
            mRvMain.setAdapter(madpater);
            // Tapping a row whose index is still valid closes the current detail activity and
            // opens the detail screen for that book id; when the host is any other activity, the
            // tap does nothing.
            madpater.setListOnClickLister((view, pos) -> {
                if (null != listdata && listdata.size() > pos && null != listdata.get(pos)) {
                    if (p.context instanceof BookDetailActiviyNew) {
                        ((BookDetailActiviyNew) p.context).finish();
                        BookDetailActiviyNew.startactivity(dialog.getContext(), listdata.get(pos).getId(), 1, 0);
                    } else if (p.context instanceof BookDetailActiviyNew) {
                        ((BookDetailActiviyNew) p.context).finish();
                        BookDetailActiviyNew.startactivity(dialog.getContext(), listdata.get(pos).getId(), 1, 0);
                    }
                }
            });
            // The delete view carries the row position as its tag. The dialog is cancelled so the
            // confirm alert can show, and clearHistory reopens it.
            madpater.setOnDeleteListener(view -> {
                dialog.cancel();
                clearHistory(1, (int) view.getTag());
            });


            // The clear-all button uses the same cancel, confirm and reshow flow with type 2; the
            // position argument 0 is ignored for that type.
            view.findViewById(R.id.is_playing).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                    clearHistory(2, 0);
                }
            });


            //加载刷新
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                // Pulling up appends the next page and pulling down reloads from page 1, both
                // through getdata.
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    getdata(true);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    getdata(false);
                }
            });


            final float scale = p.context.getResources().getDisplayMetrics().density;
            dialog.setContentView(view);
            // Outside touches both dismiss the dialog and, through onTouchEvent, trigger the
            // DiaLogClickLister.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            return dialog;
        }


        /**
         * Checked before a new confirm alert is shown; while the field is null, the check always
         * passes.
         */
        AlertView alertView = null;

        /**
         * type 1 deletes the row at pos and type 2 clears every row; any other type shows an empty
         * message. Only position 1, the second button, deletes. Both buttons show the dialog again
         * afterwards.
         */
        private void clearHistory(final int type, final int pos) {
            String message = "";
            //清空之前弹出提示
            switch (type) {
                case 1:
                    message = "确定清除该条记录吗？";
                    break;
                case 2:
                    message = "确定清空全部历史记录吗？";
                    break;
            }
            if (null == alertView || !alertView.isShowing()) {
                new AlertView("提示", message, null, null, new String[]{"取消", "确定"}, p.context, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 1) {
                            switch (type) {
                                case 1:
                                    clearBookHistory(pos);
                                    break;
                                case 2:
                                    clearBookHistory(-1);
                                    break;
                            }
                            dialog.show();
                        } else {
                            dialog.show();
                        }
                    }
                }).show();
            }
        }


        /**
         * A pos of 0 or more sends that row's bookId; -1 sends an empty body, which clears every
         * row. The local list changes only after the server reports success, so on error the rows
         * stay as shown.
         */
        private void clearBookHistory(final int pos) {
            final JsonObject object = new JsonObject();
            if (pos >= 0) {
                object.addProperty("bookId", listdata.get(pos).getId());
            }
            RequestBean requsetBean = HttpUtil.getRequsetBean(p.context, object);
            Observable observable = ApiUtils.getApi().clearBookHistory(requsetBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                }
            }).subscribeOn(AndroidSchedulers.mainThread());
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(p.context) {
                @Override
                protected void _onNext(StatusCode<Object> data) {
                    ToastUtils.showShort("清除成功");
                    // Clear-all empties the list. A single delete removes by index, so pos must
                    // still match the list as it stood when the alert was opened.
                    if (pos == -1) {
                        listdata.clear();
                        lin_nulldatta.setVisibility(View.VISIBLE);
                        list_info.setVisibility(View.GONE);
                    } else {
                        listdata.remove(pos);
                        if (listdata.size() == 0) {
                            lin_nulldatta.setVisibility(View.VISIBLE);
                            list_info.setVisibility(View.GONE);
                        }
                    }
                    madpater.notifyDataSetChanged();
                }

                @Override
                protected void _onError(String message) {
                    ToastUtils.showShort(message);
                }
            }, "", p.lifecycleSubject, false, true);
        }
    }

    /**
     * Holds the context and lifecycle subject used by every request; both are set once in the
     * Builder constructor.
     */
    public static class Params {

        private Context context;
        private PublishSubject<ActivityLifeCycleEvent> lifecycleSubject;
    }

    /**
     * Stores the outside-touch callback that onTouchEvent invokes.
     */
    public void setLister(DiaLogClickLister lister) {
        this.mlister = lister;
    }
}
