/*
 * A bottom-anchored, focusable PopupWindow holding one text field and a send button. show places
 * it at the bottom of the anchor's window, focuses the field and asks for the keyboard. dismiss
 * hides the keyboard before closing. setType switches the panel, text and button between two
 * colour sets.
 */
package com.norlaro.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlaro.R;
import com.norlaro.interfice.UpdateFlage;

/**
 * Comment box over the keyboard at the bottom of the screen; "send" hands the trimmed text to the
 * listener, which decides whether to dismiss.
 */
public class CommentPopup extends PopupWindow {

    public interface OnCommentListener {
        void onComment(String content);
    }

    private final Activity activity;
    private final View contentView;
    private final EditText etComment;

    public CommentPopup(Activity activity, OnCommentListener listener) {
        // The last argument makes the window focusable, which the EditText needs to receive
        // keyboard input.
        super(View.inflate(activity, R.layout.popup_comment, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        contentView = getContentView();
        etComment = contentView.findViewById(R.id.et_comment);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // With INPUT_METHOD_NEEDED, this lets the keyboard resize the window so the box stays
        // above it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // A click does not dismiss; an empty or whitespace-only field is still passed on, as an
        // empty string.
        contentView.findViewById(R.id.tv_send).setOnClickListener(v -> listener.onComment(etComment.getText().toString().trim()));
    }

    public void setType(UpdateFlage.Type type) {
        // Any type other than STYLE_BALK gets the light colours.
        boolean dark = type == UpdateFlage.Type.STYLE_BALK;
        contentView.setBackgroundColor(Color.parseColor(dark ? "#FF1B2433" : "#ffffff"));
        etComment.setTextColor(Color.parseColor(dark ? "#FFA4B0C7" : "#333333"));
        ((TextView) contentView.findViewById(R.id.tv_send)).setTextColor(Color.parseColor(dark ? "#FFA4B0C7" : "#453F7E"));
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        etComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posted, so the keyboard request runs after the popup's window has been attached and the
        // field has taken focus.
        etComment.post(() -> imm.showSoftInput(etComment, InputMethodManager.SHOW_IMPLICIT));
    }

    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Done before super.dismiss, while the field still has its window token.
        imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
        super.dismiss();
    }
}
