/*
 * Runs a full-width dialog for writing a note about a passage and optionally marking it as
 * featured. create shows the passage given by setContent. Parsed as JSON into a BookContentBean,
 * the passage fills a title, an optional image loaded through GlideUntils and one row per child
 * entry. If parsing or filling fails, the raw string is shown instead. The style from setStyle
 * picks the icons and button backgrounds, a toggle flips position between 0 and 1, and saving
 * passes that flag and the trimmed note text to the AddNoteLister before closing.
 */
package com.norlaro.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaro.R;
import com.norlaro.bean.BookContentBean;
import com.norlaro.interfice.AddNoteLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.GlideUntils;
import com.google.gson.Gson;

public class AddNoteDialog extends Dialog{

    public AddNoteDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the context used for inflating, image loading and resources.
     */
    public static class Params {
        private Context context;

    }

    /**
     * setStyle must be called before create: the style switch in create throws
     * NullPointerException on a null type.
     */
    public static class Builder {
        private final Params p;
        private final boolean canCancel = true;
        private final boolean shadow = true;
        private ImageView choice_jinxuan;
        private EditText tv_detail;
        /**
         * Featured flag, 0 or 1, flipped by the choice_jinxuan1 click and passed to the listener
         * on save; it lives in the builder, not the dialog.
         */
        private int position = 0;
        private AddNoteLister mlister;
        private LinearLayout choice_jinxuan1;
        /**
         * Passage to display; when empty, the layout's default content views are left as they are.
         */
        private String content = "";
        private UpdateFlage.Type type;

        public Builder(Context context) {
            p = new Params();
            p.context = context;

        }

        public Builder note(AddNoteLister lister) {
            this.mlister = lister;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }
        public  Builder setStyle(UpdateFlage.Type type){
            this.type=type;
            return this;
        }

        public AddNoteDialog create() {
            final AddNoteDialog dialog = new AddNoteDialog(p.context, R.style.Theme_Light_NoTitle_Dialog);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            window.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);

            View layout = LayoutInflater.from(p.context).inflate(R.layout.dialog_addnote, null);
            TextView tv_content = layout.findViewById(R.id.tv_content);////整体的tag
            LinearLayout linView = layout.findViewById(R.id.lin_view);
            TextView tv_text2 = layout.findViewById(R.id.tv_text2);
            TextView tv_text1 = layout.findViewById(R.id.tv_text1);
            Button btn=layout.findViewById(R.id.tv_savebtn);

            LinearLayout lin_content = layout.findViewById(R.id.lin_content);
            TextView title = layout.findViewById(R.id.title);
            ImageView image_siw = layout.findViewById(R.id.image_siw);
            LinearLayout lin_next = layout.findViewById(R.id.lin_next);


            View view1 = layout.findViewById(R.id.view1);
            // Switches to the structured view first; the catch reverses this if anything below
            // throws.
            if (!TextUtils.isEmpty(content)){
                try {
                    tv_content.setVisibility(View.GONE);
                    lin_content.setVisibility(View.VISIBLE);
                    // Invalid JSON lands in the catch, and so does a null child list or a non-text
                    // child entry below.
                    BookContentBean m = new Gson().fromJson(""+content, BookContentBean.class);
                    if(type==UpdateFlage.Type.STYLE_BALK){
                        title.setTextColor(Color.parseColor("#FFA4B0C7"));
                    }

                    if (!TextUtils.isEmpty(m.getContent()))
                        title.setText(m.getContent());

                    if (!TextUtils.isEmpty(m.getImage())){
                        image_siw.setVisibility(View.VISIBLE);
                        GlideUntils.loadImage(p.context,m.getImage(),image_siw);
                    }else {
                        image_siw.setVisibility(View.GONE);
                    }


                    // Rows are rebuilt from scratch. Each entry is cast to CharSequence, so a
                    // non-text entry throws and falls back to raw text, possibly after some rows
                    // were already added to the hidden lin_next.
                    if (m.getChildCountList().size() > 0) {
                        lin_next.removeAllViews();
                        for (int i = 0; i < m.getChildCountList().size(); i++) {
                            View inflate = LayoutInflater.from(p.context).inflate(R.layout.item_bookztm, null);
                            TextView tv_content1 = inflate.findViewById(R.id.tv_content);
                            if(type==UpdateFlage.Type.STYLE_BALK){
                                tv_content1.setTextColor(Color.parseColor("#FFA4B0C7"));
                            }else {
                                tv_content1.setTextColor(Color.parseColor("#96969E"));
                            }
                            tv_content1.setText((CharSequence) m.getChildCountList().get(i));
                            lin_next.addView(inflate);
                        }
                    }
                } catch (Exception e) {
                    // On any failure, the raw content string is shown in tv_content in place of
                    // the structured view.
                    lin_content.setVisibility(View.GONE);
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText(content);
                }
                // tv_content receives the raw string on both paths, though after a successful
                // parse it stays hidden.
                tv_content.setText(content);
            }


            choice_jinxuan=layout.findViewById(R.id.choice_jinxuan);
            choice_jinxuan1=layout.findViewById(R.id.choice_jinxuan1);
            tv_detail=layout.findViewById(R.id.tv_detail);
            // Each style picks the unmarked featured icon and the save button background; only
            // STYLE_BALK also recolours the background, labels, note text and divider.
            switch (type){
                case STYLE_DEFAULT:
                    choice_jinxuan.setImageResource(R.mipmap.img_note_jx_f1);
                    btn.setBackgroundResource(R.drawable.shape_seting_but_f1);
                    break;
                case STYLE_KING:
                    choice_jinxuan.setImageResource(R.mipmap.img_note_jx_f2);
                    btn.setBackgroundResource(R.drawable.shape_seting_but_f2);
                    break;
                case STYLE_BALK:
                    choice_jinxuan.setImageResource(R.mipmap.img_note_jx_f3);
                    btn.setBackgroundResource(R.drawable.shape_seting_but_f3);
                    linView.setBackgroundResource(R.drawable.shape_noteclass_back_f3);
                    tv_text1.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_text2.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_detail.setTextColor(Color.parseColor("#ffffff"));
                    view1.setBackgroundColor(Color.parseColor("#FF4A505D"));
                    break;
                case STYLE_POWDER:
                    choice_jinxuan.setImageResource(R.mipmap.img_note_jx_f4);
                    btn.setBackgroundResource(R.drawable.shape_seting_but_f4);
                    break;
                case STYLE_FIVE:
                    choice_jinxuan.setImageResource(R.mipmap.img_note_jx_f5);
                    btn.setBackgroundResource(R.drawable.shape_seting_but_f5);
                    break;
            }

            View tv_savebtn = layout.findViewById(R.id.tv_savebtn);//保存
            tv_savebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The note is only trimmed, not checked, so an empty note is still passed on.
                    String note_detail = tv_detail.getText().toString().trim();

                    if (mlister!=null)
                        mlister.onclickdata(position,note_detail);
                    dialog.dismiss();
                }
            });

            layout.findViewById(R.id.choice_jinxuan1).setOnClickListener(new View.OnClickListener() {//设置精选
                @Override
                public void onClick(View v) {
                    // For every style the click toggles position and swaps between that style's
                    // marked image_addnote icon and unmarked img_note_jx icon.
                    switch (type){
                        case STYLE_DEFAULT:
                            if (position == 0) {
                                position = 1;
                                choice_jinxuan.setImageResource(R.mipmap.image_addnote_f1);

                            } else {
                                position = 0;
                                choice_jinxuan.setImageResource(R.mipmap.img_note_jx_f1);

                            }
                            break;
                        case STYLE_KING:
                            if (position == 0) {
                                position = 1;
                                choice_jinxuan.setImageResource(R.mipmap.image_addnote_f2);

                            } else {
                                position = 0;
                                choice_jinxuan.setImageResource(R.mipmap.img_note_jx_f2);

                            }
                            break;
                        case STYLE_BALK:
                            if (position == 0) {
                                position = 1;
                                choice_jinxuan.setImageResource(R.mipmap.image_addnote_f3);

                            } else {
                                position = 0;
                                choice_jinxuan.setImageResource(R.mipmap.img_note_jx_f3);

                            }
                            break;
                        case STYLE_FIVE:
                            if (position == 0) {
                                position = 1;
                                choice_jinxuan.setImageResource(R.mipmap.image_addnote_f5);

                            } else {
                                position = 0;
                                choice_jinxuan.setImageResource(R.mipmap.img_note_jx_f5);

                            }
                            break;
                        case STYLE_POWDER:
                            if (position == 0) {
                                position = 1;
                                choice_jinxuan.setImageResource(R.mipmap.image_addnote_f4);

                            } else {
                                position = 0;
                                choice_jinxuan.setImageResource(R.mipmap.img_note_jx_f4);

                            }
                            break;
                    }

                }
            });


            final float scale = p.context.getResources().getDisplayMetrics().density;
            // Touching outside or pressing back closes the dialog without calling the listener;
            // only the save button reports data.
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            return dialog;
        }
    }
}
