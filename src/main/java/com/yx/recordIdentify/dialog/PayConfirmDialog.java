/*
 * Two-button payment confirmation prompt asking whether the user has paid. One button reports
 * onUpdate(null) and the other onReceive(null). Neither carries data, so the receiver tells them
 * apart only by which method fires, and both dismiss.
 */
package com.yx.recordIdentify.dialog;

import android.content.Context;
import android.view.View;

import app.dialog.contract.DataReceiver;

import com.yx.recordIdentify.dialog.base.BaseSimpleHintDialog;

/**
 * 支付确认的对话框
 */
public class PayConfirmDialog extends BaseSimpleHintDialog {
    /**
     * Optional; when null, either button just dismisses.
     */
    public DataReceiver listener;

    public PayConfirmDialog(Context context) {
        super(context);
    }

    public void setListener(DataReceiver listener) {
        this.listener = listener;
    }


    @Override
    public void initView() {
        binding.secondaryModel.enabled.set(true);
        binding.secondaryModel.title.set("支付确认");
        binding.secondaryModel.hint.set("如已支付请点击“已支付”查看您的支付结果,如未支付请点击“取消”");

        binding.secondaryModel.subtitle.set("取消");
        binding.secondaryModel.content.set("已支付");
    }

    @Override
    public void onAccept(View v) {
        if (listener != null) {
            listener.onUpdate(null);
        }
        dismiss();

    }

    @Override
    public void onReject(View v) {
        if (listener != null) {
            // Null payload: the call itself is the signal.
            listener.onReceive(null);
        }
        dismiss();
    }
}
