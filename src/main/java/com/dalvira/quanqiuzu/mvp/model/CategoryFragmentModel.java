/*
 * Implements the category Model. It fetches all product types and a paged product list from the
 * API service, composing RxHelper.handleResult onto both.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.AllProductTypeBean;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.CategoryFragmentContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class CategoryFragmentModel implements CategoryFragmentContract.Model {

    @Override
    public Observable<AllProductTypeBean> findAllProductType() {
        // Takes no arguments, and the result is one AllProductTypeBean rather than a list.
        return ApiManage.getInstance().getApiService().findAllProductType()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<List<ProductBean>> findProductVoWithPage(Map<String, String> params) {
        // The same call as HomeFragmentModel's findProductVoWithPage; the params map passes
        // through unchanged.
        return ApiManage.getInstance().getApiService().findProductVoWithPage(params)
                .compose(RxHelper.handleResult());
    }
}
