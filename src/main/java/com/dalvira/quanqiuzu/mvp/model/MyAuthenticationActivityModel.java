/*
 * Implements the certification screen's Model with one forward to the API service's
 * isCertification, composed with handleResult.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.MyAuthenticationActivityContract;

import io.reactivex.Observable;

public class MyAuthenticationActivityModel implements MyAuthenticationActivityContract.Model {

    @Override
    public Observable<CertificationBean> isCertification() {
        // Takes no arguments.
        return ApiManage.getInstance().getApiService().isCertification()
                .compose(RxHelper.handleResult());
    }
}
