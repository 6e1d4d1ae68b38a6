/*
 * Shows an order for review before it is submitted, filling its goods, price and contact fields
 * from an OrderListBean passed in the intent, and submits the order by id. startactivity packs the
 * bean and a layout type into the intent. initData registers for EventBus, reads both extras back,
 * picks which of two detail layouts to show, and calls setdataToUi, which also copies the order's
 * contacts into the stored user info. The submit button sends the order id to the server; on
 * success it opens the success screen and closes this one. EdiUserEvent posts refresh the contact
 * fields until onDestroy unregisters.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.OrderListBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.EdiUserEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitOrderActivity extends BaseActivity {
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_path)
    TextView tv_path;
    @BindView(R.id.tv_bookname)
    TextView tv_bookname;
    @BindView(R.id.tv_bookcontent)
    TextView tv_bookcontent;
    @BindView(R.id.tv_cartetime)
    TextView tv_cartetime;
    @BindView(R.id.tv_goodsize)
    TextView tv_goodsize;
    @BindView(R.id.tv_parice)
    TextView tv_parice;
    @BindView(R.id.iamge_book)
    ImageView iamge_book;
    @BindView(R.id.btn_submitdata)
    Button btn_submitdata;
    /**
     * The order read from the intent in initData. It is null when the extra is absent, which
     * leaves the fields unfilled and makes submit do nothing.
     */
    private OrderListBean data;
    @BindView(R.id.ll_root_view)
    RelativeLayout ll_root_view;
    @BindView(R.id.lin_goods_message)
    LinearLayout lin_goods_message;
    @BindView(R.id.lin_buttom)
    LinearLayout lin_buttom;
    @BindView(R.id.tv_text1)
    TextView text1;
    @BindView(R.id.tv_text2)
    TextView text2;
    @BindView(R.id.tv_text3)
    TextView text3;
    @BindView(R.id.tv_text4)
    TextView text4;
    @BindView(R.id.tv_text5)
    TextView text5;
    @BindView(R.id.tv_text6)
    TextView text6;
    @BindView(R.id.image_path1)
    ImageView image_path1;
    @BindView(R.id.image_1)
    ImageView image_1;
    @BindView(R.id.image_titleback)
    ImageView image_titleback;
    @BindView(R.id.image_return_back)
    ImageView image_return_back;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    /**
     * Values for the intent_type extra. GOODS_SHIWU shows layout_2 and hides layout_1, and
     * GOODS_XULI does the reverse. Any other value leaves both as the layout file sets them.
     */
    public static final int GOODS_SHIWU = 291;
    public static final int GOODS_XULI = 292;
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.layout_2)
    LinearLayout layout_2;
    @BindView(R.id.tv_goodsname)
    TextView tv_goodsname;
    @BindView(R.id.tv_shouhuor1)
    TextView tv_shouhuor1;
    @BindView(R.id.tv_text9)
    TextView tv_text9;
    /**
     * The intent_type extra, or -1 when the intent has none.
     */
    private int layout_type;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_submitgoodsorder);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        switch (type) {
            case STYLE_DEFAULT:
                image_titleback.setImageResource(R.drawable.shape_submitorder_titkeback_f1);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f1);
                image_path1.setImageResource(R.mipmap.image_submitdata_f1);
                image_1.setImageResource(R.mipmap.image_submitorder_goodsdetail_f1);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFAFAF8"));
                break;
            case STYLE_KING:
                image_titleback.setImageResource(R.drawable.shape_submitorder_titkeback_f2);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f2);
                image_path1.setImageResource(R.mipmap.image_submitdata_f2);
                image_1.setImageResource(R.mipmap.image_submitorder_goodsdetail_f2);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFAFAF8"));
                break;
            case STYLE_BALK:
                image_titleback.setImageResource(R.drawable.shape_submitorder_titkeback_f3);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f3);
                ll_root_view.setBackgroundColor(Color.parseColor("#FF17212E"));
                lin_goods_message.setBackgroundResource(R.drawable.corner_white_3);
                lin_buttom.setBackgroundResource(R.drawable.corner_white_3);
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                image_path1.setImageResource(R.mipmap.image_submitdata_f3);
                tv_bookname.setTextColor(Color.parseColor("#FF17212E"));
                tv_bookcontent.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_goodsname.setTextColor(Color.parseColor("#FF828C9F"));
                tv_cartetime.setTextColor(Color.parseColor("#FF828C9F"));
                tv_goodsize.setTextColor(Color.parseColor("#FF828C9F"));
                tv_parice.setTextColor(Color.parseColor("#FF828C9F"));
                tv_username.setTextColor(Color.parseColor("#FF828C9F"));
                tv_shouhuor1.setTextColor(Color.parseColor("#FF828C9F"));
                tv_phone.setTextColor(Color.parseColor("#FF828C9F"));
                tv_path.setTextColor(Color.parseColor("#FF828C9F"));
                text1.setTextColor(Color.parseColor("#FFA4B0C7"));
                text2.setTextColor(Color.parseColor("#FFA4B0C7"));
                text3.setTextColor(Color.parseColor("#FFA4B0C7"));
                text4.setTextColor(Color.parseColor("#FFA4B0C7"));
                text6.setTextColor(Color.parseColor("#FFA4B0C7"));
                text5.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_text9.setTextColor(Color.parseColor("#FFA4B0C7"));
                image_1.setImageResource(R.mipmap.image_submitorder_goodsdetail_f3);

                break;
            case STYLE_POWDER:
                image_titleback.setImageResource(R.drawable.shape_submitorder_titkeback_f4);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f4);
                image_path1.setImageResource(R.mipmap.image_submitdata_f4);
                image_1.setImageResource(R.mipmap.image_submitorder_goodsdetail_f4);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFAFAF8"));
                break;
            case STYLE_FIVE:
                image_titleback.setImageResource(R.drawable.shape_submitorder_titkeback_f5);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f5);
                image_1.setImageResource(R.mipmap.image_submitorder_goodsdetail_f5);
                image_path1.setImageResource(R.mipmap.image_submitdata_f5);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFAFAF8"));

                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Registers for EdiUserEvent; onDestroy removes this registration.
        EventBus.getDefault().register(this);
        data = (OrderListBean) getIntent().getSerializableExtra("intent_data");
        layout_type = getIntent().getIntExtra("intent_type", -1);
        if (layout_type == GOODS_SHIWU) {
            layout_1.setVisibility(View.GONE);
            layout_2.setVisibility(View.VISIBLE);
        }
        if (layout_type == GOODS_XULI) {
            layout_2.setVisibility(View.GONE);
            layout_1.setVisibility(View.VISIBLE);
        }

        if (data != null) {
            setdataToUi(data);
        }

    }

    /**
     * Any contact found on the order is copied into both the views and this user object, and the
     * object is written back to storage at the end.
     */
    private void setdataToUi(OrderListBean data) {
        LoginUserBean userinfo = UserInfoActivity.getUserinfo();
        // Each text field is set only when its value is non-empty, so a missing value leaves the
        // layout's text in place.
        if (!TextUtils.isEmpty(data.getGoodsImage())) {
            GlideUntils.loadImage(mContext, data.getGoodsImage(), iamge_book);
        }
        if (!TextUtils.isEmpty(data.getGoodsName())) {
            tv_bookname.setText(data.getGoodsName());
            tv_goodsname.setText(data.getGoodsName());
        }
        if (!TextUtils.isEmpty(data.getGoodsconetntdata())) {
            tv_bookcontent.setText(data.getGoodsconetntdata());
        }
        if (!TextUtils.isEmpty(data.getCreateTime())) {
            tv_cartetime.setText(data.getCreateTime());
        }
        // The string "" + getGoodsize() is never empty, so this check always passes.
        if (!TextUtils.isEmpty("" + data.getGoodsize())) {
            tv_goodsize.setText("" + data.getGoodsize());
        }
        if (!TextUtils.isEmpty("" + data.getGoodsPrice())) {
            // Shows unit price times quantity, formatted as a double. For example, price 12.5 and
            // size 2 give "25.0", and price 10 with size 3 gives "30.0".
            tv_parice.setText("" + data.getGoodsPrice().doubleValue() * data.getGoodsize());
        }

        if (!TextUtils.isEmpty(data.getContacts())) {
            tv_username.setText(data.getContacts());
            tv_shouhuor1.setText(data.getContacts());
            userinfo.setContacts(data.getContacts());
        }
        if (!TextUtils.isEmpty(data.getContactsPhone())) {
            tv_phone.setText(data.getContactsPhone());
            userinfo.setContactsPhone(data.getContactsPhone());

        }
        if (!TextUtils.isEmpty(data.getContactsAddress())) {
            tv_path.setText(data.getContactsAddress());
            userinfo.setContactsAddress(data.getContactsAddress());
        }
        // Order type 3 hides the address and phone lines; the contact name stays visible.
        if (data.getOrderType().intValue() == 3) {
            tv_path.setVisibility(View.GONE);
            tv_phone.setVisibility(View.GONE);
        }
        // Goods type 1 hides the bottom panel; any other type shows it.
        if (data.getGoodsType() == 1) {
            lin_buttom.setVisibility(View.GONE);
        } else {
            lin_buttom.setVisibility(View.VISIBLE);
        }
        // Clears the cached BaseActivity.mUser and saves the edited user as JSON under "userInfo".
        BaseActivity.mUser = null;
        SPStaticUtils.put("userInfo", new Gson().toJson(userinfo));
    }


    @OnClick(R.id.btn_submitdata)
    public void btn_submitdata() {
        // With no order there is no id to send, so the method returns before the loading dialog is
        // shown.
        if (data == null) {
            return;
        }
        showLoadingDialog();
        // Only the order id goes into the request; HttpUtil.getRequsetBean wraps it into the
        // RequestBean that submitOrder takes.
        JsonObject params = new JsonObject();
        params.addProperty("id", data.getId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, params);
        Observable ob = ApiUtils.getApi().submitOrder(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // Both callbacks close the loading dialog opened above. Success opens
        // SubmitOrderSecessActivity and finishes this screen. Failure shows the message as a toast
        // and stays on this screen.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> stringStatusCode) {
                SubmitOrderActivity.this.dismissLoadingDialog();
                SubmitOrderSecessActivity.startativity(SubmitOrderActivity.this.mContext);
                SubmitOrderActivity.this.finish();
            }

            @Override
            protected void _onError(String message) {
                SubmitOrderActivity.this.dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.tv_path)
    public void giotoaddpath() {
        AddpathActivity.startactivity(mContext, 2);
    }

    /**
     * Delivered on the main thread, so it can set views directly. A non-empty contact name, phone
     * or address replaces the one shown; empty values and a null bean change nothing. Unlike
     * setdataToUi, it leaves the stored user info untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateContansUser(EdiUserEvent event) {
        if (event.getBeandata() != null) {
            if (!TextUtils.isEmpty(event.getBeandata().getContacts())) {
                tv_username.setText(event.getBeandata().getContacts());
                tv_shouhuor1.setText(event.getBeandata().getContacts());
            }
            if (!TextUtils.isEmpty(event.getBeandata().getContactsPhone())) {
                tv_phone.setText(event.getBeandata().getContactsPhone());
            }
            if (!TextUtils.isEmpty(event.getBeandata().getContactsAddress())) {
                tv_path.setText(event.getBeandata().getContactsAddress());
            }
        }
    }

    /**
     * initData reads both extras back under these same keys, so the keys must stay in step. type
     * should be GOODS_SHIWU or GOODS_XULI to pick a layout.
     */
    public static void startactivity(Context context, OrderListBean data, int type) {
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        intent.putExtra("intent_data", data);
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the finished activity stops receiving
        // EdiUserEvent.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }
}
