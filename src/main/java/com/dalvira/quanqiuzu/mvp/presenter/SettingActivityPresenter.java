/*
 * Presenter for the settings screen: findProtocol forwards the protocol string to mModel and
 * delivers the ProtocolBean to findProtocolSuccess, or the error text to onErrorTip, only while
 * getView() is non-null.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.ProtocolBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.SettingActivityContract;

public class SettingActivityPresenter extends SettingActivityContract.Presenter {

    @Override
    public void findProtocol(String protocol) {
        // Like every presenter in this package, it builds the subscriber with the presenter's
        // CompositeDisposable.
        mModel.findProtocol(protocol)
                .subscribe(new RxSubscriber<ProtocolBean>(getCompositeDisposable()) {
                    @Override
                    protected void _onNext(ProtocolBean bean) {
                        if (getView() != null)
                            getView().findProtocolSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (getView() != null)
                            getView().onErrorTip(message);
                    }
                });
    }
}
