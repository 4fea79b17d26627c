/*
 * Two-button hint dialog for online consultation that shows a customer-service phone number. One
 * button reports back with onUpdate(null) and the other hands the number to the listener through
 * onReceive; both then dismiss.
 */
package com.yx.recordIdentify.dialog;

import android.content.Context;
import android.view.View;

import app.dialog.contract.DataReceiver;

import com.yx.recordIdentify.dialog.base.BaseSimpleHintDialog;

/**
 * 在线咨询的时候使用的弹窗
 */
public class ContactCustomerServiceDialog extends BaseSimpleHintDialog {
    /**
     * Optional; when null, both buttons only dismiss.
     */
    public DataReceiver listener;

    public ContactCustomerServiceDialog(Context context) {
        super(context);
    }

    public void setListener(DataReceiver listener) {
        this.listener = listener;
    }


    @Override
    public void initView() {
        binding.secondaryModel.enabled.set(true);
        binding.secondaryModel.title.set("在线咨询");
        binding.secondaryModel.hint.set("客服电话：13000000000");

        binding.secondaryModel.subtitle.set("取消");
        binding.secondaryModel.content.set("拨打");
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
            // Same number as in the hint text, so the receiver can dial it.
            listener.onReceive("13000000000");
        }
        dismiss();
    }
}
