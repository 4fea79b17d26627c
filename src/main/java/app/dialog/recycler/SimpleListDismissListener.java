/*
 * Click listener that dismisses the SimpleListViewDialog it was built with whenever its view is
 * clicked.
 */
package app.dialog.recycler;

import android.view.View;

import com.yx.recordIdentify.dialog.simple.SimpleListViewDialog;

public class SimpleListDismissListener implements View.OnClickListener {
    public final SimpleListViewDialog dialog;

    public SimpleListDismissListener(SimpleListViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
