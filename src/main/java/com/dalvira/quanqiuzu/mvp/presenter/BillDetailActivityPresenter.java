/*
 * Fetches billing detail rows for one order through the model and hands the list, or the error
 * message, to the view if it is still attached.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.BillDetailBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.BillDetailActivityContract;

import java.util.List;

/**
 * Billing details are looked up by order id and returned as a list for that order.
 */
public class BillDetailActivityPresenter extends BillDetailActivityContract.Presenter {

    @Override
    public void selectBillingDetails(String orderId) {
        // The order id is forwarded unchanged, and the subscriber is created with the presenter's
        // composite disposable, as in the other presenters.
        mModel.selectBillingDetails(orderId).subscribe(new RxSubscriber<List<BillDetailBean>>(getCompositeDisposable()) {
            @Override
            protected void _onNext(List<BillDetailBean> billDetailBeans) {
                if (getView() != null) getView().selectBillingDetailsSuccess(billDetailBeans);
            }

            @Override
            protected void _onError(String message) {
                if (getView() != null) getView().onErrorTip(message);
            }
        });
    }
}
