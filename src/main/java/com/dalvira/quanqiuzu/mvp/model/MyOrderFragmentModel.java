/*
 * Backs an order-list fragment with three server calls: a paged order query that yields a list of
 * OrderBean, and cancel and confirm actions keyed by order id. The query goes through
 * RxHelper.handleResult, while both actions go through RxHelper.returnMessage and so surface only
 * as a String. The class keeps no fields, so the calls can be made in any order.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.OrderBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.MyOrderFragmentContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MyOrderFragmentModel implements MyOrderFragmentContract.Model {
    @Override
    public Observable<List<OrderBean>> userFindOrderPage(Map<String, String> map) {
        return ApiManage.getInstance().getApiService()
                .userFindOrderPage(map)
                .compose(RxHelper.handleResult());
    }

    /**
     * Cancelling yields just the server's message, so a caller showing the list must query
     * userFindOrderPage again to see the new order state.
     */
    @Override
    public Observable<String> userCancelOrder(String orderId) {
        return ApiManage.getInstance().getApiService()
                .userCancelOrder(orderId)
                .compose(RxHelper.returnMessage());
    }

    @Override
    public Observable<String> userConfirmOrder(String orderId) {
        return ApiManage.getInstance().getApiService()
                .userConfirmOrder(orderId)
                .compose(RxHelper.returnMessage());
    }

}
