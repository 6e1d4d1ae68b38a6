/*
 * Shows the signed-in user's profile on a screen themed by one of five styles and lets the user
 * change the avatar, gender, birthday, hometown, field, nickname and profile. Every edit goes
 * through updateuser, which sends only the non-empty values to the server. On success it merges
 * those values into the cached user, writes that user to preferences under "userInfo", posts an
 * UpdateUserEvent and redraws the views through setuserdatta. Each onResume also fetches the full
 * user from the server, stores it in muserinfo and redraws, and the education, job and field taps
 * wait for that. A worker thread started through mHandler parses the province asset into picker
 * lists, and the hometown picker stays closed until the handler sets isLoaded.
 */
package com.norlaro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.JsonBean;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.bean.UserAuthBean;
import com.norlaro.event.ChoiceFiledDataEvent;
import com.norlaro.event.UpdateNIcknameEvent;
import com.norlaro.event.UpdateUserEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.DiaLogClickLister;
import com.norlaro.interfice.MchoiceGanderdata;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.GetJsonDataUtil;
import com.norlaro.until.GlideUntils;
import com.norlaro.view.BottomMenuDialog;
import com.norlaro.view.DateMenuDialog;
import com.norlaro.view.GlideEngine;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**个人主页*/
public class UserInfoActivity extends BaseActivity {

    /**
     * The avatar view: setType puts a theme placeholder here, setuserdatta and uplodimage load a
     * URL over it with Glide, and tapping it opens the gallery.
     */
    @BindView(R.id.image_heand)
    ImageView image_heand;
    /**选择性别*/
   private BottomMenuDialog choicesex;
    /**性别*/
  @BindView(R.id.tv_sex)
  TextView tv_sex;
    /**头部背景*/
    @BindView(R.id.image_titleback)
    ImageView image_titleback;
    /**保存头像*/
    @BindView(R.id.image_savedata)
     ImageView image_savedata;
    /***性别*/
   @BindView(R.id.image_sexx)
    ImageView image_sexx;
    /***生日*/
    @BindView(R.id.image_birthday)
    ImageView image_birthday;
   /**位置*/
    @BindView(R.id.image_path)
     ImageView image_path;
     /**学历*/
     @BindView(R.id.image_xueli)
     ImageView image_xueli;
   /**认证类型*/
     @BindView(R.id.image_renztype)
      ImageView image_renztype;
   /**认证*/
   @BindView(R.id.image_linyu)
    ImageView image_linyu;
    /**领域*/
    @BindView(R.id.image_linbyu)
    ImageView image_linbyu;
    /***审核状态*/
    @BindView(R.id.image_imagexuelirz)
     ImageView  image_imagexuelirz;

    /**学校*/
    @BindView(R.id.tv_education)
    TextView tv_education;
    /**职位*/
    @BindView(R.id.tv_job)
    TextView tv_job;
    /**
     * Recolored in the STYLE_BALK branch of setType; no text is assigned to it in this class.
     */
    @BindView(R.id.tv_positon)
    TextView tv_positon;
    /**家乡*/
    @BindView(R.id.tv_hometown)
    TextView tv_hometown;
    /**生日*/
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;

    /**
     * Its text color follows the theme and is set in setType.
     */
    @BindView(R.id.tv_yirenz)
     TextView tv_yirenz;
    /**学历认证*/
    @BindView(R.id.tv_textxuelirenz)
     TextView tv_textxuelirenz;

    /**
     * A TextView despite its prefix; tapping it opens UpdateNickNameActivity in mode 0 to edit the
     * nickname.
     */
    @BindView(R.id.edi_nickname)
    TextView edi_nickname;
    /**
     * Shows the profile text; tapping it opens UpdateNickNameActivity in mode 1.
     */
    @BindView(R.id.edi_mcontent)
    TextView edi_mcontent;
   /**
    * Holds the field chips and is cleared and refilled by addfiled on every redraw.
    */
   @BindView(R.id.lin_filed)
   LinearLayout lin_filed;

   /**
    * Shown only when the auth record has a position and its industry status is 3, hidden when it
    * has a position with any other status, and left as is otherwise.
    */
   @BindView(R.id.lin_renzw)
   LinearLayout lin_renzw;
    /**
     * Visibility is first decided by whether plain education is set, then overridden by the auth
     * record's education status when that record has an education.
     */
    @BindView(R.id.lin_renz)
   LinearLayout lin_renz;

   /**
    * Static, so it is shared by every instance; choicePath ignores taps while it is false.
    */
   private static boolean isLoaded = false;
   /**
    * Asks the handler to start the parse thread.
    */
   private static final int MSG_LOAD_DATA = 1;
    /**
     * Sent by initJsonData when the lists are built, and it sets isLoaded.
     */
    private static final int MSG_LOAD_SUCCESS = 2;
    /**
     * Sent by parseData on an exception; the handler takes no action for it.
     */
    private static final int MSG_LOAD_FAILED = 3;
    /**
     * Created at most once per instance, so the picker lists are filled only once for this
     * activity.
     */
    private Thread thread;
    /**
     * Set only by a successful getuserinfo; while it is null the education, job and field taps
     * return at once.
     */
    private  LoginUserBean muserinfo=null;
    String beforeTextChanged_profile = "";
    /**
     * Replaced on the worker thread by the parsed province list; the picker's first level.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * City names per province; entry i belongs to province i of options1Items.
     */
    private final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area names per city, indexed first by province and then by city, in the same order as
     * options2Items.
     */
    private final ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private static final int REQUEST_CODE_HEAD=290+1;
   /**
    * The current theme, stored by setType; addfiled compares it with STYLE_BALK so the chips match
    * the dark theme.
    */
   private  UpdateFlage.Type  type;

    /**
     * The five row labels text1 to text5 are recolored only by the STYLE_BALK branch.
     */
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.tex3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;

    /**
     * The five divider views are recolored only by the STYLE_BALK branch.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;

    /**
     * Root container whose background the STYLE_BALK branch darkens.
     */
    @BindView(R.id.lin_view)
    LinearLayout lin_view;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_userinfo);
    }
    /**
     * Applies one of five themes by swapping the icon resources and some text colors, then resets
     * the avatar to that theme's placeholder image. Only STYLE_BALK also recolors every text row,
     * the dividers and the page background.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        // The base class is updated first, then the type is stored for addfiled.
        super.setType(type);
        this.type=type;
        switch (type){
            case STYLE_DEFAULT:
                image_titleback.setImageResource(R.mipmap.image_userinfo_ttleback_f1);
                image_savedata.setImageResource(R.mipmap.image_userinfo_edi_username_f1);
                image_sexx.setImageResource(R.mipmap.image_userinfo_man_f1);
                image_birthday.setImageResource(R.mipmap.image_userinfo_borthday_f1);
                 image_path.setImageResource(R.mipmap.image_userinfo_path_f1);
                  image_xueli.setImageResource(R.mipmap.image_userinfo_tackprice_f1);
                  image_renztype.setImageResource(R.mipmap.image_userinfo_zhiwu_f1);
                  image_linyu.setImageResource(R.mipmap.image_userinfo_yrenz_f1);
                 image_linbyu.setImageResource(R.mipmap.image_userinfo_linyu_f1);
                image_imagexuelirz.setImageResource(R.mipmap.image_userinfo_yrenz_f1);
                // A six-digit #RRGGBB string parses to a fully opaque color.
                tv_yirenz.setTextColor(Color.parseColor("#453F7E"));
                tv_textxuelirenz.setTextColor(Color.parseColor("#453F7E"));
                image_heand.setImageResource(R.mipmap.image_user_heand_buffer_f1);;
                break;
            case STYLE_KING:
                image_titleback.setImageResource(R.mipmap.image_userinfo_ttleback_f2);
                image_savedata.setImageResource(R.mipmap.image_userinfo_edi_username_f2);
                // The gender icon is fixed by theme, not by the user's gender: the man icon in the
                // default, POWDER and FIVE themes and the woman icon in KING and BALK.
                image_sexx.setImageResource(R.mipmap.image_userinfo_woman_f2);
                image_birthday.setImageResource(R.mipmap.image_userinfo_borthday_f2);
                image_path.setImageResource(R.mipmap.image_userinfo_path_f2);
                image_xueli.setImageResource(R.mipmap.image_userinfo_tackprice_f2);
                image_renztype.setImageResource(R.mipmap.image_userinfo_zhiwu_f2);
                image_linyu.setImageResource(R.mipmap.image_userinfo_yrenz_f2);
                image_linbyu.setImageResource(R.mipmap.image_userinfo_linyu_f2);
                image_imagexuelirz.setImageResource(R.mipmap.image_userinfo_yrenz_f2);
                tv_yirenz.setTextColor(Color.parseColor("#654A28"));
                tv_textxuelirenz.setTextColor(Color.parseColor("#654A28"));
                image_heand.setImageResource(R.mipmap.image_user_heand_buffer_f2);;
                break;
            case STYLE_BALK:
                image_titleback.setImageResource(R.mipmap.image_userinfo_ttleback_f3);
                image_savedata.setImageResource(R.mipmap.image_userinfo_edi_username_f3);
                image_sexx.setImageResource(R.mipmap.image_userinfo_woman_f3);
                image_birthday.setImageResource(R.mipmap.image_userinfo_borthday_f3);
                image_path.setImageResource(R.mipmap.image_userinfo_path_f3);
                image_xueli.setImageResource(R.mipmap.image_userinfo_tackprice_f3);
                image_renztype.setImageResource(R.mipmap.image_userinfo_zhiwu_f3);
                image_linyu.setImageResource(R.mipmap.image_userinfo_yrenz_f3);
                image_linbyu.setImageResource(R.mipmap.image_userinfo_linyu_f3);
                image_imagexuelirz.setImageResource(R.mipmap.image_userinfo_yrenz_f3);

                 // Eight-digit values are #AARRGGBB; the leading FF keeps these colors fully
                 // opaque.
                 edi_nickname.setTextColor(Color.parseColor("#FFA4B0C7"));
                 edi_mcontent.setTextColor(Color.parseColor("#FF6D7584"));
                 tv_sex.setTextColor(Color.parseColor("#FF6D7584"));
                  tv_birthday.setTextColor(Color.parseColor("#FF6D7584"));
                  tv_job.setTextColor(Color.parseColor("#FF6D7584"));
                  tv_education.setTextColor(Color.parseColor("#FF6D7584"));
                  tv_hometown.setTextColor(Color.parseColor("#FF6D7584"));
                  tv_textxuelirenz.setTextColor(Color.parseColor("#FF6D7584"));
                  tv_yirenz.setTextColor(Color.parseColor("#FF6D7584"));
                  tv_positon.setTextColor(Color.parseColor("#FF6D7584"));
                    text1.setTextColor(Color.parseColor("#FF6D7584"));
                   text2.setTextColor(Color.parseColor("#FF6D7584"));
                   text3.setTextColor(Color.parseColor("#FF6D7584"));
                   text4.setTextColor(Color.parseColor("#FF6D7584"));
                   text5.setTextColor(Color.parseColor("#FF6D7584"));

                   // Dark page background for this theme.
                   lin_view.setBackgroundColor(Color.parseColor("#FF17212E"));

                   view1.setBackgroundColor(Color.parseColor("#FF4A505D"));
                   view2.setBackgroundColor(Color.parseColor("#FF4A505D"));
                   view3.setBackgroundColor(Color.parseColor("#FF4A505D"));
                   view4.setBackgroundColor(Color.parseColor("#FF4A505D"));
                   view5.setBackgroundColor(Color.parseColor("#FF4A505D"));

                   // Placeholder avatar until a URL is loaded over it.
                   image_heand.setImageResource(R.mipmap.image_user_heand_buffer_f3);;
                break;
            case STYLE_POWDER:
                image_titleback.setImageResource(R.mipmap.image_userinfo_ttleback_f4);
                image_savedata.setImageResource(R.mipmap.image_userinfo_edi_username_f4);
                image_sexx.setImageResource(R.mipmap.image_user_man_f4);
                image_birthday.setImageResource(R.mipmap.image_userinfo_borthday_f4);
                 image_path.setImageResource(R.mipmap.image_userinfo_path_f4);
                image_xueli.setImageResource(R.mipmap.image_userinfo_tackprice_f4);
                 image_renztype.setImageResource(R.mipmap.image_userinfo_zhiwu_f4);
                image_linyu.setImageResource(R.mipmap.image_userinfo_yrenz_f4);
                image_linbyu.setImageResource(R.mipmap.image_userinfo_linyu_f4);
                 image_imagexuelirz.setImageResource(R.mipmap.image_userinfo_yrenz_f4);
                tv_yirenz.setTextColor(Color.parseColor("#FF646F9E"));
                 tv_textxuelirenz.setTextColor(Color.parseColor("#FF646F9E"));
                 image_heand.setImageResource(R.mipmap.image_user_heand_buffer_f4);;
                break;
            case STYLE_FIVE:
                image_titleback.setImageResource(R.mipmap.image_userinfo_ttleback_f5);
                image_savedata.setImageResource(R.mipmap.image_userinfo_edi_username_f5);
                image_sexx.setImageResource(R.mipmap.image_user_man_f5);
                image_birthday.setImageResource(R.mipmap.image_userinfo_borthday_f5);
                image_path.setImageResource(R.mipmap.image_userinfo_path_f5);
                image_xueli.setImageResource(R.mipmap.image_userinfo_tackprice_f5);
                image_renztype.setImageResource(R.mipmap.image_userinfo_zhiwu_f5);
                image_linyu.setImageResource(R.mipmap.image_userinfo_yrenz_f5);
                image_linbyu.setImageResource(R.mipmap.image_userinfo_linyu_f5);
                image_imagexuelirz.setImageResource(R.mipmap.image_userinfo_yrenz_f5);
                tv_yirenz.setTextColor(Color.parseColor("#654A28"));
                tv_textxuelirenz.setTextColor(Color.parseColor("#654A28"));
                image_heand.setImageResource(R.mipmap.image_user_heand_buffer_f5);;
                break;
        }
    }
    /**
     * Registers for EventBus first, so the field and nickname events can reach this screen; the
     * matching unregister is in onDestroy. Next it queues the parse start, then fills the views
     * from the cached user.
     */
    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // Handled on the main looper after this method returns, where the worker thread that runs
        // initJsonData is created.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // Draws the cached copy at once; the server copy arrives later through onResume and
        // getuserinfo.
        setuserdatta();
    }
    @OnClick(R.id.image_titleback)
    public void   returnbackactivity(){
        finish();
    }
    /**
     * Redraws every profile view from BaseActivity.getUserinfo() and does nothing when that
     * returns null. Empty values leave the old text in place, so a value cleared on the server
     * stays visible until the view is set again.
     */
    private void setuserdatta(){
        if(BaseActivity.getUserinfo()!=null){
             LoginUserBean  userinfoBean = BaseActivity.getUserinfo();
            if(!TextUtils.isEmpty(userinfoBean.getHead())){
                GlideUntils.loadImage(mContext,userinfoBean.getHead(),image_heand);
            }
            if(!TextUtils.isEmpty(userinfoBean.getNickName())){
               edi_nickname.setText(userinfoBean.getNickName());
            }
             if(!TextUtils.isEmpty(userinfoBean.getProfile())){
                edi_mcontent.setText(userinfoBean.getProfile());
            }
           // 0, 1 and 2 map to three fixed labels and any other number maps to an empty string.
           if((userinfoBean.getGender()!=null)&&(!TextUtils.isEmpty(userinfoBean.getGender()+""))){
                 String sex= (userinfoBean.getGender()==0?"保密":(userinfoBean.getGender()==1?"男":(userinfoBean.getGender()==2?"女":"")));
                 tv_sex.setText(sex);
            }
           if(!TextUtils.isEmpty(userinfoBean.getBirthday())){
                tv_birthday.setText(userinfoBean.getBirthday());
            }
            // Builds the hometown text: province "A" with city "B" gives "A-B", city only gives
            // "-B", and neither gives an empty string.
            String path="";
            if(!TextUtils.isEmpty(userinfoBean.getProvince())) {
                path = userinfoBean.getProvince();
            }
           if(!TextUtils.isEmpty(userinfoBean.getCity())){
                path=path+"-"+userinfoBean.getCity();
            }
            tv_hometown.setText(path);
            // A provisional decision that the auth check below may overrule.
            if(!TextUtils.isEmpty(userinfoBean.getEducation())){
                  tv_education.setText(userinfoBean.getEducation());
                  lin_renz.setVisibility(View.VISIBLE);
              }else{
                  lin_renz.setVisibility(View.GONE);
              }
            if(!TextUtils.isEmpty(userinfoBean.getJob())){
                tv_job.setText(userinfoBean.getJob());
            }
            if(!TextUtils.isEmpty(userinfoBean.getField())){
                 addfiled(userinfoBean.getField());
            }
            // Verified education and position replace the plain values, and their badge rows show
            // only for status 3.
            if(userinfoBean.getUserAuth()!=null){
                UserAuthBean  userAuthBean = userinfoBean.getUserAuth();
                if(!TextUtils.isEmpty(userAuthBean.getEducation())){
                    tv_education.setText(userAuthBean.getEducation());
                    if(userAuthBean.getEducationStatus()==3){
                        lin_renz.setVisibility(View.VISIBLE);
                    }else{
                        lin_renz.setVisibility(View.GONE);
                    }
                }
                if(!TextUtils.isEmpty(userAuthBean.getPosition())){
                    tv_job.setText(userAuthBean.getPosition());
                    if(userAuthBean.getIndustryStatus()==3){
                        lin_renzw.setVisibility(View.VISIBLE);
                    }else{
                        lin_renzw.setVisibility(View.GONE);
                    }
                }
            }
            // The VIP background is looked up by id on each redraw and shown only when isVip
            // equals 1.
            if(userinfoBean.getIsVip()==1){
                findViewById(R.id.vip_bg).setVisibility(View.VISIBLE);
            }else{
                findViewById(R.id.vip_bg).setVisibility(View.GONE);
            }

        }
    }

    /**
     * Opens the image gallery for a single picture; request code 188 is the case handled in
     * onActivityResult.
     */
    @OnClick(R.id.image_heand)
    public void choiceimage(){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .isOriginalImageControl(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188); //结果回调onActivityResult code
    }

    /**
     * Acts only on RESULT_OK with request code 188, and uploads each returned picture through
     * uplodimage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // With maxSelectNum(1) the list holds at most one entry.
                    for (LocalMedia media : selectList) {
                        Log.i(TAG, "压缩::" + media.getCompressPath());
                        Log.i(TAG, "原图::" + media.getPath());
                        Log.i(TAG, "裁剪::" + media.getCutPath());
                        Log.i(TAG, "是否开启原图::" + media.isOriginal());
                        Log.i(TAG, "原图路径::" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path::" + media.getAndroidQToPath());
                        File file=null;
                          // Prefers the Android Q copy path, then the original path, then the
                          // plain path; when all three are empty nothing is uploaded.
                          if(!TextUtils.isEmpty(media.getAndroidQToPath())){
                                 file=new File(media.getAndroidQToPath());
                          }else if(!TextUtils.isEmpty(media.getOriginalPath())){
                              file=new File(media.getOriginalPath());
                          } else  if(!TextUtils.isEmpty(media.getPath())){
                              file=new File(media.getPath());
                          }
                          if(file!=null){
                              uplodimage(file);
                          }



                    }
                    break;
            }
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }


    /**
     * Rebuilds the field chips from a comma-separated string. "a,b,c,d" yields chips a, b and c,
     * and "a" yields one chip. String.split drops trailing empty parts, so "a," yields only "a",
     * while ",a" yields an empty chip followed by "a".
     */
    private void addfiled(String field){
        // Clears the old chips first so repeated redraws do not stack them.
        lin_filed.removeAllViews();
         if(field.indexOf(",")>=0){
            String[]  fieldsarray = field.split(",");
            // Caps the chip count at three: a length of 5 gives 3 iterations and a length of 2
            // gives 2.
            for (int i = 0; i <((fieldsarray.length>3)?3:fieldsarray.length); i++) {
                    // Inflated with a null parent, so the item root's own layout parameters are
                    // not applied when it is added.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_filed, null);
                    TextView tv_filed=(TextView)view.findViewById(R.id.tv_filed);
                    // Only the dark theme gets its own chip background and text color.
                    if(type== UpdateFlage.Type.STYLE_BALK){
                         tv_filed.setBackgroundResource(R.drawable.shape_userinfo_choicetype_f3);
                        tv_filed.setTextColor(Color.parseColor("#FFA4B0C7"));
                    }
                    tv_filed.setText(fieldsarray[i]);
                    lin_filed.addView(view);
            }
         }else{
             View view = LayoutInflater.from(mContext).inflate(R.layout.item_filed, null);
             TextView tv_filed=(TextView)view.findViewById(R.id.tv_filed);
             if(type== UpdateFlage.Type.STYLE_BALK){
                 tv_filed.setBackgroundResource(R.drawable.shape_userinfo_choicetype_f3);
                 tv_filed.setTextColor(Color.parseColor("#FFA4B0C7"));
             }
             tv_filed.setText(field);
             lin_filed.addView(view);
         }
    }
    /**进入个人主页*/
    public static void startactivity(Context context){
     // Opens the screen only when BaseActivity.islogo returns true for this context and the
     // RETURN_USERINFO code.
     if(BaseActivity.islogo(context,LoginAcivity.RETURN_USERINFO)){
         context.startActivity(new Intent(context,UserInfoActivity.class));
        }

    }
     /**
      * The dialog is built on the first tap and reused afterwards. Each option dismisses it and
      * sends gender "1" or "2"; the value 0 cannot be chosen here.
      */
     @OnClick(R.id.lin_choicegander)
    public void choicegander(){
         if(choicesex==null){
             choicesex = new BottomMenuDialog.Builder(mContext)
                     .addMenu("男", new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             choicesex.dismiss();
                             updateuser("","1","","","","","","");
                         }
                     }).addMenu("女", new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                                  choicesex.dismiss();
                             updateuser("","2","","","","","","");
                         }
                     }).create();
         }
          choicesex.show();
    }

    /**
     * Builds a new date dialog on every tap. The first listener writes the chosen text into
     * tv_birthday. The confirm listener reads that text back, parses it as yyyy-MM-dd in the
     * default time zone and sends the midnight epoch milliseconds as a string, so "1990-05-01"
     * becomes the millis of that local midnight.
     */
    @OnClick(R.id.lin_choicebirthday)
     public void choicebirthday(){
         DateMenuDialog  diaLog=new   DateMenuDialog.Builder(mContext).setlister(new MchoiceGanderdata() {
             @Override
             public void choucetext(String choice) {

                    tv_birthday.setText(choice);
             }
         }).setlister(new DiaLogClickLister() {
             @Override
             public void Onclick() {
                 // The text view carries the value between the two listeners, so the confirm step
                 // uses whatever text is displayed.
                 String yyyyMMdd = tv_birthday.getText().toString();
                 if(TextUtils.isEmpty(yyyyMMdd)){
                        return;
                 }
                 // A text that does not parse throws here, and the catch swallows it, so nothing
                 // is sent.
                 try {
                     Date  date=new SimpleDateFormat("yyyy-MM-dd").parse(yyyyMMdd);
                      updateuser("","","","" + date.getTime(),"","","","");
                 } catch (Exception e) {
                 }
             }
         }).create();
          diaLog.show();
     }

    /**
     * Waits for the server copy because the auth record passed on comes from muserinfo.
     */
    @OnClick(R.id.lin_choiceedu)
     public void choicexuelo(){
         if(muserinfo==null){
             return;
         }
         AccreditionDegreeActivity.startactivity(mContext,muserinfo.getUserAuth());
     }



    @OnClick(R.id.lin_choicejob)
     public void choicejop(){
        if(muserinfo==null){
            return;
        }
        AddJopActivity.startactivity(mContext,muserinfo.getUserAuth());
    }

    /**
     * Passes 0 and the current comma-separated field string to the field chooser.
     */
    @OnClick(R.id.image_linbyu)
     public void gotochoicefiled(){
           if(muserinfo==null){
               return;
           }
           ChoiceFiledActivity.startactivity(mContext,0,muserinfo.getField());
    }

    /**
     * Runs on the main thread; an event with non-empty data is saved as the new field string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFragemntIndex(ChoiceFiledDataEvent diaLog) {
         if( (diaLog!=null)&&(!TextUtils.isEmpty(diaLog.getData()))){
            updateuser("","","","","","","",diaLog.getData());
         }
    }

    /**
     * Shows the loading dialog and uploads the picture as a multipart part named "files" with an
     * octet-stream type. On success the first returned URL becomes the new head through updateuser
     * and is loaded into the avatar. The dialog is dismissed on both success and error.
     */
    private void uplodimage(File file){
         showLoadingDialog();
       MultipartBody.Part part =null;
        // When the file does not exist, part stays null and is passed to the call as null.
        if (file.exists()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
             part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
        }
        final Observable<StatusCode<List<String>>> observable = ApiUtils.getApi().uplodimage(part)
                .compose(RxHelper.<StatusCode<List<String>>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                     }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // Success with an empty or null URL list only closes the dialog.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<String>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<String>> t) {
                  dismissLoadingDialog();
                 if((t.getData()!=null)&&(t.getData().size()>0)){
                       updateuser(t.getData().get(0),"","","","","","","");
                       Glide.with(mContext).load(t.getData().get(0)).into(image_heand);
                }
            }
            @Override
            protected void _onError(String message) {
                  ToastUtils.showShort(message);
                  dismissLoadingDialog();
            }
        }, "", lifecycleSubject,false,true);
    }


    /**
     * Takes eight positional strings, and an empty string means "leave unchanged". Each non-empty
     * value becomes a JSON property for editUserInfo. On success the same values are merged into
     * the cached user, which is then stored, broadcast and redrawn. For example, gender "2" sends
     * {"gender":"2"} and then calls setGender(2).
     */
    private void updateuser(String head,String gender,String nickName,String birthday,String province,String city,String profile,String field){
        JsonObject  jsonObject=new JsonObject();
        if(!TextUtils.isEmpty(head)){
             jsonObject.addProperty("head",head+"");
        }
        if(!TextUtils.isEmpty(gender)){
              jsonObject.addProperty("gender",gender+"");
        }
        if(!TextUtils.isEmpty(nickName)){
              jsonObject.addProperty("nickName",nickName);
        }
        if(!TextUtils.isEmpty(birthday)){
             jsonObject.addProperty("birthday",birthday+"");
        }
        if(!TextUtils.isEmpty(province)){
             jsonObject.addProperty("province",province);
        }
        if(!TextUtils.isEmpty(city)){
             jsonObject.addProperty("city",city);
        }
        if(!TextUtils.isEmpty(profile)){
             jsonObject.addProperty("profile",profile);
        }
        if(!TextUtils.isEmpty(field)){
            jsonObject.addProperty("field",field);
        }
         // Wraps the partial JSON into the request envelope that every call here uses.
         RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        final Observable<StatusCode<Object>> observable = ApiUtils.getApi().editUserInfo( requestBean)
                .compose(RxHelper.<StatusCode<Object>>getObservaleTransformer())
                 .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                     }
                })
               ;
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
             protected void _onNext(StatusCode<Object> t) {
                // Starts from the cached user so fields not in this edit keep their values; a
                // fresh bean is used when none is cached.
                LoginUserBean userinfo = BaseActivity.getUserinfo();
                if(userinfo==null){
                   userinfo=new LoginUserBean();
                }
                if(!TextUtils.isEmpty(head)){
                    userinfo.setHead(head+"");
                }
                if(!TextUtils.isEmpty(gender)){
                    // Gender reaches here only as "1" or "2" from choicegander, so parseInt
                    // receives digits.
                    userinfo.setGender(Integer.parseInt( gender ));
                }
                if(!TextUtils.isEmpty(nickName)){
                    userinfo.setNickName(nickName);
                }
                if(!TextUtils.isEmpty(birthday)){
                    // Turns the millis string sent by choicebirthday back into yyyy-MM-dd in the
                    // default time zone, the same form that setuserdatta displays.
                    SimpleDateFormat  sim=new SimpleDateFormat("yyyy-MM-dd");
                     Log.e("data_message",sim.format(new Date(Long.valueOf(birthday+""))));
                     userinfo.setBirthday(sim.format(new Date(Long.valueOf(birthday+""))));
                 }
                if(!TextUtils.isEmpty(province)){
                    userinfo.setProvince(province);
                }
                if(!TextUtils.isEmpty(city)){
                    userinfo.setCity(city);
                }
                if(!TextUtils.isEmpty(profile)){
                    userinfo.setProfile(profile);
                }
                if(!TextUtils.isEmpty(field)){
                    userinfo.setField(field);
                    userinfo.setField(field);
                }
                Log.e("data_message",new Gson().toJson(userinfo));
                // Same preference key that getuserinfo writes.
                SPStaticUtils.put("userInfo",new Gson().toJson(userinfo));
                // Same order as getuserinfo, write and then removemuser, before setuserdatta reads
                // BaseActivity.getUserinfo() again.
                BaseActivity.removemuser();
                // Broadcasts the merged user to any other subscriber of UpdateUserEvent.
                EventBus.getDefault().post(new UpdateUserEvent(userinfo));
                setuserdatta();
            }
            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
             }
        }, "", lifecycleSubject,false,true);
    }


    /**
     * Posts an empty JSON body to getUserInfo. On success it stores the result in muserinfo, which
     * unlocks the education, job and field taps, and then saves it and redraws. Errors show as a
     * long toast.
     */
    private void getuserinfo(){
        JsonObject  jsonObject =new JsonObject();
        RequestBean     requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        final Observable<StatusCode<LoginUserBean>> observable = ApiUtils.getApi().getUserInfo(requestBean)
                .compose(RxHelper.<StatusCode<LoginUserBean>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                     }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LoginUserBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<LoginUserBean> t) {
                if((t!=null)&&(t.getData()!=null)){
                                muserinfo=t.getData();
                              LoginUserBean      userinfo=t.getData();
                                // The server copy replaces the cached one, so the local jpush flag
                                // is carried over from the cached user first.
                                userinfo.setJpush(BaseActivity.getUserinfo().isJpush());
                               SPStaticUtils.put("userInfo",new Gson().toJson(userinfo));
                              BaseActivity.removemuser();
                             setuserdatta();
                   }
            }
            @Override
            protected void _onError(String message) {
                  ToastUtils.showLong(message);
             }
        }, "", lifecycleSubject,false,true);
    }




    /**
     * Runs on the worker thread: it reads province.json from assets, parses it, then fills the
     * city and area lists by province index and signals MSG_LOAD_SUCCESS. Because the thread is
     * created once per instance, the final lists are appended to only once.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this,"province.json");//获取assets目录下的json文件数据

         ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        // This runs on the background thread started from the handler. The picker does not open
        // until MSG_LOAD_SUCCESS has set isLoaded.
        options1Items = jsonBean;

         // For province i with cities c0 and c1, options2Items gets [c0, c1] and options3Items
         // gets [[areas of c0], [areas of c1]].
         for (int i=0;i<jsonBean.size();i++){//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
             ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
             }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // Also sent after parseData reported MSG_LOAD_FAILED, so isLoaded becomes true with
        // whatever was parsed, possibly nothing.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }
    /**
     * Created with the main thread's looper when the activity is built, so the worker thread's
     * messages are handled back on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private final  Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Repeated MSG_LOAD_DATA messages reuse the first thread instead of parsing
                    // again.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        isLoaded = false;
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // isLoaded is static; a later instance clears it again when it starts its
                    // own parse.
                    isLoaded = true;
                    break;
                // Failure is only acknowledged here; the flag changes with the MSG_LOAD_SUCCESS
                // that follows.
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    /**
     * Converts each object in the JSON array into a JsonBean with Gson. On any exception it posts
     * MSG_LOAD_FAILED and returns the entries parsed so far, which is an empty list when the text
     * is not a JSON array.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }



    /**
     * Builds a new two-level picker on every call. The selected indexes pick a province name and a
     * city name; options1 = 2 and option2 = 0 give the third province and its first city. Both are
     * sent through updateuser, and setuserdatta then shows them as "province-city".
     */
    private void showPickerView() {// 弹出选择器



        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
              String province = options1Items.size()>0?
                        options1Items.get(options1).getPickerViewText():"";
                String province_city = options2Items.size()>0
                        && options2Items.get(options1).size()>0 ?
                        options2Items.get(options1).get(option2) : "";

                updateuser("","","","",province,province_city,"","");
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

          // Only the province and city levels are passed, so option2 indexes options2Items and
          // options3 stays unused.
          pvOptions.setPicker(options1Items, options2Items);//二级选择器
         pvOptions.show();
    }
  /**
   * Taps before the lists are ready are ignored without feedback.
   */
  @OnClick(R.id.lin_choicepath)
   public void choicePath(){
        if(!isLoaded){
            return;
        }
        showPickerView();
    }
    /**
     * Type 0 carries a new nickname; any other type carries new profile text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatenickname(UpdateNIcknameEvent updateUserEvent) {
        if(updateUserEvent.getType()==0) {
            updateuser("","", updateUserEvent.getData(), "", "", "", "", "");
        }else{
            updateuser("","", "", "", "", "",updateUserEvent.getData(), "");
        }
    }

    /**
     * Opens the editor in mode 0 with the cached nickname; the result comes back as an
     * UpdateNIcknameEvent.
     */
    @OnClick(R.id.edi_nickname)
    public void gotoUpdateNickname(){
        String  nickname = BaseActivity.getUserinfo().getNickName();
        UpdateNickNameActivity.startactivity(mContext,nickname,0);
     }

    /**
     * Mode 1 edits the profile text and starts from the cached profile.
     */
    @OnClick(R.id.edi_mcontent)
     public void  updatecontent(){
        String  nickname = BaseActivity.getUserinfo().getProfile();
        UpdateNickNameActivity.startactivity(mContext,nickname,1);
     }




    /**
     * Refreshes from the server each time the screen returns to the foreground, including after
     * the education, job and editor screens close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getuserinfo();
     }

    /**
     * Unregisters from EventBus to match initData, and drops queued handler messages so none are
     * handled after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
         if(mHandler!=null){
             mHandler.removeCallbacksAndMessages(null);
         }
    }
}
