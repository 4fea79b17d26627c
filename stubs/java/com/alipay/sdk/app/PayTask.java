// Stand-in for the Alipay SDK's PayTask (not served; billing is not rebuilt). No Alipay app or
// cashier can be had here, so a payment ends unpaid: status 6001, the user left the cashier. Only a
// test's own call to payNext makes the next payment paid: its payer settles the order (the pay form
// names it), then the answer is 9000, as Alipay answers once the user has paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class PayTask {
    private static volatile Consumer<String> nextPayer;

    public PayTask(Activity activity) {
    }

    /** For a test's own call: the next payment is paid by payer, given the pay form; later ones are not. */
    public static void payNext(Consumer<String> payer) {
        nextPayer = payer;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Consumer<String> payer = nextPayer;
        nextPayer = null;
        if (payer != null) {
            payer.accept(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", payer != null ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", payer != null ? "" : "Alipay is not available");
        return result;
    }
}
