/*
 * Two-button confirm dialog built on BaseSimpleHintDialog's binding. Its setters write text into
 * observable fields of the secondary model, and the buttons report to an optional DataReceiver
 * before closing. initView sets the defaults: an empty title and hint, cancel and confirm labels,
 * and the enabled flag on.
 */
package com.yx.recordIdentify.dialog.simple;

import android.content.Context;
import android.view.View;

import app.dialog.contract.DataReceiver;

import com.yx.recordIdentify.dialog.base.BaseSimpleHintDialog;

public class SimpleConfirmDialog extends BaseSimpleHintDialog {


    public DataReceiver listener;

    /**
     * As initView's defaults show, the left label is kept in the subtitle field and the right
     * label in the content field.
     */
    public void setLeftText(String text) {
        binding.secondaryModel.subtitle.set(text);
    }

    public void setRightText(String text) {
        binding.secondaryModel.content.set(text);
    }

    public void setHint(String hint) {
        binding.secondaryModel.hint.set(hint);
    }

    public void setListener(DataReceiver listener) {
        this.listener = listener;
    }

    public SimpleConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        binding.secondaryModel.enabled.set(true);
        binding.secondaryModel.title.set("");
        binding.secondaryModel.hint.set("");
        binding.secondaryModel.subtitle.set("取消");
        binding.secondaryModel.content.set("确定");
    }

    @Override
    public void onAccept(View source) {
        // Accept calls onUpdate with null and ignores data. Reject passes the stored data object
        // to onReceive. Both dismiss even when no listener is set.
        if (listener != null) {
            listener.onUpdate(null);
        }
        dismiss();
    }

    @Override
    public void onReject(View source) {
        if (listener != null) {
            listener.onReceive(data);
        }
        dismiss();
    }

    /**
     * The enabled field doubles as the cancel-visibility switch; initView starts it at true.
     */
    public void setCancelVisible(boolean cancelVisible) {
        binding.secondaryModel.enabled.set(cancelVisible);
    }

    public Object data;

    public void setObject(Object data) {
        this.data = data;
    }

    public void setTitle(String title) {
        binding.secondaryModel.title.set(title);
    }
}
