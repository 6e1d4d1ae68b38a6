/*
 * Shows the user's top-level note classes in a four-column grid and lets them add, open, rename,
 * move and delete classes through a server API. Each change posts a JSON request and, on success,
 * chains into a list reload; the top-level reload through getNoteClasslist(0, "") refreshes the
 * grid and also drops the screen out of selection mode. A long press turns selection mode on, and
 * while it is on, taps only recolour the bottom action bar; the back key or the title button turn
 * it off again. The add/edit dialog returns an icon index, a name and an icon-name suffix, while
 * the class dialog lists move targets or child classes, each backed by its own list and adapter.
 * The theme received in setType is stored in type and handed to the adapters and dialogs created
 * afterwards.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.Dialog_choiceNoteClassAdpater;
import com.norlaro.adpater.NoteClassifationAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.NoteClassBean;
import com.norlaro.bean.NoteClassifcationBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.NoteAddClassLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.service.VideoControl;
import com.norlaro.view.AddNoteClassDialog;
import com.norlaro.view.NoteClassDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyNoteActivity extends BaseActivity {

    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.recyclerview__note)
    RecyclerView recyclerView_note;
    @BindView(R.id.image_seleted)
    ImageView image_seleted;
    @BindView(R.id.image_newtime)
    ImageView image_newtime;
    @BindView(R.id.relayout_bottom)
    View relayout_bottom;
    @BindView(R.id.lin_choice)
    LinearLayout lin_choice;
    private final int hasnote = -1;

    private NoteClassifationAdpater mNoteadpater;
    @BindView(R.id.tv_findnote)
    ImageView tv_findnote;
    /**
     * Backing list of mNoteadpater: one entry per top-level class from the server, followed by a
     * single "添加" tile that every successful top-level load appends last, so its size is the class
     * count plus one.
     */
    private final List<NoteClassifcationBean> mdata = new ArrayList<>(); //父级列表
    @BindView(R.id.image_choice_typealll)
    ImageView image_choice_typealll;  //全选图标
    @BindView(R.id.image_move)
    ImageView image_move;//移动分类
    @BindView(R.id.image_delte)
    ImageView image_delte;//删除
    @BindView(R.id.image_update)
    ImageView image_update;//编辑
    /**
     * Backing list of dialogadpater; getNoteClasslist fills this list instead of mdata whenever it
     * loads with a non-zero parentId.
     */
    private final List<NoteClassifcationBean> dialog = new ArrayList<>(); //弹窗列表
    private Dialog_choiceNoteClassAdpater dialogadpater = null;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    @BindView(R.id.img_retrunback)
    ImageView img_retrunback;
    /**
     * Built in initData around choiceclassadpater and reused for each move; it is dismissed after
     * every pick in the move-target list.
     */
    private NoteClassDialog choiceClassDialog = null;
    /**
     * Theme received in setType; null until then, and passed to each adapter and dialog built
     * afterwards.
     */
    private UpdateFlage.Type type = null;
    private AddNoteClassDialog adddialog;
    @BindView(R.id.lin_view)
    LinearLayout lin_view;
    @BindView(R.id.tv_choiceall)
    TextView tv_choiceall;
    @BindView(R.id.tv_delete_btn)
    TextView tv_delete_btn;
    @BindView(R.id.tv_move)
    TextView tv_move;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    /**
     * Parent id for a class created through the add dialog: 0 when the grid's add tile opened it,
     * -1 when the dialog list's add tile did. The dialog is built once and reused, and its
     * callback reads this field when it fires, so the tile tapped last decides the parent.
     */
    private int parintid = -1;

    /**
     * True while selection mode is on; a long press sets it, and retrunback and every successful
     * getNoteClasslist response clear it.
     */
    private boolean choicetype = false;
    private Dialog_choiceNoteClassAdpater choiceclassadpater = null;
    /**
     * Backing list of choiceclassadpater, holding the candidate target classes for a move.
     */
    private final List<NoteClassifcationBean> classall = new ArrayList<>();
    private final List<Integer> moverclassod = new ArrayList<>();  // 移动分类的id
    /**
     * Optional entry that getclasszhu places at the head of classall; the move button resets it to
     * null before each load.
     */
    private NoteClassifcationBean zhufenlei = null;
    @BindView(R.id.lin_delete)
    LinearLayout lin_delete;

    /**
     * Only inflates the layout; the bound view fields all refer to views inside activity_mynote.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_mynote);

    }

    /**
     * Applies one of five themes to the title bar, the two entry icons and the selection bar.
     * STYLE_BALK also recolours the title, list background, labels, dividers and the three action
     * icons, which the other styles leave at their layout defaults. The adapter is updated only if
     * initData has already created it; otherwise initData hands the stored type over itself.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        if (mNoteadpater != null) {
            mNoteadpater.settype(type);
        }
        switch (type) {
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                image_seleted.setImageResource(R.mipmap.img_note_jx_f1);
                image_newtime.setImageResource(R.mipmap.img_note_zx_f1);
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f1);
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                image_seleted.setImageResource(R.mipmap.img_note_jx_f2);
                image_newtime.setImageResource(R.mipmap.img_note_zx_f2);
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f2);

                break;
            case STYLE_BALK:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                image_seleted.setImageResource(R.mipmap.img_note_jx_f3);
                image_newtime.setImageResource(R.mipmap.img_note_zx_f3);
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                img_retrunback.setImageResource(R.mipmap.black_finish_icon);
                lin_view.setBackgroundColor(Color.parseColor("#FF17212E"));
                recyclerView_note.setBackgroundColor(Color.parseColor("#FF17212E"));
                tv_text1.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_text2.setTextColor(Color.parseColor("#FFA4B0C7"));

                view1.setBackgroundColor(Color.parseColor("#FF4A505D"));
                view2.setBackgroundColor(Color.parseColor("#FF4A505D"));
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f3);
                tv_choiceall.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_delete_btn.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_move.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_update.setTextColor(getResources().getColor(R.color.text_color_black));
                image_delte.setImageResource(R.mipmap.image_note_delete_new_fei);
                image_move.setImageResource(R.mipmap.image_note_move_new_fei);
                image_update.setImageResource(R.mipmap.image_note_update_new_fei);
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                image_seleted.setImageResource(R.mipmap.img_note_jx_f4);
                image_newtime.setImageResource(R.mipmap.img_note_zx_f4);
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f4);

                break;

            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                image_seleted.setImageResource(R.mipmap.img_note_jx_f5);
                image_newtime.setImageResource(R.mipmap.img_note_zx_f5);
                lin_choice.setBackgroundResource(R.drawable.shape_delete_back_f5);
                break;
        }
    }

    /**
     * Wires the grid to mdata, builds the move-target dialog around classall, and starts the first
     * top-level load. dialogadpater over the dialog list is created last, after the request has
     * been issued.
     */
    @Override
    protected void initData() {
        super.initData();

        mNoteadpater = new NoteClassifationAdpater(mContext, mdata);
        // Four columns: for example, 7 classes plus the add tile fill exactly two rows.
        recyclerView_note.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView_note.setItemAnimator(new DefaultItemAnimator());
        recyclerView_note.setAdapter(mNoteadpater);
        mNoteadpater.settype(type);

        choiceclassadpater = new Dialog_choiceNoteClassAdpater(mContext, classall);
        choiceClassDialog = new NoteClassDialog.Builder(mContext).setType(type).setAdpater(choiceclassadpater).create();
        // parentId 0 fills mdata and the grid; the name argument is used only as the dialog title
        // for child loads, so it is empty here.
        getNoteClasslist(0, "");
        dialogadpater = new Dialog_choiceNoteClassAdpater(mContext, dialog);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_findnote)
    public void gotoFindNoteActivity() {
        FIndForNoteActivity.startactivity(mContext);
    }

    @OnClick(R.id.lin_timenote)
    public void gotoNewTimeNoteActivty() {
        NewTimeNoteActivity.startactivity(mContext);
    }

    /**
     * Attaches the item listeners. mNoteadpater and choiceclassadpater are used without null
     * checks, so initData must already have created them; the dialogadpater listener is attached
     * only if that adapter exists at this point.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        mNoteadpater.SetListonclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, final int poistion) {

                // Outside selection mode a tap either opens the add dialog (add tile) or opens the
                // tapped class, passing the bean and its class id.
                if (!mNoteadpater.getShowchoice()) {
                    NoteClassifcationBean bean = mdata.get(poistion);
                    if (bean != null) {
                        // The add tile is recognised by its label; in mdata it is the only entry
                        // built with a label, while class entries carry a NoteClassBean instead.
                        if (!TextUtils.isEmpty(bean.getData()) && bean.getData().equals("添加")) {
                            parintid = 0;
                            // The add dialog is created on first use and shared with the
                            // dialog-list add tile below; its callback reads parintid when it
                            // fires.
                            if (adddialog == null) {
                                adddialog = new AddNoteClassDialog.Builder(mContext).setStyle(type).setReturnDataLister(new NoteAddClassLister() {
                                    @Override
                                    public void returndata(int noteClassifyIconId, String edname, String iconName) {
                                        // The icon key is "noteClass" plus the 1-based icon index,
                                        // then "_" and the colour suffix. For example, index 0 with
                                        // colour "red" gives "noteClass1_red".
                                        addfenlei(parintid, "noteClass" + (noteClassifyIconId + 1) + "_" + iconName, edname);
                                    }
                                }).create();
                            }
                            // The isShowing check prevents a second show while the dialog is
                            // already on screen.
                            if (!adddialog.isShowing()) {
                                adddialog.show();
                            }
                        } else {
                            ClassIficationActivity.startactivity(mContext, mdata.get(poistion), bean.getClassBean().getId());
                        }
                    }
                } else {
                    // In selection mode the bottom actions are recoloured from the adapter's
                    // current choice: white (#ffffff) marks an action as usable and grey (#999999)
                    // as disabled.
                    try {
                        List<NoteClassifcationBean> list = mNoteadpater.getChoicedata();
                        // All-selected means every class is chosen, and the -1 discounts the add
                        // tile. With 5 classes mdata holds 6 entries, so choosing 5 sets the flag
                        // and the checked select-all icon.
                        choiecalldatta = list.size() == mdata.size() - 1;
                        setImageType(choiecalldatta);
                        if (list.size() > 0) {
                            // Editing works on one class at a time, so edit is lit only when
                            // exactly one item is chosen.
                            if (list.size() == 1) {
                                tv_update.setTextColor(Color.parseColor("#ffffff"));
                                image_update.setImageResource(R.mipmap.image_note_update_new_bai);
                            } else {
                                tv_update.setTextColor(Color.parseColor("#999999"));
                                image_update.setImageResource(R.mipmap.image_note_update_new_jinz);
                            }
                            // When every class is chosen, move is greyed, otherwise lit.
                            if (list.size() == mdata.size() - 1) {
                                tv_move.setTextColor(Color.parseColor("#999999"));
                                image_move.setImageResource(R.mipmap.image_note_move_new_jinz);
                            } else {
                                tv_move.setTextColor(Color.parseColor("#ffffff"));
                                image_move.setImageResource(R.mipmap.image_note_move_new_bai);
                            }
                            tv_delete_btn.setTextColor(Color.parseColor("#ffffff"));
                            image_delte.setImageResource(R.mipmap.image_note_delete_new_bai);
                        } else {
                            tv_update.setTextColor(Color.parseColor("#999999"));
                            tv_move.setTextColor(Color.parseColor("#999999"));
                            tv_delete_btn.setTextColor(Color.parseColor("#999999"));
                            image_delte.setImageResource(R.mipmap.image_note_delete_new_jinz);
                            image_move.setImageResource(R.mipmap.image_note_move_new_jinz);
                            image_update.setImageResource(R.mipmap.image_note_update_new_jinz);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // A long press on any item turns selection mode on: it shows the selection bar, hides the
        // bottom bar, clears the select-all flag and swaps the title button icon for the current
        // theme.
        mNoteadpater.SetLongListonclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int poistion) {
                lin_choice.setVisibility(View.VISIBLE);
                choiecalldatta = false;
                mNoteadpater.setShowchoice(true);
                choicetype = true;
                relayout_bottom.setVisibility(View.GONE);
                if (type == UpdateFlage.Type.STYLE_BALK) {
                    img_retrunback.setImageResource(R.mipmap.image_selectednote_setchoiceover_f3);
                } else {
                    img_retrunback.setImageResource(R.mipmap.image_selectednote_setchoiceover_f1);
                }

            }
        });
        // Handles taps in the child-class dialog list. An entry with a class bean opens that class
        // and closes the dialog; an entry without one is checked for the add label and opens the
        // add dialog with parintid -1.
        if (dialogadpater != null) {
            dialogadpater.SetListOnclicLister(new ListOnClickLister() {
                @Override
                public void ItemOnclick(View view, final int poistion) {
                    final NoteClassifcationBean bean = dialog.get(poistion);
                    if (bean.getClassBean() != null) {
                        ClassIficationActivity.startactivity(mContext, dialog.get(poistion));
                        if (choiceClassDialog != null) {
                            choiceClassDialog.dismiss();
                        }
                    } else {
                        if (bean.getData().equals("添加")) {
                            parintid = -1;
                            if (adddialog == null) {
                                adddialog = new AddNoteClassDialog.Builder(mContext).setStyle(type).setReturnDataLister(new NoteAddClassLister() {
                                    @Override
                                    public void returndata(int noteClassifyIconId, String edname, String iconName) {
                                        addfenlei(parintid, "noteClass" + (noteClassifyIconId + 1) + "_" + iconName, edname);
                                    }
                                }).create();
                            }
                            if (!adddialog.isShowing()) {
                                adddialog.show();
                            }
                        }
                    }
                }
            });
        }
        // Handles the pick of a move target. The move is sent only when the target is not one of
        // the classes being moved, and the dialog is dismissed whichever entry was tapped,
        // including entries without a class bean.
        choiceclassadpater.SetListOnclicLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int poistion) {
                NoteClassifcationBean bean = classall.get(poistion);
                if (bean.getClassBean() != null) {

                    // Example: moving classes 3 and 7 onto class 7 shows the toast and sends no
                    // request.
                    if (!hasids(moverclassod, bean.getClassBean().getId())) {
                        moverclass(moverclassod, bean.getClassBean().getId());
                    } else {
                        ToastUtils.showShort("不能移动到选中的分类里面");
                    }
                }
                choiceClassDialog.dismiss();

            }

        });
    }

    /**
     * Linear scan of ids for id; an empty list returns false.
     */
    private boolean hasids(List<Integer> ids, int id) {
        for (int keyid : ids) {
            if (keyid == id) {
                return true;
            }
        }
        return false;
    }

    //parentId为0时加载主分类列表，否则加载子分类列表并在弹窗中显示
    private void getNoteClasslist(final int parentId, final String namedta) {
        // Shows the loading dialog; only the response handlers below dismiss it.
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        // The server answers with the classes whose parent has this id.
        jsonObject.addProperty("parentId", parentId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().getNoteClassifyList(requestBean).compose(RxHelper.<StatusCode<List<NoteClassBean>>>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<NoteClassBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<NoteClassBean>> listStatusCode) {
                dismissLoadingDialog();
                // The target list is cleared before refilling, so a reload replaces the list
                // rather than appending to it; a null or empty result leaves it empty.
                if (parentId == 0) {
                    mdata.clear();
                } else {
                    dialog.clear();
                }
                if (listStatusCode.getData() != null && listStatusCode.getData().size() > 0) {
                    List<NoteClassBean> list = listStatusCode.getData();
                    for (int i = 0; i < list.size(); i++) {
                        NoteClassifcationBean bean = new NoteClassifcationBean();
                        bean.setClassBean(list.get(i));
                        if (parentId == 0) {
                            mdata.add(bean);
                        } else {
                            dialog.add(bean);
                        }
                    }
                }
                // The add tile is re-appended on each top-level load so that it stays last; its
                // icon follows STYLE_BALK when that theme is active.
                if (parentId == 0) {
                    NoteClassifcationBean bean2 = new NoteClassifcationBean(type == UpdateFlage.Type.STYLE_BALK ? R.mipmap.image_jia_f3 : R.mipmap.image_note_addclassification, "添加");
                    mdata.add(bean2);
                }
                // Child loads show the class dialog; it is built here, with namedta as its title,
                // only when no dialog exists yet, and an existing one is shown as it is.
                if (parentId != 0) {
                    if (choiceClassDialog == null) {
                        choiceClassDialog = new NoteClassDialog.Builder(mContext).setType(type).setAdpater(dialogadpater).setTitle(namedta).create();
                        dialogadpater.settype(type);
                    }
                    choiceClassDialog.show();

                }
                // Both adapters are notified whichever list changed. Selection mode is then reset,
                // so any add, edit, move or delete that ends in this reload also leaves selection
                // mode.
                mNoteadpater.notifyDataSetChanged();
                dialogadpater.notifyDataSetChanged();
                lin_choice.setVisibility(View.GONE);
                mNoteadpater.setShowchoice(false);
                choicetype = false;
                img_retrunback.setImageResource(R.mipmap.forgetpassword_image_returnback);
            }

            @Override
            protected void _onError(String message) {
                // On failure the lists, adapters and selection mode are left unchanged.
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Creates a class under parent noteId with the composed icon key and name. On success it
     * reloads with noteId as the parentId: 0 refreshes the grid, while -1 fills the dialog list
     * and shows it titled with the new name. _onNext does not dismiss the loading dialog itself;
     * the chained reload dismisses it when its own response arrives.
     */
    private void addfenlei(final int noteId, String noteClassifyIconId, String edname) {
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("parentId", noteId);
        jsonObject.addProperty("noteClassifyIcon", noteClassifyIconId);
        jsonObject.addProperty("noteClassifyName", edname);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().addNoteClassify(requestBean).compose(RxHelper.<StatusCode<Object>>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> listStatusCode) {
                getNoteClasslist(noteId, edname);

            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Asks for confirmation first. The button array puts 取消 at index 0 and 确定 at index 1, so only
     * position 1 sends the delete.
     */
    private void delatenoteclassdilaog(final List<Integer> ids) {
        AlertView dialog = new AlertView("提示", "确定删除分类？", null, null, new String[]{"取消", "确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 1) {
                    delatenotclass(ids);
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends every id as a JSON array under noteIds. No loading dialog is shown, and on failure
     * nothing is shown or reloaded.
     */
    private void delatenotclass(List<Integer> ids) {

        JsonObject jsonObject = new JsonObject();

        JsonArray jsonArray = new JsonArray();
        for (int i : ids) {
            jsonArray.add(i);
        }
        jsonObject.add("noteIds", jsonArray);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().deleteNoteClassify(requestBean).compose(RxHelper.<StatusCode<Object>>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> listStatusCode) {
                // The bottom bar hidden when selection began is restored only while music is
                // playing; the grid reload that follows ends selection mode.
                if (VideoControl.getInstance().musicControl != null && VideoControl.getInstance().musicControl.isPlaying()) {
                    relayout_bottom.setVisibility(View.VISIBLE);
                }
                getNoteClasslist(0, "");

            }

            @Override
            protected void _onError(String message) {

            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.lin_seletednote)
    public void gotoSelectedNote() {
        SelectedNoteActivity.startactivity(mContext);
    }

    @OnClick(R.id.img_retrunback)
    public void returnbackactivity() {
        retrunback();
    }

    private boolean choiecalldatta = false;

    /**
     * Dispatches the selection-bar buttons: select-all toggling, moving, lin_remove deleting the
     * chosen classes, and lin_delete opening the edit dialog for one class.
     */
    @OnClick({R.id.lin_remove, R.id.tv_choiceall, R.id.image_choice_typealll, R.id.lin_delete, R.id.lin_move})
    public void clickforbottom(View view) {
        switch (view.getId()) {
            case R.id.tv_choiceall:
            case R.id.image_choice_typealll: //全选/反选
                // Flips select-all and has the adapter mark or unmark every item. The item
                // listener recomputes the flag on each tap, so the two stay in step.
                choiecalldatta = !choiecalldatta;
                mNoteadpater.setAllChoiceType(choiecalldatta);
                setImageType(choiecalldatta);
                break;
            case R.id.lin_move: //移动类型
                // moverclassod is cleared first and refilled only in selection mode with a
                // non-empty choice. Entries without a class bean, such as the add tile, are skipped.
                moverclassod.clear();
                if (choicetype) {
                    List<NoteClassifcationBean> list = mNoteadpater.getChoicedata();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getClassBean() != null) {
                                moverclassod.add(list.get(i).getClassBean().getId());
                            }
                        }
                    }
                }
                // Nothing to move (selection mode off, or no class chosen): no request is made.
                if (moverclassod.size() == 0) {
                    return;
                }
                zhufenlei = null;
                // Loads the top-level classes as move targets; the move itself is sent only when a
                // target is picked in choiceClassDialog.
                getclasszhu(0);
                break;
            case R.id.lin_remove: //删除类型
                if (choicetype) {
                    List<NoteClassifcationBean> list = mNoteadpater.getChoicedata();
                    // Nothing chosen: no confirmation is shown.
                    if (list == null || list.size() == 0) return;
                    // If the last chosen entry is the add tile, it is dropped from the list
                    // returned by getChoicedata so that only class ids are sent.
                    if (list.get(list.size() - 1).getData().equals("添加")) {
                        list.remove(list.get(list.size() - 1));
                    }
                    List<Integer> ids = new ArrayList<>();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            // Each remaining entry is expected to carry a class bean, since its id
                            // is read directly.
                            ids.add(list.get(i).getClassBean().getId());
                        }
                        delatenoteclassdilaog(ids);

                    }
                }
                break;
            case R.id.lin_delete:
                if (choicetype) {
                    final List<NoteClassifcationBean> list = mNoteadpater.getChoicedata();
                    if (list.size() > 0) {
                        if (list.size() > 1) { //意味着编辑状态只能改变一个
                            ToastUtils.showShort("只能编辑一个分类");
                            return;
                        }
                        // The id is kept in a field because the dialog callback fires later and
                        // reads fclassid then. The dialog is prefilled from the chosen entry, and
                        // its result goes to updatecalss.
                        fclassid = list.get(0).getClassBean().getId();
                        new AddNoteClassDialog.Builder(mContext).setStyle(type).setdata(list.get(0)).setReturnDataLister(new NoteAddClassLister() {
                            @Override
                            public void returndata(int noteClassifyIconId, String edname, String iconName) {
                                updatecalss(fclassid, "noteClass" + (noteClassifyIconId + 1) + "_" + iconName, edname);
                            }
                        }).create().show();
                    }
                }
                break;
        }
    }

    /**
     * Id of the class being edited; set just before the edit dialog opens and read by its
     * callback.
     */
    private int fclassid = -1;

    /**
     * Sets a class's name and icon key, with the key composed the same way as when adding. On
     * success it reloads the grid, which ends selection mode, and restores the bottom bar if music
     * is playing.
     */
    private void updatecalss(int id, String noteClassifyIconId, String edname) {
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("noteClassifyIcon", noteClassifyIconId);
        jsonObject.addProperty("noteClassifyName", edname);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().editNoteClassify(requestBean).compose(RxHelper.<StatusCode<Object>>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> listStatusCode) {

                getNoteClasslist(0, "");
                if (VideoControl.getInstance().musicControl != null && VideoControl.getInstance().musicControl.isPlaying()) {
                    relayout_bottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Loads candidate move targets into classall and shows choiceClassDialog. Unlike
     * getNoteClasslist it leaves selection mode on, and moverclassod keeps the chosen ids until a
     * target is picked.
     */
    private void getclasszhu(final int parentId) {
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("parentId", parentId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().getNoteClassifyList(requestBean).compose(RxHelper.<StatusCode<List<NoteClassBean>>>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<NoteClassBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<NoteClassBean>> listStatusCode) {
                dismissLoadingDialog();

                if (VideoControl.getInstance().musicControl != null && VideoControl.getInstance().musicControl.isPlaying()) {
                    relayout_bottom.setVisibility(View.VISIBLE);
                }
                classall.clear();
                if (listStatusCode.getData() != null && listStatusCode.getData().size() > 0) {
                    for (NoteClassBean bean : listStatusCode.getData()) {
                        NoteClassifcationBean bean1 = new NoteClassifcationBean();
                        bean1.setClassBean(bean);
                        // Entries loaded from the top level are marked with type 1; child loads
                        // leave the type unset.
                        if (parentId == 0) {
                            bean1.setType(1);
                        }
                        classall.add(bean1);
                    }

                    // zhufenlei is put first only when it is non-null and the server returned at
                    // least one class.
                    if (zhufenlei != null) {
                        classall.add(0, zhufenlei);
                    }
                }
                choiceclassadpater.notifyDataSetChanged();
                // The dialog is shown even when the list came back empty.
                choiceClassDialog.show();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);

    }

    /**
     * Moves the classes in ids under class keyid, with the target id sent as a string. Example:
     * ids [3, 7] and keyid 12 give {"noteIds":[3,7],"id":"12"}. Success reloads the grid, ending
     * selection mode; failure shows the server's message.
     */
    private void moverclass(List<Integer> ids, int keyid) {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (int i : ids) {
            jsonArray.add(i);
        }
        jsonObject.add("noteIds", jsonArray);
        jsonObject.addProperty("id", "" + keyid);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().moveNoteClassify(requestBean).compose(RxHelper.<StatusCode<Object>>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> listStatusCode) {
                getNoteClasslist(0, "");

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);

            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * In selection mode the back key only turns selection mode off. Returning false without
     * calling super keeps the activity open; any other key, or back outside selection mode, gets
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (choicetype && keyCode == KeyEvent.KEYCODE_BACK) {
            retrunback();
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Shows the checked or unchecked select-all icon.
     */
    private void setImageType(Boolean choicetyep) {
        if (choicetyep) {
            image_choice_typealll.setImageResource(R.mipmap.image_selectednote_choice_f1);
        } else {
            image_choice_typealll.setImageResource(R.mipmap.image_choice_notes_new);
        }
    }

    /**
     * Shared by the title button and the back key. In selection mode it turns selection mode off,
     * restores the bottom bar only while music is playing, and sets the theme's return icon;
     * outside selection mode it finishes the activity.
     */
    public void retrunback() {
        if (choicetype) {
            choicetype = false;
            mNoteadpater.setShowchoice(false);
            if (VideoControl.getInstance().musicControl != null && VideoControl.getInstance().musicControl.isPlaying()) {
                relayout_bottom.setVisibility(View.VISIBLE);
            }
            lin_choice.setVisibility(View.GONE);
            if (type == UpdateFlage.Type.STYLE_BALK) {
                img_retrunback.setImageResource(R.mipmap.black_finish_icon);
            } else {
                img_retrunback.setImageResource(R.mipmap.forgetpassword_image_returnback);
            }

        } else {
            finish();
        }

    }

    /**
     * Starts this screen from the given Context; no extras are passed, because the class list is
     * loaded from the server in initData.
     */
    public static void startactivity(Context mContext) {
        Intent intent = new Intent(mContext, MyNoteActivity.class);
        mContext.startActivity(intent);
    }
}
