/*
 * Presenter for the order-confirmation screen. Each public method calls the mModel method of the
 * same name and subscribes to the returned stream. It then forwards each emitted result to the
 * view method of the same name with a Success suffix, or passes the error text to onErrorTip.
 * Every subscriber is built with the presenter's CompositeDisposable, so all six requests share
 * that one container. The class keeps no state of its own, and nothing here orders the calls, so
 * the view decides when to fetch the default address, pend the order, call awaitPactInfo or
 * moneyFreeze, get the WeChat app id or insert the order.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.DefaultAddressBean;
import com.dalvira.quanqiuzu.bean.InsertOrderManageBean;
import com.dalvira.quanqiuzu.bean.PayBean;
import com.dalvira.quanqiuzu.bean.PendOrderManageBean;
import com.dalvira.quanqiuzu.bean.WechatAppInfoBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.OrderConfirmActivityContract;

import java.util.Map;

/**
 * mModel and getView() come from the inherited contract Presenter; this class adds no fields, so
 * each request runs on its own.
 */
public class OrderConfirmActivityPresenter extends OrderConfirmActivityContract.Presenter{
    
    @Override
    public void getDefaultExpressAdds() {
        mModel.getDefaultExpressAdds()
                .subscribe(new RxSubscriber<DefaultAddressBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(DefaultAddressBean bean) {
                        // When getView() returns null, the result is dropped instead of being
                        // dereferenced; the same guard appears in every callback below.
                        if (getView() != null)
                            getView().getDefaultExpressAddsSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }

    @Override
    public void pendOrderManage(String productRepositoryId, String deliveryMethodId) {
        // productRepositoryId and deliveryMethodId are passed through as strings unchanged; no
        // parsing or range check happens here.
        mModel.pendOrderManage(productRepositoryId, deliveryMethodId)
                .subscribe(new RxSubscriber<PendOrderManageBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(PendOrderManageBean bean) {
                        if (getView() != null)
                            getView().pendOrderManageSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }

    /**
     * skuStr goes over as one string; how several SKU values are packed into it is up to the
     * caller.
     */
    @Override
    public void awaitPactInfo(String productRepositoryId, String skuStr) {
        mModel.awaitPactInfo(productRepositoryId, skuStr)
                .subscribe(new RxSubscriber<PayBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(PayBean bean) {
                        if (getView() != null)
                            getView().awaitPactInfoSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }

    /**
     * deposit is a string, so the amount's format is whatever the caller built. The PayBean reply
     * has the same type as awaitPactInfo's but goes to moneyFreezeSuccess, so the view can tell
     * the two apart.
     */
    @Override
    public void moneyFreeze(String deposit, String repaymentWayId) {
        mModel.moneyFreeze(deposit, repaymentWayId)
                .subscribe(new RxSubscriber<PayBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(PayBean bean) {
                        if (getView() != null)
                            getView().moneyFreezeSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }

    /**
     * Takes no arguments; the WechatAppInfoBean is handed over unchanged.
     */
    @Override
    public void weChatLoginGetAppId() {
        mModel.weChatLoginGetAppId()
                .subscribe(new RxSubscriber<WechatAppInfoBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(WechatAppInfoBean bean) {
                        if (getView() != null)
                            getView().weChatLoginGetAppIdSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }

    /**
     * The map goes to the model as it is, so its entries are the request fields; an empty map is
     * not checked here.
     */
    @Override
    public void insertOrderManage(Map<String, String> listMap) {
        mModel.insertOrderManage(listMap)
                .subscribe(new RxSubscriber<InsertOrderManageBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(InsertOrderManageBean bean) {
                        if (getView() != null)
                            getView().insertOrderManageSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Unlike the other methods in this class, this failure calls the
                        // two-argument onErrorTip with 1, so the view receives an extra tag for
                        // this request's errors.
                        if (getView() != null)
                            getView().onErrorTip(message, 1);
                    }
                });
    }
}
