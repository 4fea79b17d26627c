/*
 * Click listener that keeps a LanguageListDialog and dismisses it whenever the view it is attached
 * to is clicked.
 */
package app.dialog;

import android.view.View;

import com.yx.recordIdentify.dialog.LanguageListDialog;

public class LanguageDialogCancelListener implements View.OnClickListener {
    public final LanguageListDialog dialog;

    public LanguageDialogCancelListener(LanguageListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
