/*
 * Lets the user submit an education credential made of an education level, a school name and a
 * certificate image, and sends it to the server for review. On start it pre-fills the form from a
 * UserAuthBean extra, asks the user-info endpoint whether the submit button should be shown, and
 * requests the education list to fill in a default level. The level is picked from a wheel dialog
 * and the image from the system gallery through PictureSelector. Submitting either reuses the
 * server path already held in imagepath, or uploads the picked file first and then posts the
 * credential. imagepath and file are shared state: picking a new image clears imagepath, which
 * makes the next submit upload the file.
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
import android.widget.RelativeLayout;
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

/**
 * Each request runs through HttpUtil.toSubscribe with the base class's lifecycleSubject, and each
 * callback then updates the bound views on this screen.
 */
public class AccreditionDegreeActivity extends BaseActivity{
    private static final int REQUEST_CODE_HEAD = 291;

    @BindView(R.id.ll_root_view)
    View ll_root_view;

    @BindView(R.id.tv_one)
    TextView tv_one;

    /**
     * Bound to the view with id fenl. Tapping it opens the level chooser, and its text is the
     * level string sent as parameterOne on submit.
     */
    @BindView(R.id.fenl)
    TextView tv_xueli;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.edi_schoolname)
    EditText edi_schoolname;

    @BindView(R.id.rl_add_bg)
    RelativeLayout rl_add_bg;
    @BindView(R.id.iv_xueli_icon)
    ImageView iv_xueli_icon;

    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.image_xueli)
    ImageView image_xueli;
    @BindView(R.id.image_return_back)
    ImageView image_return_back;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;

    @BindView(R.id.btn_submitdata)
    Button btn_submitdata;

    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;

    /**
     * Id of the level last chosen on the wheel. It stays -1 while no wheel item change has
     * happened, for example when the level came from the intent or from the default list entry.
     */
    private int xueliid = -1;
    /**
     * Record passed in by startactivity under "intent_data". It is null when the activity is
     * started without that extra.
     */
    private UserAuthBean data;
    private UpdateFlage.Type type;
    /**
     * Local image picked in the gallery. It is null until a pick resolves to a non-empty path, and
     * it is uploaded only when imagepath is empty at submit time.
     */
    private File file;
  /**
   * Sets the back icon, title colour and arrow before the switch so that only the dark STYLE_BALK
   * case has to replace them. The other four cases differ mainly in the title-bar, icon and button
   * drawables with the suffixes f1, f2, f4 and f5. A type matched by no case keeps just those
   * shared settings.
   */
  @Override
  protected void setType(UpdateFlage.Type type) {
    super.setType(type);
    image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
    tv_titlename.setTextColor(getResources().getColor(R.color.witle));
    iv_arrow.setImageResource(R.mipmap.image_user_moretime_f1);
    this.type = type;
    switch (type) {
      case STYLE_DEFAULT:
        lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
        iv_xueli_icon.setImageResource(R.mipmap.image_addxueli_f1);
        btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f1);
        ll_root_view.setBackgroundColor(getResources().getColor(R.color.witle));
        tv_one.setTextColor(getResources().getColor(R.color.black));
        tv_xueli.setTextColor(getResources().getColor(R.color.black));
        tv_two.setTextColor(getResources().getColor(R.color.black));
        edi_schoolname.setTextColor(getResources().getColor(R.color.black));
        edi_schoolname.setHintTextColor(getResources().getColor(R.color.text_hint_normal));
        rl_add_bg.setBackgroundResource(R.drawable.shape_addxueli_back);
        tv_three.setTextColor(getResources().getColor(R.color.text_color_f1));
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));

        break;
      case STYLE_KING:
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
        iv_xueli_icon.setImageResource(R.mipmap.image_addxueli_f2);
        btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f2);
        ll_root_view.setBackgroundColor(getResources().getColor(R.color.witle));
        tv_one.setTextColor(getResources().getColor(R.color.black));
        tv_xueli.setTextColor(getResources().getColor(R.color.black));
        tv_two.setTextColor(getResources().getColor(R.color.black));
        edi_schoolname.setTextColor(getResources().getColor(R.color.black));
        edi_schoolname.setHintTextColor(getResources().getColor(R.color.text_hint_normal));
        rl_add_bg.setBackgroundResource(R.drawable.shape_addxueli_back);
        tv_three.setTextColor(getResources().getColor(R.color.text_color_f1));
        break;
      case STYLE_BALK:
        tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
        lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
        iv_xueli_icon.setImageResource(R.mipmap.image_addxueli_f3);
        btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f3);
        ll_root_view.setBackgroundColor(getResources().getColor(R.color.black_background));
        tv_one.setTextColor(getResources().getColor(R.color.text_color_black));
        tv_xueli.setTextColor(getResources().getColor(R.color.text_color_black));
        tv_two.setTextColor(getResources().getColor(R.color.text_color_black));
        edi_schoolname.setTextColor(getResources().getColor(R.color.text_color_black));
        edi_schoolname.setHintTextColor(getResources().getColor(R.color.text_hint_black));
        rl_add_bg.setBackgroundResource(R.drawable.shape_addxueli_back_f3);
        tv_three.setTextColor(getResources().getColor(R.color.text_color_f3));
        image_return_back.setImageResource(R.mipmap.black_finish_icon);
        iv_arrow.setImageResource(R.mipmap.black_arrow_right);
        // Only the dark theme recolours the two divider views. The other themes leave them as the
        // layout defines them.
        view1.setBackgroundColor(Color.parseColor("#FF4A505D"));
        view2.setBackgroundColor(Color.parseColor("#FF4A505D"));
        break;
      case STYLE_POWDER:
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
        iv_xueli_icon.setImageResource(R.mipmap.image_addxueli_f4);
        btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f4);
        ll_root_view.setBackgroundColor(getResources().getColor(R.color.witle));
        tv_one.setTextColor(getResources().getColor(R.color.black));
        tv_xueli.setTextColor(getResources().getColor(R.color.black));
        tv_two.setTextColor(getResources().getColor(R.color.black));
        edi_schoolname.setTextColor(getResources().getColor(R.color.black));
        edi_schoolname.setHintTextColor(getResources().getColor(R.color.text_hint_normal));
        rl_add_bg.setBackgroundResource(R.drawable.shape_addxueli_back);
        tv_three.setTextColor(getResources().getColor(R.color.text_color_f1));
        break;
      case STYLE_FIVE:
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
        iv_xueli_icon.setImageResource(R.mipmap.image_addxueli_f5);
        btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f5);
        ll_root_view.setBackgroundColor(getResources().getColor(R.color.witle));
        tv_one.setTextColor(getResources().getColor(R.color.black));
        tv_xueli.setTextColor(getResources().getColor(R.color.black));
        tv_two.setTextColor(getResources().getColor(R.color.black));
        edi_schoolname.setTextColor(getResources().getColor(R.color.black));
        edi_schoolname.setHintTextColor(getResources().getColor(R.color.text_hint_normal));
        rl_add_bg.setBackgroundResource(R.drawable.shape_addxueli_back);
        tv_three.setTextColor(getResources().getColor(R.color.text_color_f1));
        break;
    }
  }

    /**
     * Sets only the content view. The views above are used in setType and initData, so they have
     * to be bound by then.
     */
    @Override
    protected void initView() {
       setContentView(R.layout.activity_accreditationdegree);
    }

    @Override
    protected void initData() {
        super.initData();
        // The key must match the one startactivity writes. Each field is copied only when it is
        // non-empty, so blank server values leave the layout defaults in place.
        data = (UserAuthBean) getIntent().getSerializableExtra("intent_data");
        if (data != null){
            if (!TextUtils.isEmpty(data.getEducation())){
                tv_xueli.setText(data.getEducation());
            }
            if (!TextUtils.isEmpty(data.getSchool())){
                edi_schoolname.setText(data.getSchool());
            }
            if (!TextUtils.isEmpty(data.getCertificate())){
                // Keeping the server path of an already uploaded certificate lets submitdata skip
                // a new upload unless the user picks another image.
                imagepath = data.getCertificate();
                GlideUntils.loadImage(mContext,imagepath,image_xueli);
            }
        }
        // Both requests below are started here without waiting on each other, and their results
        // can arrive in either order.
        getuserinfo();
        JsonObject object =new JsonObject();
        // The same value 2 is sent by geteducationdata and by uplodata, so this request returns
        // the list the chooser offers.
        object.addProperty("type",2);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext,object);
        Observable observable = ApiUtils.getApi().getJobAndEducationList(requsetBean)
                .compose(RxHelper.<StatusCode<List<JopAndEducationBean>>>getObservaleTransformer())
                .doOnSubscribe((new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }))
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<JopAndEducationBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<JopAndEducationBean>> message) {
                // The first list entry is used only when the field is still blank after the intent
                // pre-fill. For example, an intent education of "X" is kept, while a blank one
                // gets entry 0's wheel text.
                if (message.getData() != null && message.getData().size()>0 && TextUtils.isEmpty(tv_xueli.getText().toString().trim())){
                  tv_xueli.setText(message.getData().get(0).getWheelText());
                }
            }
            @Override
            protected void _onError(String message) {

            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity(){
        finish();
    }

    /**
     * Opens the gallery for one image with the original-image option on. Request code 188 ties the
     * result to onActivityResult.
     */
    @OnClick({R.id.image_xueli, R.id.btn_changeimage})
    public void choiceimage(){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isOriginalImageControl(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so the current file, imagepath and
        // preview stay as they were.
        if (resultCode == RESULT_OK){
            if (requestCode == 188){
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Log.i(TAG, "压缩::" + media.getCompressPath());
                    Log.i(TAG, "原图::" + media.getPath());
                    Log.i(TAG, "裁剪::" + media.getCutPath());
                    Log.i(TAG, "是否开启原图::" + media.isOriginal());
                    Log.i(TAG, "原图路径::" + media.getOriginalPath());
                    Log.i(TAG, "Android Q 特有Path::" + media.getAndroidQToPath());
                    // Reset for every returned item, then filled from the first non-empty of the
                    // Android Q path, the original path and the plain path, in that order. For
                    // example, an empty Q path and a set original path give the original file.
                    file = null;
                    if (!TextUtils.isEmpty(media.getAndroidQToPath())){
                        file = new File(media.getAndroidQToPath());
                    }else if (!TextUtils.isEmpty(media.getOriginalPath())){
                        file = new File(media.getOriginalPath());
                    }else if (!TextUtils.isEmpty(media.getPath())){
                        file = new File(media.getPath());
                    }
                    // When none of the three paths is set, file stays null but imagepath and the
                    // preview are left unchanged, so submit falls back to the earlier server image
                    // if there is one.
                    if (file != null) {
                        // a newly picked image replaces the previously uploaded certificate
                        imagepath = "";
                        Glide.with(mContext).load(file).into(image_xueli);
                                                 }
                }
            }
        }
    }

    /**
     * Fetches the list again on every tap. The loading dialog is closed in both callbacks, and an
     * empty or null list closes it without showing the chooser.
     */
    @OnClick(R.id.fenl)
    public void geteducationdata(){
        showLoadingDialog();
        JsonObject object =new JsonObject();
        object.addProperty("type",2);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext,object);
        Observable observable = ApiUtils.getApi().getJobAndEducationList(requsetBean)
                .compose(RxHelper.<StatusCode<List<JopAndEducationBean>>>getObservaleTransformer())
                .doOnSubscribe((new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }))
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<JopAndEducationBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<JopAndEducationBean>> message) {
                dismissLoadingDialog();
                if (message.getData() != null && message.getData().size()>0){
                    ShowChoiceDialog(message.getData());
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);


    }

    /**
     * Built once on the first tap and reused afterwards. The list given at creation stays bound to
     * the wheel, so lists fetched by later taps are not shown.
     */
    private Dialog choicedata;
    private void ShowChoiceDialog( List<JopAndEducationBean> listadat){
        if (choicedata == null){
            choicedata = new ChoiceListdataDialog.Builder<>(mContext)
                    .setlistdata(listadat)
                    .setlister(new WheelView.OnWheelChangedListener() {
                        @Override
                        public void onWheelScroll(int scrollOffsetY) {

                        }

                        @Override
                        public void onWheelItemChanged(int oldPosition, int newPosition) {
                            // The label and id update on every wheel item change, not on a
                            // confirm, so the field already holds the new level while the dialog
                            // is still open.
                            tv_xueli.setText(listadat.get(newPosition).getName());
                            xueliid = listadat.get(newPosition).getId();
                        }

                        @Override
                        public void onWheelSelected(int position) {

                        }

                        @Override
                        public void onWheelScrollStateChanged(int state) {

                        }
                    }).create();
        }
        // Guards against a second tap arriving before the dialog closes, since show() would
        // otherwise be called on a visible dialog.
        if(choicedata.isShowing()) {
            return;
        }
        choicedata.show();
    }


    /**
     * Checks run in a fixed order: level, then trimmed school name, then image source. A blank
     * level or school shows a toast and stops. With no imagepath and no file, the method returns
     * with no message.
     */
    @OnClick(R.id.btn_submitdata)
    public void submitdata(){

        if (TextUtils.isEmpty(tv_xueli.getText().toString())){
            ToastUtils.showShort("请选择学历");
            return;
        }
        String s = edi_schoolname.getText().toString().trim();
        if (TextUtils.isEmpty(s)){
            ToastUtils.showShort("请输入所属院校");
            return;
        }
        // A non-empty imagepath comes from the intent pre-fill or from an earlier successful
        // upload, and in that case the stored path is sent without uploading again.
        if (!TextUtils.isEmpty(imagepath)){
            uplodata(s,imagepath);
            return;
        }
        if (file != null){
            uplodimage(file,s);
        }
    }

    /**
     * The key "intent_data" must match the lookup in initData. UserAuthBean goes through putExtra
     * as a Serializable, since initData reads it back with getSerializableExtra.
     */
    public static void startactivity(Context context, UserAuthBean data){
        Intent intent = new Intent(context,AccreditionDegreeActivity.class);
        intent.putExtra("intent_data",data);
        context.startActivity(intent);
    }

    /**
     * Server path of the certificate image. The empty string means no server image is known, and a
     * new gallery pick resets it to that.
     */
    String imagepath = "";
    /**
     * Sends the file as the multipart part "files" with an octet-stream type. The loading dialog
     * stays open while the credential post runs, so it is closed by uplodata's callbacks or by the
     * error and empty-result branches here.
     */
    private void uplodimage(File file,String data){
        showLoadingDialog();
        MultipartBody.Part body = null;
        if(file.exists()){
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"),file);
            body = MultipartBody.Part.createFormData("files",file.getName(),requestBody);
        }
        Observable observable = ApiUtils.getApi().uplodimage(body)
                .compose(RxHelper.<StatusCode<List<String>>>getObservaleTransformer())
                .doOnSubscribe((new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }))
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<String>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<String>> message) {
                if (message.getData() != null && message.getData().size()>0){
                    // Only the first returned path is used. Storing it means a retry after a
                    // failed credential post reuses the path instead of uploading the file again.
                    imagepath  = message.getData().get(0);
                    uplodata(data,message.getData().get(0));
                } else {
                    dismissLoadingDialog();
                }
            }
            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Posts the level text, the school name and the image path with type 2. On success it shows a
     * toast saying the review is pending and closes the screen.
     */
    private void uplodata(String name,String image){
        JsonObject object =new JsonObject();
        object.addProperty("type",2);
        object.addProperty("parameterOne",tv_xueli.getText().toString());
        object.addProperty("parameterTwo",name);
        object.addProperty("image",image);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext,object);
        Observable observable = ApiUtils.getApi().authUser(requsetBean)
                .compose(RxHelper.<StatusCode<Object>>getObservaleTransformer())
                .doOnSubscribe((new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }))
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> message) {
                dismissLoadingDialog();
                ToastUtils.showShort("正在认证，请耐心等待结果");
                finish();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                // Only this exact server message closes the screen, since it means a review is
                // already under way. Any other error leaves the form open so the user can submit
                // again.
                if (message.equals("您的认证正在审核中")){
                    finish();
                }
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Skipped when there is no token, and then the submit button keeps its layout state.
     */
    private void getuserinfo(){
        if (TextUtils.isEmpty(AbsSuperApplication.getToken())){
            return;
        }
        JsonObject params = new JsonObject();
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext,params);
        Observable observable = ApiUtils.getApi().getUserInfo(requsetBean)
                .compose(RxHelper.<StatusCode<LoginUserBean>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LoginUserBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<LoginUserBean> message) {
                if (message == null || message.getData() == null || message.getData().getUserAuth() == null){
                    return;
                }
                UserAuthBean userAuthBean = message.getData().getUserAuth();
                // Status 0 shows the button with the first-submit label, 2 or 3 shows it with the
                // re-verify label, and any other value hides it. Java matches cases by value, so
                // putting default before case 2 does not change this.
                switch (userAuthBean.getEducationStatus()){
                    case 0:
                        btn_submitdata.setText("提交");
                        btn_submitdata.setVisibility(View.VISIBLE);
                        break;
                    default:
                        btn_submitdata.setVisibility(View.GONE);
                        break;
                    case 2:
                    case 3:
                        btn_submitdata.setText("重新认证");
                        btn_submitdata.setVisibility(View.VISIBLE);
                        break;
                }

            }

            @Override
            protected void _onError(String message) {

                if ("token不能为空".equals(message)){
                }
            }
        }, "", lifecycleSubject, false, true);
    }

}
