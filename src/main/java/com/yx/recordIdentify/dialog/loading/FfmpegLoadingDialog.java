/*
 * Modal progress dialog that shows a percentage text for a merge or convert job. Tapping outside
 * does not close it, and Back key events are reported to an optional hide listener.
 */
package com.yx.recordIdentify.dialog.loading;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.dialog.AppDialog;

public class FfmpegLoadingDialog extends AppDialog implements DialogInterface.OnKeyListener {

    public final TextView progressText;

    public void setMergeProgress(int progress) {
        progressText.setText("合成中，请耐心等待" + progress + "%");
    }

    public void setConvertProgress(int progress) {
        // Convert progress above 100 is shown as 100. Negative values, and every merge value, are
        // shown as given.
        if (progress > 100) {
            progress = 100;
        }
        progressText.setText("转换中，请耐心等待" + progress + "%");
    }

    public FfmpegLoadingDialog(Context context) {
        super(context);
        setContentView(2131427393);
        setCanceledOnTouchOutside(false);
        progressText = findViewById(R.id.progress);
        setOnKeyListener(this);
    }

    public interface HideListener {
        void hide();
    }

    public HideListener listener;

    public void setListener(HideListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // No key action is checked, so the listener runs for every Back key event the dialog
        // receives, down and up alike. Returning false leaves the key unconsumed, so the dialog's
        // own Back handling still follows.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener.hide();
            }
        }
        return false;
    }
}
