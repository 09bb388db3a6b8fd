/*
 * Fetches the product list for a listing screen. It forwards the caller's filter map unchanged to
 * the shared API service's findAllProductVo and unwraps the reply with RxHelper.handleResult into
 * a list of ProductBean.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.ProductListActivityContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ProductListActivityModel implements ProductListActivityContract.Model{
    @Override
    public Observable<List<ProductBean>> findAllProductVo(Map<String, String> map) {
        return ApiManage.getInstance().getApiService()
                .findAllProductVo(map)
                .compose(RxHelper.handleResult());
    }
}
