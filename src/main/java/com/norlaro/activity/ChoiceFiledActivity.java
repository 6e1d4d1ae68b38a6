/*
 * Lets the user pick labels from a tag list fetched from the server, up to three minus those
 * already chosen, and reports the choice through EventBus. initData reads the chosen count and a
 * comma-joined string of chosen labels from the intent, then getfileddata requests the tags. On a
 * non-empty reply initChildViews builds a TagFlowLayout adapter, pre-selects labels that match the
 * passed string and writes a count line. setType colours the screen for five themes, and the
 * adapter's select callbacks read the stored type. Confirming joins the selected tags, posts a
 * ChoiceFiledDataEvent and closes the screen.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArraySet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.ChoiceFiledDataEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ChoiceFiledActivity extends BaseActivity {
    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    /**
     * Holds the tags from the latest server reply; the flow layout's selected positions index into
     * this list, so it must be the same list the adapter was built from.
     */
    private List<String> listdata = new ArrayList<>();
    @BindView(R.id.lin_title_back)
    View lin_title_back;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.image_return_back)
    ImageView image_return_back;
    @BindView(R.id.tv_queding)
    TextView tv_queding;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_textsize)
    TextView tv_textsize;
    @BindView(R.id.ll_root_view)
    View ll_root_view;

    //清单列表中已经选择的item个数
    private int size = 0;
    //最大的选择个数
    private int maxseletion = 3;
    /**
     * Holds the comma-joined labels chosen earlier; choicelist stays null when this is empty or
     * missing, and isChoice then selects nothing.
     */
    private String choicedata = "";
    private String[] choicelist;
    private TagAdapter madapter = null;



    /**
     * Null until setType runs; the select callbacks check it before applying theme colours.
     */
    UpdateFlage.Type type;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_choicefiled);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        tv_queding.setTextColor(getResources().getColor(R.color.witle));
        image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        tv_one.setTextColor(getResources().getColor(R.color.black));
        tv_textsize.setTextColor(getResources().getColor(R.color.text_color_f1));
        switch (type) {
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                break;
            case STYLE_BALK:
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                tv_queding.setTextColor(getResources().getColor(R.color.title_black));
                tv_one.setTextColor(getResources().getColor(R.color.title_black));
                tv_textsize.setTextColor(getResources().getColor(R.color.text_color_f3));
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                ll_root_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
                tagFlowLayout.setBackgroundColor(Color.parseColor("#FF1B2433"));
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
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
        // Example: an intent_data of 1 leaves maxseletion at 3 - 1 = 2.
        size = getIntent().getIntExtra("intent_data", 0);
        maxseletion = maxseletion - size;

        choicedata = getIntent().getStringExtra("intent_type");
        if (!TextUtils.isEmpty(choicedata)) {
            // A string with commas, such as "a,b", becomes {"a","b"}; one without commas becomes a
            // single-element array holding the whole string.
            if (choicedata.indexOf(",") >= 0) {
                choicelist = choicedata.split(",");
            } else {
                choicelist = new String[1];
                choicelist[0] = choicedata;
            }
        }
        // Runs after choicelist is set, because initChildViews uses choicelist to pre-select tags
        // when the reply arrives.
        getfileddata();
    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }


    /**
     * 清单列表中已经选择的item下标
     */
    private Set<Integer> isChoice(List<String> data) {
        // Compares every tag with every earlier label by exact string equality. The Set keeps each
        // index once even if a label repeats in choicelist, and a tag that appears twice in data
        // gets both of its indices. Returns an empty set when choicelist is null.
        Set<Integer> ischoicedata = new ArraySet<>();
        if (choicelist != null) {
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < choicelist.length; j++) {
                    if (data.get(i).equals(choicelist[j])) {
                        ischoicedata.add(i);
                    }
                }
            }
        }
        return ischoicedata;
    }

    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        // Adds "tag," for each selected index; for example, positions {0,2} of [x,y,z] give
        // "x,z,", and the substring trims that to "x,z". The order follows the set's iteration.
        String str = "";
        Set<Integer> selectedViews = tagFlowLayout.getSelectedList();
        for (Integer integer : selectedViews) {
            str = str + listdata.get(integer) + ",";
        }
        // With nothing selected no event is posted, but the screen still closes.
        if (!TextUtils.isEmpty(str)) {
            String sendstr = str.substring(0, str.length() - 1);
            EventBus.getDefault().post(new ChoiceFiledDataEvent(sendstr));
        }
        finish();
    }


    /**
     * 网络获取标签数据
     */
    private void getfileddata() {
        showLoadingDialog();
        // The request body is an empty JSON object, wrapped with the context by
        // HttpUtil.getRequsetBean.
        JsonObject js = new JsonObject();
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, js);
        Observable observable = ApiUtils.getApi().getField(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<String>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<String>> t) {
                // The dialog is dismissed on both success and error. A null or empty list leaves
                // the tag area unbuilt and listdata unchanged.
                dismissLoadingDialog();
                if (t.getData() != null && t.getData().size() > 0) {
                    listdata = t.getData();
                    initChildViews(t.getData());
                }
            }

            @Override
            protected void _onError(String e) {
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }


    private void initChildViews(final List<String> list) {
        // Caps selections at what remains of the three after the labels already chosen are
        // subtracted.
        tagFlowLayout.setMaxSelectCount(maxseletion);
        madapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag gets a freshly inflated item whose tv_data shows the label.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_notexcflowlayut, null);
                TextView tv_data = view.findViewById(R.id.tv_data);
                tv_data.setText(s);
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Applies the default-theme look first, so a null type still shows a selected
                // state; the switch then overrides it for each theme.
                view.setBackgroundResource(R.drawable.shape_choicefile_choice_f1);
                ((TextView) view.findViewById(R.id.tv_data)).setTextColor(Color.parseColor("#453F7E"));
                if (type != null) {
                    switch (type) {
                        case STYLE_DEFAULT:
                            view.setBackgroundResource(R.drawable.shape_choicefile_choice_f1);
                            ((TextView) view.findViewById(R.id.tv_data)).setTextColor(Color.parseColor("#453F7E"));
                            break;
                        case STYLE_KING:
                            view.setBackgroundResource(R.drawable.shape_choicefile_choice_f2);
                            ((TextView) view.findViewById(R.id.tv_data)).setTextColor(Color.parseColor("#FF8B5100"));
                            break;
                        case STYLE_BALK:
                            view.setBackgroundResource(R.drawable.shape_choicefile_choice_f3);
                            ((TextView) view.findViewById(R.id.tv_data)).setTextColor(Color.parseColor("#FF4A505D"));
                            break;
                        case STYLE_POWDER:
                            view.setBackgroundResource(R.drawable.shape_choicefile_choice_f4);
                            ((TextView) view.findViewById(R.id.tv_data)).setTextColor(Color.parseColor("#FF646F9E"));
                            break;
                        case STYLE_FIVE:
                            view.setBackgroundResource(R.drawable.shape_choicefile_choice_f5);
                            ((TextView) view.findViewById(R.id.tv_data)).setTextColor(Color.parseColor("#FF6B6A60"));
                            break;
                        default:
                            break;
                    }
                    // Adds one to the layout's selected list size; for example, with maxseletion 3
                    // and a list size of 1 it reads 2 added and 3 - 2 = 1 left. This text is
                    // written only when type is set.
                    tv_textsize.setText("已添加" + (tagFlowLayout.getSelectedList().size() + 1) + "个标签，" + "还可以添加" + (maxseletion - (tagFlowLayout.getSelectedList().size() + 1)) + "标签");
                }
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // Restores the unselected look in the same way as onSelected: the default theme
                // first, then the per-theme override.
                view.setBackgroundResource(R.drawable.shape_findnote_bqback_f1);
                ((TextView) view.findViewById(R.id.tv_data)).setTextColor(Color.parseColor("#96969E"));
                if (type != null) {
                    switch (type) {
                        case STYLE_DEFAULT:
                            view.setBackgroundResource(R.drawable.shape_findnote_bqback_f1);
                            ((TextView) view.findViewById(R.id.tv_data)).setTextColor(Color.parseColor("#96969E"));
                            break;
                        case STYLE_KING:
                            view.setBackgroundResource(R.drawable.shape_findnote_bqback_f2);
                            ((TextView) view.findViewById(R.id.tv_data)).setTextColor(Color.parseColor("#96969E"));
                            break;
                        case STYLE_BALK:
                            view.setBackgroundResource(R.drawable.shape_findnote_bqback_f3);
                            ((TextView) view.findViewById(R.id.tv_data)).setTextColor(Color.parseColor("#FFA4B0C7"));
                            break;
                        case STYLE_POWDER:
                            view.setBackgroundResource(R.drawable.shape_findnote_bqback_f4);
                            ((TextView) view.findViewById(R.id.tv_data)).setTextColor(Color.parseColor("#96969E"));
                            break;
                        case STYLE_FIVE:
                            view.setBackgroundResource(R.drawable.shape_findnote_bqback_f5);
                            ((TextView) view.findViewById(R.id.tv_data)).setTextColor(Color.parseColor("#96969E"));
                            break;
                        default:
                            break;
                    }
                }
                // Subtracts one from the selected list size; for example, a size of 2 with
                // maxseletion 3 shows 1 added and 2 left. This text is written whether or not type
                // is set.
                tv_textsize.setText("已添加" + (tagFlowLayout.getSelectedList().size() - 1) + "个标签，" + "还可以添加" + (maxseletion - (tagFlowLayout.getSelectedList().size() - 1)) + "标签");
            }
        };
        // The matched indices are set on the adapter before it is attached to the layout, so those
        // tags start out selected.
        Set<Integer> ischoicedata = isChoice(list);
        if (ischoicedata.size() > 0) {
            madapter.setSelectedList(ischoicedata);
        } else {
            tv_textsize.setText("您还未添加标签，可以添加" + maxseletion + "个标签");
        }
        tagFlowLayout.setAdapter(madapter);

        // Writes the count for pre-selected tags after the adapter is attached; for example, one
        // match with maxseletion 2 shows 1 added and 1 left.
        if (ischoicedata.size() > 0)
            setchoicedatasize(ischoicedata);
    }


    private void setchoicedatasize(Set<Integer> finalChecknum) {
        // Example: two indices with maxseletion 3 read as 2 added and 1 left.
        tv_textsize.setText("已添加" + (finalChecknum.size()) + "个标签，" + "还可以添加" + (maxseletion - (finalChecknum.size())) + "标签");
    }

    /**
     * 启动Activity数据
     *
     * @param context
     * @param size    已经选择的个数
     * @param type    已经选择的内容
     */
    public static void startactivity(Context context, int size, String type) {
        // Uses the keys that initData reads: intent_data for the count and intent_type for the
        // comma-joined labels.
        Intent intent = new Intent(context, ChoiceFiledActivity.class);
        intent.putExtra("intent_data", size);
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }
}
