/*
 * Focuses the input field, opens the soft keyboard for it and puts the cursor at the end of the
 * recognized text. The field is made focusable in touch mode first so that requestFocus can
 * succeed.
 */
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
        ChangeWorldActivity.getBinding(activity).mInputField.setFocusable(true);
        ChangeWorldActivity.getBinding(activity).mInputField.setFocusableInTouchMode(true);
        ChangeWorldActivity.getBinding(activity).mInputField.requestFocus();
        ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(ChangeWorldActivity.getBinding(activity).mInputField, 0);
        // The cursor is placed at the length of the recognized text; when it is empty the
        // selection is left unchanged.
        String text = ChangeWorldActivity.getBinding(activity).mInputStatusVm.recogTx.get();
        if (!TextUtils.isEmpty(text)) {
            ChangeWorldActivity.getBinding(activity).mInputField.setSelection(text.length());
        }
    }
}
