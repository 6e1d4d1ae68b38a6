/*
 * Shows a title bar and a swipeable image banner. initEvent requests an image list with type 5
 * and, when the response holds at least one entry, setbanner gives the list to the
 * ConvenientBanner. Each page is an ImageViewHolder that inflates a single-image layout and loads
 * the entry's image URL. setType only recolours the title bar and page background for the chosen
 * theme.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.HomeBannerBean;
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

import java.util.List;

public class NoviceGuideActivity extends BaseActivity {

    /**
     * Banner that receives its pages from setbanner once the image list arrives.
     */
    @BindView(R.id.id_cb)
    ConvenientBanner banner;

    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.lin_view)
    LinearLayout lin_view;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.img_return_back)
    ImageView img_return_back;
   private UpdateFlage.Type type;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_navice_guide);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        // Every theme sets the page background explicitly, white for all but STYLE_BALK, which
        // also recolours the title text and swaps the back icon for a dark page.
        switch (type) {

            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                lin_view.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                lin_view.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case STYLE_BALK:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                lin_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                img_return_back.setImageResource(R.mipmap.black_finish_icon);
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                lin_view.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                lin_view.setBackgroundColor(Color.parseColor("#ffffff"));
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
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Issues the request when events are set up; the result arrives asynchronously in the
        // subscriber below.
        getImageList();
    }

    private void getImageList() {
        JsonObject object = new JsonObject();
        // The request body carries only type set to 5; HttpUtil wraps it into the RequestBean that
        // is sent.
        object.addProperty("type", 5);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, object);
        Observable<StatusCode<List<HomeBannerBean>>> observaleTransformer = ApiUtils.getApi().getImageList(requestBean)
                .compose(RxHelper.<List<HomeBannerBean>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observaleTransformer, new ProgressSubscriber<List<HomeBannerBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<HomeBannerBean>> o) {
                // Null or empty data leaves the banner without pages, so setbanner is only called
                // with at least one entry.
                if (o.getData() != null && o.getData().size() > 0) {
                    setbanner(o.getData());
                }
            }

            @Override
            protected void _onError(String error) {

            }
        }, "", lifecycleSubject, false, true);
    }

    private void setbanner(List<HomeBannerBean> list) {
        // setPages pairs the holder factory with the list, then the two drawables are set for the
        // page dots, centred horizontally and made visible.
        banner.setPages(new CBViewHolderCreator<ImageViewHolder>() {
            @Override
            public ImageViewHolder createHolder() {
                return new ImageViewHolder();
            }
        }, list).setPageIndicator(new int[]{R.mipmap.image_baner_zhishi, R.mipmap.image_banner_zhishi1})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPointViewVisible(true);
    }

    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        finish();
    }

    public static void startactivity(Context context) {
        Intent intent = new Intent(context, NoviceGuideActivity.class);
        context.startActivity(intent);
    }

    /**
     * Declared as an inner class so it can use the activity's mContext when inflating and loading.
     */
    public class ImageViewHolder implements Holder<HomeBannerBean> {
        private ImageView imageView;
        private View mhandeview;

        @Override
        public View createView(Context context) {
            // The inflated view is kept in mhandeview because UpdateUI finds the image inside it,
            // so createView must run before UpdateUI on the same holder.
            mhandeview = LayoutInflater.from(mContext).inflate(R.layout.item_layoutimage, null);
            return mhandeview;
        }

        @Override
        public void UpdateUI(Context context, int position, HomeBannerBean data) {
            imageView = (ImageView) mhandeview.findViewById(R.id.image);
            // An empty URL skips loading, so nothing is loaded into that page's image.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                GlideUntils.loadImage(mContext, data.getImageUrl(), imageView);
            }
        }
    }
}
