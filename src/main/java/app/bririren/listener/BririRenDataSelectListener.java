/*
 * Passes an item picked in the list-selection dialog to the selectItem method of the
 * BririRenActivity presenter, with no checks of its own.
 */
package app.bririren.listener;

import com.yx.recordIdentify.app.bririRen.BririRenActivity;
import com.yx.recordIdentify.bean.common.CommonDataBean;
import com.yx.recordIdentify.dialog.NormalListViewSelectDialog;

public class BririRenDataSelectListener implements NormalListViewSelectDialog.CommonDataSelectListener {

    private final BririRenActivity activity;

    public BririRenDataSelectListener(BririRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSelected(CommonDataBean data) {
        // The presenter is looked up at selection time, not stored.
        BririRenActivity.getPresenter(activity).selectItem(data);
    }
}
