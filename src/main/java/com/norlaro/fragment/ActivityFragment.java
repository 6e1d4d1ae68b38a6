/*
 * Fragment for a daily sign-in card, a list of banner items, a sign-in reminder switch and an
 * invitation button, each backed by a server call made through HttpUtil and ApiUtils. initData
 * requests the sign-in count and the banner list. The count response rebuilds the seven-day strip
 * and, when stored user info exists, calls checkIsSign, which can switch the sign button into
 * "view" mode. Tapping the sign button either opens ClockInActivity or posts a first sign and
 * reloads the count. setType stores a theme that recolours the views and that the count response
 * later reads to choose icons; onResume reloads the reminder switch state.
 */
package com.norlaro.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.activity.BookDetailActiviy;
import com.norlaro.activity.ClockInActivity;
import com.norlaro.activity.ContentActivity;
import com.norlaro.activity.InvitationActivity;
import com.norlaro.activity.MainActivity;
import com.norlaro.adpater.ClockSignNumAdpater;
import com.norlaro.adpater.activity.ClockNowActivityListAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.base.BaseFragment;
import com.norlaro.bean.HomeBannerBean;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.MessageBean;
import com.norlaro.bean.OrderNumberBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.LogUtils;
import com.norlaro.view.MyWebView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lihang.ShadowLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ActivityFragment extends BaseFragment {

    @BindView(R.id.now_time_activity_list)
    RecyclerView now_time_activity_list;
    @BindView(R.id.sign_day_number_show)
    RecyclerView sign_day_number_show;

    @BindView(R.id.ll_root_view)
    RelativeLayout ll_root_view;
    @BindView(R.id.sing_click_btn)
    Button sing_click_btn;
    @BindView(R.id.clock_day_number)
    TextView clock_day_number;
    @BindView(R.id.layout_clock_in)
    LinearLayout layout_clock_in;
    @BindView(R.id.sign_title)
    TextView sign_title;
    @BindView(R.id.clock_day_number_unit)
    TextView clock_day_number_unit;
    @BindView(R.id.tv_clock_in_hint)
    TextView tv_clock_in_hint;
    @BindView(R.id.shadowlayout)
    ShadowLayout shadowlayout;

    @BindView(R.id.switch_sign)
    Switch mSignSwitch;


    /**
     * Created on the first sign-count response; later responses reuse it and only notify it of
     * changes.
     */
    private ClockSignNumAdpater sign_day_adapter;//签到
    private ClockNowActivityListAdpater now_adapter;//当前活动
    /**
     * Holds boxed drawable resource ids, exactly seven after each count load, in step with
     * info_list1.
     */
    private List<Object> info_list = new ArrayList<>();//图片
    /**
     * Day labels "1" to "7", one for each icon in info_list.
     */
    private List<String> info_list1 = new ArrayList<>();//日期
    /**
     * Passed by reference to now_adapter, so it is cleared and refilled in place rather than
     * replaced; a new list object would not reach the adapter.
     */
    private List<HomeBannerBean> banner_list = new ArrayList<>();

    @Override
    public View initView(Context contextt) {
        // Inflates with a null parent and uses mContext rather than the passed context.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_activity,null);
    }



    @Override
    protected void initData() {
        super.initData();
        // Both requests are asynchronous, so their responses can arrive in either order; neither
        // depends on the other.
        getClockNumber();
        getActivityList();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the switch is reloaded from the server each time the fragment
        // returns to the foreground.
        querySignNotify();
    }

    /**
     * Stays null until setType runs; getClockNumber then falls back to the light icon.
     */
    private  UpdateFlage.Type type;
    @OnClick(R.id.button_invitation)
    public void  invitation(){
        InvitationActivity.startactivity(getContext());
        // Called right after starting the activity so the new screen slides in from the bottom
        // with no exit animation.
        getActivity().overridePendingTransition(R.anim.anim_bottom_in, 0);
    }
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type=type;
        switch (type) {
            case STYLE_DEFAULT:
            case STYLE_KING:
            case STYLE_POWDER:
            case STYLE_FIVE:
                ll_root_view.setBackgroundColor(Color.parseColor("#ffffff"));
                shadowlayout.setLayoutBackground(Color.parseColor("#ffffff"));
                layout_clock_in.setBackgroundResource(R.drawable.home_pull_corner_white_12);

                clock_day_number.setTextColor(Color.parseColor("#453F7E"));
                sign_title.setTextColor(Color.parseColor("#333333"));
                clock_day_number_unit.setTextColor(Color.parseColor("#333333"));
                tv_clock_in_hint.setTextColor(Color.parseColor("#6D6D7A"));

                break;

            case STYLE_BALK:
                ll_root_view.setBackgroundColor(Color.parseColor("#1D2333"));
                layout_clock_in.setBackgroundResource(R.drawable.home_pull_corner_white_12_black);
                clock_day_number.setTextColor(Color.parseColor("#ADB6C5"));
                sign_title.setTextColor(Color.parseColor("#ADB6C5"));
                clock_day_number_unit.setTextColor(Color.parseColor("#ADB6C5"));
                tv_clock_in_hint.setTextColor(Color.parseColor("#ADB6C5"));
                shadowlayout.setLayoutBackground(Color.parseColor("#1D2333"));
                break;
        }
    }





    /**
     * 活动列表查询
     */
    private void getActivityList() {
        // Asks for the banner set with position 4; HttpUtil wraps the JSON into the RequestBean
        // the API takes.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("position",4);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        // Every request in this class follows the same pattern: compose with RxHelper's
        // transformer, add an empty doOnSubscribe, subscribe on the main thread, then hand off to
        // toSubscribe.
        Observable observable = ApiUtils.getApi().GetBanner(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {



                }
            }).subscribeOn(AndroidSchedulers.mainThread());
        // lifecycleSubject ties the subscription to the fragment's lifecycle; the trailing "",
        // false, true arguments are the same for every request in this class.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HomeBannerBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<HomeBannerBean>> s) {
                // Clearing before adding makes a reload replace the old items; a null data field
                // leaves the list empty.
                banner_list.clear();
                if (s.getData() != null) {
                    banner_list.addAll(s.getData());
                }
                // The first response installs a vertical layout manager and the adapter; later
                // responses only refresh it.
                if(now_adapter==null){
                    now_time_activity_list.setLayoutManager(new LinearLayoutManager(mContext));
                    now_adapter=new ClockNowActivityListAdpater(mContext,banner_list, new ClockNowActivityListAdpater.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                          try {
                            // Clicks are routed by banner type. Type 3 treats linkContent as a
                            // note id and opens ContentActivity with the fetched content and
                            // title. Type 2 opens the link in MyWebView. Any other type opens the
                            // web view if the link contains "http" anywhere, otherwise parses it
                            // as a book id; for example "125" leads to havebook(125).
                            HomeBannerBean homeBannerDTO = banner_list.get(position);
                            if(homeBannerDTO.getType()==3){
                                    if(TextUtils.isEmpty(homeBannerDTO.getLinkContent())){
                                        return;
                                    }
                                  JsonObject jsonObject = new JsonObject();
                                  jsonObject.addProperty("id",homeBannerDTO.getLinkContent());
                                  RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
                                  Observable observable = ApiUtils.getApi().getNoteMessageBean(requsetBean)
                                          .compose(RxHelper.getObservaleTransformer())
                                          .doOnSubscribe(new Consumer<Disposable>() {
                                              @Override
                                              public void accept(Disposable disposable) throws Exception {
                                              }
                                          }).subscribeOn(AndroidSchedulers.mainThread());
                                  HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<MessageBean>(mContext) {
                                      @Override
                                      protected void _onNext(StatusCode<MessageBean> s) {
                                        if(s.getData()!=null){
                                          ContentActivity.startactivity(mContext,s.getData().getContent(),s.getData().getTitle());
                                        }
                                          }

                                      @Override
                                      protected void _onError(String s) {
                                          ToastUtils.showShort(s);
                                      }
                                  }, "", lifecycleSubject,false,true);
                                  // Returns so a type 3 banner never reaches the link handling
                                  // below.
                                  return;
                            }
                                // An empty link ends the click for types other than 3.
                                if(StringUtils.isEmpty(homeBannerDTO.getLinkContent())){
                                    return;
                                }
                            if(homeBannerDTO.getType()==2){
                                MyWebView.go(mContext,homeBannerDTO.getLinkContent());
                            }else if(!TextUtils.isEmpty(homeBannerDTO.getLinkContent()) && homeBannerDTO.getLinkContent().indexOf("http")>=0){
                                MyWebView.go(mContext,homeBannerDTO.getLinkContent());
                            }else {

                                    // A non-numeric link such as "abc" throws
                                    // NumberFormatException here; this inner catch swallows it, so
                                    // the outer fallback to MainActivity does not run.
                                    try {
                                        if(TextUtils.isEmpty(homeBannerDTO.getLinkContent())){
                                            return;
                                        }
                                        havebook(Integer.parseInt(homeBannerDTO.getLinkContent()));
                                    }catch (Exception e){

                                    }
                              }
                            } catch (Exception e) {
                              e.printStackTrace();
                              MainActivity.startactivity(mContext);
                            }
                        }
                    });
                    now_time_activity_list.setAdapter(now_adapter);
                }else {
                    now_adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject,false,true);
    }

    /**
     * Fetches a Boolean for the book id. Only an explicit false opens BookDetailActiviy with the
     * id and 0; true or null shows the dialog instead.
     */
    private void havebook(int  id){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().getBookHaveDetail(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Boolean>(mContext) {

            @Override
            protected void _onNext(StatusCode<Boolean> s) {
                // Logs the whole response as JSON under the tag "newmessage".
                Log.e("newmessage",new Gson().toJson(s));
                if(s.getData()!=null && !s.getData()){
                    BookDetailActiviy.startactivity(mContext,id,0);
                }else {
                    showdialog();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject,false,true);
    }
    /**
     * Built on first use and reused on later calls; its item listener does nothing.
     */
    AlertView alertView=null;
    private void showdialog(){
        if (alertView == null) {
            alertView = new AlertView("提示", "该书籍已被禁用", null, null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {

                }
            });
        }
        alertView.show();
    }



    /**
     * Needs a logged-in user because getUserinfo() is read directly; getClockNumber only calls it
     * when stored userInfo is non-empty. A value other than 1 leaves the button as it is rather
     * than resetting it.
     */
    public void checkIsSign(){
        LoginUserBean userinfo = BaseActivity.getUserinfo();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userinfo.getId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().checkClockIn(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> s) {
                // The payload is typed as Object, so Gson turns a JSON number into a Double; a
                // server value of 1 becomes 1.0 and matches here.
                if(Double.valueOf(1d).equals(s.getData())){
                    sing_click_btn.setBackgroundResource(R.drawable.clockin_sign_up_btn_yes);
                    sing_click_btn.setText("查看");
                    sing_click_btn.setTextColor(Color.parseColor("#96969e"));
                    // From now on the sign button opens the clock-in screen instead of posting a
                    // sign.
                    is_clock_on=true;
                }
            }
            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject,false,true);
    }
    private void querySignNotify() {
        JsonObject jsonObject = new JsonObject();
        // The id is added only when islogo(getContext(), 323) returns true; otherwise the body is
        // sent empty.
        if (BaseActivity.islogo(getContext(),323)) {
            jsonObject.addProperty("id", BaseActivity.getUserinfo().getId());
        }

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().querySignNotify(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Integer>(mContext) {
            @Override
            protected void _onNext(StatusCode<Integer> s) {
                Integer notify = s.getData();
                LogUtils.d(notify.toString());
                // The switch is checked before the listener is attached, so setting the loaded
                // state does not write it back to the server. Each response replaces the previous
                // listener.
                mSignSwitch.setChecked(notify == 1);
                mSignSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    setSignNotify(isChecked ? 1 : 0);
                });
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject,false,true);
    }
    /**
     * Sends notify as 1 or 0, plus userId when logged in. The success result is ignored; on
     * failure only a toast is shown and the switch stays in its new position.
     */
    private void setSignNotify(int i) {
        JsonObject jsonObject = new JsonObject();
        if (BaseActivity.islogo(getContext(),323)) {
            jsonObject.addProperty("userId", BaseActivity.getUserinfo().getId());
        }
        jsonObject.addProperty("notify",i);

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().signNotify(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> s) {
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject,false,true);
    }

    /**
     * Static helper that starts ClockInActivity from any Context.
     */
    public static void startactivity(Context context){
        context.startActivity(new Intent(context, ClockInActivity.class));
    }

    /**
     * False until checkIsSign or a successful sign sets it; upClockIn reads it to choose its
     * branch.
     */
    boolean is_clock_on;
    /**
     * Static, so it is shared by every instance of the fragment; only a successful sign sets it.
     */
    private static boolean is_login;

    @OnClick(R.id.sing_click_btn)
    void upClockIn(){

        // Already signed: opens the clock-in screen with the same bottom slide used for
        // invitations.
        if(is_clock_on){
            ClockInActivity.startactivity(mContext);
            getActivity().overridePendingTransition(R.anim.anim_bottom_in, 0);
            return;
        }
        // The sign request sends an empty JSON body.
        JsonObject jsonObject = new JsonObject();
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().firstSign(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> s) {
                ToastUtils.showShort("签到成功");
                is_clock_on=true;
                is_login=true;
                sing_click_btn.setBackgroundResource(R.drawable.clockin_sign_up_btn_yes);
                sing_click_btn.setText("查看");
                sing_click_btn.setTextColor(Color.parseColor("#96969e"));

                // Reloads the count so the strip lights the new day; that response also runs
                // checkIsSign again.
                getClockNumber();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject,false,true);
    }





    /**
     * The last loginCount received, which decides how many of the seven days are lit.
     */
    private  int clock_num=0;




    /***
     * 查询签到的天数
     */

    private void getClockNumber() {
        JsonObject jsonObject = new JsonObject();
        // Requests the count with type 1 through getOrderNum.
        jsonObject.addProperty("type", 1);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().getOrderNum(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<OrderNumberBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<OrderNumberBean> s) {
                // With loginCount 3, indexes 0–2 get the lit icon (the dark one under STYLE_BALK)
                // and indexes 3–6 get the off icon, with labels "1" to "7". A count of 0 lights
                // none, and 7 or more lights all seven.
                clock_num = s.getData().getLoginCount();
                clock_day_number.setText(""+clock_num);
                info_list.clear();
                info_list1.clear();
                for (int i = 0; i < 7; i++) {
                    int day = i + 1;
                    if(i<clock_num){
                        if(type!=null){
                            switch (type) {
                                case STYLE_BALK:
                                    info_list.add( R.mipmap.clock_in_black);
                                    break;
                                default:
                                    info_list.add( R.mipmap.clock_on_light);
                                    break;
                            }
                        }else {
                            info_list.add( R.mipmap.clock_on_light);
                        }
                      info_list1.add(day+"");
                    }else {
                        info_list.add(   R.mipmap.clock_off_light);
                        info_list1.add(day+"");
                    }
                }
                if(sign_day_adapter==null){
                    //七天一行的签到网格
                    sign_day_number_show.setLayoutManager(new GridLayoutManager(mContext, 7));
                    sign_day_adapter = new ClockSignNumAdpater(mContext, info_list,info_list1, new ClockSignNumAdpater.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {

                        }
                    });
                    // The theme reaches the adapter only here, at creation.
                    sign_day_adapter.setType(type);
                    sign_day_number_show.setAdapter(sign_day_adapter);
                }else {
                    sign_day_adapter.notifyDataSetChanged();
                }
                //如果登录了
                if(!StringUtils.isEmpty(SPStaticUtils.getString("userInfo"))){
                    // Runs only when stored userInfo is non-empty, which keeps checkIsSign from
                    // reading user info when there is none.
                    checkIsSign();
                }

            }
            @Override
            protected void _onError(String str) {
                ToastUtils.showShort(str);
            }
        }, "", lifecycleSubject,false,true);
    }


}
