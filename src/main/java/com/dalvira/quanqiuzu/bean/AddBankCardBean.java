package com.dalvira.quanqiuzu.bean;

import com.dalvira.quanqiuzu.mvp.base.BaseResponse;

/**
 * Whole answer of commercialSign and commercialSignConfirm; on code 200 the data of commercialSign
 * is the bindId that the confirmation sends back.
 */
public class AddBankCardBean extends BaseResponse<String> {
}
