/*
 * Consent prompt that shows agreement text with links and two buttons. onCreate inflates the
 * layout by name and calls initView, which builds a fixed notice where three bracketed titles open
 * ProtocolNewActivity with click numbers 1, 2 and 3. If a SpannableStringBuilder was supplied, it
 * is shown instead. Either button dismisses the dialog and then calls positiveButton or
 * negativeButton on the callback.
 */
package com.ixderia.ftsdk.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixderia.ftsdk.ui.ProtocolNewActivity;
import com.ixderia.ftsdk.utils.ResourceUtils;

/**
 * @description: 隐私协议提示 Dialog
 */
public class PrivacyHelperDialog extends Dialog implements View.OnClickListener {
    /**
     * The construction context, used both to resolve resources and as the context that starts
     * ProtocolNewActivity from a link.
     */
    private Context activity;
    private final reLoginCallback reLoginCallback;
    private TextView btnOk;
    private TextView btnNo;
    /**
     * Optional replacement text. The three-argument constructor leaves it null, so the built
     * notice is shown.
     */
    private SpannableStringBuilder content;

    /**
     * Receives the button outcome: btn_ok leads to positiveButton and btn_no to negativeButton.
     */
    public interface reLoginCallback {
        void positiveButton();

        void negativeButton();
    }

    public PrivacyHelperDialog(@NonNull Context context, int themeResId, reLoginCallback callback, SpannableStringBuilder content) {
        super(context, themeResId);
        this.reLoginCallback = callback;
        this.content = content;
        this.activity = context;

    }

    public PrivacyHelperDialog(@NonNull Context context, int themeResId, reLoginCallback callback) {
        super(context, themeResId);
        this.reLoginCallback = callback;
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(activity.getResources().getIdentifier("sgftsdk_dialog_visitor_login_tips", "layout", activity.getPackageName()));
        initView();
    }


    public void initView() {
        btnNo = findViewById(activity.getResources().getIdentifier("btn_no", "id", activity.getPackageName()));
        btnNo.setOnClickListener(this);
        btnOk = findViewById(activity.getResources().getIdentifier("btn_ok", "id", activity.getPackageName()));
        TextView tvVisitorLimit = findViewById(ResourceUtils.getResourceId(activity, "tv_visitor_limit", "id"));
        btnOk.setOnClickListener(this);

        String string = "为保证您正常的游戏体验，请务必仔细阅读并充分理解《用户协议》、《隐私政策》以及《儿童隐私协议》的所有内容。我们深知个人信息对您的重要性，会严格的保障您的个人信息安全，确保个人信息不会泄露。";
        // The user agreement key includes the trailing 、, so its link covers 7 characters, one
        // more than the 6-character privacy key. The children's key covers 8.
        String protocolText = "《用户协议》、";
        String privacyText = "《隐私政策》";
        String children = "《儿童隐私协议》";
        SpannableStringBuilder spaStr = new SpannableStringBuilder(string);

        // Each indexOf finds the first occurrence in the fixed string. All three keys appear
        // there, so none returns -1, which setSpan would reject as an index.
        int startIndex = string.indexOf(protocolText);
        int start = string.indexOf(privacyText);
        int startChildren = string.indexOf(children);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ProtocolNewActivity.actionStart(activity, 1);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ProtocolNewActivity.actionStart(activity, 2);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpanChildren = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ProtocolNewActivity.actionStart(activity, 3);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        spaStr.setSpan(clickableSpan, startIndex, startIndex + protocolText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spaStr.setSpan(clickableSpanPrivacy, start, start + privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spaStr.setSpan(clickableSpanChildren, startChildren, startChildren + children.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The spans are built even when content replaces them. Supplied content needs its own
        // ClickableSpans for its links to respond, though the movement method below still applies
        // to it.
        tvVisitorLimit.setText(content != null ? content : spaStr);
        // 为了去除 ClickableSpan 默认自带的高亮状态
        tvVisitorLimit.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod lets the TextView deliver taps to the ClickableSpans.
        tvVisitorLimit.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The callback may be null, in which case either button only dismisses.
     */
    @Override
    public void onClick(View view) {
        if (view == btnOk) {
            dismiss();
            if (reLoginCallback != null) {
                reLoginCallback.positiveButton();
            }
        } else if (view == btnNo) {
            dismiss();
            if (reLoginCallback != null) {
                reLoginCallback.negativeButton();
            }
        }
    }

}
