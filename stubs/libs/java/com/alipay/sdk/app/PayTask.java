// STAND-IN for the Alipay SDK (com.alipay.sdk), which no registry serves: own code written from this app's calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK (no registry serves it), written from this app's calls. Paying is not
 * rebuilt: like a phone without Alipay, every order comes back unpaid. The app reads "resultStatus"
 * ("9000" would be paid; this answers "6001", not paid) and "result" (empty: nothing to verify).
 */
public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝不可用");
        return result;
    }
}
