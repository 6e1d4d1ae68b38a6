/*
 * Builds a non-cancellable Dialog from a layout and fills its text with two clickable link spans.
 * It applies a dark colour set when the type is STYLE_BALK, and shows the dialog at once. Both
 * buttons and both links report through one ListOnClickLister call, told apart by the position
 * number. The caller closes the dialog through getdialog.
 */
package com.norlaro.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norlaro.R;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;

/**
 * First-run agreement dialog, shown on construction. Positions sent to the listener: 1 decline,
 * 2 accept, 3 service agreement, 4 privacy policy. It closes only through the listener.
 */
public class AgreementDialog {

    private final Dialog mdialog;

    public AgreementDialog(Context context, UpdateFlage.Type type, ListOnClickLister lister) {
        mdialog = new Dialog(context, R.style.Theme_Light_NoTitle_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view_agreement, null);
        TextView tv_title = view.findViewById(R.id.tv_agreement_title);
        TextView tv_content = view.findViewById(R.id.tv_agreement_content);
        // Span positions are found by searching the full text for these titles, so each link
        // follows its title wherever the sentence places it.
        String service = "《服务协议》", privacy = "《隐私政策》";
        String text = "欢迎使用！在使用前请仔细阅读" + service + "和" + privacy
                + "，了解我们如何收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意全部条款。";
        SpannableString span = new SpannableString(text);
        addLink(span, text.indexOf(service), service.length(), lister, 3);
        addLink(span, text.indexOf(privacy), privacy.length(), lister, 4);
        tv_content.setText(span);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // Other types keep the layout's own colours.
        if (type == UpdateFlage.Type.STYLE_BALK) {
            view.setBackgroundColor(Color.parseColor("#FF17212E"));
            tv_title.setTextColor(Color.parseColor("#FFA4B0C7"));
            tv_content.setTextColor(Color.parseColor("#FF828C9F"));
        }
        view.findViewById(R.id.tv_agreement_refuse).setOnClickListener(v -> lister.ItemOnclick(v, 1));
        view.findViewById(R.id.tv_agreement_agree).setOnClickListener(v -> lister.ItemOnclick(v, 2));
        mdialog.setContentView(view);
        // Neither back nor an outside tap can close it.
        mdialog.setCancelable(false);
        mdialog.setCanceledOnTouchOutside(false);
        mdialog.show();
    }

    private void addLink(SpannableString span, int start, int length, ListOnClickLister lister, int position) {
        // EXCLUSIVE_EXCLUSIVE bounds the span to exactly the title's characters, so text inserted
        // at either edge does not join the link.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                lister.ItemOnclick(widget, position);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in a fixed colour without an underline, whatever the TextView's
                // text colour.
                ds.setColor(Color.parseColor("#7B68EE"));
                ds.setUnderlineText(false);
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Gives callers the Dialog so they can dismiss it, since nothing in this class closes it.
     */
    public Dialog getdialog() {
        return mdialog;
    }
}
