/*
 * Presenter for the order-detail screen with one request: userFindOrderDetailPage passes its map
 * to mModel and subscribes with an RxSubscriber built on the presenter's CompositeDisposable. It
 * then hands each List of OrderDetailBean to the view, or the error text to onErrorTip.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.OrderDetailBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.OrderDetailActivityContract;

import java.util.List;
import java.util.Map;

public class OrderDetailActivityPresenter extends OrderDetailActivityContract.Presenter {

    @Override
    public void userFindOrderDetailPage(Map<String, String> map) {
        mModel.userFindOrderDetailPage(map)
                .subscribe(new RxSubscriber<List<OrderDetailBean>>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(List<OrderDetailBean> bean) {
                        // The whole list is delivered with no check for empty, and nothing happens
                        // when the view is null.
                        if (getView() != null)
                            getView().userFindOrderDetailPageSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }
}
