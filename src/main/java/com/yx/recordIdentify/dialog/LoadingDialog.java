/*
 * Modal loading dialog with an adjustable message; touches outside do not cancel it.
 */
package com.yx.recordIdentify.dialog;

import android.content.Context;
import android.widget.TextView;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.dialog.AppDialog;

public class LoadingDialog extends AppDialog {
    /**
     * 加载提示内容
     */
    public final TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.customerDialogTheme);
        setContentView(R.layout.dialog_loading);
        messageView = findViewById(R.id.content);
        setCanceledOnTouchOutside(false);
    }


    /**
     * 设置提示内容
     *
     * @param message 内容提示语
     */
    public void setMessage(String message) {
        // Can be called while the dialog is showing to replace the text in place.
        messageView.setText(message);
    }
}
