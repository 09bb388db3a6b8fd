/*
 * Implements the add-bank-card Model as stateless pass-throughs to the API service. Each call
 * looks up the service through ApiManage.getInstance() and composes an RxHelper transformer. The
 * list query uses handleResult, while both signing calls use handleResultBean and return
 * AddBankCardBean.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.AddBankCardBean;
import com.dalvira.quanqiuzu.bean.BankListBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.AddBankCardActivityContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class AddBankCardActivityModel implements AddBankCardActivityContract.Model {

    @Override
    public Observable<List<BankListBean>> findUserBankListByType(String type) {
        // The type string is forwarded unchanged, and handleResult yields the list of
        // BankListBean.
        return ApiManage.getInstance().getApiService().findUserBankListByType(type)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<AddBankCardBean> commercialSign(String bankCardNo, String phone) {
        // Sends only the card number and phone. Any other fields for the follow-up step go through
        // commercialSignConfirm's parameter map.
        return ApiManage.getInstance().getApiService().commercialSign(bankCardNo, phone)
                .compose(RxHelper.handleResultBean());
    }

    @Override
    public Observable<AddBankCardBean> commercialSignConfirm(Map<String, String> parameters) {
        // Takes an arbitrary string map, so the caller supplies every key the confirmation request
        // needs.
        return ApiManage.getInstance().getApiService().commercialSignConfirm(parameters)
                .compose(RxHelper.handleResultBean());
    }
}
