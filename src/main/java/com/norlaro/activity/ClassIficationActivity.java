/*
 * Shows the notes of one note class as a paged list and, when opened with a positive noteid, a
 * four-column grid of that id's child classes that ends in an add tile. Taps open notes or nested
 * class screens. A long press on either list turns on a selection mode (ChoiceType) with a bottom
 * bar to edit one class, delete, or move the selection. Each server call builds a JsonObject,
 * wraps it with HttpUtil.getRequsetBean and subscribes through HttpUtil with a ProgressSubscriber,
 * and every call that changes data reloads either the notes (getnotedatalist) or the grid
 * (getNoteClasslist) on success. Moving first loads the top-level classes into a picker dialog
 * (getclasszhu), where a class with children can be opened before a target is chosen; the paging
 * state, the search text and the pending move ids are shared fields read by these callbacks.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.ClassifiCationAdpater;
import com.norlaro.adpater.Dialog_choiceNoteClassAdpater;
import com.norlaro.adpater.NoteClassAdptaer;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.ListDataBean;
import com.norlaro.bean.NoteClassBean;
import com.norlaro.bean.NoteClassifcationBean;
import com.norlaro.bean.NotesBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.ListOnLongClick;
import com.norlaro.interfice.NoteAddClassLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.view.AddNoteClassDialog;
import com.norlaro.view.NoteClassDialog;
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

public class ClassIficationActivity extends BaseActivity {

    @BindView(R.id.home_lin_title_btn)
    Button home_lin_title_btn;
    @BindView(R.id.image_return_back)
    ImageView image_return_back;
    @BindView(R.id.lin_title_back)
    View lin_title_back;
    @BindView(R.id.lin_nulldatta)
    LinearLayout lin_nulldatta;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.tv_nulldata)
    TextView tv_nulldata;
    @BindView(R.id.image_nulldata)
    ImageView image_nulldata;
    @BindView(R.id.recyclerview__classification)
    RecyclerView recyclerview__classification;
    @BindView(R.id.recyclerview_class)
    RecyclerView recyclerview_class;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.lin_choice)
    LinearLayout lin_choice;
    @BindView(R.id.tv_choiceall)
    TextView tv_choiceall;
    @BindView(R.id.tv_delete_btn)
    TextView tv_delete_btn;
    @BindView(R.id.tv_move)
    TextView tv_move;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.image_delte)
    ImageView image_delte;
    @BindView(R.id.image_move)
    ImageView image_move;
    @BindView(R.id.image_update)
    ImageView image_update;
    @BindView(R.id.lin_delete)
    LinearLayout lin_delete;
    @BindView(R.id.image_choice_typealll)
    ImageView image_choice_typealll;
    @BindView(R.id.ll_root_view)
    View ll_root_view;
    @BindView(R.id.rl_top_one)
    RelativeLayout rl_top_one;
    @BindView(R.id.rl_top_two)
    RelativeLayout rl_top_two;
    @BindView(R.id.edi_findinput)
    EditText edi_findinput;
    @BindView(R.id.tv_findnote)
    ImageView tv_findnote;
    @BindView(R.id.tv_renturn_back)
    TextView tv_renturn_back;
    /**
     * Adapter for the notes list. It is built in initData, so it is null whenever setType runs
     * before that.
     */
    private ClassifiCationAdpater madpater;
    /**
     * Page last requested from getNoteList, starting at 1. A refresh resets it to 1. A load-more
     * raises it by one and undoes the step if the page is past pagesize or the request fails.
     */
    private int contentpage = 1;
    /**
     * Total page count taken from the last non-empty response. It starts at 1, so load-more is
     * refused until a response reports more pages.
     */
    private int pagesize = 1;
    /**
     * Current theme, stored by setType and passed to the adapters and dialogs that initData
     * builds.
     */
    private UpdateFlage.Type type;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_classificationlist);
    }

    /**
     * Besides recoloring the views for the theme, this stores the theme for later builds and
     * forwards it to the notes adapter once that exists.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        // madpater is still null before initData runs; initData then hands the stored type to the
        // new adapter itself.
        if (madpater != null) {
            madpater.setFlageType(type);
        }
        // White text and these back icons are the defaults. Only the STYLE_BALK case below
        // overrides them with dark-theme colors and icons.
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        // The back icon follows the selection mode: while ChoiceType is on it shows the
        // finish-selection image instead of the plain back arrow.
        if (ChoiceType) {
            image_return_back.setImageResource(R.mipmap.image_selectednote_setchoiceover_f1);
        } else {
            image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        }
        tv_choiceall.setTextColor(getResources().getColor(R.color.witle));
        tv_delete_btn.setTextColor(getResources().getColor(R.color.witle));
        tv_renturn_back.setTextColor(getResources().getColor(R.color.witle));
        switch (type) {
            case STYLE_DEFAULT:
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f1);
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFAFAF8"));
                break;
            case STYLE_KING:
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f2);
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFAFAF8"));
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f2);
                break;
            // The dark theme also recolors the bottom bar's texts and icons, the class grid, the
            // empty-state view and the search button, which the other cases leave untouched.
            case STYLE_BALK:
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f3);
                tv_choiceall.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_delete_btn.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_move.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_update.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                if (ChoiceType) {
                    image_return_back.setImageResource(R.mipmap.image_selectednote_setchoiceover_f3);
                } else {
                    image_return_back.setImageResource(R.mipmap.black_finish_icon);
                }
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                tv_renturn_back.setTextColor(getResources().getColor(R.color.title_black));
                recyclerview_class.setBackgroundColor(Color.parseColor("#FF3C434E"));
                ll_root_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
                image_delte.setImageResource(R.mipmap.image_note_delete_new_fei);
                image_move.setImageResource(R.mipmap.image_note_move_new_fei);
                image_update.setImageResource(R.mipmap.image_note_update_new_fei);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f3);
                tv_nulldata.setTextColor(Color.parseColor("#FFA4B0C7"));
                home_lin_title_btn.setBackgroundResource(R.drawable.shape_menu_search_btn_black);
                home_lin_title_btn.setTextColor(Color.parseColor("#a9b5c5"));
                break;
            case STYLE_POWDER:
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f4);
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFAFAF8"));
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f4);
                break;
            case STYLE_FIVE:
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f5);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f5);
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFAFAF8"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Class whose notes this screen lists, read from the intent extra intent_data. It may be null,
     * and then notes are requested with noteClassifyId 0.
     */
    private NoteClassifcationBean mdata = null;
    /**
     * Parent id for the class grid, read from the intent extra noteid. It stays -1 unless the
     * three-argument startactivity was used, and then the grid is never loaded. The move picker
     * also leaves out the entry with this id.
     */
    private int noteid = 0;
    /**
     * Entries of the class grid: one per child class, plus the add tile that getNoteClasslist
     * appends last after each load. The real class count is therefore size() - 1.
     */
    private final List<NoteClassifcationBean> dialog = new ArrayList<>();
    private NoteClassAdptaer dialogadpater = null;
    /**
     * Add-class dialog, created on the first tap of the add tile and reused after that.
     */
    private AddNoteClassDialog addailog;
    /**
     * Move-target picker. getclasszhu fills classall and shows it, and its adapter's clicks either
     * pick a target or open a class.
     */
    private NoteClassDialog choiceClassDialog = null;
    private Dialog_choiceNoteClassAdpater choiceclassadpater = null;
    /**
     * Classes offered in the move picker, refilled by getclasszhu for each level the user opens.
     */
    private final List<NoteClassifcationBean> classall = new ArrayList<>();
    /**
     * Reads the intent extras, builds both adapters and the picker dialog, and hooks the search
     * box to reload the notes.
     */
    @Override
    protected void initData() {
        super.initData();
        mdata = (NoteClassifcationBean) getIntent().getSerializableExtra("intent_data");
        dialogadpater = new NoteClassAdptaer(mContext,dialog);
        dialogadpater.settype(type);
        // With the default of -1, the check below sends no grid request.
        noteid = getIntent().getIntExtra("noteid",-1);
        // The title is replaced only when the class bean and its name are both present; otherwise
        // the layout's title stays.
        if(mdata!=null)
        if(mdata.getClassBean()!=null)
         if(!TextUtils.isEmpty(mdata.getClassBean().getNoteClassifyName())){
             tv_titlename.setText(mdata.getClassBean().getNoteClassifyName());
         }
        if(noteid>0){
           getNoteClasslist(noteid);
        }
        // The adapter is built over listdata, which getnotedatalist refills before calling
        // notifyDataSetChanged.
        madpater = new ClassifiCationAdpater(mContext, listdata);
        madpater.setFlageType(type);
        recyclerview__classification.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview__classification.setItemAnimator(new DefaultItemAnimator());
        recyclerview__classification.setAdapter(madpater);
        // The class grid uses four columns and shows the dialog list through dialogadpater.
        recyclerview_class.setLayoutManager(new GridLayoutManager(mContext,4));
        recyclerview_class.setItemAnimator(new DefaultItemAnimator());
        recyclerview_class.setAdapter(dialogadpater);
        choiceclassadpater = new Dialog_choiceNoteClassAdpater(mContext,classall);
        choiceclassadpater.settype(type);
        // The picker dialog is built once here with an empty title and reused for every level of
        // the move flow.
        choiceClassDialog = new NoteClassDialog.Builder(mContext).setType(type).setTitle("").setAdpater(choiceclassadpater).create();
        // Every edit of the search box reloads page 1 with the new text, so the list is filtered
        // while typing without pressing the button.
        edi_findinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                name = edi_findinput.getText().toString();
                getnotedatalist(false);
            }
        });
    }
    /**
     * Search button: an empty box only shows a toast and sends nothing. Otherwise page 1 is
     * reloaded with the current text.
     */
    @OnClick(R.id.home_lin_title_btn)
    void searchInfo(){
        name = edi_findinput.getText().toString();
        if(TextUtils.isEmpty(name)){
            ToastUtils.showShort("请输入搜索内容");
            return;
        }
        getnotedatalist(false);
    }
    /**
     * Reloads page 1 each time the screen comes to the front, so the list reflects changes made
     * while another screen was in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getnotedatalist(false);
    }
    /**
     * Wires the click and long-press handlers of both lists, the pull-to-refresh layout and the
     * move picker.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        // Notes list taps outside selection mode: a tap on the image_type view flips the note's
        // isChoose flag (0 becomes 1, any other value becomes 0) through updatenote, and any other
        // tap opens the note. Inside selection mode, only the bottom bar state is recomputed.
        madpater.SetListOnclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                if(!madpater.GetChoiceType()){
                    if(view.getId()==R.id.image_type){
                        updatenote(listdata.get(position).getId(),listdata.get(position).getIsChoose()==0?1:0,listdata.get(position).getSentimentContent());
                    }else {
                       NoteDetailActivity.startactivity(mContext,listdata.get(position));
                    }
                }else {
                    SetChoiceUp();
                }
            }
        });
        // Both lists share one long-press handler, so a long press on a note or on a class enters
        // the same selection mode.
        madpater.SetLongListClickLister(mlonglister);
        dialogadpater.SetLongListClickLister(mlonglister);
        // Class grid taps outside selection mode: the add tile, recognized by the data text 添加
        // that getNoteClasslist gives it, opens the add dialog, and any other tile opens a nested
        // class screen. Inside selection mode, only the bottom bar is recomputed.
        dialogadpater.SetListOnclicLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                if(!dialogadpater.getshowclick()){
                    NoteClassifcationBean data = dialog.get(position);
                    if(!TextUtils.isEmpty(data.getData())&&data.getData().equals("添加")){
                        // The dialog returns an icon index and two strings. The icon is stored as
                        // noteClass<index+1>_<name>, so index 2 with name x gives noteClass3_x,
                        // and the data string becomes the class name. The new class is created
                        // under noteid.
                        if(addailog==null){
                            addailog = new AddNoteClassDialog.Builder(mContext).setStyle(type).setReturnDataLister(new NoteAddClassLister() {
                                @Override
                                public void returndata(int position, String data, String name) {
                                    addfenlei(noteid,"noteClass"+(position+1)+"_"+name,data);
                                }
                            }).create();
                        }
                        if(!addailog.isShowing()){
                            addailog.show();
                        }
                    }else {
                        // The two-argument startactivity passes no noteid, so the nested screen
                        // lists that class's notes but loads no class grid.
                        ClassIficationActivity.startactivity(mContext,data);
                    }
                }else {
                    SetChoiceUp();

                }
            }
        });
        // Pull-down reloads page 1; pull-up asks for the next page.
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
        // A class with hasChild 1 is opened instead of picked. It is remembered in zhufenlei and
        // its hasChild is set to 2, so when getclasszhu lists it at the top of its children, a tap
        // on it picks it as the target rather than opening it again. The dialog closes here and
        // reopens once the children arrive.
        choiceclassadpater.SetListOnclicLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                NoteClassifcationBean classifcationBean = classall.get(position);
                if(classifcationBean.getClassBean().getHasChild()==1) {
                    zhufenlei = classifcationBean;
                    zhufenlei.getClassBean().setHasChild(2);
                    getclasszhu(classifcationBean.getClassBean().getId());
                    choiceClassDialog.dismiss();
                }else {
                    if(classifcationBean.getClassBean()!=null) {
                         // Classes may only move into entries of type 1, which getclasszhu sets
                         // only on the top-level list (parentId 0); otherwise a toast says class
                         // moves need a main class. Notes move into any chosen class, so one tap
                         // can send both requests.
                         if(classifcationBean.getType()==1&&moverclassod.size()>0){
                             moverclass(moverclassod,classifcationBean.getClassBean().getId());
                         }else {
                             if(moverclassod.size()>0){
                                 ToastUtils.showShort("笔记分类只能移动到主分类");
                             }
                         }
                        if(movenotesid.size()>0)
                        movernotes(movenotesid,classifcationBean.getClassBean().getId());
                    }
                    choiceClassDialog.dismiss();
                }
            }
        });
    }
    /**
     * 返回
     */
    @OnClick(R.id.tv_renturn_back)
    public void returnbackactivity() {
        // In selection mode, the back control only leaves selection mode: it hides the bottom bar
        // and restores the theme's back icon. Outside selection mode, it closes the screen.
        if (ChoiceType) {
            ChoiceType = false;
            madpater.SetChoiceType(ChoiceType);
            dialogadpater.setChoiceShow(ChoiceType);
            lin_choice.setVisibility(View.GONE);
            if (type == UpdateFlage.Type.STYLE_BALK) {
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
            } else {
                image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
            }
        } else {
            this.finish();
        }
    }

    /**
     * Swaps the title row for the search row.
     */
    @OnClick(R.id.tv_findnote)
    public void showSearch() {
        rl_top_one.setVisibility(View.GONE);
        rl_top_two.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the search row, clears the search text and keyboard, and reloads the full list.
     */
    @OnClick(R.id.tv_cancel)
    public void cancel() {
        rl_top_one.setVisibility(View.VISIBLE);
        rl_top_two.setVisibility(View.GONE);
        // Clearing the box also fires the watcher added in initData, which reloads page 1 as well
        // as the call at the end of this method.
        name = "";
        edi_findinput.setText("");
        hideInput();
        getnotedatalist(false);
    }
    /**
     * True while selection mode is on. The long-press handler sets it; back, deletenote and
     * movernotes clear it. The bottom-bar actions collect selections only while it is true.
     */
    private boolean ChoiceType = false;

    /**
     * Recomputes the enabled look of the bottom bar and the select-all icon from the current
     * selections of both adapters. The Log lines only trace progress.
     */
    private void SetChoiceUp() {
        Log.e("longclick","debug 2");
        // Edit is shown enabled (white) only for exactly one selected class and no selected notes,
        // the same rule clickforbottom enforces. Otherwise it is greyed.
        if(dialogadpater.getChoicedata().size()==1&&madpater.getchoicebean().size()==0){
            tv_update.setTextColor(Color.parseColor("#ffffff"));
            image_update.setImageResource(R.mipmap.image_note_update_new_bai);
        }else {
            tv_update.setTextColor(Color.parseColor("#999999"));
            image_update.setImageResource(R.mipmap.image_note_update_new_jinz);
        }
        Log.e("longclick","debug 3");
        // Delete and move are greyed only when nothing at all is selected in either list.
        if(dialogadpater.getChoicedata().size()==0&& madpater.getchoicebean().size()==0){
            tv_delete_btn.setTextColor(Color.parseColor("#999999"));
            image_delte.setImageResource(R.mipmap.image_note_delete_new_jinz);
            tv_move.setTextColor(Color.parseColor("#999999"));
            image_move.setImageResource(R.mipmap.image_note_move_new_jinz);
        }else {
            tv_delete_btn.setTextColor(Color.parseColor("#ffffff"));
            image_delte.setImageResource(R.mipmap.image_note_delete_new_bai);
            tv_move.setTextColor(Color.parseColor("#ffffff"));
            image_move.setImageResource(R.mipmap.image_note_move_new_bai);
        }
        Log.e("longclick","debug 4");
        // Everything counts as selected when the notes adapter reports all chosen and the chosen
        // classes reach dialog.size() - 1, the count without the add tile. For example, three
        // classes plus the tile need three chosen.
        if(madpater.ischoiceall()&&dialogadpater.getChoicedata().size()>=dialog.size()-1){
            Log.e("longclick","debug 5");
            image_choice_typealll.setImageResource(R.mipmap.image_selectednote_choice_f1);
        }else {
            Log.e("longclick","debug 6");
            image_choice_typealll.setImageResource(R.mipmap.image_choice_notes_new);
        }
        Log.e("longclick","debug 7");
    }

    ListOnLongClick mlonglister = new ListOnLongClick() {
        @Override
        public void Onclick(View view, int position) {
            // The edit control (lin_delete) is shown only when the grid holds at least one class
            // besides the add tile. INVISIBLE keeps its space in the bar.
            if(dialog.size()>1) {
                lin_delete.setVisibility(View.VISIBLE);
            }else {
                lin_delete.setVisibility(View.INVISIBLE);
            }
            // Turns selection mode on for both adapters, swaps the back icon to the
            // finish-selection image, then recomputes the bar.
            lin_choice.setVisibility(View.VISIBLE);
            ChoiceType = true;
            dialogadpater.setChoiceShow(true);
            madpater.SetChoiceType(ChoiceType);
            if (type == UpdateFlage.Type.STYLE_BALK) {
                image_return_back.setImageResource(R.mipmap.image_selectednote_setchoiceover_f3);
            } else {
                image_return_back.setImageResource(R.mipmap.image_selectednote_setchoiceover_f1);
            }
            SetChoiceUp();
        }
    };
    /**
     * Current search text. getnotedatalist trims it and sends it only when non-empty; cancel
     * clears it.
     */
    private String name;
    /**
     * Creates a child class under parentId with the given icon string and name, then reloads that
     * parent's grid.
     */
    private void addfenlei(int parentId, String noteClassifyIcon, String noteClassifyName) {
        // On success, getNoteClasslist(parentId) dismisses this loading dialog after reloading the
        // grid; on failure, _onError dismisses it.
        showLoadingDialog();
        JsonObject data = new JsonObject();
        data.addProperty("parentId", parentId);
        data.addProperty("noteClassifyIcon", noteClassifyIcon);
        data.addProperty("noteClassifyName", noteClassifyName);
        // Each API call in this class takes the JSON body wrapped by HttpUtil.getRequsetBean
        // together with the context.
        RequestBean bean = HttpUtil.getRequsetBean(mContext, data);

        Observable observable = ApiUtils.getApi().addNoteClassify(bean).compose(RxHelper.<StatusCode<Object>>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                //subscribe执行在主线程
            }
        }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> objectStatusCode) {
                getNoteClasslist(parentId);
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Same flow as addfenlei, but it edits the class with the given id and reloads the grid under
     * noteid on success.
     */
    private void updatecalss(int id, String noteClassifyIcon, String noteClassifyName) {
        showLoadingDialog();
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("noteClassifyIcon", noteClassifyIcon);
        data.addProperty("noteClassifyName", noteClassifyName);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, data);

        Observable observable = ApiUtils.getApi().editNoteClassify(bean).compose(RxHelper.<StatusCode<Object>>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                //subscribe执行在主线程
            }
        }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> objectStatusCode) {
                getNoteClasslist(noteid);
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Loads one page of this class's notes, optionally filtered by name. gettype true appends the
     * next page; false replaces the list with page 1.
     */
    private void getnotedatalist(final boolean gettype) {
        // For a load-more with pagesize 3 and contentpage 3, the step gives 4, which is past the
        // last page. It goes back to 3, a no-more-data toast is shown and no request is sent.
        if (gettype) {
            contentpage++;
            if (contentpage > pagesize) {
                contentpage--;
                ToastUtils.showShort("无更多数据");
                refreshLayout.finishLoadMore(true);
                return;
            }
        } else {
            contentpage = 1;
        }
        JsonObject data = new JsonObject();
        // noteClassifyId is the intent class's id when that id is positive, else 0.
        data.addProperty("noteClassifyId", mdata!=null&&mdata.getClassBean()!=null&&mdata.getClassBean().getId()>0?mdata.getClassBean().getId():0);
        data.addProperty("page", contentpage);
        // The trimmed text is written back to name, so later requests send the trimmed form too.
        if(!TextUtils.isEmpty(name)){
            name = name.trim();
            data.addProperty("name", name);
        }
        RequestBean bean = HttpUtil.getRequsetBean(mContext, data);

        Observable observable = ApiUtils.getApi().getNoteList(bean).compose(RxHelper.<StatusCode<ListDataBean<NotesBean>>>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                //subscribe执行在主线程
            }
        }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<NotesBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<NotesBean>> objectStatusCode) {
                // A refresh clears listdata only once the response arrives, so the old rows stay
                // on screen while loading.
                if (gettype) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishRefresh();
                    listdata.clear();
                }
                // pagesize is updated only from a non-empty page; an empty page keeps the old
                // value.
                if (objectStatusCode.getData() != null && objectStatusCode.getData().getList() != null && objectStatusCode.getData().getList().size() > 0) {
                    listdata.addAll(objectStatusCode.getData().getList());
                    pagesize = objectStatusCode.getData().getTotalPages();
                }
                // The empty-state view follows the final list size, so an empty refresh shows it
                // while an empty extra page does not.
                if (listdata.size() == 0) {
                    lin_nulldatta.setVisibility(View.VISIBLE);
                } else {
                    lin_nulldatta.setVisibility(View.GONE);
                }
                madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // A failed load-more undoes the page step, so the same page is requested next
                // time.
                if (gettype) {
                    contentpage--;
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishRefresh();
                }
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Notes shown in the list and read by madpater. A refresh replaces them and a load-more
     * appends to them.
     */
    private final List<NotesBean> listdata = new ArrayList<>();

    /**
     * Deletes the notes with the given ids in one request. On success it clears every note
     * selection, leaves selection mode on both adapters, hides the bottom bar and reloads page 1.
     */
    private void deletenote(List<Integer> noteIds) {
        JsonObject data = new JsonObject();
        JsonArray array = new JsonArray();
        for (Integer i : noteIds) {
            array.add(i);
        }
        data.add("noteIds", array);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, data);
        Observable observable = ApiUtils.getApi().deleteNote(bean).compose(RxHelper.<StatusCode<ListDataBean<NotesBean>>>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                //subscribe执行在主线程
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<NotesBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<NotesBean>> objectStatusCode) {
                madpater.setAllChoiceType(false);
                ChoiceType = false;
                madpater.SetChoiceType(false);
                dialogadpater.setChoiceShow(false);
                image_return_back.setImageResource(type == UpdateFlage.Type.STYLE_BALK ? R.mipmap.black_finish_icon : R.mipmap.forgetpassword_image_returnback);
                lin_choice.setVisibility(View.GONE);
                getnotedatalist(false);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Sets a note's featured flag. id and isChoose are sent as strings, and sentimentContent is
     * included only when non-empty.
     */
    private void updatenote(int noteid, int isChoose, String sentimentContent) {
        JsonObject data = new JsonObject();
        data.addProperty("id", noteid + "");
        data.addProperty("isChoose", isChoose + "");
        if (!TextUtils.isEmpty(sentimentContent))
            data.addProperty("sentimentContent", sentimentContent);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, data);
        Observable observable = ApiUtils.getApi().editNote(bean).compose(RxHelper.<StatusCode<ListDataBean<NotesBean>>>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                //subscribe执行在主线程
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<NotesBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<NotesBean>> objectStatusCode) {
                // The toast says whether the note was added to or removed from the featured set,
                // depending on whether isChoose is 1.
                ToastUtils.showShort(isChoose == 1 ? "已加入精选" : "已取消精选");
                getnotedatalist(false);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Toggles select-all. If everything is already selected (the same test as SetChoiceUp), both
     * adapters clear their selection; otherwise both select everything. The bar is then
     * recomputed.
     */
    @OnClick({R.id.lin_choice,R.id.tv_choiceall})
    public void choiceAll() {
        if(madpater.ischoiceall()&&dialogadpater.getChoicedata().size()>=dialog.size()-1){
            madpater.setAllChoiceType(false);
            dialogadpater.setAllDataType(false);
        }else {
            madpater.setAllChoiceType(true);
            dialogadpater.setAllDataType(true);
        }
        SetChoiceUp();
    }

    /**
     * Opens a class screen without a noteid, so no class grid is loaded there.
     */
    public static void startactivity(Context context, NoteClassifcationBean bean) {
        Intent intent = new Intent(context, ClassIficationActivity.class);
        intent.putExtra("intent_data",bean);
        context.startActivity(intent);
    }
    /**
     * Opens a class screen that also loads the child classes of noteid into the grid.
     */
    public static void startactivity(Context context, NoteClassifcationBean bean,int noteid) {
        Intent intent = new Intent(context, ClassIficationActivity.class);
        intent.putExtra("intent_data",bean);
        intent.putExtra("noteid",noteid);
        context.startActivity(intent);
    }

    /**
     * Loads the child classes of id into the grid list and redraws the grid.
     */
    private void getNoteClasslist(int id) {
        showLoadingDialog();
        JsonObject data = new JsonObject();
        data.addProperty("parentId", id);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, data);
        Observable observable = ApiUtils.getApi().getNoteClassifyList(bean).compose(RxHelper.<StatusCode<List<NoteClassBean>>>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                //subscribe执行在主线程
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<NoteClassBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<NoteClassBean>> listStatusCode) {
                dismissLoadingDialog();
                // The list is rebuilt from scratch: each returned NoteClassBean is wrapped, then
                // the add tile is appended last with a theme-dependent icon, even when the server
                // returns no classes.
                dialog.clear();
                if(listStatusCode.getData()!=null&&listStatusCode.getData().size()>0){
                   for (NoteClassBean bean : listStatusCode.getData()){
                       NoteClassifcationBean classifcationBean = new NoteClassifcationBean();
                       classifcationBean.setClassBean(bean);
                       dialog.add(classifcationBean);
                   }
                }
                dialog.add(new NoteClassifcationBean(type==UpdateFlage.Type.STYLE_BALK?R.mipmap.image_jia_f3:R.mipmap.image_note_addclassification, "添加"));
                // Hides the grid's selection markers after every reload, so earlier class
                // selections are no longer shown there.
                dialogadpater.setChoiceShow(false);
                dialogadpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }
    /**
     * Handles the three bottom-bar actions; each reads the current selections only while
     * ChoiceType is on.
     */
    @OnClick({R.id.lin_move,R.id.lin_delete,R.id.lin_remove})
    public void clickforbottom(View view){
      switch (view.getId()){
          // lin_delete is the edit action. It refuses if any note is selected and edits only when
          // exactly one class is chosen, sending the new icon and name through updatecalss in the
          // same noteClass<index+1>_<name> form used when adding.
          case R.id.lin_delete:
              if(ChoiceType){
                  final List<NoteClassifcationBean> choiceclass = dialogadpater.getChoicedata();
                  if(madpater.getchoicebean().size()>0){
                      ToastUtils.showShort("只能修改笔记分类，请勿选择笔记");
                      return;
                  }
                  if(choiceclass.size()==1) {
                      AddNoteClassDialog noteClassDialog = new AddNoteClassDialog.Builder(mContext).setStyle(type).setdata(choiceclass.get(0)).setReturnDataLister(new NoteAddClassLister() {
                          @Override
                          public void returndata(int position, String data, String name) {
                              updatecalss(choiceclass.get(0).getClassBean().getId(),  "noteClass"+(position+1)+"_"+name,data);
                          }
                      }).create();
                      noteClassDialog.show();
                  }else {
                      ToastUtils.showShort("只能编辑一个分类，请勿选择多个分类");
                  }
              }
              break;
          // Move gathers the selected note ids and class ids into the shared lists that the
          // picker's click handler reads later.
          case R.id.lin_move:
              if(ChoiceType){
                  List<NotesBean> data = madpater.getchoicebean();
                  movenotesid.clear();
                  moverclassod.clear();
                  if(data.size()>0){
                      // The id lists are cleared above and filled from the current selection.
                      movenotesid.clear();
                      for (NotesBean notes : data){
                          movenotesid.add(notes.getId());
                      }
                  }
                  List<NoteClassifcationBean> choiceclass = dialogadpater.getChoicedata();
                  if(choiceclass.size()>0){
                      moverclassod.clear();
                      for (int i=0;i<choiceclass.size();i++){
                          moverclassod.add(choiceclass.get(i).getClassBean().getId());
                      }
                  }
              }
              // With nothing selected it stops here. Otherwise it forgets any parent opened in an
              // earlier move and opens the picker on the top level (parentId 0).
              if(movenotesid.size()==0&&moverclassod.size()==0){
                  return;
              }
              zhufenlei = null;
              getclasszhu(0);
              break;
          // lin_remove deletes. Notes and classes go out as two separate requests, each sent only
          // when its selection is non-empty. Deleting notes ends selection mode and reloads the
          // notes; deleting classes reloads the grid.
          case R.id.lin_remove:
              if(ChoiceType){
                  //删除笔记
                  List<NotesBean> choice = madpater.getchoicebean();
                  List<Integer> noteids = new ArrayList<>();
                  if(choice.size()>0){
                      for (NotesBean bean : choice){
                          noteids.add(bean.getId());
                      }
                  }

                  if(noteids.size()>0){
                      deletenote(noteids);
                  }
                  //删除笔记分类
                  List<NoteClassifcationBean> choiceclass = dialogadpater.getChoicedata();
                  List<Integer> classids = new ArrayList<>();
                  if(choiceclass.size()>0){
                      for (int i=0;i<choiceclass.size();i++){
                          classids.add(choiceclass.get(i).getClassBean().getId());
                      }
                      delatenotclass(classids);
                  }
              }
              break;
      }
    }

    /**
     * Deletes the given class ids, sent under the noteIds key, and reloads the grid under noteid
     * on success.
     */
    private void delatenotclass(List<Integer> noteIds) {
        JsonObject data = new JsonObject();
        JsonArray array = new JsonArray();
        for (Integer i : noteIds) {
            array.add(i);
        }
        data.add("noteIds", array);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, data);
        Observable observable = ApiUtils.getApi().deleteNoteClassify(bean).compose(RxHelper.<StatusCode<Object>>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                //subscribe执行在主线程
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> objectStatusCode) {
                getNoteClasslist(noteid);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Note ids waiting to be moved once a target is picked.
     */
    private final List<Integer> movenotesid = new ArrayList<>();
    /**
     * Class ids waiting to be moved. The picker only lets these go into type-1 entries.
     */
    private final List<Integer> moverclassod = new ArrayList<>();
    /**
     * Class opened in the picker by a hasChild tap. It is listed at the top of its children so it
     * can be chosen as the target, and it is reset to null when a new move starts.
     */
    private NoteClassifcationBean zhufenlei = null;
    /**
     * Loads the classes under id into the picker list and shows the picker.
     */
    private void getclasszhu(int id){
        showLoadingDialog();
        JsonObject data = new JsonObject();
        data.addProperty("parentId", id);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, data);
        Observable observable = ApiUtils.getApi().getNoteClassifyList(bean).compose(RxHelper.<StatusCode<List<NoteClassBean>>>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                //subscribe执行在主线程
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<NoteClassBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<NoteClassBean>> listStatusCode) {
                dismissLoadingDialog();
                classall.clear();
                if(listStatusCode.getData()!=null&&listStatusCode.getData().size()>0){
                    for (NoteClassBean bean : listStatusCode.getData()) {
                        // The entry whose id equals noteid is left out of the picker.
                        if(bean.getId()!=noteid) {
                            NoteClassifcationBean classifcationBean = new NoteClassifcationBean();
                            classifcationBean.setClassBean(bean);
                            // Only the top-level list (id 0) marks its entries with type 1, the
                            // mark that class moves require.
                            if(id==0){
                                classifcationBean.setType(1);
                            }
                            classall.add(classifcationBean);
                        }
                    }
                    // The opened parent is put first, but only when the child list is non-empty.
                    if(zhufenlei!=null){
                        classall.add(0,zhufenlei);
                    }
                }
                // The picker is shown even when the list came back empty.
                choiceclassadpater.notifyDataSetChanged();
                choiceClassDialog.show();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }
    /**
     * Moves the given classes into classid, then reloads the grid. A failure shows the error message.
     */
    private void moverclass(List<Integer> noteIds,int classid){
        JsonObject data = new JsonObject();
        JsonArray array = new JsonArray();
        for (Integer i : noteIds) {
            array.add(i);
        }
        data.add("noteIds", array);
        // The target class id is sent as a string under id, next to the moved ids under noteIds.
        data.addProperty("id",classid+"");
        RequestBean bean = HttpUtil.getRequsetBean(mContext, data);
        Observable observable = ApiUtils.getApi().moveNoteClassify(bean).compose(RxHelper.<StatusCode<Object>>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                //subscribe执行在主线程
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> objectStatusCode) {
                // Only the grid is reloaded here. Selection mode is not ended; getNoteClasslist
                // only hides the grid's markers.
                getNoteClasslist(noteid);
                ToastUtils.showShort("笔记移动完成");
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }
    /**
     * Moves the given notes into classid, sent as a string under id. On success it clears the note
     * selection, ends selection mode, hides the bottom bar and reloads page 1 of the notes.
     */
    private void movernotes(List<Integer> noteIds,int classid){
        JsonObject data = new JsonObject();
        JsonArray array = new JsonArray();
        for (Integer i : noteIds) {
            array.add(i);
        }
        data.add("noteIds", array);
        data.addProperty("id",classid+"");
        RequestBean bean = HttpUtil.getRequsetBean(mContext, data);
        Observable observable = ApiUtils.getApi().moveNote(bean).compose(RxHelper.<StatusCode<Object>>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                //subscribe执行在主线程
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> objectStatusCode) {
                madpater.setAllChoiceType(false);
                ChoiceType = false;
                madpater.SetChoiceType(false);
                image_return_back.setImageResource(type == UpdateFlage.Type.STYLE_BALK ? R.mipmap.black_finish_icon : R.mipmap.forgetpassword_image_returnback);
                lin_choice.setVisibility(View.GONE);
                dialogadpater.setChoiceShow(false);
                getnotedatalist(false);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
