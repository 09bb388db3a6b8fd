/*
 * Supplies the home screen with four independent requests: advertising banners, top-level product
 * types, a page of products chosen by an option map, and a protocol looked up by type. None
 * depends on another, so the view may call them in any order, and each result goes to its own
 * success method. All four share the untagged onErrorTip, and all skip the callback when getView()
 * is null.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.BannerBean;
import com.dalvira.quanqiuzu.bean.PrimaryTypeBean;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.bean.ProtocolBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.HomeFragmentContract;

import java.util.List;
import java.util.Map;

public class HomeFragmentPresenter extends HomeFragmentContract.Presenter {

    @Override
    public void findAllAdvertising() {
        // The banner list is forwarded as received, so its order is whatever the model emits.
        mModel.findAllAdvertising().subscribe(new RxSubscriber<List<BannerBean>>(getCompositeDisposable()) {
            @Override
            protected void _onNext(List<BannerBean> bannerBeans) {
                if (getView() != null) getView().findAllAdvertisingSuccess(bannerBeans);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message);
            }
        });
    }

    @Override
    public void findProductType1() {
        mModel.findProductType1().subscribe(new RxSubscriber<List<PrimaryTypeBean>>(getCompositeDisposable()) {
            @Override
            protected void _onNext(List<PrimaryTypeBean> primaryTypeBeans) {
                if (getView() != null) getView().findProductType1Success(primaryTypeBeans);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message);
            }
        });
    }

    @Override
    public void findProductVoWithPage(Map<String, String> options) {
        // This uses the same options-driven paging as the category presenter, but results land in
        // this view's findProductVoWithPageSuccess, so each screen receives only the pages its own
        // requests asked for.
        mModel.findProductVoWithPage(options).subscribe(new RxSubscriber<List<ProductBean>>(getCompositeDisposable()) {
            @Override
            protected void _onNext(List<ProductBean> productBeans) {
                if (getView() != null) getView().findProductVoWithPageSuccess(productBeans);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message);
            }
        });
    }

    @Override
    public void findProtocol(String type) {
        // The type string selects which protocol the model fetches, and the single ProtocolBean
        // returned is passed through unchanged.
        mModel.findProtocol(type).subscribe(new RxSubscriber<ProtocolBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(ProtocolBean protocolBean) {
                if (getView() != null) getView().findProtocolSuccess(protocolBean);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message);
            }
        });
    }
}
