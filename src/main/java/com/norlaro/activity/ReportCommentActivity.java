/*
 * Lets the user send a text report about a book. initData reads the book id and the reported
 * user's id from SPStaticUtils storage. setType restyles the title bar and background for the
 * current theme style. Pressing the report button checks both ids and the entered text, then posts
 * them as JSON through the report API while a loading dialog is shown. The server's message or
 * error text is shown as a toast, and the screen stays open either way.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.MyCouponBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ReportCommentActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.img_return_back)
    ImageView image_return_back;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.ll_root_view)
    View ll_root_view;
    @BindView(R.id.report_content)
    EditText report_content;
    /**
     * Holds the style last passed to setType; it is only read by the switch below.
     */
    private UpdateFlage.Type mtype;
    /**
     * Here 0 means "not available": upReport refuses to send while either id is 0.
     */
    int report_id = 0;
    int report_bookid = 10;
    List<MyCouponBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_reportcomment);
    }


    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.mtype = type;
        // The title text colour, return icon and root background are reset to their defaults
        // first, so each style starts from the same state; only STYLE_BALK overrides all three,
        // and the others change just the title bar background.
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        ll_root_view.setBackgroundColor(Color.parseColor("#ffffff"));
        switch (mtype) {
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                break;
            case STYLE_BALK:
                // "#ffffffff" is read as opaque ARGB white, the same colour set above, so only the
                // title bar, text and icon actually differ for this style.
                ll_root_view.setBackgroundColor(Color.parseColor("#ffffffff"));
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The book id and the reported user's id are 0 when their key is absent. These reads
        // overwrite the field initial values of 10 and 0.
        report_bookid = SPStaticUtils.getInt("report_bookid", 0);
        report_id = SPStaticUtils.getInt("report_id", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Checks run in order (book id, reported id, content); the first failure shows a toast and
     * returns without any request.
     */
    @OnClick(R.id.up_report)
    void upReport() {
        if (report_bookid == 0) {
            ToastUtils.showShort("书本ID无效");
            return;
        }
        if (report_id == 0) {
            ToastUtils.showShort("举报人信息错误");
            return;
        }
        String content = report_content.getText().toString();
        // StringUtils.isEmpty is true only for null or zero length, so content of just spaces
        // passes and is sent.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort("举报内容不能为空");
            return;
        }
        jubao(content,report_bookid,report_id);
    }

    /**
     * The parameters shadow the fields of the same names; upReport passes the field values.
     */
    private void jubao(String conteng, int report_bookid, int report_id) {
        showLoadingDialog();
        JsonObject output = new JsonObject();
        output.addProperty("content",conteng);
        output.addProperty("bookId", report_bookid);
        output.addProperty("reportId", report_id);
        // The JSON body and the context are handed to HttpUtil to build the request object sent to
        // ApiUtils.getApi().report.
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, output);
        Observable observable = ApiUtils.getApi().report(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // Both callbacks dismiss the loading dialog shown at the start of jubao, so it closes on
        // success and on error.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {

            @Override
            protected void _onNext(StatusCode<Object> t) {
                dismissLoadingDialog();
                // On success the toast shows the server's message, and the activity is not
                // finished.
                ToastUtils.showShort(t.getMsg());
            }

            @Override
            protected void _onError(String strerror) {
                dismissLoadingDialog();
                ToastUtils.showShort(strerror);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        finish();
    }

    /**
     * Starts the screen with no extras; upReport can only send if the ids were saved under
     * "report_bookid" and "report_id" before this call.
     */
    public static void startactivity(Context context) {
        Intent intent = new Intent(context, ReportCommentActivity.class);
        context.startActivity(intent);
    }
}
