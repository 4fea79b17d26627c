// Stand-in for the Alipay SDK's PayTask (not served; billing is not rebuilt). No Alipay app or
// cashier can be had here, so every payment ends unpaid: status 6001, the user left the cashier.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }
}
