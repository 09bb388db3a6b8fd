/*
 * Implements the bill detail Model with a single forward to the API service's
 * selectBillingDetails.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.BillDetailBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.BillDetailActivityContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Bill details are requested by an order id string passed through as given.
 */
public class BillDetailActivityModel implements BillDetailActivityContract.Model {

    @Override
    public Observable<List<BillDetailBean>> selectBillingDetails(String orderId) {
        // Composed with handleResult, which by the return type yields a list of BillDetailBean.
        return ApiManage.getInstance().getApiService().selectBillingDetails(orderId)
                .compose(RxHelper.handleResult());
    }
}
