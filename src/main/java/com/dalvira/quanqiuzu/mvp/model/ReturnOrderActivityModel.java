/*
 * Submits a return for an order, sending the order id and express number unchanged to the shared
 * API service. Only the server's message comes back, as a String through RxHelper.returnMessage,
 * with no updated order data.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.ReturnOrderActivityContract;

import io.reactivex.Observable;

public class ReturnOrderActivityModel implements ReturnOrderActivityContract.Model {

    @Override
    public Observable<String> userReturnOrder(String orderId, String expressNumber) {
        return ApiManage.getInstance().getApiService()
                .userReturnOrder(orderId, expressNumber)
                .compose(RxHelper.returnMessage());
    }

}
