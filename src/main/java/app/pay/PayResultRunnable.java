/*
 * Runs an Alipay payment for a prepared order string and reports the outcome as a PayMessage event
 * whose first value is 2. The resultStatus entry of the SDK's result map selects the second value:
 * 0 for 9000, -2 for 6001, and -1 for anything else.
 */
package app.pay;

import android.app.Activity;
import android.text.TextUtils;

import app.message.PayMessage;

import app.utils.AppUtils;

import com.alipay.sdk.app.PayTask;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 支付宝支付任务
 * 支付结果通过事件发出
 */
public final class PayResultRunnable implements Runnable {
    public final Activity activity;
    public final String orderInfo;

    public PayResultRunnable(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    public void run() {
        /**
         * 构造PayTask 对象
         * 调用pay 方法支付
         * 必须异步调用
         */
        PayTask alipay = new PayTask(this.activity);
        // Blocks until the payment ends; passing true lets the SDK show its loading indicator.
        Map<String, String> map = alipay.payV2(this.orderInfo, true);
        String msg = null;
        String status = null;
        String result = null;
        if (map != null) {
            for (String key : map.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    status = map.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = map.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    msg = map.get(key);
                }
            }
        }
        // A null map or a missing resultStatus leaves status null, which falls to the -1 branch.
        if (TextUtils.equals(status, "9000")) {
            EventBus.getDefault().post(new PayMessage(2, 0));
        } else if (TextUtils.equals(status, "6001")) {
            EventBus.getDefault().post(new PayMessage(2, -2));
        } else {
            EventBus.getDefault().post(new PayMessage(2, -1));
        }
        AppUtils.log("Aliapy", "resultInfo=" + result + " resultStatus=" + status);
    }
}
