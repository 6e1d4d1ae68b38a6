/*
 * Shows one order's details and lets the user confirm receipt. The order arrives as an
 * OrderListBean under the intent extra "intent_data". initData reads it and passes it to setdata,
 * which fills the text and image views from the bean's non-empty fields and hides the address,
 * phone and bottom rows for order type 3. setdata also maps status 1 to 4 to a label and shows the
 * logistics row and confirm button only for status 3. Tapping tv_okbtn posts the order id to
 * receivingGoods; on success the same bean is set to status 4 and setdata runs again, which hides
 * the button. setType recolors the screen for each of the five themes.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.OrderListBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.GlideUntils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OrderDetailActivity extends BaseActivity {
  @BindView(R.id.relayout_title)
  RelativeLayout relayout_title;
  @BindView(R.id.view_titleback)
  View view_titleback;
  @BindView(R.id.scrollView)
  NestedScrollView scrollView;
  @BindView(R.id.lin_wwuliu)
  LinearLayout lin_wwuliu;
  @BindView(R.id.tv_order_type)
  TextView tv_order_type;
  @BindView(R.id.lin_path)
  LinearLayout lin_path;
  @BindView(R.id.lin_callphone)
  LinearLayout lin_callphone;
  @BindView(R.id.lin_bottom)
  LinearLayout lin_bottom;
  @BindView(R.id.tv_okbtn)
  TextView tv_okbtn;
  @BindView(R.id.lin_view)
  LinearLayout lin_view;
  @BindView(R.id.lin_title)
  LinearLayout lin_title;
  @BindView(R.id.tv_text1)
  TextView tv_text1;
  @BindView(R.id.tv_text2)
  TextView tv_text2;
  @BindView(R.id.tv_text3)
  TextView tv_text3;
  @BindView(R.id.tv_text4)
  TextView tv_text4;
  @BindView(R.id.tv_text5)
  TextView tv_text5;
  @BindView(R.id.tv_text6)
  TextView tv_text6;
  @BindView(R.id.tv_text7)
  TextView tv_text7;
  @BindView(R.id.tv_text8)
  TextView tv_text8;
  @BindView(R.id.tv_text9)
  TextView tv_text9;
  /**
   * The field tv_text10 is bound to R.id.tv_text11; setType colors it together with the other
   * tv_textN labels.
   */
  @BindView(R.id.tv_text11)
  TextView tv_text10;
  @BindView(R.id.tv_user_phone)
  TextView tv_user_phone;

  private UpdateFlage.Type type;
  @BindView(R.id.image_goods1)
  ImageView image_goods1;
  @BindView(R.id.image_goods2)
  ImageView image_goods2;
  @BindView(R.id.image_book)
  ImageView image_book;
  @BindView(R.id.tv_bookname)
  TextView tv_bookname;
  @BindView(R.id.tv_bookcontent)
  TextView tv_bookcontent;
  @BindView(R.id.tv_goodskname)
  TextView tv_goodskname;
  @BindView(R.id.tv_goodsprice)
  TextView tv_goodsprice;
  @BindView(R.id.tv_goodsize)
  TextView tv_goodsize;
  @BindView(R.id.tv_ordernum)
  TextView tv_ordernum;
  @BindView(R.id.tv_submittime)
  TextView tv_submittime;
  @BindView(R.id.tv_shouhuor)
  TextView tv_shouhuor;
  @BindView(R.id.tv_user_path)
  TextView tv_user_path;
  @BindView(R.id.tv_kuaid_companle)
  TextView tv_kuaid_companle;
  @BindView(R.id.tv_kuaid_companlenub)
  TextView tv_kuaid_companlenub;


  @Override
  protected void initView() {
    setContentView(R.layout.activity_orderdetail);
  }

  @Override
  protected void setType(UpdateFlage.Type type) {
    super.setType(type);
    this.type = type;
    // The first switch sets the title backgrounds, section icons and scroll background per style.
    // STYLE_KING leaves image_goods1 and image_goods2 at their layout images.
    switch (type) {
      case STYLE_DEFAULT:
        view_titleback.setBackgroundResource(R.drawable.shape_orderdetail_titleback_f1);
        relayout_title.setBackgroundResource(R.mipmap.image_orderdetail_title_f1);
        image_goods1.setImageResource(R.mipmap.image_orderdetail_ordermessage_f1);
        image_goods2.setImageResource(R.mipmap.image_orderdetail_user_f1);
        scrollView.setBackgroundColor(Color.parseColor("#FFFAFAF8"));
        break;
      case STYLE_KING:
        view_titleback.setBackgroundResource(R.drawable.shape_orderdetail_titleback_f2);
        relayout_title.setBackgroundResource(R.mipmap.image_orderdetail_title_f2);
        scrollView.setBackgroundColor(Color.parseColor("#FFFAFAF8"));
        break;
      // Only the dark style recolors the section backgrounds and the labels. tv_text1 to tv_text10
      // and the book name and profile get one light color, while the value fields get a dimmer
      // one.
      case STYLE_BALK:
        view_titleback.setBackgroundResource(R.drawable.shape_orderdetail_titleback_f3);
        relayout_title.setBackgroundResource(R.mipmap.image_orderdetail_title_f3);
        image_goods1.setImageResource(R.mipmap.image_orderdetail_ordermessage_f3);
        image_goods2.setImageResource(R.mipmap.image_orderdetail_user_f3);
        scrollView.setBackgroundColor(Color.parseColor("#FF17212E"));
        lin_view.setBackgroundColor(Color.parseColor("#FF17212E"));
        lin_title.setBackgroundResource(R.drawable.shape_order_back_f3);
        lin_bottom.setBackgroundResource(R.drawable.shape_order_back_f3);
        tv_text1.setTextColor(Color.parseColor("#FFA4B0C7"));
        tv_text2.setTextColor(Color.parseColor("#FFA4B0C7"));
        tv_text3.setTextColor(Color.parseColor("#FFA4B0C7"));
        tv_text4.setTextColor(Color.parseColor("#FFA4B0C7"));
        tv_text5.setTextColor(Color.parseColor("#FFA4B0C7"));
        tv_text6.setTextColor(Color.parseColor("#FFA4B0C7"));
        tv_text7.setTextColor(Color.parseColor("#FFA4B0C7"));
        tv_text8.setTextColor(Color.parseColor("#FFA4B0C7"));
        tv_text9.setTextColor(Color.parseColor("#FFA4B0C7"));
        tv_text10.setTextColor(Color.parseColor("#FFA4B0C7"));
        tv_bookname.setTextColor(Color.parseColor("#FFA4B0C7"));
        tv_bookcontent.setTextColor(Color.parseColor("#FFA4B0C7"));
        tv_goodskname.setTextColor(Color.parseColor("#FF828C9F"));
        tv_goodsprice.setTextColor(Color.parseColor("#FF828C9F"));
        tv_goodsize.setTextColor(Color.parseColor("#FF828C9F"));
        tv_ordernum.setTextColor(Color.parseColor("#FF828C9F"));
        tv_user_path.setTextColor(Color.parseColor("#FF828C9F"));
        tv_user_phone.setTextColor(Color.parseColor("#FF828C9F"));
        tv_shouhuor.setTextColor(Color.parseColor("#FF828C9F"));
        break;
      case STYLE_POWDER:
        view_titleback.setBackgroundResource(R.drawable.shape_orderdetail_titleback_f4);
        relayout_title.setBackgroundResource(R.mipmap.image_orderdetail_title_f4);
        image_goods1.setImageResource(R.mipmap.image_orderdetail_ordermessage_f4);
        image_goods2.setImageResource(R.mipmap.image_orderdetail_user_f4);
        scrollView.setBackgroundColor(Color.parseColor("#FFFAFAF8"));
        break;
      case STYLE_FIVE:
        view_titleback.setBackgroundResource(R.drawable.shape_orderdetail_titleback_f5);
        relayout_title.setBackgroundResource(R.mipmap.image_orderdetail_title_f5);
        image_goods1.setImageResource(R.mipmap.image_orderdetail_ordermessage_f5);
        image_goods2.setImageResource(R.mipmap.image_orderdetail_user_f5);
        scrollView.setBackgroundColor(Color.parseColor("#FFFAFAF8"));
        break;
    }
    // The second pass sets the book name color: white for every style except STYLE_BALK, which
    // gets the same color the first switch already gave it.
    switch (type) {
      case STYLE_DEFAULT:
        tv_bookname.setTextColor(Color.parseColor("#ffffff"));
        break;
      case STYLE_KING:
        tv_bookname.setTextColor(Color.parseColor("#ffffff"));
        break;
      case STYLE_BALK:
        tv_bookname.setTextColor(Color.parseColor("#FFA4B0C7"));
        break;
      case STYLE_POWDER:
        tv_bookname.setTextColor(Color.parseColor("#ffffff"));
        break;
      case STYLE_FIVE:
        tv_bookname.setTextColor(Color.parseColor("#ffffff"));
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
    // If the screen was started without this extra, the result is null and setdata leaves every
    // view as laid out.
    mdata = (OrderListBean) getIntent().getSerializableExtra("intent_data");
    setdata(mdata);
  }

  /**
   * A view is written only when its bean value is present, so a missing value leaves the view's
   * current text. When setdata runs again after receipt is confirmed, earlier values therefore
   * stay.
   */
  private void setdata(OrderListBean bean) {
    if (bean !=null){
      if (!TextUtils.isEmpty(bean.getGoodsImage())){
        GlideUntils.loadImage(mContext, bean.getGoodsImage(), image_book);
      }
      if (!TextUtils.isEmpty(bean.getGoodsName())){
        tv_bookname.setText(bean.getGoodsName());
        tv_goodskname.setText(bean.getGoodsName());
      }
      if (!TextUtils.isEmpty(bean.getOrderNum())){
        tv_ordernum.setText(bean.getOrderNum());
      }
      if (!TextUtils.isEmpty(bean.getCreateTime())){
        tv_submittime.setText(bean.getCreateTime());
      }
      // Concatenating with "" turns the price into text; for example, 12.5 becomes "12.5".
      if (!TextUtils.isEmpty(bean.getPayPrice()+"")){
        tv_goodsprice.setText(bean.getPayPrice()+"");
      }
      if (!TextUtils.isEmpty(bean.getContacts())){
        tv_shouhuor.setText(bean.getContacts());
      }
      if (!TextUtils.isEmpty(bean.getContactsPhone())){
        tv_user_phone.setText(bean.getContactsPhone());
      }
      if (!TextUtils.isEmpty(bean.getContactsAddress())){
        tv_user_path.setText(bean.getContactsAddress());
      }
      // The count is checked against null rather than with isEmpty, then turned into text; for
      // example, 2 shows as "2".
      if (bean.getGoodsCount()!=null){
        tv_goodsize.setText(bean.getGoodsCount()+"");
      }
      // The tracking number is filled for any status, although its row is only visible in status
      // 3.
      if (!TextUtils.isEmpty(bean.getExpressNum())){
        tv_kuaid_companlenub.setText(bean.getExpressNum());
      }
      // Order type 3 hides the address, phone and bottom action rows. Every other type shows them,
      // so a later call restores them.
      if (bean.getOrderType()==3){
        lin_path.setVisibility(View.GONE);
        lin_callphone.setVisibility(View.GONE);
        lin_bottom.setVisibility(View.GONE);
      }else {
        lin_callphone.setVisibility(View.VISIBLE);
        lin_path.setVisibility(View.VISIBLE);
        lin_bottom.setVisibility(View.VISIBLE);
      }
      if (!TextUtils.isEmpty(bean.getGoodsProfile())){
        tv_bookcontent.setText(bean.getGoodsProfile());
      }
      // The logistics row and the confirm button are hidden first, so only status 3 turns them
      // back on. A status outside 1 to 4 leaves the label unchanged and both hidden.
      if (bean.getStatus()!=null){
        lin_wwuliu.setVisibility(View.GONE);
        tv_okbtn.setVisibility(View.GONE);
        switch (bean.getStatus()){
          case 1:
            tv_order_type.setText("待付款");
            break;
          case 2:
            tv_order_type.setText("待发货");
            break;
          // Status 3 (awaiting receipt) is the only state that shows the logistics row, the
          // confirm button and the express company name.
          case 3:
            tv_order_type.setText("待收货");
            lin_wwuliu.setVisibility(View.VISIBLE);
            tv_okbtn.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getExpressCompay())){
              tv_kuaid_companle.setText(bean.getExpressCompay());
            }
            break;
          case 4:
            tv_order_type.setText("已完成");
            break;
        }
      }
    }
  }

  @OnClick(R.id.img_return_back)
  public void returnbackbtn() {
    finish();
  }
  /**
   * This holds the bean read in initData. setdata displays it, and querenshouhuo reads its id and
   * then overwrites its status, so both methods share this one object.
   */
  private OrderListBean mdata;
  /**
   * Confirm-receipt handler, reachable through tv_okbtn, which setdata makes visible only for
   * status 3.
   */
  @OnClick(R.id.tv_okbtn)
  public void  querenshouhuo() {
    // The loading dialog is shown before the request and dismissed in both the success and the
    // error callback.
    showLoadingDialog();
    JsonObject obj = new JsonObject();
    // The request body carries only the order id; HttpUtil.getRequsetBean wraps it with the
    // context into the RequestBean that is sent.
    obj.addProperty("id", mdata.getId());
    RequestBean requestParams = HttpUtil.getRequsetBean(mContext, obj);
    Observable observable;
    observable = ApiUtils.getApi().receivingGoods(requestParams)
      .compose(RxHelper.getObservaleTransformer())
      .doOnSubscribe(new Consumer<Disposable>() {
        @Override
        public void accept(Disposable disposable) throws Exception {
        }
      })
      .subscribeOn(AndroidSchedulers.mainThread());
    HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
      @Override
      protected void _onNext(StatusCode<Object> objectStatusCode) {
        dismissLoadingDialog();
        // On success the status is set to 4 locally without refetching. setdata then shows "已完成"
        // (completed) and hides the logistics row and the button.
        mdata.setStatus(4);
        setdata(mdata);
      }

      @Override
      protected void _onError(String message) {
        // On error the bean and the views are left as they were, so the confirm button stays for
        // another try.
        dismissLoadingDialog();
      }
    }, "", lifecycleSubject, false, true);

  }
  /**
   * Puts the bean under "intent_data", the same key initData reads back with getSerializableExtra.
   */
  public static void startactivity(Context context,OrderListBean bean) {
    Intent intent = new Intent(context, OrderDetailActivity.class);
    intent.putExtra("intent_data",bean);
    context.startActivity(intent);
  }
}
