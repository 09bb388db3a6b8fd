/*
 * Fetches tracking details for one express number: findByExpress asks the model, subscribes with
 * the base presenter's composite disposable, and routes the LogisticsBean or the error text to the
 * view's matching callback.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.LogisticsBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.LogisticsDetailsActivityContract;

public class LogisticsDetailsActivityPresenter extends LogisticsDetailsActivityContract.Presenter {

    @Override
    public void findByExpress(String expressNumber) {
        // With no view attached, the result is dropped.
        mModel.findByExpress(expressNumber).subscribe(new RxSubscriber<LogisticsBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(LogisticsBean data) {
                if (getView() != null) {
                    getView().findByExpressSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                // Errors use the one-argument onErrorTip, so the view gets only the message text.
                if (getView() != null) {
                    getView().onErrorTip(message);
                }
            }
        });
    }
}
