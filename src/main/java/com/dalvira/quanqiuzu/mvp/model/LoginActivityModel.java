/*
 * Implements the login Model, covering the protocol lookup, phone code, phone login, third-party
 * login set-up and certification check. Each method forwards to the API service from
 * ApiManage.getInstance() and composes one RxHelper transformer. getCode, login, getAliLoginUrl
 * and thirdLogin use handleResultBean and emit LoginBean. findProtocol, both weChat calls,
 * findUserLoginType and isCertification use handleResult. The class has no fields, so any order of
 * steps between calls is kept by the caller.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.bean.LoginBean;
import com.dalvira.quanqiuzu.bean.LoginTypeBean;
import com.dalvira.quanqiuzu.bean.ProtocolBean;
import com.dalvira.quanqiuzu.bean.WechatAppInfoBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.LoginActivityContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class LoginActivityModel implements LoginActivityContract.Model {

    @Override
    public Observable<ProtocolBean> findProtocol(String type) {
        return ApiManage.getInstance().getApiService().findProtocol(type)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<LoginBean> getCode(String phone) {
        // The same forward as in BindPhoneNumberActivityModel.
        return ApiManage.getInstance().getApiService().getCode(phone)
                .compose(RxHelper.handleResultBean());
    }

    @Override
    public Observable<LoginBean> login(Map<String, String> phoneNumberAndVerificationCode) {
        // The map passes through unchanged, so it must already hold every field the login request
        // reads.
        return ApiManage.getInstance().getApiService().login(phoneNumberAndVerificationCode)
                .compose(RxHelper.handleResultBean());
    }

    @Override
    public Observable<LoginBean> getAliLoginUrl() {
        // Takes no arguments and emits a LoginBean rather than a bare string.
        return ApiManage.getInstance().getApiService().getAliLoginUrl()
                .compose(RxHelper.handleResultBean());
    }

    @Override
    public Observable<WechatAppInfoBean> weChatLoginGetAppId() {
        // Takes no arguments and emits a WechatAppInfoBean.
        return ApiManage.getInstance().getApiService().weChatLoginGetAppId()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<WechatAppInfoBean> weChatLoginAccessToken(String code) {
        // The code string is forwarded unchanged, and the result is again a WechatAppInfoBean, the
        // same type weChatLoginGetAppId emits.
        return ApiManage.getInstance().getApiService().weChatLoginAccessToken(code)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<List<LoginTypeBean>> findUserLoginType() {
        // Emits a list of LoginTypeBean.
        return ApiManage.getInstance().getApiService().findUserLoginType()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<LoginBean> thirdLogin(String userKey, String userLoginType) {
        // Forwards userKey and userLoginType in that order, and emits a LoginBean like the phone
        // login does.
        return ApiManage.getInstance().getApiService().thirdLogin(userKey, userLoginType)
                .compose(RxHelper.handleResultBean());
    }

    @Override
    public Observable<CertificationBean> isCertification() {
        // Composed with handleResult, unlike the LoginBean calls above, which use
        // handleResultBean.
        return ApiManage.getInstance().getApiService().isCertification()
                .compose(RxHelper.handleResult());
    }
}
