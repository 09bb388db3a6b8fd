/*
 * Loads the user's certification status for this screen: isCertification subscribes to the model's
 * request and passes the CertificationBean or the error message to the view, skipping both when no
 * view is attached.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.CertificationBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.MyAuthenticationActivityContract;

public class MyAuthenticationActivityPresenter extends MyAuthenticationActivityContract.Presenter {
    @Override
    public void isCertification() {
        mModel.isCertification().subscribe(new RxSubscriber<CertificationBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(CertificationBean data) {
                // Checking here rather than before subscribing also covers a view that detached
                // while the request was in flight.
                if (getView() != null) {
                    getView().isCertificationSuccess(data);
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
