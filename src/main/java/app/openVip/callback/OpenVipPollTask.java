/*
 * Runs one step of the order poll. Once the time limit since the query start has passed, it clears
 * the order, hides loading and offers service contact. Otherwise it re-queries the stored order as
 * request type 2, whose reply may schedule this task again.
 */
package app.openVip.callback;

import com.yx.recordIdentify.app.openVip.OpenVipActivity;

public class OpenVipPollTask implements Runnable {

    private final OpenVipActivity activity;

    public OpenVipPollTask(OpenVipActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // give up polling after three minutes
        if (System.currentTimeMillis() - OpenVipActivity.getQueryStartTime(activity) > 180000) {
            OpenVipActivity.setOrderNo(activity, null);
            activity.dismissLoadingDialog();
            OpenVipActivity.showContactService(activity);
            return;
        }
        activity.findOrder(OpenVipActivity.getOrderNo(activity), 2);
    }
}
