/*
 * Runs one polling step for an order. Once more than 180000 ms (3 minutes) have passed since the
 * query start time, it clears the second order id, hides loading and shows the contact dialog.
 * Otherwise it queries the activity's order again with request type 2.
 */
package app.h5;

import com.yx.recordIdentify.app.h5.H5Activity;

/**
 * 超时处理
 */
public class PollTimeoutTask implements Runnable {

    public final H5Activity activity;

    public PollTimeoutTask(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 处理超时
        if (System.currentTimeMillis() - H5Activity.getQueryStartTime(activity) > 180000) {
            H5Activity.setOrderId2(activity, null);
            activity.hideLoading();
            H5Activity.showContactDialog(activity);
        } else {
            H5Activity.queryOrderWithType(activity, H5Activity.getOrderId(activity), 2);
        }
    }
}
