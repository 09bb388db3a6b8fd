/*
 * Presenter for the product-detail screen. It calls findProductDetails, findProductVoWithPage,
 * findAppConfigs, findRepository, isCertification and isEnshrine on mModel, and it changes the
 * collected flag through collectManage. Each method subscribes with an RxSubscriber built on the
 * presenter's CompositeDisposable and sends each result to the matching Success method of the
 * view, or the message to onErrorTip, when a view is attached. The calls share nothing inside the
 * presenter; any value one needs from another, such as the skuCode for findRepository, must be
 * carried by the view.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.bean.EnshrineBean;
import com.dalvira.quanqiuzu.bean.ProductBean;
import com.dalvira.quanqiuzu.bean.ProductDetailBean;
import com.dalvira.quanqiuzu.bean.ProductSkuBean;
import com.dalvira.quanqiuzu.bean.ProductSkuRepositoryBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.ProductDetailActivityContract;

import java.util.List;
import java.util.Map;

/**
 * Stateless: every request reads only its own arguments plus the inherited mModel and view.
 */
public class ProductDetailActivityPresenter extends ProductDetailActivityContract.Presenter {

    @Override
    public void findProductDetails(String productId) {
        // productId is passed unchecked; the ProductDetailBean goes to findProductDetailsSuccess
        // as received.
        mModel.findProductDetails(productId)
                .subscribe(new RxSubscriber<ProductDetailBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(ProductDetailBean bean) {
                        if (getView() != null)
                            getView().findProductDetailsSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }

    @Override
    public void findProductVoWithPage(Map<String, String> listMap) {
        // The map goes straight through, and the reply has the same List of ProductBean type that
        // ProductListActivityPresenter delivers.
        mModel.findProductVoWithPage(listMap)
                .subscribe(new RxSubscriber<List<ProductBean>>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(List<ProductBean> bean) {
                        if (getView() != null)
                            getView().findProductVoWithPageSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }

    @Override
    public void findAppConfigs(String productId) {
        // Takes a productId but returns a List of ProductSkuBean, which is delivered to
        // findAppConfigsSuccess.
        mModel.findAppConfigs(productId)
                .subscribe(new RxSubscriber<List<ProductSkuBean>>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(List<ProductSkuBean> bean) {
                        if (getView() != null)
                            getView().findAppConfigsSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }

    @Override
    public void findRepository(String productId, String skuCode) {
        // Both productId and skuCode are forwarded; the reply is a list of
        // ProductSkuRepositoryBean.
        mModel.findRepository(productId, skuCode)
                .subscribe(new RxSubscriber<List<ProductSkuRepositoryBean>>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(List<ProductSkuRepositoryBean> bean) {
                        if (getView() != null)
                            getView().findRepositorySuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }

    /**
     * This is the same request and callback pair as PaymentPageActivityPresenter's
     * isCertification, bound here to this screen's view.
     */
    @Override
    public void isCertification() {
        mModel.isCertification()
                .subscribe(new RxSubscriber<CertificationBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(CertificationBean bean) {
                        if (getView() != null)
                            getView().isCertificationSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }

    @Override
    public void isEnshrine(String productId) {
        // The EnshrineBean is not kept, so the presenter cannot compare it with later
        // collectManage calls.
        mModel.isEnshrine(productId)
                .subscribe(new RxSubscriber<EnshrineBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(EnshrineBean bean) {
                        if (getView() != null)
                            getView().isEnshrineSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }

    @Override
    public void collectManage(boolean isCollect, String productId) {
        // isCollect is forwarded unchanged, so one method serves both values of the flag; the
        // presenter neither flips it nor checks it against isEnshrine's answer.
        mModel.collectManage(isCollect, productId)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(String bean) {
                        // The String reply goes to the view as is; to show the new state, the view
                        // must use it or call isEnshrine again.
                        if (getView() != null)
                            getView().collectManageSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }
}
