/*
 * Provides the server calls behind a product detail screen: the product's details, a paged product
 * list, its SKU configurations, the repositories for a chosen SKU code, the user's certification
 * state, the isEnshrine check and collectManage. Every method delegates to the shared API service
 * from ApiManage and keeps nothing between calls. Detail and list queries are unwrapped with
 * RxHelper.handleResult and isEnshrine with RxHelper.handleResultBean. collectManage returns a
 * String through RxHelper.returnMessage.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.bean.EnshrineBean;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.bean.ProductDetailBean;
import com.dalvira.quanqiuzu.bean.ProductSkuBean;
import com.dalvira.quanqiuzu.bean.ProductSkuRepositoryBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.ProductDetailActivityContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ProductDetailActivityModel implements ProductDetailActivityContract.Model {
    @Override
    public Observable<ProductDetailBean> findProductDetails(String proId) {
        return ApiManage.getInstance().getApiService()
                .findProductDetails(proId)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<List<ProductBean>> findProductVoWithPage(Map<String, String> map) {
        return ApiManage.getInstance().getApiService()
                .findProductVoWithPage(map)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<List<ProductSkuBean>> findAppConfigs(String proId) {
        return ApiManage.getInstance().getApiService()
                .findAppConfigs(proId)
                .compose(RxHelper.handleResult());
    }

    /**
     * Unlike the other product lookups, this one needs a skuCode alongside proId, so the caller
     * must already hold a SKU code before asking for repositories.
     */
    @Override
    public Observable<List<ProductSkuRepositoryBean>> findRepository(String proId, String skuCode) {
        return ApiManage.getInstance().getApiService()
                .findRepository(proId,skuCode)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<CertificationBean> isCertification() {
        return ApiManage.getInstance().getApiService()
                .isCertification()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<EnshrineBean> isEnshrine(String id) {
        return ApiManage.getInstance().getApiService()
                .isEnshrine(id)
                .compose(RxHelper.handleResultBean());
    }

    /**
     * The contract's collectManage maps onto the service's userLike call. isCollect is passed
     * through unchanged as a boolean, and only the server's message comes back, so the caller has
     * to call isEnshrine again to learn the new state.
     */
    @Override
    public Observable<String> collectManage(boolean isCollect,String productId) {
        return ApiManage.getInstance().getApiService()
                .userLike(isCollect,productId)
                .compose(RxHelper.returnMessage());
    }

}
