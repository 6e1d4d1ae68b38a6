/*
 * Shows a three-column grid of style preview images, marks the style now in force, and applies the
 * user's pick on confirm. setType turns the current UpdateFlage.Type into a grid index in
 * choiceposition and tints the title bar and confirm button. initData builds the adapter and hands
 * it that index, so the grid marks the current style only if setType has already run. On confirm,
 * setStyle reads the adapter's chosen index, passes the matching type to the StyleHelper
 * singleton, and closes the screen.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlaro.R;
import com.norlaro.adpater.StyleSetingAdoater;
import com.norlaro.base.BaseActivity;
import com.norlaro.help.StyleHelper;
import com.norlaro.interfice.UpdateFlage;

import org.greenrobot.eventbus.EventBus;

public class StyleSetingActivity extends BaseActivity {
    @BindView(R.id.recyclerview__styleseting)
    RecyclerView recyclerview__styleseting;
    @BindView(R.id.btn_ojbkbtn)
    Button btn_ojbkbtn;
    /**
     * Preview images in grid order. Reordering entries changes which picture sits at each position
     * but does not change the position-to-style switches below.
     */
    private final int[] images = new int[]{
            R.mipmap.image_stylesting_flage6,R.mipmap.image_stylesting_flage2,R.mipmap.image_stylesting_flage3
            ,R.mipmap.image_stylesting_flage5
            ,R.mipmap.image_stylesting_flage4
    };
    private StyleSetingAdoater madapter;
    /**
     * Grid index of the style in force when the screen opened. It stays 0, marking the first cell,
     * if setType never runs.
     */
    private int choiceposition;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.img_return_back)
    ImageView img_return_back;
    @BindView(R.id.lin_view)
    LinearLayout lin_view;
    private UpdateFlage.Type type;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_styleseting);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type=type;
        switch (type) {
            case STYLE_DEFAULT:
                choiceposition = 0;
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                btn_ojbkbtn.setBackgroundResource(R.drawable.shape_seting_but_f1);
                break;
            case STYLE_KING:
                choiceposition = 1;
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                btn_ojbkbtn.setBackgroundResource(R.drawable.shape_seting_but_f2);
                break;
            case STYLE_BALK:
                choiceposition = 2;
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                btn_ojbkbtn.setBackgroundResource(R.drawable.shape_seting_but_f3);
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                img_return_back.setImageResource(R.mipmap.black_finish_icon);
                lin_view.setBackgroundColor(Color.parseColor("#FF17212E"));

                break;
            case STYLE_POWDER:
                choiceposition = 3;
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                btn_ojbkbtn.setBackgroundResource(R.drawable.shape_seting_but_f4);
                break;
            case STYLE_FIVE:
                choiceposition = 4;
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                btn_ojbkbtn.setBackgroundResource(R.drawable.shape_seting_but_f5);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        madapter = new StyleSetingAdoater(mContext, images);
        // Three columns, so the five images fill one row of three and a second row of two.
        recyclerview__styleseting.setLayoutManager(new GridLayoutManager(mContext,3));
        recyclerview__styleseting.setItemAnimator(new DefaultItemAnimator());
        recyclerview__styleseting.setAdapter(madapter);
        // Hands over the index stored by setType so the adapter can mark the current style.
        madapter.setchoiceposition(choiceposition);
    }

    /**
     * Starts the screen with no extras; the starting selection comes only from setType.
     */
    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, StyleSetingActivity.class));
    }
    /**
     * Positions map to types as 0 STYLE_DEFAULT, 1 STYLE_KING, 2 STYLE_POWDER, 3 STYLE_FIVE, 4
     * STYLE_BALK. A negative position or one above 4 applies nothing. finish() runs in every case.
     */
    @OnClick(R.id.btn_ojbkbtn)
    public void setStyle() {
        int position = madapter.getchoiceposition();
        if (position<0){

        }else {
            // grid position -> UpdateFlage.Type style
            switch (position){
                case 0:
                    StyleHelper.getInstance().updateFlage(UpdateFlage.Type.STYLE_DEFAULT);
                    break;
                case 1:
                    StyleHelper.getInstance().updateFlage(UpdateFlage.Type.STYLE_KING);
                    break;
                case 2:
                    StyleHelper.getInstance().updateFlage(UpdateFlage.Type.STYLE_POWDER);
                    break;
                case 3:
                    StyleHelper.getInstance().updateFlage(UpdateFlage.Type.STYLE_FIVE);
                    break;
                case 4:
                    StyleHelper.getInstance().updateFlage(UpdateFlage.Type.STYLE_BALK);
                    break;
            }

        }
        finish();
    }
    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
