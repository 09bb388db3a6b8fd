package com.dalvira.quanqiuzu.bean;

import com.dalvira.quanqiuzu.mvp.base.BaseResponse;

/**
 * Whole answer of getCode, login, getAliLoginUrl and thirdLogin; data is the token after a login
 * (empty when a third-party account has no phone bound yet) or the Alipay authorisation string.
 */
public class LoginBean extends BaseResponse<String> {
}
