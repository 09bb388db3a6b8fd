/*
 * Implements the collection list Model with one forward to the API service.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.MyCollectionActivityContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MyCollectionActivityModel implements MyCollectionActivityContract.Model {

    @Override
    public Observable<List<ProductBean>> findAllUserLike(Map<String, String> params) {
        // Composed with handleResult, which yields a list of ProductBean; the params map is passed
        // through as given.
        return ApiManage.getInstance().getApiService().findAllUserLike(params)
                .compose(RxHelper.handleResult());
    }
}
