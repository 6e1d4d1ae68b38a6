/*
 * Runs a feedback screen where the user types a message and submits it to the server. A submit
 * click is checked for empty text, then feedback() wraps the text in a JSON object and a
 * RequestBean and subscribes to the feedback call through HttpUtil. Success shows a toast and
 * closes the screen, and an error shows the returned message. setType recolours the views and
 * needs them already bound by the generated binding class, because it reads the input field's
 * default look on its first call.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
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

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.img_return_back)
    ImageView image_return_back;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.lin_title_back)
    View lin_title_back;

    @BindView(R.id.ll_root_view)
    View ll_root_view;

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    private UpdateFlage.Type type;

    /**
     * Hold the input field's original background, text colours and hint colours, so that a later
     * non-black style can put them back after STYLE_BALK replaced them.
     */
    private Drawable etDefaultBackground;
    private ColorStateList etDefaultTextColors;
    private ColorStateList etDefaultHintColors;

    @Override
    protected void initView() {
        // This layout supplies every id the binding class looks up, and a missing id makes binding
        // throw.
        setContentView(R.layout.activity_feedback);

    }

    // Applies the colour theme of the selected style to the title bar, button and input
    @Override
    protected void setType(UpdateFlage.Type type) {
        // The shared title colour, back icon, root background and input field are reset first, so a later
        // non-black style undoes what STYLE_BALK set and only STYLE_BALK has to override them.
        super.setType(type);
        // The null check lets only the first call capture the defaults. Example: DEFAULT, then
        // BALK, then DEFAULT; the first call stores the originals, the second paints the field
        // dark, and the third restores the stored originals instead of caching the dark look.
        if (etDefaultTextColors == null) {
            etDefaultBackground = et_content.getBackground();
            etDefaultTextColors = et_content.getTextColors();
            etDefaultHintColors = et_content.getHintTextColors();
        }
        et_content.setBackground(etDefaultBackground);
        et_content.setTextColor(etDefaultTextColors);
        et_content.setHintTextColor(etDefaultHintColors);
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        this.type = type;
        // A value not listed here keeps the reset values set above and leaves the title bar and
        // button backgrounds as they were.
        switch (type) {
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                btn_submit.setBackgroundResource(R.drawable.shape_seting_but_f1);
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                btn_submit.setBackgroundResource(R.drawable.shape_seting_but_f2);
                break;
            case STYLE_BALK:
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                btn_submit.setBackgroundResource(R.drawable.shape_seting_but_f3);
                et_content.setBackgroundResource(R.drawable.shape_feedback_et_bg_f3);
                // Against the dark root colour set below, the typed text is white and the hint is
                // a mid grey.
                et_content.setHintTextColor(Color.parseColor("#FF828C9F"));
                et_content.setTextColor(Color.parseColor("#ffffff"));
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                ll_root_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                btn_submit.setBackgroundResource(R.drawable.shape_seting_but_f4);
                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                btn_submit.setBackgroundResource(R.drawable.shape_seting_but_f5);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // Sends the feedback text to the server and closes the screen on success
    private void feedback(String content){
        // The request body has a single "content" property, and HttpUtil.getRequsetBean turns it
        // into the RequestBean passed to the feedback endpoint.
        JsonObject feed_data = new JsonObject();
        feed_data.addProperty("content",content);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, feed_data);
        Observable observable = ApiUtils.getApi().feedback(bean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // The subscriber gets mContext, and lifecycleSubject from the base class goes along with
        // the observable.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> o) {
                // The response body is ignored: any successful result shows the thank-you toast
                // and then finishes the activity.
                ToastUtils.showShort("反馈成功，感谢您的宝贵意见。");
                FeedbackActivity.this.finish();
            }

            @Override
            protected void _onError(String message) {
                // The activity stays open on failure, so the typed text remains and the user can
                // submit again.
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Starts the screen with a bare intent that carries no extras.
     */
    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    /**
     * Tapping the back icon closes the screen without sending anything.
     */
    @OnClick({R.id.img_return_back})
    public void returnbackactivity() {
        finish();
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View view){
        // The binding class forwards only btn_submit clicks to this method.
        if (view.getId() == R.id.btn_submit) {
            String content = et_content.getText().toString();
            // isEmpty is true only for an empty string, so text made only of spaces, such as "  ",
            // is still sent.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showLong("请输入您想说的话");
                return;
            }
            feedback(content);
        }
    }


}
