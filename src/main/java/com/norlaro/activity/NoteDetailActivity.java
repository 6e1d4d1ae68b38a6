/*
 * Shows one saved reading note and lets the user edit its comment text or switch the note between
 * public and hidden. initData reads the NotesBean from the "intent_data" extra and uses the
 * "intent_type" extra to pick a toggle-visible, read-only or default layout, then calls setdata to
 * fill the views. setType recolours the screen for the chosen theme and stores it in type, which
 * setdata reads again. Both the save action and the visibility toggle go through update, which
 * posts the fields and, on success, writes them back into bean, redraws and closes the screen.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.BookContentBean;
import com.norlaro.bean.NotesBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.GlideUntils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NoteDetailActivity extends BaseActivity {
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.sentimentContent)
    EditText sentimentContent;
    @BindView(R.id.lin_setopen)
    LinearLayout lin_setopen;
    @BindView(R.id.lin_open_btn)
    LinearLayout lin_open_btn;
    @BindView(R.id.image_open)
    ImageView image_open;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.lin_view)
    LinearLayout lin_view;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.img_retrunback)
    ImageView img_return_back;
    @BindView(R.id.tv_findnote)
    TextView tv_findnote;
    @BindView(R.id.lin_content)
    LinearLayout lin_content;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image_siw)
    ImageView image_siw;
    @BindView(R.id.lin_next)
    LinearLayout lin_next;
    @BindView(R.id.content_title_img)
    ImageView content_title_img;
    @BindView(R.id.content_bookname)
    TextView content_bookname;
    @BindView(R.id.content_box_container)
    LinearLayout content_box_container;
    /**
     * Theme stored by setType; setdata compares against it and also switches on it, so it must be
     * set before setdata reaches the public-note branch.
     */
    UpdateFlage.Type type;
    /**
     * Note being shown; update changes its comment and isOpen fields only after the server call
     * succeeds.
     */
    private NotesBean bean;
    /**
     * Parsed quote content, assigned only when the note content parses as JSON.
     */
    private BookContentBean mdata1;
    /**
     * Launch mode from the "intent_type" extra; stays -1 when the activity is started without that
     * extra.
     */
    private int mtype =-1;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_notedetail);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        // Only STYLE_BALK changes more than the header background: it recolours the page, content
        // boxes, texts, hint and back icon for a dark page, while the other themes keep the
        // layout's own colours.
        switch (type) {
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                break;
            case STYLE_BALK:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                lin_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
                this.content_box_container.setBackgroundResource(R.drawable.shape_notedetail_contentback3);
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                img_return_back.setImageResource(R.mipmap.black_finish_icon);
                tv_findnote.setTextColor(getResources().getColor(R.color.title_black));
                sentimentContent.setTextColor(Color.parseColor("#FFA4B0C7"));
                sentimentContent.setHintTextColor(Color.parseColor("#FFA4B0C7"));
                content.setBackgroundResource(R.drawable.shape_notedetail_contentback3);
                content_bookname.setTextColor(Color.parseColor("#FFA4B0C7"));
                content.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_open.setTextColor(Color.parseColor("#FFA4B0C7"));
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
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
        // The log below dereferences bean straight away, so callers must always put a non-null
        // NotesBean under "intent_data".
        bean = (NotesBean) getIntent().getSerializableExtra("intent_data");
        Log.e("noto_get_id", "id"+bean.getBookId());
        mtype = getIntent().getIntExtra("intent_type",-1);
        // Any positive type shows the open/hide row and replaces the title; exactly -2 makes the
        // comment field display-only and hides the save action; anything else, including the
        // default -1, just hides the open/hide row.
        if(mtype>0) {
            lin_setopen.setVisibility(View.VISIBLE);
            tv_titlename.setText("精选笔记");
        }else if(mtype==-2){
            sentimentContent.setFocusable(false);
            sentimentContent.setFocusableInTouchMode(false);
            // Removing the key listener blocks typing even if the field gets focus by some other
            // route.
            sentimentContent.setKeyListener(null);
            sentimentContent.setClickable(false);
            tv_findnote.setVisibility(View.GONE);
            sentimentContent.setVisibility(View.VISIBLE);
            lin_setopen.setVisibility(View.GONE);
        }else{
            lin_setopen.setVisibility(View.GONE);
        }
        setdata();
    }

    private void setdata() {
        if (bean != null) {
            // The note content is an Object whose string form is parsed as BookContentBean JSON;
            // on success the structured block shows the title, an optional image and one row per
            // child string, and any exception in this block falls back to showing the raw text.
            if (bean.getNoteContent() != null) {
                Log.e("bean_info", "no:"+bean.getId());
                Object     NoteContent = bean.getNoteContent();
                try {
                    content.setVisibility(View.GONE);
                    lin_content.setVisibility(View.VISIBLE);
                    Gson gson = new Gson();
                    // Concatenating with "" turns the object into its toString form, which is what
                    // Gson parses.
                    mdata1 = gson.fromJson(NoteContent+"", BookContentBean.class);
                    if(type==UpdateFlage.Type.STYLE_BALK){
                        title.setTextColor(Color.parseColor("#FFA4B0C7"));
                    }
                    if (!TextUtils.isEmpty(mdata1.getContent())) {
                        title.setText(mdata1.getContent());
                    }
                    if (!TextUtils.isEmpty(mdata1.getImage())) {
                        image_siw.setVisibility(View.VISIBLE);
                        GlideUntils.loadImage(mContext, mdata1.getImage(), image_siw);
                    } else {
                        image_siw.setVisibility(View.GONE);
                    }
                    // This listener replaces the one the view binding put on lin_content; both end
                    // in clickContentShow1.
                    lin_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("bean_info", "no:"+bean.getId());
                            clickContentShow1();
                        }
                    });
                    // A null child list throws here, which the catch below turns into the raw-text
                    // fallback.
                    if (mdata1.getChildCountList().size() > 0) {
                        // Clearing first keeps the rows from doubling when setdata runs again
                        // after a successful update.
                        lin_next.removeAllViews();
                        for (int i = 0; i < mdata1.getChildCountList().size(); i++) {
                            View v = LayoutInflater.from(mContext).inflate(R.layout.item_bookztm, null);
                            TextView tv_content = v.findViewById(R.id.tv_content);
                            if(type==UpdateFlage.Type.STYLE_BALK){
                                tv_content.setTextColor(Color.parseColor("#FFA4B0C7"));
                            }else{
                                tv_content.setTextColor(Color.parseColor("#96969E"));
                            }
                            tv_content.setText(mdata1.getChildCountList().get(i));
                            lin_next.addView(v);
                        }
                    }
                } catch (Exception e) {
                    lin_content.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                    content.setText(""+bean.getNoteContent());
                }
            }
            if (!TextUtils.isEmpty(bean.getBookName())){
                content_bookname.setText(bean.getBookName());
            }
            if (!TextUtils.isEmpty(bean.getBookPicture())){
              GlideUntils.loadImage(mContext,bean.getBookPicture(),content_title_img);
            }
            if (!TextUtils.isEmpty(bean.getSentimentContent())){
                sentimentContent.setText(bean.getSentimentContent());
            }
            // isOpen is boxed, so null is checked first; only 1 counts as public, and null or 0
            // take the hidden styling below.
            if(bean.getIsOpen()!=null&&bean.getIsOpen()==1) {
                tv_open.setText("公开");
                image_open.setImageResource(R.mipmap.image_note_open_f1);
                tv_open.setTextColor(Color.parseColor("#FF443E7D"));
                // For STYLE_DEFAULT the f1 icon and text colour set just above stay in place;
                // every other theme swaps both for its own.
                switch (type) {
                    case STYLE_DEFAULT:
                        break;
                    case STYLE_KING:
                        image_open.setImageResource(R.mipmap.image_note_open_f2);
                        tv_open.setTextColor(Color.parseColor("#FF8B5100"));
                        break;
                    case STYLE_BALK:
                        image_open.setImageResource(R.mipmap.image_note_open_f3);
                        tv_open.setTextColor(Color.parseColor("#FF8591E4"));
                        break;
                    case STYLE_POWDER:
                        image_open.setImageResource(R.mipmap.image_note_open_f4);
                        tv_open.setTextColor(Color.parseColor("#FF646F9E"));
                        break;
                    case STYLE_FIVE:
                        image_open.setImageResource(R.mipmap.image_note_open_f5);
                        tv_open.setTextColor(Color.parseColor("#FF6B6A60"));
                        break;

                }
            }else{
                image_open.setImageResource(R.mipmap.image_note_noopen_f1);
                tv_open.setText("隐藏");
                tv_open.setTextColor(Color.parseColor("#FFBDBDC3"));
            }
        }
    }

    @OnClick(R.id.img_retrunback)
    public void returnbackactivity(){
        finish();
    }

    @OnClick(R.id.tv_findnote)
    public void savenote(){
        // Sends the trimmed text from the edit field with the current isOpen, so saving never
        // changes visibility.
        update(sentimentContent.getText().toString().trim(),bean.getIsOpen());
    }

    @OnClick(R.id.lin_open_btn)
    public void openbtn(){
       // Sends the stored comment, not the text in the edit field, so unsaved edits are not
       // posted; for example isOpen 0 sends 1, and any other non-null value sends 0.
       if(bean.getIsOpen()==0){
           update(bean.getSentimentContent(),1);
       }else{
           update(bean.getSentimentContent(),0);
       }
    }

    /**
     * Bound to both the raw content view and its container; does nothing when the book id is 0 or
     * below.
     */
    @OnClick({R.id.content,R.id.content_box_container})
    public void clickContentShow() {
        if(bean.getBookId()>0){
            BookDetailActiviy.startactivity(mContext,bean.getBookId(),0);
        }
    }

    /**
     * Same check and navigation as clickContentShow, reached from the structured content block.
     */
    @OnClick(R.id.lin_content)
    public void clickContentShow1() {
        if(bean.getBookId()>0){
            BookDetailActiviy.startactivity(mContext,bean.getBookId(),0);
        }
    }

    /**
     * Builds a JSON body with the new comment and isOpen, the note's unchanged isChoose and its
     * id; the loading dialog shown first is dismissed in both callbacks.
     */
    private void update(String data ,int isopen){
        showLoadingDialog();
        JsonObject object = new JsonObject();
        object.addProperty("sentimentContent",data);
        object.addProperty("isChoose",bean.getIsChoose());
        object.addProperty("isOpen",isopen);
        object.addProperty("id",bean.getId());
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext,object);
        Observable<StatusCode<Object>> observaleTransformer = ApiUtils.getApi().editNote(requestBean)
                .compose(RxHelper.<Object>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observaleTransformer, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> o) {
                dismissLoadingDialog();
                bean.setSentimentContent(data);
                bean.setIsOpen(isopen);
                setdata();
                ToastUtils.showShort("修改成功");
                finish();
            }

            @Override
            protected void _onError(String error) {
                dismissLoadingDialog();
                ToastUtils.showShort(error);
            }
        },"",lifecycleSubject,false,true);
    }

    /**
     * Sends no "intent_type", so initData falls to the default layout with mtype -1.
     */
    public static void startactivity(Context context, NotesBean bean){
        Intent intent = new Intent(context,NoteDetailActivity.class);
        intent.putExtra("intent_data",bean);
        context.startActivity(intent);
    }

    /**
     * type picks the layout in initData: positive for the open/hide row, -2 for read-only,
     * anything else for the default.
     */
    public static void startactivity(Context context, NotesBean bean,int type){
        Intent intent = new Intent(context,NoteDetailActivity.class);
        intent.putExtra("intent_data",bean);
        intent.putExtra("intent_type",type);
        context.startActivity(intent);
    }
}
