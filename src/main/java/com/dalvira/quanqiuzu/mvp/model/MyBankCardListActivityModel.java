/*
 * Implements the bank card list Model. It lists the user's cards, checks certification, sets a
 * default card and removes a card's signing. Each method forwards to the API service from
 * ApiManage.getInstance(). The two queries compose handleResult, while the two card actions
 * compose returnMessage and emit only a String.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.BankCardListBean;
import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.MyBankCardListActivityContract;

import io.reactivex.Observable;

import java.util.List;

public class MyBankCardListActivityModel implements MyBankCardListActivityContract.Model {

    @Override
    public Observable<List<BankCardListBean>> findUserBankByUserId() {
        // Takes no arguments.
        return ApiManage.getInstance().getApiService().findUserBankByUserId()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<CertificationBean> isCertification() {
        return ApiManage.getInstance().getApiService().isCertification()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<String> setUserBankDefaultFlag(String bankid) {
        // The bankid string is forwarded unchanged.
        return ApiManage.getInstance().getApiService().setUserBankDefaultFlag(bankid)
                .compose(RxHelper.returnMessage());
    }

    @Override
    public Observable<String> unCommercialSign(String bankid) {
        // Takes the same bankid string as setUserBankDefaultFlag and likewise yields only a
        // message.
        return ApiManage.getInstance().getApiService().unCommercialSign(bankid)
                .compose(RxHelper.returnMessage());
    }
}
