/*
 * Shows a swipeable set of share background images loaded from the server, with a row of dot
 * indicators and a button that shares the current page as an image. initData connects the adapter
 * and the page listener, then requests the list. The response handler refills the shared fragments
 * list, rebuilds the indicator dots and notifies the adapter. lastPosition is shared by the page
 * listener and initIndicator, so both agree on which dot is enabled. setType restyles the screen
 * for the dark style or the light styles.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.activity.InvitationImageAdapter;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.ShareBgBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.fragment.InvitationImageFragment;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.ScreenUtils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class InvitationActivity extends BaseActivity {

    /**
     * The bound fields are assigned by InvitationActivity_ViewBinding, which looks up each id in
     * the window's view tree.
     */
    @BindView(R.id.ll_root_view)
    View ll_root_view;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.lin_title_back2)
    ImageView lin_title_back2;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.btn_invitation)
    Button btn_invitation;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The same list is passed to the adapter in initData. The response handler refills it in place
     * (clear and add) rather than assigning a new list, then notifies the adapter.
     */
    List<InvitationImageFragment> fragments = new ArrayList<>();
    InvitationImageAdapter adapter;

    /**
     * Index of the page whose dot is currently enabled. It starts at 0 to match the pager's first
     * page. onPageSelected ignores repeats of it, and initIndicator enables the dot at this index.
     */
    private int lastPosition = 0;

    /**
     * Holds one dot per page, in page order, so index i is the dot for page i.
     */
    private final List<ImageView> indicatorImages = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_invitation);
    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }

    /**
     * Two switches run in turn: the first sets the title bar drawables and the second sets the
     * colours. STYLE_BALK gets the dark palette and the four other listed styles share the light
     * one. A type not listed leaves the views as super.setType left them.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);

        switch (type) {
            case STYLE_DEFAULT:
            case STYLE_FIVE:
            case STYLE_POWDER:
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                lin_title_back2.setBackgroundResource(R.drawable.shape_invitation_top_back_f1);
                break;
            case STYLE_BALK:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                lin_title_back2.setImageResource(R.drawable.shape_invitation_top_back_f2);
                break;

        }

        switch (type) {
            case STYLE_DEFAULT:
            case STYLE_FIVE:
            case STYLE_POWDER:
            case STYLE_KING:
                ll_root_view.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_titlename.setTextColor(Color.parseColor("#ffffff"));
                btn_invitation.setTextColor(Color.parseColor("#ffffff"));
                btn_invitation.setBackgroundResource(R.drawable.invitation_btn_bg);
                break;
            case STYLE_BALK:
                ll_root_view.setBackgroundColor(Color.parseColor("#17212D"));
                viewPager.setBackgroundColor(Color.parseColor("#17212D"));
                tv_titlename.setTextColor(Color.parseColor("#ADB6C5"));
                btn_invitation.setTextColor(Color.parseColor("#ffffff"));
                btn_invitation.setBackgroundResource(R.drawable.invitation_btn_bg_black);
                break;
        }

    }

    /**
     * Sharing only proceeds when islogo returns true for the given arguments. The index check
     * covers the case where no pages have loaded yet: on an empty pager getCurrentItem is 0, and 0
     * >= 0 shows the failure toast. Otherwise the fragment at that index renders its bitmap. For
     * example, with 3 pages and page 1 shown, fragment 1's bitmap is shared. A null bitmap also
     * ends in the failure toast.
     */
    @OnClick(R.id.btn_invitation)
    public void invitation() {

        if (BaseActivity.islogo(mContext, 321)) {
            // 生成分享图片
            if (viewPager.getCurrentItem() >= fragments.size()) {
                ToastUtils.showShort("分享失败");
                return;
            }
            Bitmap shareView = fragments.get(viewPager.getCurrentItem()).getShareView();
            if (shareView == null) {
                ToastUtils.showShort("分享失败");
                return;
            }

            shareImage(shareView);
        }
    }

    /**
     * The adapter is attached before the request, so the pager starts empty and fills when the
     * response arrives. Holding 4 pages alive on each side of the current one keeps nearby
     * fragments from being destroyed while swiping.
     */
    @Override
    protected void initData() {
        super.initData();
        adapter = new InvitationImageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Only the dot at the new position is left enabled, so the selector drawable shows one
            // highlighted dot. For example, moving from page 0 to page 2 with 3 dots disables dots
            // 0 and 1 and enables dot 2. requestLayout and invalidate make each dot redraw its new
            // state.
            @Override
            public void onPageSelected(int position) {
                // 更新指示器选中状态
                if (position == lastPosition) {
                    return;
                }

                lastPosition = position;
                for (int i = 0; i < indicatorImages.size(); i++) {
                    indicatorImages.get(i).setEnabled(lastPosition == i);
                    indicatorImages.get(i).requestLayout();
                    indicatorImages.get(i).invalidate();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The request body holds just shareType 3. HttpUtil.getRequsetBean wraps it into the
        // RequestBean the API method expects.
        JsonObject object = new JsonObject();
        object.addProperty("shareType", 3);


        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().getShareModel(requsetBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        // The subscriber is tied to lifecycleSubject, and the remaining arguments are passed
        // through to toSubscribe as given.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ShareBgBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<ShareBgBean>> listStatusCode) {
                // A non-empty list replaces every page: each ShareBgBean is stored in its
                // fragment's arguments under "intent_data". A null or empty list only shows the
                // server message and keeps any pages already shown.
                if (listStatusCode.getData() != null && listStatusCode.getData().size() > 0) {

                    fragments.clear();

                    for (ShareBgBean bean : listStatusCode.getData()) {
                        InvitationImageFragment fragment1 = new InvitationImageFragment();
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("intent_data", bean);
                        fragment1.setArguments(bundle1);
                        fragments.add(fragment1);
                    }
                    // The dots are rebuilt with the same count as the new pages before the adapter
                    // is notified, so each page has a matching dot.
                    initIndicator(listStatusCode.getData().size());
                    adapter.notifyDataSetChanged();

                } else {
                    ToastUtils.showLong(listStatusCode.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }

    /**
     * Clearing both the list and the container first means a repeated response replaces the dots
     * instead of appending to them. Each dot wraps its content with 2dp margins on both sides,
     * giving a 4dp gap between neighbours. Only the dot at lastPosition starts enabled; if
     * lastPosition is past size, none does.
     */
    private void initIndicator(int size) {
        indicatorImages.clear();
        indicator.removeAllViews();

        for (int i = 0; i < size; i++) {
            ImageView img = new ImageView(mContext);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imgParams.leftMargin = ScreenUtils.dpToPxInt(getContext(), 2f);
            imgParams.rightMargin = ScreenUtils.dpToPxInt(getContext(), 2f);
            img.setImageResource(R.drawable.invitation_indicator_selector);

            if (i == lastPosition) {
                img.setEnabled(true);
            } else {
                img.setEnabled(false);
            }
            indicatorImages.add(img);
            indicator.addView(img, imgParams);
        }
    }

    /**
     * The bottom animation pair is applied after super.finish, so it governs this activity's exit.
     * returnbackactivity ends up here as well.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
    }

    /**
     * Starts the screen with no extras; everything it shows comes from its own request.
     */
    public static void startactivity(Context context) {
        Intent intent = new Intent(context, InvitationActivity.class);
        context.startActivity(intent);
    }
}
