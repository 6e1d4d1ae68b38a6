/*
 * Bottom-rising dialog for choosing a note category, built through the nested Builder from a
 * title, a RecyclerView adapter shown in a three-column grid, a style type and two flags. create
 * inflates the layout and applies style-dependent colours. It then hands the dialog references to
 * its title and main-class views through setters. setTitleText later updates the title and
 * main-class row from outside and needs those references, which create assigns. Params only
 * carries the Context from Builder to create.
 */
package com.norlaro.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.help.StyleHelper;
import com.norlaro.interfice.UpdateFlage;

public class NoteClassDialog extends Dialog {

    /**
     * Title view assigned by create; setTitleText writes into it.
     */
    private TextView textView;

    /**
     * Main-class row views stay null until create assigns them, so setTitleText must only be
     * called on a dialog from create.
     */
    private View mainClassContainer;
    private ImageView mainClassImageView;
    private TextView mainClassTextView;
    private View mainClassSubContainer;

    public NoteClassDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * Null or empty text clears the title and hides the main-class row and its sub line. Otherwise
     * both show the text, and a resId of 0 keeps the current image. The listener is set only in
     * the non-empty case, so a hidden container keeps its earlier listener.
     */
    public void setTitleText(String text, int resId, View.OnClickListener onClickListener) {
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
            mainClassContainer.setVisibility(View.GONE);
            mainClassSubContainer.setVisibility(View.GONE);
        } else {
            textView.setText(text);

            mainClassTextView.setText(text);
            mainClassContainer.setVisibility(View.VISIBLE);
            mainClassSubContainer.setVisibility(View.VISIBLE);
            if (resId != 0) {
                mainClassImageView.setImageResource(resId);
            }
            mainClassContainer.setOnClickListener(onClickListener);
        }
    }

    public void setMainClassContainer(View mainClassContainer) {
        this.mainClassContainer = mainClassContainer;
    }

    public void setMainClassImageView(ImageView mainClassImageView) {
        this.mainClassImageView = mainClassImageView;
    }

    public void setMainClassSubCaontainer(View mainClassSubContainer) {
        this.mainClassSubContainer = mainClassSubContainer;
    }

    public void setMainClassTextView(TextView mainClassTextView) {
        this.mainClassTextView = mainClassTextView;
    }

    public static class Builder {
        private final Params p;
        /**
         * Always true, so both a touch outside the dialog and the back key dismiss it.
         */
        private final boolean canCancel = true;
        private final boolean shadow = true;
        private Integer parentId;
        private String noteClass;//分类名
        private UpdateFlage.Type type;
        private RecyclerView.Adapter madpater;
        /**
         * Default -1; only values above 0 show the back frame in create.
         */
        private int addtype = -1;
        /**
         * False by default, which hides the main-class row and its sub line.
         */
        private boolean hasSubClass;

        public Builder(Context context) {
            p = new Params();
            p.context = context;

        }

        public Builder setType(UpdateFlage.Type type) {
            this.type = type;
            return this;
        }

        public Builder setTitle(String noteClass) {
            this.noteClass = noteClass;
            return this;
        }

        public Builder setParentId(Integer parentId) {
            this.parentId = parentId;
            return this;
        }

        public Builder setAdpater(RecyclerView.Adapter adpater) {
            this.madpater = adpater;
            return this;
        }


        public Builder Addnote(int adddata) {
            this.addtype = adddata;
            return this;
        }

        public Builder hasSubClass(boolean hasSubClass) {
            this.hasSubClass = hasSubClass;
            return this;
        }

        public NoteClassDialog create() {
            final NoteClassDialog dialog = new NoteClassDialog(p.context, R.style.Theme_Light_NoTitle_Dialog);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.Animation_Bottom_Rising);
            // Zero decor padding with MATCH_PARENT width lets the content span the full screen
            // width.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.CENTER);
            // Inflated with no parent; the window attributes set above decide its size.
            final View contentView = LayoutInflater.from(p.context).inflate(R.layout.dialog_noteclass, null);
            LinearLayout lin_back = contentView.findViewById(R.id.lin_view);
            FrameLayout layout = contentView.findViewById(R.id.return_back);
            ImageView image = contentView.findViewById(R.id.image);
            TextView textView = contentView.findViewById(R.id.tv_text);
            TextView title = contentView.findViewById(R.id.title);
            title.setText(noteClass);
            // Positive values show the back frame; 0 and the default -1 hide it.
            if (addtype > 0) {
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }
            RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview__noteclass);
            recyclerView.setLayoutManager(new GridLayoutManager(p.context, 3));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            if (madpater != null) {
                recyclerView.setAdapter(madpater);
            }
            // STYLE_BALK replaces the panel background and gives the grid a fixed dark background
            // colour.
            if (type != null && type == UpdateFlage.Type.STYLE_BALK) {
                lin_back.setBackgroundResource(R.drawable.shape_noteclass_back_f3);
                recyclerView.setBackgroundColor(Color.parseColor("#FF17212E"));
            }
            layout.setOnClickListener(new View.OnClickListener() {//返回

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // A null type falls to the else branch and gets the grey text colour.
            if (type == UpdateFlage.Type.STYLE_BALK) {
                image.setImageResource(R.mipmap.image_returnback_wite);
                textView.setTextColor(Color.parseColor("#a9b5c5"));

            } else {
                textView.setTextColor(Color.parseColor("#7d7d7d"));
            }
            DisplayMetrics dm = p.context.getResources().getDisplayMetrics();
            float density = dm.density;
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(canCancel);
            dialog.setCancelable(canCancel);
            // The title view becomes the text that setTitleText updates later.
            dialog.setTextView(title);

            dialog.setMainClassContainer(contentView.findViewById(R.id.main_class_c));
            dialog.setMainClassTextView(contentView.findViewById(R.id.main_title_name));
            dialog.setMainClassImageView(contentView.findViewById(R.id.main_class_image_note));
            dialog.setMainClassSubCaontainer(contentView.findViewById(R.id.main_class_sub_line_c));

            // These colours follow the global StyleHelper style, not the type given to setType, so
            // the two can disagree.
            switch (StyleHelper.getInstance().getType_T()) {
                case STYLE_BALK:
                    ((TextView) contentView.findViewById(R.id.main_title_name)).setTextColor(p.context.getColor(R.color.text_color_black));
                    ((TextView) contentView.findViewById(R.id.title)).setTextColor(p.context.getColor(R.color.text_color_black));
                    ((TextView) contentView.findViewById(R.id.child_class)).setTextColor(p.context.getColor(R.color.text_color_black));
                    contentView.findViewById(R.id.sub_line).setBackgroundColor(Color.parseColor("#333f4e"));
                    break;
            }
            // Sets only the initial visibility; setTitleText can show or hide the same views
            // afterwards.
            if (hasSubClass) {
                contentView.findViewById(R.id.main_class_c).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.main_class_sub_line_c).setVisibility(View.VISIBLE);
            } else {
                contentView.findViewById(R.id.main_class_c).setVisibility(View.GONE);
                contentView.findViewById(R.id.main_class_sub_line_c).setVisibility(View.GONE);
            }
            return dialog;
        }
    }

    /**
     * Holds only the Context passed to the Builder constructor.
     */
    public static class Params {
        private Context context;

    }
}
