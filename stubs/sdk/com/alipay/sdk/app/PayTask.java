/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android). The real one is served,
 * but it reaches for Alipay's own servers as soon as payV2 runs, which no run or test here may do
 * (README, "Stand-ins (stubs/)"). This billing stand-in never pays: payV2 answers every order
 * unpaid, with resultStatus 4000, as the real SDK does here when it cannot reach its servers.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String STATUS_NOT_PAID = "4000";

    public PayTask(Activity activity) {
    }

    /**
     * orderInfo and showPayLoading are ignored; no payment page opens.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_NOT_PAID);
        result.put("result", "");
        result.put("memo", "支付宝支付不可用");
        return result;
    }
}
