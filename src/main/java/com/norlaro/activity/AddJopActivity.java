/*
 * Screen for submitting a job authentication: the user picks a top-level entry and a child entry
 * from server lists, types a company name, attaches a proof image, and the result is posted
 * through authUser. A UserAuthBean passed in the intent pre-fills the fields, and a fresh
 * user-info request decides whether the submit button is shown and what it says. The two pickers
 * share state: the id chosen in the first becomes the parentId that loads the second. Choosing the
 * second clears on every change of the first. On submit, a newly picked file is uploaded first and
 * the returned URL is sent; otherwise the previously stored proof URL is sent as is.
 */
package com.norlaro.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.JopAndEducationBean;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.bean.UserAuthBean;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.location.AbsSuperApplication;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.GlideUntils;
import com.norlaro.view.ChoiceListdataDialog;
import com.norlaro.view.GlideEngine;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zyyoona7.wheel.WheelView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddJopActivity extends BaseActivity {
    private static final int REQUEST_CODE_HEAD = 0x123;
    @BindView(R.id.tv_hangye)
    TextView tv_hangye;
    @BindView(R.id.tv_zhiye)
    TextView tv_zhiye;
    @BindView(R.id.image_xueli)
    ImageView image_xueli;
    @BindView(R.id.edi_comname)
    EditText edi_comname;
    @BindView(R.id.image_return_back)
    ImageView image_return_back;
    @BindView(R.id.iv_arrow_one)
    ImageView iv_arrow_one;
    @BindView(R.id.iv_arrow_two)
    ImageView iv_arrow_two;
    @BindView(R.id.btn_submitdata)
    Button btn_submitdata;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.ll_root_view)
    View ll_root_view;
    @BindView(R.id.iv_job)
    ImageView iv_job;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.rl_add_bg)
    View rl_add_bg;
    /**
     * Cached top-level picker dialog. It is built once from the first list fetched and then
     * reused, so later taps show the same list without a new request.
     */
    private Dialog mDialig_hy;
    /**
     * Child picker dialog. It is rebuilt on every open because its list depends on the current
     * hangye_id, so an old instance is dismissed and dropped first.
     */
    private Dialog mDialig_zy;
    /**
     * Id of the chosen top-level entry, 0 until one is known. choicezhiye refuses to open the
     * child picker while it is 0, and gethydata(false) sends it as parentId.
     */
    private int hangye_id;
    /**
     * Id of the chosen child entry. It is set when the child list is defaulted in initData or when
     * the child wheel changes.
     */
    private int zhiye_id;
    /**
     * URL of a proof image already held by the server, copied from the intent bean. Empty means
     * there is none, so submitdata must get a newly picked file instead.
     */
    private String imagepath = "";
    private UpdateFlage.Type type;
    /**
     * Local image picked in the gallery, null until onActivityResult sets it. When non-null it
     * takes precedence over imagepath and is uploaded before the form is posted.
     */
    private File file;
    /**
     * Existing authentication data from the launching intent. It may be null, in which case the
     * form starts empty and is defaulted from the server lists.
     */
    private UserAuthBean mdata;


    /**
     * Applies one of five colour schemes to the bound views for the given type, and stores the
     * type.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        // These three icons are reset before the switch so that a scheme which does not set them
        // falls back to these defaults, rather than keeping icons from an earlier scheme such as
        // the dark one.
        image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        iv_arrow_one.setImageResource(R.mipmap.image_user_moretime_f1);
        iv_arrow_two.setImageResource(R.mipmap.image_user_moretime_f1);
        switch (type) {
            case STYLE_DEFAULT:
                tv_titlename.setTextColor(getResources().getColor(R.color.witle));
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                iv_job.setImageResource(R.mipmap.image_addxueli_f1);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f1);
                ll_root_view.setBackgroundColor(getResources().getColor(R.color.witle));
                tv_one.setTextColor(getResources().getColor(R.color.black));
                tv_hangye.setTextColor(getResources().getColor(R.color.black));
                tv_zhiye.setTextColor(getResources().getColor(R.color.black));
                tv_two.setTextColor(getResources().getColor(R.color.black));
                edi_comname.setTextColor(getResources().getColor(R.color.black));
                edi_comname.setHintTextColor(getResources().getColor(R.color.text_hint_normal));
                rl_add_bg.setBackgroundResource(R.drawable.shape_addxueli_back);
                tv_three.setTextColor(getResources().getColor(R.color.text_color_f1));
                tv_four.setTextColor(getResources().getColor(R.color.black));
                break;
            case STYLE_KING:
                tv_titlename.setTextColor(getResources().getColor(R.color.witle));
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                iv_job.setImageResource(R.mipmap.image_addxueli_f2);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f2);
                ll_root_view.setBackgroundColor(getResources().getColor(R.color.witle));
                tv_one.setTextColor(getResources().getColor(R.color.black));
                tv_hangye.setTextColor(getResources().getColor(R.color.black));
                tv_zhiye.setTextColor(getResources().getColor(R.color.black));
                tv_two.setTextColor(getResources().getColor(R.color.black));
                edi_comname.setTextColor(getResources().getColor(R.color.black));
                edi_comname.setHintTextColor(getResources().getColor(R.color.text_hint_normal));
                rl_add_bg.setBackgroundResource(R.drawable.shape_addxueli_back);
                tv_three.setTextColor(getResources().getColor(R.color.text_color_f1));
                tv_four.setTextColor(getResources().getColor(R.color.black));

                // Only this scheme swaps the row arrows; every other case keeps the defaults set
                // above the switch.
                iv_arrow_one.setImageResource(R.mipmap.black_arrow_right);
                iv_arrow_two.setImageResource(R.mipmap.black_arrow_right);
                break;
            // Dark scheme: uses dark backgrounds and light-on-dark text colours. It is the only
            // case that replaces the back icon and recolours the three divider views.
            case STYLE_BALK:
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                iv_job.setImageResource(R.mipmap.image_addxueli_f3);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f3);
                ll_root_view.setBackgroundColor(getResources().getColor(R.color.black_background));

                tv_hangye.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_zhiye.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_two.setTextColor(getResources().getColor(R.color.text_color_black));
                edi_comname.setTextColor(getResources().getColor(R.color.text_color_black));
                edi_comname.setHintTextColor(getResources().getColor(R.color.text_hint_black));
                rl_add_bg.setBackgroundResource(R.drawable.shape_addxueli_back_f3);
                tv_three.setTextColor(getResources().getColor(R.color.text_color_f3));
                tv_four.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_one.setTextColor(getResources().getColor(R.color.text_color_black));

                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                view1.setBackgroundColor(Color.parseColor("#FF4A505D"));
                view2.setBackgroundColor(Color.parseColor("#FF4A505D"));
                view3.setBackgroundColor(Color.parseColor("#FF4A505D"));
                break;

            case STYLE_POWDER:
                tv_titlename.setTextColor(getResources().getColor(R.color.witle));
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                iv_job.setImageResource(R.mipmap.image_addxueli_f4);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f4);
                ll_root_view.setBackgroundColor(getResources().getColor(R.color.witle));
                tv_one.setTextColor(getResources().getColor(R.color.black));
                tv_hangye.setTextColor(getResources().getColor(R.color.black));
                tv_zhiye.setTextColor(getResources().getColor(R.color.black));
                tv_two.setTextColor(getResources().getColor(R.color.black));
                edi_comname.setTextColor(getResources().getColor(R.color.black));
                edi_comname.setHintTextColor(getResources().getColor(R.color.text_hint_normal));
                rl_add_bg.setBackgroundResource(R.drawable.shape_addxueli_back);
                tv_three.setTextColor(getResources().getColor(R.color.text_color_f1));
                tv_four.setTextColor(getResources().getColor(R.color.black));

                break;

            case STYLE_FIVE:
                tv_titlename.setTextColor(getResources().getColor(R.color.witle));
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                iv_job.setImageResource(R.mipmap.image_addxueli_f5);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f5);
                ll_root_view.setBackgroundColor(getResources().getColor(R.color.witle));
                tv_one.setTextColor(getResources().getColor(R.color.black));
                tv_hangye.setTextColor(getResources().getColor(R.color.black));
                tv_zhiye.setTextColor(getResources().getColor(R.color.black));
                tv_two.setTextColor(getResources().getColor(R.color.black));
                edi_comname.setTextColor(getResources().getColor(R.color.black));
                edi_comname.setHintTextColor(getResources().getColor(R.color.text_hint_normal));
                rl_add_bg.setBackgroundResource(R.drawable.shape_addxueli_back);
                tv_three.setTextColor(getResources().getColor(R.color.text_color_f1));
                tv_four.setTextColor(getResources().getColor(R.color.black));

                break;

            // Unknown types change nothing beyond the icon reset done before the switch.
            default:
                break;
        }

    }

    @Override
    protected void initView() {
        // The layout must contain every id bound by @BindView above, and the click ids used by the
        // @OnClick methods.
        setContentView(R.layout.activity_uplodjop);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        // The key must match the one written by startactivity; getSerializableExtra returns null
        // when the activity was started without it.
        mdata = (UserAuthBean) getIntent().getSerializableExtra("intent_data");
        if (mdata != null) {
            if (!TextUtils.isEmpty(mdata.getIndustry())) {
                tv_hangye.setText(mdata.getIndustry());
                // Showing the saved text is not enough: choicezhiye needs hangye_id > 0, so the id
                // for this name is looked up from the server list.
                gethydata(mdata.getIndustry());
            }
            if (!TextUtils.isEmpty(mdata.getPosition())) {
                // Only the text is restored here; zhiye_id is not looked up for the saved value.
                tv_zhiye.setText(mdata.getPosition());

            }
            if (!TextUtils.isEmpty(mdata.getCompany())) {
                edi_comname.setText(mdata.getCompany());
            }
            if (!TextUtils.isEmpty(mdata.getProve())) {
                // Kept so that submitdata can resend this URL when no new image is picked.
                imagepath = mdata.getProve();
                GlideUntils.loadImage(mContext, imagepath, image_xueli);
            }
        }
        // Runs independently of the list request below; its only effect is the submit button's
        // text and visibility.
        getuserinfo();
        // Top-level list request (type 1 with no parentId). It is used only to fill defaults when
        // nothing was pre-filled.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 1);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<List<JopAndEducationBean>>> JopAndEducationList =
                ApiUtils.getApi().getJobAndEducationList(requsetBean)
                        .compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(JopAndEducationList, new ProgressSubscriber<List<JopAndEducationBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<JopAndEducationBean>> code) {
                if (code.getData() != null && code.getData().size() > 0) {
                    // The default is applied only to an empty field, so a value restored from the
                    // intent bean is never overwritten. With an empty bean, the first list entry
                    // becomes the selection and its id becomes hangye_id.
                    if (TextUtils.isEmpty(tv_hangye.getText().toString().trim())) {
                        tv_hangye.setText(code.getData().get(0).getWheelText());
                        hangye_id = code.getData().get(0).getId();
                        // Chained request for the children of the default top-level entry, using
                        // the same type plus parentId. The second field then gets its own first
                        // entry as a default.
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("type", 1);
                        jsonObject.addProperty("parentId", hangye_id);
                        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
                        Observable<StatusCode<List<JopAndEducationBean>>> JopAndEducationList =
                                ApiUtils.getApi().getJobAndEducationList(requsetBean)
                                        .compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable disposable) throws Exception {

                                    }
                                }).subscribeOn(AndroidSchedulers.mainThread());
                        HttpUtil.getInstance().toSubscribe(JopAndEducationList, new ProgressSubscriber<List<JopAndEducationBean>>(mContext) {
                            @Override
                            protected void _onNext(StatusCode<List<JopAndEducationBean>> code) {

                                if (code.getData() != null && code.getData().size() > 0) {
                                    // Again only an empty field is defaulted, so a restored value
                                    // stays.
                                    if (TextUtils.isEmpty(tv_zhiye.getText().toString())) {
                                        tv_zhiye.setText(code.getData().get(0).getWheelText());
                                        zhiye_id = code.getData().get(0).getId();
                                    }
                                }

                            }

                            @Override
                            protected void _onError(String message) {
                                ToastUtils.showShort(message);

                            }
                        }, "", lifecycleSubject, false, true);
                    }


                }

            }

            // A failure here leaves hangye_id at whatever it was; with an empty bean that is 0, so
            // the child picker stays locked.
            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);


    }

    @OnClick(R.id.lin_hangye)
    public void choicehangye() {
        // The first tap fetches the list and builds the dialog inside showhangyedialog. Later taps
        // reopen the cached dialog, and ignore a tap while it is already visible.
        if (mDialig_hy == null) {
            gethydata(true);
        } else {
            if (mDialig_hy.isShowing()) {
                return;
            }
            mDialig_hy.show();
        }

    }

    @OnClick(R.id.lin_zhiye)
    public void choicezhiye() {
        // The child list is keyed by the parent id, so nothing happens until a top-level entry is
        // known. This can come from the default, from the restored name, or from the wheel.
        // Example: hangye_id 0 after a failed list request means the tap is ignored.
        if (hangye_id > 0) {
            gethydata(false);
        }
    }

    /**
     * Fetches a list and opens the matching picker. true asks for the top-level list and opens
     * showhangyedialog; false adds parentId = hangye_id and opens showzhiyeDialog.
     */
    private void gethydata(boolean type) {
        // The loading dialog is dismissed in both callbacks. With an empty or null list it is
        // still dismissed, but no picker opens.
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 1);
        if (!type) {
            jsonObject.addProperty("parentId", hangye_id);
        }
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<List<JopAndEducationBean>>> JopAndEducationList =
                ApiUtils.getApi().getJobAndEducationList(requsetBean)
                        .compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(JopAndEducationList, new ProgressSubscriber<List<JopAndEducationBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<JopAndEducationBean>> code) {
                dismissLoadingDialog();
                if (code.getData() != null && code.getData().size() > 0) {
                    if (type) {
                        showhangyedialog(code.getData());
                    } else {
                        showzhiyeDialog(code.getData());
                    }
                }

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);

    }


    /**
     * Resolves a stored top-level name to its id by fetching the top-level list and comparing
     * names exactly.
     */
    private void gethydata(String data) {
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 1);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<List<JopAndEducationBean>>> JopAndEducationList =
                ApiUtils.getApi().getJobAndEducationList(requsetBean)
                        .compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(JopAndEducationList, new ProgressSubscriber<List<JopAndEducationBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<JopAndEducationBean>> code) {
                dismissLoadingDialog();
                if (code.getData() != null && code.getData().size() > 0) {

                    // The loop does not stop at a match, so with duplicate names the last match's
                    // id wins. With no match, or an empty name, hangye_id keeps its previous
                    // value.
                    for (int i = 0; i < code.getData().size(); i++) {
                        if (!TextUtils.isEmpty(data) && code.getData().get(i).getName().equals(data)) {
                            hangye_id = code.getData().get(i).getId();
                        }
                    }
                }

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);

    }

    /**
     * Builds the top-level picker only on the first call; later calls reuse the existing dialog,
     * and the list passed in is then not used.
     */
    private void showhangyedialog(List<JopAndEducationBean> data) {
        if (mDialig_hy == null) {

            mDialig_hy = new ChoiceListdataDialog.Builder<JopAndEducationBean>(mContext)
                    .setlistdata(data)
                    .setlister(new WheelView.OnWheelChangedListener() {
                        @Override
                        public void onWheelScroll(int scrollOffset) {

                        }

                        @Override
                        public void onWheelSelected(int position) {

                        }

                        @Override
                        public void onWheelScrollStateChanged(int state) {

                        }

                        // Selection is applied each time the wheel's item changes. This updates
                        // the text and hangye_id together, so choicezhiye always loads the
                        // children of what is displayed.
                        @Override
                        public void onWheelItemChanged(int oldPosition, int position) {

                            tv_hangye.setText(data.get(position).getName());
                            // Clearing the child text forces a new child choice, because the old
                            // one belongs to a different parent; submitdata rejects the form while
                            // it is empty.
                            tv_zhiye.setText("");
                            hangye_id = data.get(position).getId();
                        }
                    }).create();
        }
        if (mDialig_hy.isShowing()) {
            return;
        }
        mDialig_hy.show();

    }

    /**
     * Opens a child picker built from the list just fetched for the current parent.
     */
    private void showzhiyeDialog(List<JopAndEducationBean> data) {
        // A previous instance would still hold the list of an earlier parent, so it is dismissed
        // if visible and dropped before a new one is built.
        if (mDialig_zy != null) {
            if (mDialig_zy.isShowing()) {
                mDialig_zy.dismiss();
            }
            mDialig_zy = null;
        }
        mDialig_zy = new ChoiceListdataDialog.Builder<JopAndEducationBean>(mContext)
                .setlistdata(data)
                .setlister(new WheelView.OnWheelChangedListener() {
                    @Override
                    public void onWheelScroll(int scrollOffset) {

                    }

                    @Override
                    public void onWheelSelected(int position) {

                    }

                    @Override
                    public void onWheelScrollStateChanged(int state) {

                    }

                    @Override
                    public void onWheelItemChanged(int oldPosition, int position) {
                        // Like the top-level picker, the text and zhiye_id follow each item change
                        // of the wheel.
                        tv_zhiye.setText(data.get(position).getName());
                        zhiye_id = data.get(position).getId();
                    }
                }).create();
        mDialig_zy.show();


    }

    @OnClick({R.id.tv_tip, R.id.fl_parent})
    public void choiceimage() {
        // Opens the image gallery for a single image. Request code 188 is what onActivityResult
        // checks to recognise this result.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isOriginalImageControl(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful result for request 188; other codes and cancelled picks leave
        // file and the preview unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // maxSelectNum(1) makes this normally a single pass. With several items, the last
                // one would decide file.
                for (LocalMedia media : selectList) {
                    Log.i(TAG, "压缩::" + media.getCompressPath());
                    Log.i(TAG, "原图::" + media.getPath());
                    Log.i(TAG, "裁剪::" + media.getCutPath());
                    Log.i(TAG, "是否开启原图::" + media.isOriginal());
                    Log.i(TAG, "原图路径::" + media.getOriginalPath());
                    Log.i(TAG, "Android Q 特有Path::" + media.getAndroidQToPath());
                    // file is cleared before each item, so an item with none of the three paths
                    // leaves file null even if an image was picked earlier.
                    file = null;
                    // Path order: the Android Q copy first, then the original path, then the plain
                    // path. The first non-empty one is used.
                    if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                        file = new File(media.getAndroidQToPath());
                    } else if (!TextUtils.isEmpty(media.getOriginalPath())) {
                        file = new File(media.getOriginalPath());
                    } else if (!TextUtils.isEmpty(media.getPath())) {
                        file = new File(media.getPath());
                    }

                    // Only the preview is updated here; the file is not sent until submitdata
                    // runs.
                    if (file != null) {
                        Glide.with(mContext).load(file).into(image_xueli);
                    }

                }
            }
        }
    }

    @OnClick(R.id.btn_submitdata)
    public void submitdata() {
        // The checks run in order (top-level text, child text, company name), and the first
        // failure shows a toast and stops the submit.
        if (TextUtils.isEmpty(tv_hangye.getText().toString().trim())) {
            ToastUtils.showShort("请选择行业");
            return;
        }
        if (TextUtils.isEmpty(tv_zhiye.getText().toString().trim())) {
            ToastUtils.showShort("请选择职业");
            return;
        }
        String companyName = edi_comname.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showShort("请输入公司名称");
            return;
        }
        // No new pick but a stored URL: the form is posted at once with that URL and no upload.
        // Example: reopening with a saved proof and editing only the company name calls
        // update(companyName, imagepath).
        if (file == null && !TextUtils.isEmpty(imagepath)) {
            update(companyName, imagepath);
            return;
        }
        // A newly picked file always wins, even if imagepath is also set, so a new image replaces
        // the stored one. With neither present, the user is asked to attach a proof.
        if (file != null) {
            uplodimage(file, companyName);
        } else {
            ToastUtils.showShort("请上传相关证明");

        }

    }

    /**
     * Uploads the picked image as a multipart part and, on success, passes the first returned URL
     * to update along with the company name in data. The part is built from the field this.file,
     * which is the same object submitdata passes in.
     */
    private void uplodimage(File file, String data) {
        // The loading dialog stays up through the chained update call, which dismisses it. It is
        // dismissed here only when the upload fails or returns no URL.
        showLoadingDialog();
        MultipartBody.Part requestBodyphoto = null;
        if (this.file.exists()) {
            RequestBody requestphoto = RequestBody.create(MediaType.
                    parse("application/octet-stream"), this.file);
            //第一个参数是传给服务器的key，第二个是文件名
            requestBodyphoto = MultipartBody.Part.
                    createFormData("files", this.file.getName(), requestphoto);
        }

        Observable<StatusCode<List<String>>> api = ApiUtils.getApi().uplodimage(requestBodyphoto)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(api, new ProgressSubscriber<List<String>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<String>> listStatusCode) {
                if (listStatusCode.getData() != null && listStatusCode.getData().size() > 0) {
                    // Only the first URL is used, which matches the single image allowed by the
                    // gallery.
                    update(data, listStatusCode.getData().get(0));

                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);


    }

    /**
     * Posts the authentication form. The two picker texts, not their ids, go into parameterOne and
     * parameterTwo; the company name goes into parameterThree; and the proof URL goes into image.
     */
    private void update(String companyName, String imageUrl) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 1);
        jsonObject.addProperty("parameterOne", tv_hangye.getText().toString());
        jsonObject.addProperty("parameterTwo", tv_zhiye.getText().toString());
        jsonObject.addProperty("parameterThree", companyName);
        jsonObject.addProperty("image", imageUrl);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<Object>> listObservable = ApiUtils.getApi().authUser(requsetBean)
                .compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(listObservable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> objectStatusCode) {
                // On success the screen closes after the toast, so the caller sees the pending
                // state.
                dismissLoadingDialog();

                ToastUtils.showShort("正在认证，请耐心等待结果");
                finish();

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
                dismissLoadingDialog();
                // The server error whose text exactly equals this string also closes the screen;
                // any other error keeps the form open for retry after the toast.
                if(message.equals("您的认证正在审核中")){
                    finish();
                }

            }
        }, "", lifecycleSubject, false, true);

    }

    /**
     * The title bar row acts as a back button and closes the screen without submitting.
     */
    @OnClick(R.id.lin_title_back)
    public void returnbackactivity() {
        finish();
    }


    /**
     * Requests the current user and shows or hides the submit button based on its industryStatus.
     * It is skipped entirely when there is no token, which leaves the button as set in the layout.
     */
    private void getuserinfo() {
        if (TextUtils.isEmpty(AbsSuperApplication.getToken())) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<LoginUserBean>> sms = ApiUtils.getApi()
                .getUserInfo(requsetBean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(sms, new ProgressSubscriber<LoginUserBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<LoginUserBean> loginUserBeanStatusCode) {
                // A missing response, user, or auth object leaves the button unchanged instead of
                // hiding it.
                if (loginUserBeanStatusCode == null || loginUserBeanStatusCode.getData() == null ||
                        loginUserBeanStatusCode.getData().getUserAuth() == null) {
                    return;
                }
                int industryStatus = loginUserBeanStatusCode.getData().getUserAuth().getIndustryStatus();
                // Status 0 shows the first-submit label; 2 and 3 show the resubmit label. Any
                // other value hides the button, so the form cannot be submitted. Example: status 1
                // goes to default and the button becomes GONE.
                switch (industryStatus) {
                    case 0:
                        btn_submitdata.setText("提交");
                        btn_submitdata.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                    case 3:
                        btn_submitdata.setText("重新认证");
                        btn_submitdata.setVisibility(View.VISIBLE);
                        break;

                    default:
                        btn_submitdata.setVisibility(View.GONE);
                        break;

                }


            }

            @Override
            protected void _onError(String message) {
                // The error whose text equals this string is not shown; every other error message
                // is shown as a long toast.
                if(!"token不能为空".equals(message)){
                    ToastUtils.showLong(message);
                }
            }
        }, "", lifecycleSubject, false, true);


    }

    /**
     * Entry point for this screen. The bean is stored under the same key that initData reads, and
     * it may be null to start with an empty form.
     */
    public static void startactivity(Context context, UserAuthBean bean) {
        Intent intent = new Intent(context, AddJopActivity.class);
        intent.putExtra("intent_data", bean);
        context.startActivity(intent);


    }
}
