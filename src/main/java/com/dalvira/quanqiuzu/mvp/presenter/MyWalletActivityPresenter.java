/*
 * Loads the wallet summary with a single parameterless model request and passes the WalletBean to
 * walletSuccess, or the error text to onErrorTip, only while a view is attached.
 */
package com.dalvira.quanqiuzu.mvp.presenter;

import com.dalvira.quanqiuzu.bean.WalletBean;
import com.dalvira.quanqiuzu.mvp.base.baserx.RxSubscriber;
import com.dalvira.quanqiuzu.mvp.contract.MyWalletActivityContract;

public class MyWalletActivityPresenter extends MyWalletActivityContract.Presenter {
    @Override
    public void wallet() {
        mModel.wallet().subscribe(new RxSubscriber<WalletBean>(getCompositeDisposable()) {
            @Override
            protected void _onNext(WalletBean data) {
                // Without this check, a reply that arrives after the view detached would throw a
                // NullPointerException here.
                if (getView() != null) {
                    getView().walletSuccess(data);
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
