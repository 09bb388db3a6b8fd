/*
 * Keeps only the resultStatus entry of the payV2 map; a null map or a missing key leaves the
 * status null.
 */
package com.dalvira.quanqiuzu.manager.Alipay;

import java.util.Map;

/**
 * 支付宝支付结果: PayTask.payV2 返回的 resultStatus, 9000 为支付成功
 */
public class AliPayResult {

    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
