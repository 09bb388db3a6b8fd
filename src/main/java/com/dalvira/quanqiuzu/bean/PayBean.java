package com.dalvira.quanqiuzu.bean;

import com.dalvira.quanqiuzu.mvp.base.BaseResponse;

/**
 * Whole answer of pay, moneyFreeze and awaitPactInfo; data is the contract preview URL, the Alipay
 * order string, the WeChat pay score data or the JSON text of a bank card or WeChat payment.
 */
public class PayBean extends BaseResponse<String> {
}
