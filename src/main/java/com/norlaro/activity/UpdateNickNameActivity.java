/*
 * Edits one line of profile text, either the nickname or the introduction, chosen by the
 * intent_type extra that startactivity puts in. initData reads the starting text and type, and
 * setType restyles the title bar and input for the current theme. A text watcher shows the clear
 * icon only while the trimmed text is non-empty. Submitting posts an UpdateNIcknameEvent with the
 * trimmed text and type over EventBus, then closes the screen.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.event.UpdateNIcknameEvent;
import com.norlaro.interfice.UpdateFlage;

import org.greenrobot.eventbus.EventBus;

public class UpdateNickNameActivity extends BaseActivity {
    @BindView(R.id.edi_nickname)
    EditText edi_nickname;
    @BindView(R.id.image_deletedata)
    ImageView image_deletedata;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    /**
     * Holds the starting text from intent_data; it is null if the extra was not given.
     */
    String nickname = "";
    @BindView(R.id.lin_title)
    LinearLayout lin_back;
    @BindView(R.id.lin_view)
    LinearLayout lin_view;
    @BindView(R.id.view1)
    View view1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_updatenickname);


    }

    private UpdateFlage.Type mtype;

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        mtype = type;
        // Dark-on-light colours are set first, so every style except STYLE_BALK keeps them.
        // STYLE_BALK overrides the text, hint and divider colours for its dark background.
        edi_nickname.setTextColor(Color.parseColor("#333333"));
        edi_nickname.setHintTextColor(Color.parseColor("#999999"));
        switch (type) {
            case STYLE_KING:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                lin_view.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case STYLE_BALK:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                lin_view.setBackgroundColor(Color.parseColor("#FF17212E"));
                edi_nickname.setTextColor(Color.parseColor("#ffffff"));
                edi_nickname.setHintTextColor(Color.parseColor("#FF6D7584"));
                view1.setBackgroundColor(Color.parseColor("#FF4A505D"));
                break;
            case STYLE_POWDER:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                lin_view.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case STYLE_FIVE:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                lin_view.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            default:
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
        nickname = getIntent().getStringExtra("intent_data");
        // 0 means nickname; any other value switches the title, the hint and the empty-text toast
        // to the introduction wording.
        type = getIntent().getIntExtra("intent_type", 0);  // 默认修改昵称
        if (type == 0) {
            tv_titlename.setText("修改昵称");
            edi_nickname.setHint("请输入昵称");
        } else {
            tv_titlename.setText("修改简介");
            edi_nickname.setHint("请输入简介");
        }
        edi_nickname.setText(nickname);
    }

    @OnClick(R.id.img_return_back)
    public void returnback() {
        finish();
    }


    private int type = 0;

    @OnClick(R.id.tv_submit)
    public void submitdata() {
        // The text is trimmed, so a value of only spaces counts as empty and is rejected with a
        // toast.
        String content = edi_nickname.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(type > 0 ? "简介不能为空" : "昵称不能为空");
            return;
        } else {
            // The event carries the trimmed text and the type; the screen then closes without
            // waiting for any reply.
            EventBus.getDefault().post(new UpdateNIcknameEvent(content,type));
            finish();
        }


    }


    @OnClick(R.id.image_deletedata)
    public void deletedata() {
        // Emptying the field also hides the clear icon through the text watcher.
        edi_nickname.setText("");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        edi_nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Checks the field's trimmed text rather than s, so spaces alone keep the icon
                // hidden.
                if (!TextUtils.isEmpty(edi_nickname.getText().toString().trim())) {
                    image_deletedata.setVisibility(View.VISIBLE);
                } else {
                    image_deletedata.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The extras keys here must match those read in initData; intent_type 0 opens nickname mode.
     */
    public static void startactivity(Context mcontext, String data, int intent_type) {
        Intent intent = new Intent(mcontext, UpdateNickNameActivity.class);
        intent.putExtra("intent_data", data);
        intent.putExtra("intent_type", intent_type);
        mcontext.startActivity(intent);
    }
}
