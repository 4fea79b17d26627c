package app.ui.changeworld;

import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.yx.recordIdentify.app.changeWorld.ChangeWorldActivity;

public class ChangeWorldFocusTask implements Runnable {
    public final ChangeWorldActivity activity;

    public ChangeWorldFocusTask(ChangeWorldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ChangeWorldActivity.getBinding(activity).editText.setFocusable(true);
        ChangeWorldActivity.getBinding(activity).editText.setFocusableInTouchMode(true);
        ChangeWorldActivity.getBinding(activity).editText.requestFocus();
        ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(ChangeWorldActivity.getBinding(activity).editText, 0);
        String text = ChangeWorldActivity.getBinding(activity).viewModel.recogTx.get();
        if (!TextUtils.isEmpty(text)) {
            ChangeWorldActivity.getBinding(activity).editText.setSelection(text.length());
        }
    }
}
