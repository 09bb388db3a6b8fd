/*
 * Supplies the user's contract list to a presenter as an RxJava Observable. It calls the shared
 * API service from ApiManage and passes the response through RxHelper.handleResult.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.MyContractBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.MyContractActivityContract;

import io.reactivex.Observable;

import java.util.List;

public class MyContractActivityModel implements MyContractActivityContract.Model {

    @Override
    public Observable<List<MyContractBean>> findPact() {
        return ApiManage.getInstance().getApiService()
                .findPact()
                .compose(RxHelper.handleResult());
    }

}
