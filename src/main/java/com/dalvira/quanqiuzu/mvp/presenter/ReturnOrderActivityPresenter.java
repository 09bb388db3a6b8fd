/*
 * Presenter for the return-order screen: userReturnOrder passes the order id and express number to
 * mModel and subscribes with an RxSubscriber built on the presenter's CompositeDisposable. It
 * sends the String reply to userReturnOrderSuccess, or the message to onErrorTip.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.ReturnOrderActivityContract;

public class ReturnOrderActivityPresenter extends ReturnOrderActivityContract.Presenter {

    @Override
    public void userReturnOrder(String orderId, String expressNumber) {
        // expressNumber is forwarded as given; an empty number is not rejected here.
        mModel.userReturnOrder(orderId, expressNumber)
                .subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(String bean) {
                        // Nothing here blocks a second call while one is pending, so repeated
                        // calls send repeated requests unless the view prevents them.
                        if (getView() != null)
                            getView().userReturnOrderSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }
}
