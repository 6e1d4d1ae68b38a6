/*
 * Shows the server's interest categories as selectable tags, lets the user pick up to maxseletion
 * of them, and posts the chosen IDs before opening the main screen. initData calls getfileddata,
 * whose success callback fills name_list and id_list in response order and hands the names to
 * initChildViews, which builds the tag adapter and preselects any names found in choicelist. A
 * click on the button reads the selected positions from tagFlowLayout, maps them through id_list
 * to IDs and sends them with choiceInterest. A tag position must mean the same item in name_list,
 * id_list and the flow layout.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.ArraySet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.BookClassBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ChooseTagsActivity extends BaseActivity {
    @BindView(R.id.up_choose_tags)
    Button up_choose_tags;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    /**
     * Holds the last interest list from the server; its order decides the positions used by
     * name_list, id_list and the tags.
     */
    private List<BookClassBean> listdata = new ArrayList<>();
    private String choicedata = "";
    private TagAdapter madapter = null;
    /**
     * Filled together with id_list, entry by entry, so index i in both lists names and identifies
     * the same tag.
     */
    List<String> name_list = new LinkedList<>();//要展示的数据
    List<Integer> id_list = new LinkedList<>();//展示对应数据的ID
    /**
     * Passed to tagFlowLayout in initChildViews as the selection limit.
     */
    private int maxseletion = 5;
    /**
     * Names of tags to show as already chosen; isChoice matches them by exact string, and null
     * means nothing is preselected.
     */
    private String[] choicelist;
    UpdateFlage.Type type;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_choosetags);
    }

    @Override
    protected void initData() {
        super.initData();
        getfileddata();
    }

    /**
     * Shows the loading dialog and requests the interest list; the reply is handled on the
     * subscriber below, which either builds the tags or shows the error text.
     */
    private void getfileddata() {
        showLoadingDialog();
        JsonObject requestbody = new JsonObject();
        requestbody.addProperty("position", 2);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, requestbody);
        Observable observable = ApiUtils.getApi().interestList(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<BookClassBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<BookClassBean>> listStatusCode) {
                dismissLoadingDialog();
                Log.e("cesishuju", String.valueOf(listStatusCode.getData()));
                // A null or empty list builds no tags, so the screen shows only the button with
                // whatever text it already has.
                if (listStatusCode.getData() != null && listStatusCode.getData().size() > 0) {
                    listdata = listStatusCode.getData();
                    // Names and IDs are appended in the same loop so their indexes stay paired.
                    for (int i = 0; i < listdata.size(); i++) {
                        name_list.add(listdata.get(i).getClassifyName());
                        id_list.add(listdata.get(i).getId());
                    }
                    initChildViews(name_list);
                }
            }

            @Override
            protected void _onError(String msg) {
                dismissLoadingDialog();
                // The failure only shows the message; nothing is retried and no tags are built.
                ToastUtils.showShort(msg);
            }
        }, "", lifecycleSubject, false, true);
    }

    //加载标签
    private void initChildViews(final List<String> list) {
        // The limit is set before the adapter so it applies from the first selection.
        tagFlowLayout.setMaxSelectCount(maxseletion);//最多选择5个标签
        // New tags start in the unselected style; onSelected and unSelected swap background and
        // text colour and then relabel the button from the current selection count.
        madapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_notexcflowlayut, null);
                ((TextView) view.findViewById(R.id.tv_data)).setText(s);
                view.setBackgroundResource(R.drawable.shape_choose_tags_no_choice);
                view.setPadding(30, 20, 30, 20);
                ((TextView) view.findViewById(R.id.tv_data)).setTextColor(Color.parseColor("#666666"));
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                view.setPadding(30, 20, 30, 20);
                view.setBackgroundResource(R.drawable.shape_choose_tags_choice);
                ((TextView) view.findViewById(R.id.tv_data)).setTextColor(Color.parseColor("#8c83c1"));
                // Any selected tag makes the button offer to generate the list; none makes it the
                // skip button.
                if (tagFlowLayout.getSelectedList().size() > 0) {
                    up_choose_tags.setText("选好了，生成书单");
                } else {
                    up_choose_tags.setText("跳过");
                }
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                view.setPadding(30, 20, 30, 20);
                view.setBackgroundResource(R.drawable.shape_choose_tags_no_choice);
                ((TextView) view.findViewById(R.id.tv_data)).setTextColor(Color.parseColor("#666666"));
                if (tagFlowLayout.getSelectedList().size() > 0) {
                    up_choose_tags.setText("选好了，生成书单");
                } else {
                    up_choose_tags.setText("跳过");
                }
            }
        };
        // Preselected positions go on the adapter before setAdapter, and the button label is
        // chosen here to match them.
        Set<Integer> isdata = isChoice(list);
        if (isdata.size() > 0) {
            up_choose_tags.setText("选好了，生成书单");
            madapter.setSelectedList(isdata);
        } else {
            up_choose_tags.setText("跳过");
        }
        tagFlowLayout.setAdapter(madapter);
    }

    //是否有选择
    private Set<Integer> isChoice(List<String> list) {
        // Compares every tag name with every chosen name; a name listed twice in choicelist still
        // adds its index once because the result is a set. Example: list [A, B, C] with choicelist
        // [C, A] gives {0, 2}.
        Set<Integer> get_number = new ArraySet<>();
        if (choicelist != null) {
            for (int i = 0; i < list.size(); i++) {
                for (int x = 0; x < choicelist.length; x++) {
                    if (list.get(i).equals(choicelist[x])) {
                        get_number.add(i);
                    }
                }
            }
        }
        return get_number;
    }

    @OnClick(R.id.up_choose_tags)
    public void upChooseTags() {
        // Positions refer to the order of name_list, not to server IDs.
        Set<Integer> choose_data = tagFlowLayout.getSelectedList();
        Log.e("choose_data", choose_data.toString());
        // An empty selection sends nothing and skips straight to the main screen, as the button
        // label reads.
        if (choose_data.size() == 0) {
            MainActivity.startactivity(mContext);
            finish();
            return;
        }
        List<Integer> listdata = new ArrayList<>();
        // Each position is turned into its server ID; with id_list [7, 9, 4] and positions {0, 2}
        // the IDs are 7 and 4, in the set's iteration order.
        for (Integer position : choose_data) {
            listdata.add(id_list.get(position));
        }
        // The IDs are copied into a JSON array because the request body carries them as the
        // interestId array.
        JsonArray array = new JsonArray();
        for (Integer ac : listdata) {
            array.add(ac);
        }
        Log.e("choose_data", listdata.toString());
        showLoadingDialog();
        JsonObject requestbody = new JsonObject();
        requestbody.add("interestId", array);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, requestbody);
        Log.e("choose_data", requestbody.toString());
        Observable observable = ApiUtils.getApi().choiceInterest(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        // On success the server message is shown, the main screen opens and this screen finishes
        // so Back does not return to it.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> listStatusCode) {
                dismissLoadingDialog();
                ToastUtils.showShort(listStatusCode.getMsg());
                MainActivity.startactivity(mContext);
                finish();
            }

            @Override
            protected void _onError(String msg) {
                // On failure the screen stays open with the selection intact, so pressing the
                // button again resends it.
                dismissLoadingDialog();
                ToastUtils.showShort(msg);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * The framework calls this two-argument onCreate only for activities whose persistableMode is
     * persistAcrossReboots; here it just delegates.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
    }

    /**
     * Starts the screen with an intent that carries no extras.
     */
    public static void startactivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, ChooseTagsActivity.class));
    }
}
