/*
 * Parses an Alipay authorization map. The constructor copies resultStatus and result, then scans
 * the ampersand-separated result for a result_code item. A null map or a null result stops parsing
 * early and leaves the remaining fields null.
 */
package com.dalvira.quanqiuzu.manager;

import java.util.Map;

/**
 * 支付宝授权结果: AuthTask.authV2 返回的 resultStatus、result,
 * 以及从 result(形如 a=1&result_code=200&user_id=...) 中取出的 result_code
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String resultCode;

    /**
     * @param rawResult      AuthTask.authV2 的返回值
     * @param removeBrackets 是否去掉 result_code 值两边的双引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // If result_code appears more than once, the last one wins. Example: for
        // a=1&result_code="200" with removeBrackets true, resultCode becomes 200.
        for (String item : result.split("&")) {
            if (item.startsWith("result_code=")) {
                resultCode = item.substring("result_code=".length());
                // The length check keeps a lone quote, which both starts and ends with a quote,
                // from reaching substring(1, 0).
                if (removeBrackets && resultCode.length() >= 2 && resultCode.startsWith("\"") && resultCode.endsWith("\"")) {
                    resultCode = resultCode.substring(1, resultCode.length() - 1);
                }
            }
        }
    }

    /**
     * 9000 为授权成功
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    /**
     * 200 为授权成功
     */
    public String getResultCode() {
        return resultCode;
    }
}
