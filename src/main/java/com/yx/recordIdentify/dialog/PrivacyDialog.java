/*
 * Consent dialog for the user agreement and privacy policy, shown as two styled links inside one
 * text view. Agree reports onReceive(null), while disagree and the back key both report
 * onUpdate(null), and each dismisses. Outside touches are ignored, so the user must pick a button
 * or press back.
 */
package com.yx.recordIdentify.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.dialog.PrivacyPolicySpan;
import app.dialog.UserAgreementSpan;
import app.dialog.contract.DataReceiver;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.dialog.AppDialog;

public class PrivacyDialog extends AppDialog implements View.OnClickListener {

    public DataReceiver listener;

    public PrivacyDialog(Context context, DataReceiver listener) {
        super(context);
        setContentView(R.layout.dialog_privacy);
        this.listener = listener;
        findViewById(R.id.tv_unagree).setOnClickListener(this);
        findViewById(R.id.tv_agree).setOnClickListener(this);
        setCanceledOnTouchOutside(false);

        TextView text_privacy = findViewById(R.id.text_privacy);
        text_privacy.setText("在使用本产品之前，请您阅读本产品相关的");

        // Each link span covers its whole bracketed title and is colored by a second span over the
        // same range; the exclusive flags keep plain text appended next to it from taking either
        // span.
        SpannableString span = new SpannableString("《用户协议》");
        span.setSpan(new UserAgreementSpan(this, context), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#2DD3D7")), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text_privacy.append(span);

        text_privacy.append("和");

        SpannableString value = new SpannableString("《隐私协议》");
        value.setSpan(new PrivacyPolicySpan(this, context), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        value.setSpan(new ForegroundColorSpan(Color.parseColor("#2DD3D7")), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text_privacy.append(value);
        text_privacy.append("，点击“同意”表示您已经完全清楚并接受各条款。");
        // Without LinkMovementMethod a TextView does not pass taps to clickable spans in its text.
        text_privacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_unagree:
                if (listener != null) {
                    listener.onUpdate(null);
                }
                dismiss();
                break;
            case R.id.tv_agree:
                if (listener != null) {
                    listener.onReceive(null);
                }
                dismiss();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 如果返回键出发，这里屏蔽掉
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back counts as disagreeing: the listener gets onUpdate(null), and returning true
            // consumes the key so the default cancel does not also run.
            if (listener != null) {
                listener.onUpdate(null);
            }
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
