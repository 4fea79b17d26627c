/*
 * Show listener that, once the dialog appears, gets the adapter from SimpleRecyclerListDialog. If
 * an adapter exists, it redraws every row so that data set before showing becomes visible.
 */
package app.dialog.recycler;

import android.content.DialogInterface;

import com.yx.recordIdentify.dialog.simple.SimpleRecyclerListDialog;

public class RecyclerDialogShowListener implements DialogInterface.OnShowListener {
    public final SimpleRecyclerListDialog dialog;

    public RecyclerDialogShowListener(SimpleRecyclerListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (SimpleRecyclerListDialog.getAdapter(this.dialog) != null) {
            SimpleRecyclerListDialog.getAdapter(this.dialog).notifyDataSetChanged();
        }
    }
}
