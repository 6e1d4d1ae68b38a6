/*
 * Shows one knowledge card passed in through the intent: image, title, source, content, and
 * comment and collection counts. Bottom actions let the user comment, toggle collection with a
 * server request, and share. The activity registers with EventBus in initView and unregisters in
 * onDestroy, so comment events from elsewhere keep the local comment count in step. The card bean
 * is shared state: the counters and the collected flag are changed on it locally. setType reads
 * bean, so it relies on bean having been read in initView.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.CommentBeanInterface;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.CardContentBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.dialog.CardShareDialog;
import com.norlaro.dialog.CardSharePreviewDialog;
import com.norlaro.event.CommentEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.rxjava.HttpApiHelp;
import com.norlaro.until.GlideUntils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KnowledgeActivity extends BaseActivity {
    @BindView(R.id.layout_content)
    View layout_content;
    @BindView(R.id.item_image)
    ImageView item_image;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.v_bottom_line)
    View v_bottom_line;
    @BindView(R.id.layout_bottom)
    View layout_bottom;
    @BindView(R.id.iv_comment)
    ImageView iv_comment;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    /**
     * The style is stored so that setCollectionData can pick the matching unselected collection
     * icon.
     */
    private UpdateFlage.Type type;

    /**
     * The bean is read from the "bean" extra; its comment and collection counts are adjusted here
     * without refetching.
     */
    private CardContentBean bean;

    /**
     * The page-view upload is sent before the layout is inflated. The bean is read here so that
     * initData and setType can use it.
     */
    @Override
    protected void initView() {
        HttpApiHelp.upload("知识卡片浏览", "进入页面", "", lifecycleSubject);
        setContentView(R.layout.activity_knowledge);
        EventBus.getDefault().register(this);
        bean = (CardContentBean) getIntent().getSerializableExtra("bean");
    }

    /**
     * Calling setCommentData(0) and setCollectionData(0) only displays the current counts and
     * icon, since a zero difference changes nothing. A missing bean shows an error toast and
     * closes the screen.
     */
    @Override
    protected void initData() {
        if (bean != null) {
            Log.e("MyLogInterceptor", bean.toString());
            GlideUntils.loadImageWithCache(this, bean.getImageUrl(), item_image);
            tv_title.setText(bean.getTitle());
            tv_source.setText(bean.getKnowledgeResource());
            tv_content.setText(bean.getContent());

            setCommentData(0);
            setCollectionData(0);
        } else {
            ToastUtils.showShort("数据异常");
            finish();
        }
    }

    /**
     * STYLE_BALK gets the dark palette and every other type the light one. In both, the collection
     * icon shows the selected image when the card is collected.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        this.type = type;
        boolean isCollect = bean.isCollect();
        if (type == UpdateFlage.Type.STYLE_BALK) {
            layout_content.setBackgroundColor(Color.parseColor("#FF18202D"));
            tv_title.setTextColor(Color.parseColor("#FFA3B2C9"));
            tv_source.setTextColor(Color.parseColor("#FF78828E"));
            tv_content.setTextColor(Color.parseColor("#FFA3B2C9"));

            v_bottom_line.setBackgroundColor(Color.parseColor("#FF535E7A"));
            layout_bottom.setBackgroundColor(Color.parseColor("#FF1D2235"));
            iv_comment.setImageResource(R.mipmap.icon_message_black);
            tv_comment.setTextColor(Color.parseColor("#FFA3B2C9"));
            iv_collection.setImageResource(isCollect ?
                    R.mipmap.ic_collection_select : R.mipmap.icon_collection_2);
            tv_collection.setTextColor(Color.parseColor("#FFA3B2C9"));
            iv_share.setImageResource(R.mipmap.icon_share);
        } else {
            layout_content.setBackgroundColor(Color.WHITE);
            tv_title.setTextColor(Color.parseColor("#FF333333"));
            tv_source.setTextColor(Color.parseColor("#FF333333"));
            tv_content.setTextColor(Color.parseColor("#FF666666"));

            v_bottom_line.setBackgroundColor(Color.parseColor("#FFEFEFEF"));
            layout_bottom.setBackgroundColor(Color.WHITE);
            iv_comment.setImageResource(R.mipmap.ic_comment);
            tv_comment.setTextColor(Color.parseColor("#FF333333"));
            iv_collection.setImageResource(isCollect ?
                    R.mipmap.ic_collection_select : R.mipmap.ic_collection_normal);
            tv_collection.setTextColor(Color.parseColor("#FF333333"));
            iv_share.setImageResource(R.mipmap.ic_share_black);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adds dif to the stored count and displays the result. For example, 5 comments with dif 1
     * become 6.
     */
    private void setCommentData(int dif) {
        bean.setComments(bean.getComments() + dif);
        tv_comment.setText(bean.getComments() + "");
    }

    /**
     * A negative dif clears the collected flag, a positive one sets it, and zero leaves it alone.
     * The icon then follows the flag and the stored style. For example, 10 collects, not
     * collected, with dif +1 gives 11, flag 1 and the selected icon.
     */
    private void setCollectionData(int dif) {
        bean.setCollects(bean.getCollects() + dif);
        tv_collection.setText(bean.getCollects() + "");

        if (dif < 0) {
            bean.setCollect(0);
        } else if (dif > 0) {
            bean.setCollect(1);
        }
        boolean isCollect = bean.isCollect();
        iv_collection.setImageResource(isCollect ? R.mipmap.ic_collection_select
                : type == UpdateFlage.Type.STYLE_BALK ? R.mipmap.icon_collection_2 : R.mipmap.ic_collection_normal);
    }

    /**
     * Only card comments whose id matches this card change the count: +1 when change() is true,
     * otherwise -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChange(CommentEvent event) {
        CommentBeanInterface commentBean = event.getCommentBeanInterface();
        if (commentBean.isCard() && commentBean.getId().equals(bean.getId())) {
            setCommentData(event.change() ? 1 : -1);
        }
    }

    /**
     * Tapping the card image closes the screen.
     */
    @OnClick(R.id.item_image)
    public void returnBackActivity() {
        finish();
    }

    @OnClick(R.id.layout_comment)
    public void comment() {
        CommentActivityNew.startactivity(mContext, bean);
    }

    /**
     * operation is 1 when the card is not yet collected and 0 when it is. On success the local
     * state flips based on the old flag: a card with flag 0 gets +1. The loading dialog is
     * dismissed on both success and error.
     */
    @OnClick(R.id.layout_collection)
    public void collection() {
        showLoadingDialog();
        JsonObject object = new JsonObject();
        object.addProperty("userId", getUserinfo().getId());
        object.addProperty("cardId", bean.getId());
        object.addProperty("classifyType", 2);
        object.addProperty("operation", bean.getCollect() == 0 ? 1 : 0);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().collectCardEncrypt(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> objectStatusCode) {
                dismissLoadingDialog();
                setCollectionData(bean.isCollect() ? -1 : 1);
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Choice 1 previews the card as an image and shares the bitmap, with a failure toast if the
     * bitmap is null. Choice 2 shares the title and content as text. Other choices do nothing.
     */
    @OnClick(R.id.layout_share)
    public void share() {
        CardShareDialog.show(this, choose -> {
            if (choose == 1) {
                CardSharePreviewDialog.show(this, bean, bitmap -> {
                    if (bitmap == null) {
                        ToastUtils.showShort("分享失败");
                        return;
                    }
                    shareImage(bitmap);
                });
            } else if (choose == 2) {
                String title = bean.getTitle();
                String content = bean.getContent();
                share(3, "", title, content, "");
            }
        });
    }

    /**
     * The bean goes into the "bean" extra that initView reads back. The view's context is used to
     * start the activity.
     */
    public static void startactivity(View v, CardContentBean bean) {
        Context context = v.getContext();
        Intent intent = new Intent(context, KnowledgeActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

}
