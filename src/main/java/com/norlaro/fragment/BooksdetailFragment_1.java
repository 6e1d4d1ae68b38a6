/*
 * Shows one book's details and controls access to them. The detail view shows the cover, name,
 * price badge, play count and text fields. VIP and login checks gate scrolling and the play
 * button; a failed check shows a login or become-a-member prompt. A bottom-sheet pay dialog builds
 * an Alipay or WeChat order, optionally with a coupon, and the Alipay thread result, the WeChat
 * result event and zero-price orders each end in a StartPalyEvent. EventBus is registered in
 * initData and unregistered in onDestroy; between them it delivers new book data, the picked
 * coupon and WeChat results on the main thread.
 */
package com.norlaro.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlaro.R;
import com.norlaro.activity.BookDetailActiviy;
import com.norlaro.activity.LoginAcivity;
import com.norlaro.activity.MyCouponActivity;
import com.norlaro.activity.VIPCenterActivity;
import com.norlaro.base.BaseActivity;
import com.norlaro.base.BaseFragment;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.MyCouponBean;
import com.norlaro.bean.PayBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.bean.WXPayBean;
import com.norlaro.event.ChoiceCouPonEvent;
import com.norlaro.event.SetBookDetailDateEvent;
import com.norlaro.event.StartPalyEvent;
import com.norlaro.event.WeChartPayEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.service.VideoControl;
import com.norlaro.until.Utils;
import com.norlaro.until.WXPayUtils;
import com.norlaro.view.MyScrollView;
import com.norlaro.view.RoundedCornersTransform;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BooksdetailFragment_1 extends BaseFragment {

    @BindView(R.id.paly_image)
    ImageView paly_image;
    @BindView(R.id.tv_bookname)
    TextView tv_bookname;
    @BindView(R.id.tv_bookprice1)
    ImageView tv_bookprice1;
    @BindView(R.id.tv_palycontent)
    TextView tv_palycontent;
    @BindView(R.id.tv_bookprice)
    TextView tv_bookprice;
    @BindView(R.id.tv_textvontent)
    TextView tv_textvontent;
    @BindView(R.id.tv_textvontent1)
    TextView tv_textvontent1;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;

    @BindView(R.id.img_bookimage)
    ImageView img_bookimage;
    @BindView(R.id.lin_bacl)
    LinearLayout lin_bacl;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tv_pricetitle)
    TextView tv_pricetitle;
    /**
     * The dialog's price and coupon labels stay null until showPaydialog first builds the dialog,
     * so getCoupon must not run before that.
     */
    private TextView tv_price;
    private TextView tv_coupon;
    private TextView tv_payprice;
    private TextView tv_zkou;

    AlertView alertView;
    /**
     * Defaults to Alipay, which matches the first checkbox being checked when the dialog is built.
     */
    private boolean isZhifuBao = true;
    private Dialog dialog;
    private CheckBox oneImageView;
    private CheckBox twoImageView;
    /**
     * Set from the fragment arguments in initData and replaced by SetBookDetailDateEvent. The
     * touch listener, play button and order requests all read it.
     */
    private BookDetailBean bean;
    /**
     * Read once when the fragment is constructed. The touch listener refreshes it only on
     * ACTION_MOVE, so ACTION_DOWN can see an older login state.
     */
    LoginUserBean user = BaseActivity.getUserinfo();
    /**
     * Stored so that showPaydialog can theme the dialog when it builds it. setType must have run
     * first, because a switch on a null enum throws NullPointerException.
     */
    private UpdateFlage.Type type;
    /**
     * Holds the coupon picked for the current dialog opening. showPaydialog clears it, and alipay
     * and weixin send its id only when it is set.
     */
    private MyCouponBean.ListBean mCoupon;
    int[] startLoc = new int[2];//记录手指按下时的位置

    @Override
    public View initView(Context context) {
        // Inflated without a parent, so root layout params from the XML are not applied here.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.fragment_bookdetail_1, null);
        return inflate;
    }

    private int isVip;

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    @Override
    protected void initData() {
        super.initData();
        // Registers for the Subscribe methods below. initData must run only once per instance,
        // because EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        // Returning true consumes the event so the scroll view does not scroll; returning false
        // lets it scroll normally.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //当手指按下时
                        //获取手指按下时的位置
                        if (user != null && bean != null) {
                            // A non-VIP user on a VIP-only book is blocked at once. Any other
                            // logged-in user has the down position saved so ACTION_MOVE can
                            // measure from it.
                            if (user.getIsVip() == 0 && bean.getIsVip() == 1) {
                                showdialog();
                                return true;
                            }
                            startLoc[0] = (int) event.getX();
                            startLoc[1] = (int) event.getY();
                            return false;
                        } else {
                            // With no user or no book data yet, the first touch brings up the
                            // prompt and swallows the gesture.
                            showdialog();
                            return true;
                        }
                    case MotionEvent.ACTION_UP: //当手指离开时
                        break;
                    // Every branch below returns, so this case never falls through to default.
                    case MotionEvent.ACTION_MOVE:
                        //横向和纵向移动距离都较大时直接消费事件
                        if (Math.abs(event.getX() - startLoc[0]) > mContext.getResources().getDimension(R.dimen.dp_30)
                                && Math.abs(event.getY() - startLoc[1]) > mContext.getResources().getDimension(R.dimen.dp_100)) {
                            // Consumed when the finger has moved more than dp_30 sideways and more
                            // than dp_100 vertically since the down position.
                            return true;
                        } else {
                            // 判断用户是否为vip  用户信息 和当前 bookDetailBean bean
                            if (bean == null) {
                                return true;
                            } else {
                                // Refreshed here so that a login made after the fragment was
                                // created is seen while scrolling.
                                user = BaseActivity.getUserinfo();
                                if (user != null) {
                                    if (user.getIsVip() == 0 && bean.getIsVip() == 1) {
                                        // For example, a down Y of 800 and a current Y of 750 give
                                        // 50, so the finger is moving up and the prompt opens.
                                        // Moves downward are still consumed without a prompt.
                                        if (startLoc[1] - event.getY() > 0) { //判断是否向上滑动
                                            showdialog();
                                        }
                                        return true;
                                    }
                                } else {
                                    // A logged-out user is prompted on upward moves but still
                                    // returns false, so the scroll view keeps scrolling.
                                    if (startLoc[1] - event.getY() > 0) { //判断是否向上滑动
                                        showdialog();
                                    }
                                    return false;
                                }
                                return false;
                            }
                        }
                    default:
                        break;
                }
                return false;
            }
        });

        int screenWidth = ScreenUtils.getAppScreenWidth();
        BigDecimal h1 = new BigDecimal(screenWidth);
        BigDecimal h2 = new BigDecimal(520);
        // divide with a rounding mode keeps the dividend's scale of zero, so the ratio is a whole
        // number. A width of 1080 gives 1080/520 rounded to 2, and h4 becomes 1400.
        double scael = h1.divide(h2, RoundingMode.HALF_DOWN).doubleValue();
        BigDecimal b3 = new BigDecimal(scael);
        int h4 = b3.multiply(new BigDecimal(700)).setScale(0, BigDecimal.ROUND_UP).intValue();
        int width = ScreenUtils.getScreenWidth();
        // The cover keeps a 375:505 width-to-height ratio. A 1080-pixel screen gives a height of
        // 1080 * 505 / 375 = 1454.4, truncated to 1454.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, (int) (width * 505 * 1.0 / 375.0));
        img_bookimage.setLayoutParams(layoutParams);
        // Shows a local buffer image until updatedata loads the real cover into the same view.
        Glide.with(getActivity())
                .load(R.mipmap.image_book_buffer)
                .into(img_bookimage);
        if (getArguments() != null) {
            Serializable intent_data = getArguments().getSerializable("intent_data");
            // The "intent_data" argument must hold a BookDetailBean; without arguments the views
            // keep their layout defaults until an event delivers data.
            bean = (BookDetailBean) intent_data;
            updatedata(bean);
        }
    }


    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        // Each theme recolours the play button and price texts. Only STYLE_BALK also darkens the
        // background and the body texts, so switching away from it later does not undo those
        // colours.
        this.type = type;
        switch (type) {
            case STYLE_DEFAULT:
                paly_image.setImageResource(R.mipmap.image_paly_palyebtn_f1);
                tv_pricetitle.setTextColor(Color.parseColor("#453F7E"));
                tv_bookprice.setTextColor(Color.parseColor("#453F7E"));
                break;
            case STYLE_KING:
                paly_image.setImageResource(R.mipmap.main_image_paly_f2);
                tv_pricetitle.setTextColor(Color.parseColor("#654A28"));
                tv_bookprice.setTextColor(Color.parseColor("#654A28"));
                break;
            case STYLE_BALK:
                paly_image.setImageResource(R.mipmap.main_image_paly_f3);
                tv_pricetitle.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_bookprice.setTextColor(Color.parseColor("#FFA4B0C7"));
                lin_bacl.setBackgroundColor(Color.parseColor("#FF17212E"));
                tv_textvontent.setTextColor(Color.parseColor("#FF6D7584"));
                tv_textvontent1.setTextColor(Color.parseColor("#FF6D7584"));
                tv_text1.setTextColor(Color.parseColor("#FF6D7584"));
                tv_text2.setTextColor(Color.parseColor("#FF6D7584"));
                tv_palycontent.setTextColor(Color.parseColor("#FF6D7584"));
                tv_bookname.setTextColor(Color.parseColor("#FFA4B0C7"));

                break;
            case STYLE_POWDER:
                paly_image.setImageResource(R.mipmap.main_image_paly_f4);
                tv_pricetitle.setTextColor(Color.parseColor("#654A28"));
                tv_bookprice.setTextColor(Color.parseColor("#FF646F9E"));
                break;
            case STYLE_FIVE:
                paly_image.setImageResource(R.mipmap.main_image_paly_f5);
                tv_pricetitle.setTextColor(Color.parseColor("#654A28"));
                tv_bookprice.setTextColor(Color.parseColor("#FF6B6A60"));
                break;
        }
    }

    /**
     * Writes each field only when it has a value. On a later event, an empty name or intro leaves
     * the previous text on screen rather than clearing it.
     */
    private void updatedata(BookDetailBean bookDetailBean) {
        if (!TextUtils.isEmpty(bookDetailBean.getBookPicture())) {
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, SizeUtils.dp2px(80));
            // The transform gets an 80dp radius with only the last of its four corner flags set,
            // so only one corner is rounded.
            roundedCornersTransform.setNeedCorner(false, false, false, true);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.colorPrimaryDark)
                    .transform(roundedCornersTransform);
            Glide.with(mContext)
                    .asBitmap()
                    .load(bookDetailBean.getBookPicture())
                    .apply(options)
                    .into(img_bookimage);
        }

        if (!TextUtils.isEmpty(bookDetailBean.getBookName())) {
            tv_bookname.setText(bookDetailBean.getBookName());
        }
        // A zero price shows the free badge. The VIP check runs after it, so a book that is both
        // free and VIP-only shows the VIP badge.
        if (bookDetailBean.getBookPrice() != null) {
            if (bookDetailBean.getBookPrice().doubleValue() == 0) {
                tv_bookprice1.setImageResource(R.mipmap.limit_time_free_book);
            }
        }
        if (bookDetailBean.getIsVip() == 1) {
            tv_bookprice1.setImageResource(R.mipmap.limit_vip_book);
        }
        // Concatenating with an empty string never produces an empty text, so the play count is
        // always written.
        if (!TextUtils.isEmpty(bookDetailBean.getTotalPlayCount() + "")) {
            tv_palycontent.setText(bookDetailBean.getTotalPlayCount() + "");
        }
        if (!TextUtils.isEmpty(bookDetailBean.getBookIntroduce())) {
            tv_textvontent.setText(bookDetailBean.getBookIntroduce());
        }
        if (!TextUtils.isEmpty(bookDetailBean.getBookFor())) {
            tv_textvontent1.setText(bookDetailBean.getBookFor());
        }

    }

    /**
     * Replaces the bound book and redraws the page when another component posts new detail data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFragemntIndex(SetBookDetailDateEvent event) {
        if (event != null) {
            bean = event.getData();
            updatedata(bean);
        }
    }

    /**
     * Shows at most one AlertView at a time. The whole body is wrapped in a catch that only prints
     * the stack trace, so a failure here leaves the screen unchanged.
     */
    private void showdialog() {
        try {
            // With a stored token, a host activity reporting isVip 0 makes this return without a
            // prompt.
            if (!TextUtils.isEmpty(SPStaticUtils.getString("token", ""))) {
                if (((BookDetailActiviy) getContext()).getIsVip()==0) {
                    return;
                }
            }
            // Prevents stacking prompts, since the touch listener can call this on every
            // ACTION_MOVE event.
            if (alertView != null && alertView.isShowing()) {
                return;
            }
            if (TextUtils.isEmpty(SPStaticUtils.getString("token", ""))) {
                alertView = new AlertView("提示", "查看完整书籍请先登录", null, null,
                        new String[]{"取消", "立即登录"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Index 0 is the cancel button and index 1 is the login action. Before the
                        // login screen opens, the music control, when present, is told about the
                        // logout, and 322 is passed to LoginAcivity.
                        if (position == 1) {
                            alertView.dismiss();
                            if (VideoControl.getInstance().musicControl != null) {
                                VideoControl.getInstance().musicControl.setloginout();

                            }
                            LoginAcivity.startactivity(mContext, 322);
                        } else {
                            alertView.dismiss();
                        }
                    }
                });
                alertView.setCancelable(true);
            } else {
                // A stored token means the user is logged in, so the prompt offers membership
                // instead; its action opens VIPCenterActivity without dismissing the alert itself.
                alertView = new AlertView("提示", "VIP专享，开通会员免费听", null, null,
                        new String[]{"取消", "开通会员"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 1) {
                            startActivity(new Intent(getActivity(), VIPCenterActivity.class));
                        }
                    }
                });
                alertView.setCancelable(true);
            }
            alertView.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the same rule as the touch listener but reads fresh user info. Only a logged-in user
     * with loaded book data who is not blocked by the VIP rule starts playback, through
     * StartPalyEvent.
     */
    @OnClick(R.id.paly_image)
    public void palyervideo() {
        LoginUserBean userinfo = BaseActivity.getUserinfo();
        if (userinfo != null && bean != null) {
            if (userinfo.getIsVip() == 0 && bean.getIsVip() == 1) {
                showdialog();
            } else {
                EventBus.getDefault().post(new StartPalyEvent(true));
            }
        } else {
            showdialog();
        }

    }

    /**
     * Builds the dialog only once and keeps its views in fields. Later calls reuse it, so the
     * theme colours chosen at build time stay even if setType changes afterwards.
     */
    private void showPaydialog() {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.Theme_Light_NoTitle_Dialog);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_payfordialog, null);
            oneImageView = view.findViewById(R.id.iv_one);
            twoImageView = view.findViewById(R.id.iv_two);
            tv_price = view.findViewById(R.id.tv_price);
            tv_coupon = view.findViewById(R.id.tv_coupon);
            tv_payprice = view.findViewById(R.id.tv_payprice);
            tv_zkou = view.findViewById(R.id.tv_zkou);

            // Only the first checkbox is checked here, in line with isZhifuBao defaulting to true.
            oneImageView.setChecked(true);
            View view2 = view.findViewById(R.id.view2);
            View view1 = view.findViewById(R.id.view1);
            View view3 = view.findViewById(R.id.view3);
            TextView tv_ojbkbtn = view.findViewById(R.id.tv_ojbkbtn);
            TextView tv_text1 = view.findViewById(R.id.tv_text1);
            TextView tv_text2 = view.findViewById(R.id.tv_text2);
            TextView tv_text3 = view.findViewById(R.id.tv_text3);
            TextView tv_text4 = view.findViewById(R.id.tv_text4);
            TextView tv_text5 = view.findViewById(R.id.tv_text5);
            TextView tv_pay_type = view.findViewById(R.id.tv_pay_type);
            // The same themes as setType, applied to the checkboxes, the confirm button and, for
            // STYLE_BALK, the sheet background, labels and dividers.
            switch (type) {
                case STYLE_DEFAULT:
                    break;
                case STYLE_KING:
                    oneImageView.setBackgroundResource(R.drawable.checkbox_selector2);
                    twoImageView.setBackgroundResource(R.drawable.checkbox_selector2);
                    tv_ojbkbtn.setBackgroundResource(R.drawable.gradient_bottom2);
                    break;
                case STYLE_BALK:
                    oneImageView.setBackgroundResource(R.drawable.checkbox_selector3);
                    twoImageView.setBackgroundResource(R.drawable.checkbox_selector3);
                    tv_ojbkbtn.setBackgroundResource(R.drawable.gradient_bottom3);
                    view.setBackgroundResource(R.drawable.dialog_choicegoodsdetail3);
                    tv_text1.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_text2.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_text3.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_text4.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_text5.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_price.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_coupon.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_payprice.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_zkou.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_pay_type.setTextColor(Color.parseColor("#FFA4B0C7"));
                    view2.setBackgroundColor(Color.parseColor("#FF4A505D"));
                    view1.setBackgroundColor(Color.parseColor("#FF4A505D"));
                    view3.setBackgroundColor(Color.parseColor("#FF4A505D"));
                    break;
                case STYLE_POWDER:
                    oneImageView.setBackgroundResource(R.drawable.checkbox_selector4);
                    twoImageView.setBackgroundResource(R.drawable.checkbox_selector4);
                    tv_ojbkbtn.setBackgroundResource(R.drawable.gradient_bottom4);
                    break;
                case STYLE_FIVE:
                    oneImageView.setBackgroundResource(R.drawable.checkbox_selector5);
                    twoImageView.setBackgroundResource(R.drawable.checkbox_selector5);
                    tv_ojbkbtn.setBackgroundResource(R.drawable.gradient_bottom5);
                    break;
            }

            // One shared listener handles both payment rows, both checkboxes, the confirm button
            // and the coupon row; the close icon gets its own listener that only dismisses.
            view.findViewById(R.id.layout_ali).setOnClickListener(dialoglister);
            view.findViewById(R.id.layout_wechart).setOnClickListener(dialoglister);
            view.findViewById(R.id.tv_ojbkbtn).setOnClickListener(dialoglister);
            view.findViewById(R.id.lin_choice_yhq).setOnClickListener(dialoglister);
            view.findViewById(R.id.iv_one).setOnClickListener(dialoglister);
            view.findViewById(R.id.iv_two).setOnClickListener(dialoglister);
            view.findViewById(R.id.colose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        // Runs on every opening, so a VIP book always shows the member-only text in both price
        // labels.
        if (bean.getIsVip() == 1) {
            tv_price.setText("会员专享");
            tv_payprice.setText("会员专享");
        }
        // Each opening starts without a coupon: the coupon labels are hidden and mCoupon is
        // cleared, so a coupon from an earlier opening is never sent with a new order.
        if (tv_coupon != null && tv_zkou != null) {
            tv_coupon.setVisibility(View.GONE);
            tv_zkou.setVisibility(View.GONE);
        }
        mCoupon = null;
        dialog.show();
    }


    View.OnClickListener dialoglister = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The row and its checkbox do the same thing. The flag is set before the null
                // check, and the two checkboxes are kept mutually exclusive by hand.
                case R.id.iv_one:
                case R.id.layout_ali:
                    isZhifuBao = true;
                    if (oneImageView == null || twoImageView == null) {
                        return;
                    }
                    oneImageView.setChecked(true);
                    twoImageView.setChecked(false);
                    break;
                // Sends the order through whichever method was last chosen.
                case R.id.tv_ojbkbtn:
                    if (isZhifuBao) {
                        alipay();
                    } else {
                        weixin();
                    }
                    break;
                case R.id.iv_two:
                case R.id.layout_wechart:
                    isZhifuBao = false;
                    if (oneImageView == null || twoImageView == null) {
                        return;
                    }
                    twoImageView.setChecked(true);
                    oneImageView.setChecked(false);
                    break;
                // getCoupon handles the ChoiceCouPonEvent that carries a picked coupon and updates
                // the labels of this dialog.
                case R.id.lin_choice_yhq:
                    MyCouponActivity.startactivity(mContext, 2);
                    break;
            }
        }
    };

    /**
     * Sends a createOrder request with payType 1 for the bound book, plus the coupon id when one
     * is picked. The request body is wrapped by HttpUtil.getRequsetBean.
     */
    private void alipay() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", bean.getId());
        if (mCoupon != null) {
            jsonObject.addProperty("couponId", mCoupon.getId());
        }
        // weixin sends the same body with payType 2; the "type" and "payDevice" values are the
        // same in both.
        jsonObject.addProperty("payType", 1);
        jsonObject.addProperty("type", 2);
        jsonObject.addProperty("payDevice", 1);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        // The doOnSubscribe consumer is empty, and subscribeOn puts the subscription on the
        // Android main thread.
        Observable<StatusCode<PayBean>> observable = ApiUtils.getApi().createOrder(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // Handled by the ProgressSubscriber passed here. Errors reach _onError as a message shown
        // in a long toast.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<PayBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<PayBean> bookListBeanStatusCode) {
                if (bookListBeanStatusCode != null) {
                    PayBean payBean = bookListBeanStatusCode.getData();
                    // A non-empty result string is the order info passed to the Alipay SDK. A
                    // zero-pay order succeeds at once, and the order is checked for both cases, so
                    // a response can trigger both.
                    String result = payBean.getResult();
                    if (!TextUtils.isEmpty(result)) {
                        payForAli(result);
                    }
                    if (payBean.isZeroPay()) {
                        ToastUtils.showShort("支付成功");
                        EventBus.getDefault().post(new StartPalyEvent(true));
                        dialog.dismiss();
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showLong(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Sends the order with payType 2, then passes the signed fields from the server to WXPayUtils.
     * The outcome comes back later through weixinPayResult.
     */
    private void weixin() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", bean.getId());
        if (mCoupon != null) {
            jsonObject.addProperty("couponId", mCoupon.getId());
        }
        jsonObject.addProperty("payType", 2);
        jsonObject.addProperty("type", 2);
        jsonObject.addProperty("payDevice", 1);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<PayBean>> observable = ApiUtils.getApi().createOrder(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<PayBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<PayBean> bookListBeanStatusCode) {
                if (bookListBeanStatusCode != null) {
                    PayBean payBean = bookListBeanStatusCode.getData();
                    // The result must be JSON that maps onto WXPayBean; its fields are copied one
                    // to one into the builder.
                    WXPayBean wxPayBean = new Gson().fromJson(payBean.getResult(), WXPayBean.class);
                    WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                    builder.setAppId(wxPayBean.getAppid())
                            .setPartnerId(wxPayBean.getPartnerid())
                            .setPrepayId(wxPayBean.getPrepayid())
                            .setPackageValue("Sign=WXPay")
                            .setNonceStr(wxPayBean.getNoncestr())
                            .setTimeStamp(wxPayBean.getTimestamp())
                            .setSign(wxPayBean.getSign())
                            .build().toWXPayNotSign(mContext);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showLong(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Requires the dialog to have been built and the book price to be set. Type 1 subtracts a
     * fixed amount and type 2 applies a tenths discount; any other type only makes the coupon
     * label visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCoupon(ChoiceCouPonEvent event) {
        mCoupon = event.getData();
        tv_coupon.setVisibility(View.VISIBLE);
        switch (mCoupon.getType()) {
            case 1:
                tv_coupon.setText("- ¥" + (mCoupon.getDenomination()));
                tv_zkou.setVisibility(View.VISIBLE);
                // Each amount is computed as a double and then rounded to 2 places with HALF_UP. A
                // price of 19.9 with denomination 5 gives 14.899999…, which rounds to 14.9 and
                // shows as "¥14.9"; a result of zero or less shows "¥ 0".
                if (new BigDecimal(bean.getBookPrice().doubleValue() - (mCoupon.getDenomination())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() > 0) {
                    tv_payprice.setText("¥" + new BigDecimal(bean.getBookPrice().doubleValue() - (mCoupon.getDenomination())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    tv_zkou.setText("已抵扣 ¥ " + mCoupon.getDenomination());
                } else {
                    tv_payprice.setText("¥ 0");
                    tv_zkou.setText("已抵扣 ¥ " + (mCoupon.getDenomination()));
                }

                break;
            case 2:
                tv_coupon.setText(mCoupon.getDenomination() + "折");
                tv_zkou.setVisibility(View.VISIBLE);
                // The denomination over 10 is rounded to 2 places and becomes the multiplier.
                // Denomination 8 gives 0.8, and a price of 19.9 becomes 15.92.
                if (new BigDecimal(bean.getBookPrice().doubleValue() * (new BigDecimal((double) mCoupon.getDenomination() / 10).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() > 0) {
                    tv_payprice.setText("¥" + new BigDecimal(bean.getBookPrice().doubleValue() * (new BigDecimal((double) mCoupon.getDenomination() / 10).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                } else {
                    tv_payprice.setText("¥ 0");
                }
                // The deducted amount is the price minus the rounded discounted price. With the
                // numbers above, 19.9 - 15.92 gives 3.98.
                tv_zkou.setText("已抵扣 ¥ " + new BigDecimal(bean.getBookPrice().doubleValue() - (new BigDecimal(bean.getBookPrice().doubleValue() * (new BigDecimal((double) mCoupon.getDenomination() / 10).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                break;
        }
    }

    /**
     * Created without a Looper argument, so it runs on the thread that constructs the fragment.
     * The Alipay worker thread hands its result here instead of touching views itself.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            Map<String, String> obj = (Map<String, String>) msg.obj;
            String resultStatus = obj.get("resultStatus");
            Log.e("测试支付宝回调", resultStatus);
            // The status is parsed as an integer. A non-numeric value is swallowed by the empty
            // catch, and a null or empty one skips the switch; in both cases no toast is shown.
            if (!TextUtils.isEmpty(resultStatus)) {
                try {
                    int i = Integer.parseInt(resultStatus);
                    switch (i) {
                        // Only 9000 starts playback. 6001 shows the cancel toast, and every other
                        // code shows the failure toast.
                        case 9000:
                            EventBus.getDefault().post(new StartPalyEvent(true));
                            break;
                        case 6001:

                            ToastUtils.showLong("取消支付");
                            break;
                        default:
                            ToastUtils.showLong("支付宝支付失败");
                            break;
                    }
                } catch (Exception e) {

                }
            }
            // Runs for every result, whatever the status.
            dialog.dismiss();
        }
    };

    /**
     * payV2 blocks until the Alipay flow finishes, so it runs on a new thread rather than the main
     * thread.
     */
    private void payForAli(final String orderinfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderinfo, true);
                // The handler reads only obj, so the what value of 101 does not affect handling.
                Message msg = new Message();
                msg.what = 101;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * errCode 0 starts playback, -2 shows the cancel toast and -1 the failure toast. Any other
     * code only closes the dialog, which is skipped when it was never built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weixinPayResult(WeChartPayEvent event) {
        int errCode = event.getErrCode();
        switch (errCode) {
            case 0:
                EventBus.getDefault().post(new StartPalyEvent(true));
                break;
            case -2:
                ToastUtils.showLong("取消支付");
                break;
            case -1:
                ToastUtils.showLong("支付失败");
                break;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData. Without it EventBus keeps a reference to the
        // fragment and keeps delivering events to it after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
