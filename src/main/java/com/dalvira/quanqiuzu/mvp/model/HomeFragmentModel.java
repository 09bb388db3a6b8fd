/*
 * Implements the home Model with four stateless forwards to the API service, looked up through
 * ApiManage.getInstance() on each call. Every method composes RxHelper.handleResult, yielding
 * banner, primary-type and product lists plus a protocol bean. The class only builds Observables
 * and never subscribes to them.
 */
package com.dalvira.quanqiuzu.mvp.model;

import com.dalvira.quanqiuzu.bean.BannerBean;
import com.dalvira.quanqiuzu.bean.PrimaryTypeBean;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.bean.ProtocolBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxHelper;
import com.dalvira.quanqiuzu.mvp.base.request.ApiManage;
import com.dalvira.quanqiuzu.mvp.contract.HomeFragmentContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class HomeFragmentModel implements HomeFragmentContract.Model {

    @Override
    public Observable<List<BannerBean>> findAllAdvertising() {
        // Takes no arguments, and the result is a list of BannerBean.
        return ApiManage.getInstance().getApiService().findAllAdvertising()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<List<PrimaryTypeBean>> findProductType1() {
        // Returns a list of PrimaryTypeBean.
        return ApiManage.getInstance().getApiService().findProductType1()
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<List<ProductBean>> findProductVoWithPage(Map<String, String> params) {
        // The params map is forwarded unchanged, so paging and filter keys come entirely from the
        // caller.
        return ApiManage.getInstance().getApiService().findProductVoWithPage(params)
                .compose(RxHelper.handleResult());
    }

    @Override
    public Observable<ProtocolBean> findProtocol(String type) {
        // The type string picks which ProtocolBean is returned; it is the same request that
        // LoginActivityModel makes.
        return ApiManage.getInstance().getApiService().findProtocol(type)
                .compose(RxHelper.handleResult());
    }
}
