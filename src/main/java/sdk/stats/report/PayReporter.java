/*
 * Sends one Umeng custom event named by event, using the application instance as context. Its
 * parameters are the payment type, order id, success flag, amount and tags.
 */
package sdk.stats.report;

import com.umeng.analytics.MobclickAgent;
import com.yx.recordIdentify.IApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付结果上报：以事件名上报支付方式、订单、结果、金额与标记
 */
public class PayReporter {

    public static void report(String payType, String payId, boolean isSucceed, String event, long money, String payTags) {
        Map<String, Object> params = new HashMap<>();
        params.put("payType", payType);
        params.put("payId", payId);
        params.put("isSucceed", isSucceed);
        params.put("money", money);
        params.put("payTags", payTags);
        MobclickAgent.onEventObject(IApplication.instance, event, params);
    }
}
