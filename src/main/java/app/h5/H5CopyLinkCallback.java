/*
 * Reacts to a dialog's two outcomes. Receiving data starts the activity's order query. An update
 * clears the second order id and passes the activity's current type to the page-type handler.
 */
package app.h5;

import app.dialog.contract.DataReceiver;

import app.utils.AppUtils;

import com.yx.recordIdentify.app.h5.H5Activity;

public class H5CopyLinkCallback implements DataReceiver {

    public final H5Activity activity;

    public H5CopyLinkCallback(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Object obj) {
        H5Activity.queryOrderFromTimer(activity);
    }

    @Override
    public void onUpdate(Object obj) {
        H5Activity.setOrderId2(activity, null);
        AppUtils.handlePageType(H5Activity.getType(activity));
    }
}
