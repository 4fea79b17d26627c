/*
 * Action-button dialog in which every ButtonActionListener callback (done, cancel, skip, agree,
 * refuse) only dismisses the dialog. Its single protected constructor passes a null Context to
 * AppDialog.
 */
package com.yx.recordIdentify.dialog.fileMore;

import android.content.Context;
import android.view.View;

import app.dialog.action.ButtonActionListener;

import com.yx.recordIdentify.app.base.dialog.AppDialog;

public class FileMoreDialog extends AppDialog implements ButtonActionListener {

    protected FileMoreDialog() {
        super((Context) null);
    }

    @Override
    public void onDone(View view) {
        dismiss();
    }

    @Override
    public void canel(View view) {
        dismiss();
    }

    @Override
    public void onSkip(View view) {
        dismiss();
    }

    @Override
    public void onAgree(View view) {
        dismiss();
    }

    @Override
    public void onRefuse(View view) {
        dismiss();
    }
}
