/*
 * Shows banner pages, one per HomeBannerBean, each with an image loaded from the banner's URL. A
 * tap on a page leads to a screen chosen by the banner's type and link content. Some taps open a
 * screen directly. For articles and books the tap first sends a request through ApiUtils and
 * HttpUtil, and the reply is handled in a ProgressSubscriber callback. A book reply either opens
 * the book detail screen or shows a dialog that is built once and kept in a field. An exception
 * that reaches the outer catch in the tap handler is printed, and the main screen is opened
 * instead.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.activity.BookDetailActiviy;
import com.norlaro.activity.ContentActivity;
import com.norlaro.activity.MainActivity;
import com.norlaro.base.BaseFragment;
import com.norlaro.bean.HomeBannerBean;
import com.norlaro.bean.MessageBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.GlideUntils;
import com.norlaro.view.MyWebView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class IndexPagerAdpater extends PagerAdapter {
    /**
     * The constructor replaces this with the list object the caller passed, so getCount follows
     * that list's size.
     */
    private List<HomeBannerBean> listadat = new ArrayList<>();
    final Context mContext;

    public IndexPagerAdpater(Context mContext2, List<HomeBannerBean> listadata) {
        this.mContext = mContext2;
        this.listadat = listadata;
    }

    @Override
    public int getCount() {
        return listadat.size();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough
        // to match a page to its view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent and then added to the container explicitly a few lines below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_imageindex, null);
        ImageView image_item = (ImageView) view.findViewById(R.id.image_item);
        if (!TextUtils.isEmpty(listadat.get(position).getImageUrl())) {
            GlideUntils.loadImage(mContext, listadat.get(position).getImageUrl(), image_item);
        }
        container.addView(view);
        // Read once here and captured by the click lambda, so a tap acts on the banner that was
        // bound when the page was created.
        HomeBannerBean indexBean = listadat.get(position);

        view.setOnClickListener(v -> {
            // type 3 opens an article, type 2 opens a web link, otherwise the link is a URL or a book id
            try {
                if (indexBean.getType() == 3) {
                    if (TextUtils.isEmpty(indexBean.getLinkContent())) {
                        return;
                    }
                    // The link content is sent as the "id" field of the request body built by
                    // HttpUtil.getRequsetBean.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("id", indexBean.getLinkContent());
                    RequestBean mRequestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
                    Observable mObservable = ApiUtils.getApi().getNoteMessageBean(mRequestBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(
                            new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                }
                            }).subscribeOn(AndroidSchedulers.mainThread());
                    HttpUtil.getInstance().toSubscribe(mObservable,
                            new ProgressSubscriber<MessageBean>(mContext) {
                                @Override
                                protected void _onNext(StatusCode<MessageBean> o) {
                                    // A reply without data opens nothing. Errors are shown only as
                                    // a short toast.
                                    if (o.getData() != null) {
                                        ContentActivity.startactivity(mContext, o.getData().getContent(), o.getData().getTitle());
                                    }
                                }

                                @Override
                                protected void _onError(String message) {
                                    ToastUtils.showShort(message);
                                }
                            }, "", BaseFragment.lifecycleSubject, false, true);

                } else {
                    // Checked before the type-2 branch, so an empty link does nothing for any type
                    // other than 3.
                    if (StringUtils.isEmpty(indexBean.getLinkContent())) {
                        return;
                    }
                    if (indexBean.getType() == 2) {
                        MyWebView.go(mContext, indexBean.getLinkContent());
                        return;
                    }
                    if (!TextUtils.isEmpty(indexBean.getLinkContent()) && indexBean.getLinkContent().indexOf("http") >= 0) {
                        ContentActivity.startactivity(mContext, indexBean.getLinkContent(), "系统公共告");
                    } else {
                        // link content is treated as a book id
                        try {
                            if (TextUtils.isEmpty(indexBean.getLinkContent())) {
                                return;
                            }
                            // A link such as "abc" makes parseInt throw. The inner catch swallows
                            // that exception, so the tap does nothing and the outer handler never
                            // sees it.
                            havebook(Integer.parseInt(indexBean.getLinkContent()));
                        } catch (Exception a) {
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception not swallowed by the inner catch ends here, and the user is sent
                // to the main screen.
                e.printStackTrace();
                MainActivity.startactivity(mContext);
            }
        });
        return view;
    }

    /**
     * Asks the server about the book with the given id, and the boolean in the reply decides what
     * happens next.
     */
    private void havebook(int id) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        RequestBean mRequestBean = HttpUtil.getRequsetBean(mContext, json);
        Observable mObservable = ApiUtils.getApi().getBookHaveDetail(mRequestBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(mObservable, new ProgressSubscriber<Boolean>(mContext) {
            @Override
            protected void _onNext(StatusCode<Boolean> o) {
                Log.e("newmessage", new Gson().toJson(o));
                // Only an explicit false opens the detail screen, passing the id and 0. A true or
                // missing value shows the dialog instead.
                if (o.getData() != null && !o.getData()) {
                    BookDetailActiviy.startactivity(mContext, id, 0);
                } else {
                    showdialog();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", BaseFragment.lifecycleSubject, false, true);
    }

    /**
     * Created on first use in showdialog and reused after that, so repeated taps show the same
     * dialog instance.
     */
    private AlertView alertView;

    private void showdialog() {
        if (alertView == null) {
            alertView = new AlertView("提示", "该书籍已被禁用", null, null, new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {

                }
            });
        }
        alertView.show();
    }
}
