/*
 * Fetches a page of order detail entries for an order detail screen. It sends the caller's query
 * map unchanged to the shared API service and unwraps the reply with RxHelper.handleResult into a
 * list of OrderDetailBean.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.OrderDetailBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.OrderDetailActivityContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class OrderDetailActivityModel implements OrderDetailActivityContract.Model {
    @Override
    public Observable<List<OrderDetailBean>> userFindOrderDetailPage(Map<String, String> map) {
        return ApiManage.getInstance().getApiService()
                .userFindOrderDetailPage(map)
                .compose(RxHelper.handleResult());
    }
}
