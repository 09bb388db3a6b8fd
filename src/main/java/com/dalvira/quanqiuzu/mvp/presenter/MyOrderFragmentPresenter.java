/*
 * Serves the order list fragment: userFindOrderPage loads orders using a map built by the caller,
 * while userCancelOrder and userConfirmOrder each send one orderId. All three subscribe with the
 * base presenter's composite disposable and hand results or error text to the attached view.
 * Nothing is cached here, so once a cancel or confirm succeeds the view must request the orders
 * again to show the change.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.OrderBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.MyOrderFragmentContract;

import java.util.List;
import java.util.Map;

public class MyOrderFragmentPresenter extends MyOrderFragmentContract.Presenter {

    @Override
    public void userFindOrderPage(Map<String, String> mMap) {
        // The query keys in mMap are passed on untouched.
        mModel.userFindOrderPage(mMap).subscribe(new RxSubscriber<List<OrderBean>>(getCompositeDisposable()) {
            @Override
            protected void _onNext(List<OrderBean> data) {
                if (getView() != null) {
                    getView().userFindOrderPageSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) {
                    getView().onErrorTip(message);
                }
            }
        });
    }

    @Override
    public void userCancelOrder(String orderId) {
        // In _onNext the view gets the server reply, not the orderId that was sent.
        mModel.userCancelOrder(orderId).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onNext(String data) {
                if (getView() != null) {
                    getView().userCancelOrderSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) {
                    getView().onErrorTip(message);
                }
            }
        });
    }

    @Override
    public void userConfirmOrder(String orderId) {
        // As with cancelling, the view gets the server's String reply and has to track for itself
        // which orderId it confirmed.
        mModel.userConfirmOrder(orderId).subscribe(new RxSubscriber<String>(getCompositeDisposable()) {
            @Override
            protected void _onNext(String data) {
                if (getView() != null) {
                    getView().userConfirmOrderSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) {
                    getView().onErrorTip(message);
                }
            }
        });
    }
}
