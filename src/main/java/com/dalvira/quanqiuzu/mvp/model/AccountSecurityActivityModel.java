/*
 * Implements the account security Model by forwarding each call to the API service from
 * ApiManage.getInstance() and composing an RxHelper transformer onto it. The class holds no
 * fields, and it only builds and returns the Observables without subscribing to them.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.AccountSecurityBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.AccountSecurityActivityContract;

import io.reactivex.Observable;

public class AccountSecurityActivityModel implements AccountSecurityActivityContract.Model {

    @Override
    public Observable<AccountSecurityBean> accountSecurity() {
        // Uses handleResult, which by the return type yields an AccountSecurityBean.
        return ApiManage.getInstance().getApiService().accountSecurity()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<String> unsubscribe() {
        // Uses returnMessage, so the caller sees a String rather than a bean.
        return ApiManage.getInstance().getApiService().unsubscribe()
                .compose(RxHelper.returnMessage());
    }
}
