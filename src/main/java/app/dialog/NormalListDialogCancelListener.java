/*
 * Click listener that keeps a NormalListViewSelectDialog and dismisses it whenever the view it is
 * attached to is clicked.
 */
package app.dialog;

import android.view.View;

import com.yx.recordIdentify.dialog.NormalListViewSelectDialog;

public class NormalListDialogCancelListener implements View.OnClickListener {
    public final NormalListViewSelectDialog dialog;

    public NormalListDialogCancelListener(NormalListViewSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
