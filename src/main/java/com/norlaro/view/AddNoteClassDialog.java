/*
 * Runs a dialog where the user names a note category and picks its icon, either plain or in a
 * coloured variant. Builder.create inflates the layout and applies the style from setStyle. When
 * setdata supplied a category, it also prefills the name and icon. It then wires a five-column
 * icon grid: a tap selects a plain icon and a long press opens a popup of coloured variants. The
 * grid, popup, save button and dismiss all share the builder's choiceposition and chooseColor
 * fields. Saving hands the index, trimmed name and colour tag to the NoteAddClassLister, and
 * closing clears the views and the selection so the same dialog can be shown again empty.
 */
package com.norlaro.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.AddNoteClassAdpater;
import com.norlaro.bean.NoteClassifcationBean;
import com.norlaro.contans.Contans;
import com.norlaro.help.StyleHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.NoteAddClassLister;
import com.norlaro.interfice.UpdateFlage;
import com.luck.picture.lib.tools.ScreenUtils;

public class AddNoteClassDialog extends Dialog{


    public AddNoteClassDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    /**
     * Views from the builder's layout, passed in by create so dismiss can reset them; dismiss
     * dereferences all four, so they must be set before the dialog is closed.
     */
    private EditText addNoteText;
    private ImageView image_tb;
    private TextView tv_add;
    private View iconC;

    public void setAddNoteText(EditText addNoteText) {
        this.addNoteText = addNoteText;
    }

    public void setImage_tb(ImageView image_tb) {
        this.image_tb = image_tb;
    }

    public void setTv_add(TextView tv_add) {
        this.tv_add = tv_add;
    }

    public void setIconC(View iconC) {
        this.iconC = iconC;
    }

    /**
     * Clears the typed name and the preview, restores the add label and hides the variant popup,
     * so reopening the same instance shows an empty form. The builder's own subclass calls this
     * first and then resets its selection fields.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        addNoteText.setText("");
        image_tb.setImageDrawable(null);
        tv_add.setVisibility(View.VISIBLE);

        iconC.setVisibility(View.GONE);


    }


    private int parentId;
    private String parentName;

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }


    /**
     * Holds the context the builder inflates and themes with.
     */
    public static class Params {
        private Context context;


    }

    /**
     * Each create call reassigns the view and selection fields below, and that dialog's listeners
     * read them afterwards.
     */
    public static class Builder {
        private RecyclerView recyclerview_addclass;
        private AddNoteClassAdpater adpater;
        private final Params p;
        private final boolean canCancel = true;
        private final boolean shadow = true;
        private ViewGroup lin_add2,lin_add1;//list下面的按钮
        private NoteAddClassLister returndata;//list点击事件回调
        private EditText edi_inputname;//名字框
        private ImageView image_tb;//缩略图
        private TextView tv_add;//标题左侧文字
        private LinearLayout icon_c;
        private ImageView icon,icon1,icon2,icon3;
        /**
         * Icon resource array for the current style; create picks it before building the adapter,
         * and grid taps index into it by position.
         */
        private int[] image;
        /**
         * -1 blocks saving; otherwise a zero-based grid index.
         */
        private int choiceposition=-1;//选择的是哪一个
        private Button btoon;
        private UpdateFlage.Type type;
        /**
         * Colour tag of the chosen variant: empty for the plain icon, or red, yel or blu from the
         * long-press popup; yel and blu add 25 and 50 to the index into Contans.style_image_diff.
         */
        private String chooseColor = "";

        public Builder(Context context) {
            image=null;
            p = new Params();
            p.context = context;


        }


        public Builder setStyle(UpdateFlage.Type type){
            this.type=type;
            return this;
        }

        public Builder setReturnDataLister(NoteAddClassLister returnDataLister) {
            this.returndata = returnDataLister;
            return this;
        }

        /**
         * Existing category to edit; when non-null, create prefills the name and icon from its
         * class bean.
         */
        private NoteClassifcationBean data;
        public Builder setdata (NoteClassifcationBean data){
            this.data=data;
            return this;
        }

        /**
         * Order matters here: the style switch sets image before the edit prefill reads
         * image[choiceposition] and before the adapter is built with that array.
         */
        public AddNoteClassDialog create() {
            // The anonymous subclass makes closing also reset the builder's selection;
            // super.dismiss runs the outer view reset first.
            final AddNoteClassDialog dialog = new AddNoteClassDialog(p.context, R.style.Theme_Light_NoTitle_Dialog) {
                @Override
                public void dismiss() {
                    super.dismiss();
                    choiceposition = -1;
                    chooseColor = "";
                }
            };
            // Full-width, content-high window centred on screen, with the decor padding removed so
            // the layout reaches the edges.
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            window.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);

            View layout = LayoutInflater.from(p.context).inflate(R.layout.dialog_addnoteclass, null);
            LinearLayout linView = layout.findViewById(R.id.lin_view);
            lin_add2= layout.findViewById(R.id.lin_add2);
            lin_add1= layout.findViewById(R.id.lin_add1);
            recyclerview_addclass = layout.findViewById(R.id.recyclerview_addclass);
            edi_inputname = layout.findViewById(R.id.edi_inputname);
            image_tb = layout.findViewById(R.id.image_tb);
            TextView tv_text1 = layout.findViewById(R.id.tv_text1);
            TextView tv_text2 = layout.findViewById(R.id.tv_text2);
            TextView tv_text4 = layout.findViewById(R.id.tv_text4);

            btoon = layout.findViewById(R.id.btn_ojbk);//添加回车保存键
            tv_add = layout.findViewById(R.id.tv_add);
            image=Contans.style_image_1;//默认使用第一套图标

            icon_c = layout.findViewById(R.id.icon_c);
            icon = layout.findViewById(R.id.icon);
            icon1 = layout.findViewById(R.id.icon_1);
            icon2 = layout.findViewById(R.id.icon_2);
            icon3 = layout.findViewById(R.id.icon_3);

            // Follows the app-wide style from StyleHelper rather than setStyle, so the popup
            // background can differ from the rest of the themed dialog.
            if (StyleHelper.getInstance().getType_T() ==UpdateFlage.Type.STYLE_BALK)
                icon_c.setBackgroundColor(Color.parseColor("#3d4351"));
            // A null type keeps the first icon set and the layout's own colours.
            if (type!=null) {
                switch (type) {
                    case STYLE_DEFAULT:
                        image = Contans.style_image_1;//默认使用第一套图标
                        btoon.setBackgroundResource(R.drawable.shape_seting_but_f1);
                        tv_add.setTextColor(Color.parseColor("#453F7E"));
                        break;
                    case STYLE_KING:
                        image = Contans.style_image_2;
                        btoon.setBackgroundResource(R.drawable.shape_seting_but_f2);
                        tv_add.setTextColor(Color.parseColor("#654A28"));
                        break;
                    case STYLE_BALK:
                        linView.setBackgroundResource(R.drawable.shape_noteclass_back_f3);
                        image = Contans.style_image_3;
                        btoon.setBackgroundResource(R.drawable.shape_seting_but_f3);
                        tv_add.setTextColor(Color.parseColor("#FF6D7584"));
                        tv_text1.setTextColor(Color.parseColor("#FFA4B0C7"));
                        tv_text2.setTextColor(Color.parseColor("#FFA4B0C7"));
                        tv_text4.setTextColor(Color.parseColor("#FFA4B0C7"));
                        edi_inputname.setTextColor(Color.parseColor("#ffffff"));
                        edi_inputname.setHintTextColor(Color.parseColor("#FF6D7584"));
                        break;
                    case STYLE_POWDER:
                        image = Contans.style_image_4;
                        btoon.setBackgroundResource(R.drawable.shape_seting_but_f4);
                        tv_add.setTextColor(Color.parseColor("#FF646F9E"));
                        break;
                    case STYLE_FIVE:
                        image = Contans.style_image_5;
                        btoon.setBackgroundResource(R.drawable.shape_seting_but_f5);
                        tv_add.setTextColor(Color.parseColor("#FF6B6A60"));
                        break;

                }
            }


            //如果是编辑状态，就初始化数值
            if (data!=null){
                if (!TextUtils.isEmpty(data.getClassBean().getNoteClassifyName()))
                    edi_inputname.setText(data.getClassBean().getNoteClassifyName());//文件名称

                if (!TextUtils.isEmpty(data.getClassBean().getNoteClassifyIcon())){
                    try {
                        // Parses the stored icon tag: the noteClass prefix is removed, leaving a
                        // one-based number optionally followed by _colour. For noteClass3_yel, n
                        // is 3_yel, choiceposition becomes 2 and chooseColor yel; for noteClass3,
                        // choiceposition becomes 2 with no colour.
                        String n = data.getClassBean().getNoteClassifyIcon().replace("noteClass", "").trim();
                        if (n.contains("_")){
                            String[] n1 = n.split("_");
                            choiceposition= Integer.parseInt(n1[0])-1;
                            if (n1.length>1){
                                chooseColor = n1[1];
                            }
                        }else {
                            choiceposition=Integer.parseInt(n)-1;//需要-1
                        }

                        // Shows lin_add1 and hides lin_add2 and the popup, the same switch a grid
                        // tap performs.
                        if (lin_add1.getVisibility()==View.GONE){
                            lin_add2.setVisibility(View.GONE);
                            lin_add1.setVisibility(View.VISIBLE);
                            icon_c.setVisibility(View.GONE);

                        }

                        // Coloured icons come from style_image_diff in blocks of 25: red keeps the
                        // index, yel adds 25 and blu 50, so position 2 with yel loads entry 27.
                        // Any other tag also keeps the index.
                        if (!TextUtils.isEmpty(chooseColor)){
                            int index = choiceposition;
                            if (chooseColor.equals("yel")){
                                index = choiceposition+25;
                            }else if (chooseColor.equals("blu")){
                                index = choiceposition+50;
                            }
                            image_tb.setImageResource(Contans.style_image_diff[index]);
                        }else {
                            image_tb.setImageResource(image[choiceposition]);
                        }
                        tv_add.setVisibility(View.GONE);
                        image_tb.setVisibility(View.VISIBLE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }



            // The adapter gets the style's array, so grid positions match indexes into image.
            adpater = new AddNoteClassAdpater(p.context,image);
            recyclerview_addclass.setLayoutManager(new GridLayoutManager(p.context, 5));
            recyclerview_addclass.setItemAnimator(new DefaultItemAnimator());
            recyclerview_addclass.setAdapter(adpater);


            adpater.SetListOnclicklister(new ListOnClickLister() {//设置点击事件
                @Override
                public void ItemOnclick(View v, int position) {
                    // A plain tap selects the base icon and drops any colour picked earlier.
                    choiceposition=position;

                    if (lin_add1.getVisibility()==View.GONE){
                        lin_add2.setVisibility(View.GONE);
                        lin_add1.setVisibility(View.VISIBLE);

                        icon_c.setVisibility(View.GONE);

                    }


                    image_tb.setImageResource(image[position]);
                    tv_add.setVisibility(View.GONE);
                    image_tb.setVisibility(View.VISIBLE);
                    chooseColor = "";

                }
            });

            //设置长按事件
            adpater.setClick(new AddNoteClassAdpater.OnLongClick() {
                @Override
                public void longClick(View v, int imageId, int position) {
                    //长按弹出
                    icon_c.setVisibility(View.VISIBLE);
                    // The popup is placed at the pressed item's coordinates within its parent,
                    // clamped so its 144dp width stays inside lin_add2, then pushed 10dp lower.
                    // For example, with lin_add2 1000px wide and density 3, 144dp is 432px, so x
                    // 700 becomes 568.
                    float x = v.getX();
                    float y = v.getY();
                    Context context = icon.getContext();

                    //判断是否超出父节点
                    if ((ScreenUtils.dip2px(context,144) + x) > lin_add2.getMeasuredWidth()) {
                        x = lin_add2.getMeasuredWidth() - ScreenUtils.dip2px(context,144);
                    }
                    y = y + ScreenUtils.dip2px(context,10);
                    icon_c.setX(x);
                    icon_c.setY(y);
                    icon_c.requestLayout();

                    // Offers the plain icon plus three coloured variants from style_image_diff, at
                    // position, position+25 and position+50.
                    icon.setImageDrawable(context.getDrawable(imageId));
                    icon1.setImageDrawable(context.getDrawable(Contans.style_image_diff[position]));
                    icon2.setImageDrawable(context.getDrawable(Contans.style_image_diff[position+25]));
                    icon3.setImageDrawable(context.getDrawable(Contans.style_image_diff[position+50]));



                    // These listeners are replaced on every long press, so they act on the item
                    // pressed last.
                    icon.setOnClickListener(v1 -> {
                        changeIcon(position, imageId, "");
                    });

                    icon1.setOnClickListener(v1 -> {
                        changeIcon(position,Contans.style_image_diff[position], "red");
                    });

                    icon2.setOnClickListener(v1 -> {
                        changeIcon(position,Contans.style_image_diff[position+25], "yel");
                    });
                    icon3.setOnClickListener(v1 -> {
                        changeIcon(position,Contans.style_image_diff[position+50], "blu");
                    });


                }
            });

            // Swaps to lin_add2 only when it is hidden, and closes the popup; the current
            // selection is kept.
            layout.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {//前面的添加按钮
                @Override
                public void onClick(View v) {
                    if (lin_add2.getVisibility()==View.GONE){
                        lin_add1.setVisibility(View.GONE);
                        lin_add2.setVisibility(View.VISIBLE);
                        icon_c.setVisibility(View.GONE);

                    }
                }
            });

            layout.findViewById(R.id.image_tb).setOnClickListener(new View.OnClickListener() {//前面的缩略图
                @Override
                public void onClick(View v) {
                    if (lin_add2.getVisibility()==View.GONE){//当底部是选择图标布局时，点击缩略图不做响应
                        lin_add1.setVisibility(View.GONE);
                        lin_add2.setVisibility(View.VISIBLE);
                        icon_c.setVisibility(View.GONE);

                    }
                }
            });

            layout.findViewById(R.id.btn_ojbk).setOnClickListener(new View.OnClickListener() {//回车键保存
                @Override
                public void onClick(View v) {
                    // The name is trimmed, so whitespace alone counts as empty. Both checks must
                    // pass before the listener gets the zero-based index, the name and the colour
                    // tag.
                    String s = edi_inputname.getText().toString().trim();
                    if (TextUtils.isEmpty(s)){
                        ToastUtils.showShort("请输入分类名称");
                        return;
                    }
                    if (choiceposition<0){
                        ToastUtils.showShort("请选择图标");
                        return;
                    }
                    if (returndata!=null)
                        returndata.returndata(choiceposition,s, chooseColor);
                    // Closing here also clears the form and the selection through both dismiss
                    // overrides.
                    dialog.dismiss();
                }
            });

            // Back swaps lin_add2 out for lin_add1 and closes the popup without changing the
            // selection.
            layout.findViewById(R.id.lin_return).setOnClickListener(new View.OnClickListener() {//点击返回键
                @Override
                public void onClick(View v) {
                    if (lin_add1.getVisibility()==View.GONE){
                        lin_add2.setVisibility(View.GONE);
                        lin_add1.setVisibility(View.VISIBLE);
                        icon_c.setVisibility(View.GONE);

                    }
                }
            });


            final float scale = p.context.getResources().getDisplayMetrics().density;
            // The four views are handed to the dialog only here, after all listeners are set;
            // dismiss depends on them.
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setAddNoteText(edi_inputname);
            dialog.setImage_tb(image_tb);
            dialog.setTv_add(tv_add);
            dialog.setIconC(icon_c);


            return dialog;
        }

        /**
         * Applies a choice from the long-press popup: records position and colour tag, switches to
         * lin_add1, closes the popup even if lin_add1 was already showing, and shows imageId as
         * the preview.
         */
        private void changeIcon(int position, int imageId, String color) {
            choiceposition=position;
            if (lin_add1.getVisibility() == View.GONE) {
                lin_add2.setVisibility(View.GONE);
                lin_add1.setVisibility(View.VISIBLE);
                icon_c.setVisibility(View.GONE);
            }
            icon_c.setVisibility(View.GONE);
            image_tb.setImageResource(imageId);
            chooseColor = color;
            tv_add.setVisibility(View.GONE);
            image_tb.setVisibility(View.VISIBLE);
        }

    }
}
