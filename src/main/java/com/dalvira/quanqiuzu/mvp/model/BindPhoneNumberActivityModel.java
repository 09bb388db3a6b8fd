/*
 * Implements the bind-phone Model by forwarding calls to the API service from
 * ApiManage.getInstance(). getCode and login both compose handleResultBean and emit LoginBean.
 * isCertification composes handleResult and emits CertificationBean. No state is kept between
 * calls.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.bean.LoginBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.BindPhoneNumberActivityContract;

import io.reactivex.Observable;

import java.util.Map;

public class BindPhoneNumberActivityModel implements BindPhoneNumberActivityContract.Model {

    @Override
    public Observable<LoginBean> getCode(String phone) {
        // Only the phone string is sent.
        return ApiManage.getInstance().getApiService().getCode(phone)
                .compose(RxHelper.handleResultBean());
    }

    @Override
    public Observable<LoginBean> login(Map<String, String> phoneNumberAndVerificationCode) {
        // The map is forwarded unchanged, so its keys must match what the login request reads.
        return ApiManage.getInstance().getApiService().login(phoneNumberAndVerificationCode)
                .compose(RxHelper.handleResultBean());
    }

    @Override
    public Observable<CertificationBean> isCertification() {
        // The same request and transformer are used in the login, authentication and bank-card
        // models.
        return ApiManage.getInstance().getApiService().isCertification()
                .compose(RxHelper.handleResult());
    }
}
